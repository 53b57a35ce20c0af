/*
 * Lists local files of one media kind in a three-column grid and opens a tapped file in an outside
 * viewer app. The kind comes in as the "type" extra, defaulting to 1. initView passes it to the
 * presenter, which calls showAll back with the loaded list. Each tapped file is also added to a
 * list saved with Paper under the key "FilesEntity".
 */
package com.alsano.six.ui.mime.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsano.six.R;
import com.alsano.six.databinding.ActivityMediaShowBinding;
import com.alsano.six.entitys.FilesEntity;
import com.alsano.six.ui.adapter.MediaAdapter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.paperdb.Paper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MediaShowActivity extends WrapperBaseActivity<ActivityMediaShowBinding,MediaShowContract.Presenter>
        implements MediaShowContract.View{

    private MediaAdapter adapter;
    /**
     * Loaded from Paper in initView and replaced and saved again on every item tap.
     */
    private List<FilesEntity> filesEntities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_media_show);
    }

    /**
     * type picks what is listed: the presenter loads photos for 0, videos for 1 and audio for any
     * other value.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, MediaShowActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Falls back to an empty list when nothing is stored under the key yet.
        filesEntities=Paper.book().read("FilesEntity",new ArrayList<>());
        initToolBar("本地文件");
        createPresenter(new MediaShowPresenter(this,mContext));
        // The adapter starts with no data; showAll fills it once the presenter finishes.
        adapter=new MediaAdapter(mContext,null,R.layout.item_media);
        binding.ryMedia.setLayoutManager(new GridLayoutManager(mContext,3,RecyclerView.VERTICAL,false));
        binding.ryMedia.addItemDecoration(new ItemDecorationPading(16));
        binding.ryMedia.setAdapter(adapter);
        presenter.getMediaAll(getIntent().getIntExtra("type",1));
    }
    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<FilesEntity>() {
            @Override
            public void onItemClick(View itemView, int position, FilesEntity data) {
                // The file is opened before it is recorded, so an exception thrown while opening
                // skips the save.
                playVideo(data.getPath(),data.getType(),mContext);
                // Duplicates are dropped only when FilesEntity's equals and hashCode treat them as
                // equal, and the HashSet does not keep the saved order.
                Set<FilesEntity> set=new HashSet<>(filesEntities);
                set.add(data);
                filesEntities=new ArrayList<>(set);
                Paper.book().write("FilesEntity",filesEntities);
            }
        });
    }
    @Override
    public void onClickCallback(View view) {
    }

    @Override
    public void showAll(List<FilesEntity> listAda) {
        // A null list keeps the current items; a non-null list replaces them all.
        if(listAda!=null){
            adapter.addAllAndClear(listAda);
        }
    }

    public static void playVideo(String path, int type, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(path);
        Uri uri;
        // From API 24 the file is shared as a FileProvider content URI; older versions pass a raw
        // file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.wpfmktyn.spty.fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        // NEW_TASK lets the intent start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Lets the receiving app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // For a type other than 0, 1 or 2 no data or MIME type is set, so the intent carries no
        // file.
        if (type == 0) {
            intent.setDataAndType(uri, "image/*");
        } else if (type == 1) {
            intent.setDataAndType (uri, "video/*");
        } else if (type == 2) {
            intent.setDataAndType(uri, "audio/*");
        }

        context.startActivity(intent);
    }

    @Override
    public void hideLoading() {
    }
}
