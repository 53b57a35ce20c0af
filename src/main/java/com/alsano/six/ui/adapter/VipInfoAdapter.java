/*
 * Fills a row for each AppProductInfo with its id, name, VIP type, original price and price, each
 * shown as text.
 */
package com.alsano.six.ui.adapter;

import android.content.Context;

import com.alsano.six.R;
import com.alsano.six.entitys.AppProductInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class VipInfoAdapter extends BaseRecylerAdapter<AppProductInfo> {
    private Context context;

    public VipInfoAdapter(Context context, List<AppProductInfo> data, int layoutResId) {
        super(context, data, layoutResId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        AppProductInfo productInfo = mDatas.get(position);
        // Concatenating with "" turns each value into a String, whatever its type. A null value
        // shows as the text "null".
        holder.setText(R.id.tvIdValue, "" + productInfo.getId());
        holder.setText(R.id.TvNameValue, "" + productInfo.getProduct_name());
        holder.setText(R.id.TvVipTypeValue, "" + productInfo.getVip_type());
        holder.setText(R.id.TvOriginalPriceeValue, "" + productInfo.getOriginal_price());
        holder.setText(R.id.TvPriceeValue, "" + productInfo.getPrice());
    }
}
