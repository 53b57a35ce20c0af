/* Stand-in for the EasyPhotos library's picker screen: a grid of the device's videos (own code written from this app's calls). */
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists MediaStore videos that exist and last at least the minimum; a tap toggles one (up to the
 * count), "完成" (android.R.id.button1) hands the chosen ones to the callback, "取消"
 * (android.R.id.button2) or Back cancels. The grid is android.R.id.list.
 */
public class EasyPhotosActivity extends Activity {
    private static final int SPAN = 3;
    private AlbumBuilder builder;
    private final ArrayList<Photo> photos = new ArrayList<>();
    private final ArrayList<Photo> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        builder = AlbumBuilder.pending;
        if (builder == null) {
            finish();
            return;
        }
        loadVideos();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.addView(button(android.R.id.button2, "取消", v -> close(null)));
        bar.addView(button(android.R.id.button1, "完成", v -> close(new ArrayList<>(selected))));
        root.addView(bar);
        RecyclerView grid = new RecyclerView(this);
        grid.setId(android.R.id.list);
        grid.setLayoutManager(new GridLayoutManager(this, SPAN));
        grid.setAdapter(new Adapter());
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private Button button(int id, String text, View.OnClickListener listener) {
        Button b = new Button(this);
        b.setId(id);
        b.setText(text);
        b.setOnClickListener(listener);
        return b;
    }

    private void loadVideos() {
        Uri base = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] cols = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.MIME_TYPE};
        try (Cursor c = getContentResolver().query(base, cols, null, null, null)) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(c.getColumnIndexOrThrow(cols[1]));
                long duration = c.getLong(c.getColumnIndexOrThrow(cols[4]));
                if (path == null || !new File(path).isFile() || duration < builder.minSeconds * 1000L) continue;
                photos.add(new Photo(c.getString(c.getColumnIndexOrThrow(cols[2])),
                        ContentUris.withAppendedId(base, c.getLong(c.getColumnIndexOrThrow(cols[0]))), path,
                        c.getString(c.getColumnIndexOrThrow(cols[5])), c.getLong(c.getColumnIndexOrThrow(cols[3])), duration));
            }
        }
    }

    /** Answers the callback once: null means cancelled. */
    private void close(ArrayList<Photo> result) {
        if (AlbumBuilder.pending == builder) {
            AlbumBuilder.pending = null;
            // The second argument of onResult is always false in this stub, whereas the EasyPhotos
            // picker passes whether the user ticked its "original" option.
            if (result == null) builder.callback.onCancel();
            else builder.callback.onResult(result, false);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        close(null);
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int size = getResources().getDisplayMetrics().widthPixels / SPAN;
            LinearLayout cell = new LinearLayout(parent.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setPadding(4, 4, 4, 4);
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size - 8));
            TextView name = new TextView(parent.getContext());
            name.setSingleLine();
            name.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            cell.addView(name);
            cell.setLayoutParams(new RecyclerView.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Photo photo = photos.get(position);
            LinearLayout cell = (LinearLayout) holder.itemView;
            builder.imageEngine.loadPhoto(EasyPhotosActivity.this, photo.uri, (ImageView) cell.getChildAt(0));
            ((TextView) cell.getChildAt(1)).setText(photo.name);
            cell.setBackgroundColor(selected.contains(photo) ? 0xFF2196F3 : Color.TRANSPARENT);
            cell.setOnClickListener(v -> toggle(holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }

        private void toggle(int position) {
            if (position == RecyclerView.NO_POSITION) return;
            Photo photo = photos.get(position);
            if (!selected.remove(photo)) {
                if (selected.size() >= builder.count) {
                    Toast.makeText(EasyPhotosActivity.this, "最多只能选择" + builder.count + "个视频", Toast.LENGTH_SHORT).show();
                    return;
                }
                selected.add(photo);
            }
            notifyItemChanged(position);
        }
    }
}
