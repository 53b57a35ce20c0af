/*
 * Turns four buttons on a main tab into video-editing flows. The click handler maps each button to
 * a request code. start then checks the storage permission, opens a video-only picker and sends
 * the first picked path to the editor activity for that code. The permission array is filled in
 * initView and read later by start, so a pick can only begin after initView has run.
 */
package com.alsano.six.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.alsano.six.R;
import com.alsano.six.databinding.FraMainTwoBinding;
import com.alsano.six.ui.mime.crop.CropDurationActivity;
import com.alsano.six.ui.mime.crop.CropSizeActivity;
import com.alsano.six.ui.mime.filter.FilterActivity;
import com.alsano.six.ui.mime.tags.EmojiActivity;
import com.alsano.six.ui.mime.tags.SubtitleActivity;
import com.alsano.six.ui.mime.upend.UpendActivity;
import com.alsano.six.utils.GlideEngine;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;

import java.util.ArrayList;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {
    /**
     * Stays null until initView fills it; start passes it to the permission request.
     */
    private String[] permissions = null;
    //视频裁剪
    public static final int VIDEO_CROP = 1001;
    //时长裁剪
    public static final int VIDEO_CROP_DURATION = 1002;
    /**
     * The request codes are matched by plain equality in start's picker callback, so each value
     * must differ from every other code.
     */
    public static final int VIDEO_TRANSFER = 1004;
    public static final int VIDEO_PAINT = 1006;
    public static final int VIDEO_FILTER = 10015;
    //视频倒放，旋转
    public static final int VIDEO_UPEND = 10011;
    //字幕
    public static final int VIDEO_SUBTITLE = 1008;


    /**
     * Builds the fragment with its no-argument constructor and no arguments bundle.
     */
    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created,
     * which the Activity Result API requires; it reads the returned intent only when the result
     * code is RESULT_OK.
     */
    private ActivityResultLauncher<Intent> launcher=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if(result.getResultCode()== Activity.RESULT_OK){
            Intent intent=result.getData();
        }
    });

    @Override
    public void initView() {
        // This one storage permission is the only one start requests.
        permissions = new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE};
        VTBEventMgr.getInstance().statEventExpress(getActivity(), binding.container5);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this tab is reported again, not just the first
        // display.
        VTBEventMgr.getInstance().statEventTab(getActivity(),  EventStatConstant.PAGE_TAB2);
    }

    @Override
    public void bindEvent() {
        // The layout's click variable routes every bound view's clicks to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // Each button asks for a single video (selectNum 1); ids not listed here do nothing.
        switch (view.getId()){
            case R.id.bt_one3_fun4:
                //画幅转换
                start(VIDEO_CROP,1);
                break;
            case R.id.bt_one3_fun1:
                //滤镜
                start(VIDEO_FILTER,1);
                break;
            case R.id.bt_one3_fun2:
                //画笔
                start(VIDEO_PAINT,1);
                break;
            case R.id.bt_one3_fun3:
                //翻转
                start(VIDEO_UPEND,1);
                break;
        }
    }

    private void start(int code,int selectNum) {
        // If the permission manager reports the storage permission as blocked, the user only gets
        // a toast and no picker opens.
        if(XXPermissionManager.checkPermissionIsDenied48Hours(mContext, Manifest.permission.MANAGE_EXTERNAL_STORAGE)){
            ToastUtils.showShort("权限已被禁止，请手动给予");
        }else{
            XXPermissionManager.requestPersmissionsWithoutRepeat(this,true,false, new XXPermissionManager.PermissionListener() {
                @Override
                public void requestResult(boolean isSuccess) {
                    // A failed request ends here silently, with no message.
                    if (isSuccess) {
                        // The picker lists only videos of at least 3 seconds and caps the
                        // selection at selectNum.
                        EasyPhotos.createAlbum(mContext, false, true, new GlideEngine())
                                .onlyVideo().setVideoMinSecond(3).setCount(selectNum).start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                // An empty result does nothing; otherwise only the first entry's
                                // path is used.
                                if (photos.size() > 0) {
                                    String s = photos.get(0).path;
                                    // The limit is 50*1024*1024 = 52,428,800 bytes. A 60 MB pick
                                    // is over it, so nothing opens and no message is shown.
                                    if (code == VIDEO_CROP) {
                                        // only videos up to 50 MB are opened
                                        if(photos.get(0).size<=50*1024*1024){
                                            CropSizeActivity.startActivity(mContext,s);
                                        }
                                    } else if (code == VIDEO_CROP_DURATION) {
                                        CropDurationActivity.startActivity(mContext, s);
                                    } else if (code == VIDEO_FILTER) {
                                        FilterActivity.startActivity(mContext, s);
                                    } else if (code == VIDEO_PAINT) {
                                        EmojiActivity.startActivity(mContext, s);
                                    } else if (code == VIDEO_SUBTITLE) {
                                        SubtitleActivity.startActivity(mContext, s);
                                    } else if (code == VIDEO_UPEND) {
                                        // A code that matches none of these branches picks a file
                                        // but opens no screen.
                                        UpendActivity.startActivity(mContext, s);
                                    }
                                }
                            }

                            // Cancelling the picker leaves the tab unchanged.
                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                }
            },permissions);
        }
    }


    @Override
    public int onSetLayoutId() {
        // Layout whose binding class is FraMainTwoBinding, used for binding in initView and
        // bindEvent.
        return R.layout.fra_main_two;
    }
}
