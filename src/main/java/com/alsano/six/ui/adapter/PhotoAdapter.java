/*
 * Shows stored photos in a grid and deletes them. Each row loads its path through Glide, and its
 * delete button removes the photo from the Room-backed DAO first and then from the adapter's list.
 */
package com.alsano.six.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alsano.six.R;
import com.alsano.six.dao.MyDatabase;
import com.alsano.six.dao.PhotosEntityDao;
import com.alsano.six.entitys.PhotosEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class PhotoAdapter extends BaseRecylerAdapter<PhotosEntity> {

    private Context context;
    /**
     * Obtained once in the constructor from the photo database and shared by all rows' delete
     * handlers.
     */
    private PhotosEntityDao dao;

    public PhotoAdapter(Context context, List<PhotosEntity> data, int layoutResId) {
        super(context, data, layoutResId);
        this.context = context;
        dao = MyDatabase.getPhotoDatabase(context).photosEntityDao();
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // A null path starts no load, so the image view keeps whatever it last showed.
        if (mDatas.get(position).getPath() != null) {
            // The same ic_error drawable serves as both the placeholder while loading and the
            // result on failure. DiskCacheStrategy.ALL caches both the source and the
            // center-cropped result.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_error)
                    .error(R.drawable.ic_error)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            holder.setImageByUrlHasTag(context, R.id.iv_photo, mDatas.get(position).getPath(), options);
        }

        // A new listener is set on every bind, replacing the one left from the row's previous
        // item.
        TextView tv = holder.itemView.findViewById(R.id.tv_delete);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v2) {
                // The database row and the list entry are both taken at the holder's current
                // adapter position, and then every row is redrawn. A row already removed has
                // none and is left alone.
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                // The entity is read from mDatas before the remove below, since that remove shifts
                // later items down by one.
                dao.delete(mDatas.get(current));

                mDatas.remove(current);
                notifyDataSetChanged();
            }
        });
    }
}
