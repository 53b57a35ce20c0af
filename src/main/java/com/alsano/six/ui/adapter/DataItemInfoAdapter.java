/*
 * Binds each DataInfo to a row that shows either a cover image or a block of text. A JPG cover
 * makes the image card visible and hides the text; anything else hides the card and shows the
 * detail text, headed by the charter when one exists.
 */
package com.alsano.six.ui.adapter;

import android.content.Context;
import android.view.View;

import com.alsano.six.R;
import com.alsano.six.entitys.DataInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class DataItemInfoAdapter extends BaseRecylerAdapter<DataInfo> {
    private Context context;

    public DataItemInfoAdapter(Context context, List<DataInfo> data, int layoutResId) {
        super(context, data, layoutResId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {

        DataInfo dataInfo = mDatas.get(position);

        // The ".jpg" check is case-sensitive, so a cover ending in ".png" or ".JPG" takes the text
        // branch. Both branches set visibility on the card and the text, so a recycled row never
        // keeps the other layout.
        if (dataInfo.getCover() != null && !dataInfo.getCover().isEmpty() && dataInfo.getCover().endsWith(".jpg")) {//如果cover存在，自然是有封面的，则有封面就显示封面，没有就显示文字
            holder.getView(R.id.cardView2).setVisibility(View.VISIBLE);
            holder.setImageByUrl(context, R.id.iv_item_dian2, dataInfo.getCover());
            holder.getView(R.id.iv_dian_text2).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_dian_text2).setVisibility(View.VISIBLE);

            // When detail is null or empty, the text view is emptied.
            if (dataInfo.getDetail() != null && !dataInfo.getDetail().isEmpty()) {
                String readTextStrOrigin = dataInfo.getDetail();
                if (dataInfo.getCharter() != null && !dataInfo.getCharter().isEmpty()) {
                    // Example: charter "Ch. 1" and detail "Once…" show as "Ch. 1", a blank line,
                    // then "Once…". An empty charter leaves the detail alone.
                    readTextStrOrigin = dataInfo.getCharter() + "\n\n" + readTextStrOrigin;
                }
                holder.setText(R.id.iv_dian_text2, readTextStrOrigin);
            } else {
                holder.setText(R.id.iv_dian_text2, "");
            }

            // The card is hidden through the holder's root view, which reaches the same view the
            // other branch shows.
            View mainView = holder.getHolderView();
            mainView.findViewById(R.id.cardView2).setVisibility(View.GONE);
        }
    }
}
