/*
 * Opens the Matisse picker with one shared setup: images from an activity or a fragment, or videos
 * from an activity. Each method chains the same builder calls. These set the media type and theme,
 * numbered selection, optional camera capture with a file provider authority, a maximum count and
 * a GifSizeFilter. They also set the grid size from R.dimen.grid_expected_size, portrait only, and
 * Glide thumbnails at 0.85 scale. The choice comes back to the caller's onActivityResult with
 * REQUEST_CODE_CHOOSE for images, or with the code passed in for videos.
 */
package com.alsano.six.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.alsano.six.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

public class ImagePicker {

    /*图片选择requetCode*/
    public static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Extra codes that callers can pass as requestCode to getVideoPath, so different picks can be
     * told apart in the result callback.
     */
    public static final int REQUEST_CODE_CHOOSE_25 = 25;
    public static final int REQUEST_CODE_CHOOSE_26 = 26;
    public static final int REQUEST_CODE_CHOOSE_27 = 27;
    public static final int REQUEST_CODE_CHOOSE_46 = 46;

    /**
     * 获取图片的路径arrayPath
     *
     * @param mActivity
     * @param num       图片的数量
     * @param capture   true表示可拍照，false不可拍照
     */
    public static void getImagesPath(Activity mActivity, int num, boolean capture) {
        // The activity image picker shows only images, has original-size output turned off, and
        // has its own capture authority.
        Matisse.from(mActivity)
                .choose(MimeType.ofImage())//图片类型
                .theme(R.style.image_picker)//主题
                .countable(true)//显示选择的数量
                .capture(capture)//相机拍照
                .showSingleMediaType(true)
                .captureStrategy(new CaptureStrategy(true, "com.wpfmktyn.spty.fileProvider"))
                .maxSelectable(num)//可选择相片的最大数量
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))//自定义过滤
                .gridExpectedSize(mActivity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))//图片显示大小
                .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .originalEnable(false)
                .maxOriginalSize(10)
                .forResult(REQUEST_CODE_CHOOSE);
    }


    /**
     * 获取图片的路径arrayPath
     *
     * @param mFragment
     * @param num       图片的数量
     * @param capture   true表示可拍照，false不可拍照
     */
    public static void getImagesPath(Fragment mFragment, int num, boolean capture) {
        // Unlike the activity image picker, this one does not call showSingleMediaType, turns
        // original-size output on, and uses a different capture authority.
        Matisse.from(mFragment)
                .choose(MimeType.ofImage())//图片类型
                .theme(R.style.image_picker)//主题
                .countable(true)//显示选择的数量
                .capture(capture)//相机拍照
                .captureStrategy(new CaptureStrategy(true, "com.video.editing.fileprovider"))
                .maxSelectable(num)//可选择相片的最大数量
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))//自定义过滤
                .gridExpectedSize(mFragment.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))//图片显示大小
                .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .originalEnable(true)
                .maxOriginalSize(10)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * 获取视频的路径
     *
     * @param mActivity
     * @param num       视频的数量
     * @param capture   true表示可拍摄，false不可拍摄
     */
    public static void getVideoPath(Activity mActivity, int num, boolean capture, int requestCode) {
        // Same setup as the activity image picker but with MimeType.ofVideo(), and the result
        // returns with the caller's requestCode instead of a fixed one.
        Matisse.from(mActivity)
                .choose(MimeType.ofVideo())//视频类型
                .theme(R.style.image_picker)//主题
                .countable(true)//显示选择的数量
                .capture(capture)//相机拍照
                .showSingleMediaType(true)
                .captureStrategy(new CaptureStrategy(true, "com.video.editing.fileprovider"))
                .maxSelectable(num)//可选择的最大数量
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))//自定义过滤
                .gridExpectedSize(mActivity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))//图片显示大小
                .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .originalEnable(false)
                .maxOriginalSize(10)
                .forResult(requestCode);
    }

}
