/* Stand-in for the Matisse library's picker screen: a grid of the device's images (own code written from this app's calls). */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the MediaStore rows of the chosen types whose files exist; a tap toggles one (up to
 * maxSelectable, each passing the filters), "确定" (android.R.id.button1) returns RESULT_OK with
 * their Uris and paths, Back returns RESULT_CANCELED. The grid is android.R.id.list.
 */
public class MatisseActivity extends Activity {
    private SelectionCreator spec;
    private final ArrayList<Item> items = new ArrayList<>();
    private final ArrayList<Item> selected = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        spec = SelectionCreator.spec;
        if (spec != null && spec.themeId != 0) setTheme(spec.themeId);
        super.onCreate(savedInstanceState);
        if (spec == null) {
            finish();
            return;
        }
        setRequestedOrientation(spec.orientation);
        loadItems();
        int width = getResources().getDisplayMetrics().widthPixels;
        int span = spec.gridExpectedSize > 0 ? Math.max(1, width / spec.gridExpectedSize) : 3;
        cellSize = width / span;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button apply = new Button(this);
        apply.setId(android.R.id.button1);
        apply.setText("确定");
        apply.setOnClickListener(v -> apply());
        root.addView(apply, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0));
        RecyclerView grid = new RecyclerView(this);
        grid.setId(android.R.id.list);
        grid.setLayoutManager(new GridLayoutManager(this, span));
        grid.setAdapter(adapter = new Adapter());
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void loadItems() {
        // Unlike Matisse, whose grid queries MediaStore's Files table and can show images and
        // videos together, this stub reads only one collection. It reads videos only when none of
        // the chosen types is an image, and images otherwise. For example, a spec that allows both
        // JPEG and MP4 lists only the JPEG images.
        boolean video = Collections.disjoint(spec.mimeTypes, MimeType.ofImage());
        Uri base = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] cols = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT};
        try (Cursor c = getContentResolver().query(base, cols, null, null, null)) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(c.getColumnIndexOrThrow(cols[1]));
                String mime = c.getString(c.getColumnIndexOrThrow(cols[2]));
                if (path == null || !new File(path).isFile() || !spec.mimeTypes.contains(MimeType.of(mime))) continue;
                items.add(new Item(ContentUris.withAppendedId(base, c.getLong(c.getColumnIndexOrThrow(cols[0]))), mime,
                        c.getLong(c.getColumnIndexOrThrow(cols[3])), c.getInt(c.getColumnIndexOrThrow(cols[4])),
                        c.getInt(c.getColumnIndexOrThrow(cols[5])), path));
            }
        }
    }

    private void toggle(int position) {
        if (position == RecyclerView.NO_POSITION) return;
        Item item = items.get(position);
        if (!selected.remove(item)) {
            if (selected.size() >= spec.maxSelectable) {
                Toast.makeText(this, "最多只能选择" + spec.maxSelectable + "个", Toast.LENGTH_SHORT).show();
                return;
            }
            for (Filter filter : spec.filters) {
                IncapableCause cause = filter.check(this, item);
                if (cause != null) {
                    Toast.makeText(this, cause.message, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            selected.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    private void apply() {
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (Item item : selected) {
            uris.add(item.uri);
            paths.add(item.path);
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
        finish();
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setPadding(4, 4, 4, 4);
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView badge = new TextView(parent.getContext());
            badge.setTextColor(Color.WHITE);
            badge.setBackgroundColor(0xFF2196F3);
            badge.setPadding(12, 4, 12, 4);
            cell.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            cell.setLayoutParams(new RecyclerView.LayoutParams(cellSize, cellSize));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Item item = items.get(position);
            FrameLayout cell = (FrameLayout) holder.itemView;
            spec.imageEngine.loadThumbnail(MatisseActivity.this, Math.max(1, (int) (cellSize * spec.thumbnailScale)),
                    (ImageView) cell.getChildAt(0), item.uri);
            int index = selected.indexOf(item);
            TextView badge = (TextView) cell.getChildAt(1);
            badge.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
            badge.setText(spec.countable ? String.valueOf(index + 1) : "✓");
            cell.setOnClickListener(v -> toggle(holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
