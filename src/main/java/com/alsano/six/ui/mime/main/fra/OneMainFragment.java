/*
 * Home tab with a horizontal row of saved media entries read from Paper, plus buttons for all
 * videos, locked photos and public photos. The row reloads from the "FilesEntity" key on every
 * onResume, so entries stored elsewhere appear when the user returns, and tapping one plays it
 * through MediaShowActivity. The all-videos and public-photo buttons check MANAGE_EXTERNAL_STORAGE
 * through XXPermissionManager and go on only when it is granted. The locked-photo button picks its
 * screen from the stored "pwd" preference.
 */
package com.alsano.six.ui.mime.main.fra;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alsano.six.R;
import com.alsano.six.databinding.FraMainOneBinding;
import com.alsano.six.entitys.FilesEntity;
import com.alsano.six.ui.adapter.MediaAdapter;
import com.alsano.six.ui.mime.media.MediaShowActivity;
import com.alsano.six.ui.mime.photo.PhotoShowActivity;
import com.alsano.six.ui.mime.photo.PrivacyActivity;
import com.alsano.six.ui.mime.photo.PrivacyPhotoActivity;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {

    /**
     * Loaded only when the locked-photo button is tapped, so it reflects the preference at that
     * moment.
     */
    private SharedPreferences sp;
    private MediaAdapter adapter;
    private List<FilesEntity> filesEntities;


    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void initView() {
        filesEntities = new ArrayList<>();
        // Starts with no data; onResume fills it.
        adapter = new MediaAdapter(mContext, null, R.layout.item_media);
        //横向滚动
        binding.rvPlay.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Adds spacing of 16 between the cards in the row.
        binding.rvPlay.addItemDecoration(new ItemDecorationPading(16));
        binding.rvPlay.setAdapter(adapter);

        // Places the banner into binding.container once, when the view is built.
        VTBEventMgr.getInstance().statEventBanner(getActivity(), binding.container);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<FilesEntity>() {
            @Override
            public void onItemClick(View view, int position, FilesEntity o) {
                // Plays the tapped entry using its stored path and type.
                MediaShowActivity.playVideo(o.getPath(), o.getType(), mContext);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Read with an empty list as the default, so a missing key shows the empty hint rather
        // than failing the size check.
        filesEntities = Paper.book().read("FilesEntity", new ArrayList<>());
        // The row always takes the list; an empty one also shows the empty hint.
        adapter.addAllAndClear(filesEntities);
        if (filesEntities.size() > 0) {
            binding.tvIsNull.setVisibility(View.GONE);
        } else {
            binding.tvIsNull.setVisibility(View.VISIBLE);
        }
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB1);
    }


    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.bt_video_all://所有视频
                startMedia(1);
                break;
            case R.id.bt_two_fun2://上锁图片
                // A missing or empty "pwd" value sends the user to PrivacyActivity. Any stored
                // value opens PrivacyPhotoActivity with the stored "tishi" string, which defaults
                // to empty.
                sp = getBaseActivity().getSharedPreferences("pwd", Context.MODE_PRIVATE);
                if (sp.getString("pwd", "").equals("")) {
                    skipAct(PrivacyActivity.class);
                } else {
                    Bundle b = new Bundle();
                    b.putString("tishi", sp.getString("tishi", ""));
                    skipAct(PrivacyPhotoActivity.class, b);
                }
                break;
            case R.id.bt_two_fun3://公共图片
                // When the helper reports the permission as denied, a toast asks for it to be
                // granted by hand and no request is made.
                if (XXPermissionManager.checkPermissionIsDenied48Hours(mContext, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    ToastUtils.showShort("权限已被禁止，请手动给予");
                    return;
                }
                XXPermissionManager.requestPersmissionsWithoutRepeat(this,
                        true,
                        false, new XXPermissionManager.PermissionListener() {

                            @Override
                            public void requestResult(boolean isAllSuccess) {
                                // A refusal does nothing here, whereas startMedia shows a toast in
                                // the same case.
                                if (isAllSuccess) {
                                    Bundle b = new Bundle();
                                    // The "public" type tells PhotoShowActivity which photos to
                                    // show.
                                    b.putString("type", "public");
                                    skipAct(PhotoShowActivity.class, b);
                                }
                            }
                        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                break;
        }
    }

    /**
     * Passes type through to MediaShowActivity.startActivity; its only caller here passes 1.
     */
    private void startMedia(int type) {
        if (XXPermissionManager.checkPermissionIsDenied48Hours(mContext, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ToastUtils.showShort("权限已被禁止，请手动给予");
            return;
        }
        XXPermissionManager.requestPersmissionsWithoutRepeat(this,
                true,
                false, new XXPermissionManager.PermissionListener() {

                    @Override
                    public void requestResult(boolean isAllSuccess) {
                        if (isAllSuccess) {
                            MediaShowActivity.startActivity(mContext, type);
                        } else {
                            // Uses the ToastUtils class from blankj, not the imported one.
                            com.blankj.utilcode.util.ToastUtils.showShort("请打开权限");
                        }
                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

}
