/*
 * Binds FilesEntity items to media rows. Type 2 shows a fixed audio icon with the file name, and
 * every other type loads the file path as an image and hides the name.
 */
package com.alsano.six.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.alsano.six.R;
import com.alsano.six.entitys.FilesEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class MediaAdapter extends BaseRecylerAdapter<FilesEntity> {
    private Context context;

    public MediaAdapter(Context context, List<FilesEntity> data, int layoutResId) {
        super(context, data, layoutResId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {

        // Both branches set the name's visibility so that recycled rows switch cleanly between
        // audio and image layouts.
        if (mDatas.get(position).getType() == 2) {
            holder.setImageResource(R.id.iv_media, R.mipmap.audio);
            holder.setText(R.id.media_name, mDatas.get(position).getName());
            holder.getView(R.id.media_name).setVisibility(View.VISIBLE);
        } else {
            holder.setImageByUrl(context,
                    R.id.iv_media, mDatas.get(position).getPath());
            // Logs each image path at error level every time a row is bound.
            Log.e("-------path", mDatas.get(position).getPath());
            holder.getView(R.id.media_name).setVisibility(View.GONE);
        }
    }
}
