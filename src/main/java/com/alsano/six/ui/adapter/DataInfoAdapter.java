/*
 * Binds each DataInfo to a list row, showing its title as text and its cover loaded from a URL
 * into the row's image.
 */
package com.alsano.six.ui.adapter;

import android.content.Context;

import com.alsano.six.R;
import com.alsano.six.entitys.DataInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class DataInfoAdapter extends BaseRecylerAdapter<DataInfo> {
    private Context context;

    public DataInfoAdapter(Context context, List<DataInfo> data, int layoutResId) {
        super(context, data, layoutResId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {

        // Rows are filled from mDatas at the given position. The context kept from the constructor
        // is what the image loader is given.
        DataInfo dataInfo = mDatas.get(position);
        holder.setText(R.id.iv_dian_text, dataInfo.getTitle());
        holder.setImageByUrl(context, R.id.iv_item_dian, dataInfo.getCover());
    }
}
