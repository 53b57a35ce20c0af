/*
 * Base for the video tool screens, which share the order initTool, then playPause, then save.
 * initTool must run first, since it reads the source path and creates the dialog and player that
 * the other two use. save pauses the preview and builds the subclass's Command on an io thread.
 * Back on the main thread it judges success by the written file, and it closes the screen only on
 * success. onDestroy releases the player whether or not a save ran.
 */
package com.alsano.six.ui.mime;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.alsano.six.R;
import com.alsano.six.ui.mime.crop.VideoPlayer;
import com.alsano.six.utils.VTBStringUtils;
import com.alsano.six.utils.VTBTimeUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.google.android.exoplayer2.ui.PlayerView;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

/**
 * What the filter, trim and subtitle screens share with UpendActivity's way of working: the video
 * of the "videoPath" extra previewed with VideoPlayer under a play/pause button, and a save that
 * runs ffmpeg on an io thread behind the progress dialog, then records the output, copies it to
 * the album and closes.
 */
public abstract class VideoToolActivity<VB extends ViewDataBinding> extends WrapperBaseActivity<VB, BasePresenter> {

    /**
     * The source path from the intent, used by subclasses for ffmpeg and metadata; null when the
     * extra is absent.
     */
    protected String input;
    protected VideoPlayer mVideoPlayer;
    /**
     * The builder is kept beside the dialog so the title and progress can be changed while the
     * dialog is showing.
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;

    protected void initTool(String title, PlayerView playerView) {
        initToolBar(title);
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.drawable.ic_baseline_arrow_back_white_new_24);
        input = getIntent().getStringExtra("videoPath");
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        mVideoPlayer = new VideoPlayer(this);
        playerView.setPlayer(mVideoPlayer.getPlayer());
        playerView.setUseController(false);
        mVideoPlayer.initMediaSource(this, input);
    }

    protected void playPause(ImageView ivPlay) {
        // The new state is the opposite of play-when-ready, so a video that is still buffering
        // counts as playing and a tap pauses it.
        boolean play = !mVideoPlayer.isPlaying();
        mVideoPlayer.play(play);
        ivPlay.setImageResource(play ? R.mipmap.icon_play_pause : R.mipmap.icon_play_play);
    }

    /**
     * Runs the command built for an output named after name and the time, on an io thread.
     */
    protected void save(String title, String name, Command command) {
        // The preview is paused so it does not keep playing while ffmpeg works.
        mVideoPlayer.play(false);
        builder.setTitle(title);
        dialog.show();
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            try {
                // The output name is the given name, then the current date text, then .mp4, in the
                // app's videoEd folder. Two saves with the same date text get the same path, and
                // since the tools' commands pass -y, the second overwrites the first.
                String output = VtbFileUtil.getBaseFilePath(mContext, "videoEd") + File.separator + name + VTBTimeUtils.getNowDate() + ".mp4";
                // The output path is emitted only after this call returns, and onEnd's result code
                // is ignored, so success is judged later by the file itself.
                new FFmpegHandler(new Handler(Looper.getMainLooper())).executeSync(command.build(output), new OnHandleListener() {
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onMsg(String msg) {
                    }

                    @Override
                    public void onProgress(int progress, int duration) {
                        // Progress may arrive off the main thread, so the dialog update is posted
                        // to the UI thread.
                        runOnUiThread(() -> builder.setProgress(progress));
                    }

                    @Override
                    public void onEnd(int resultCode, String resultMsg) {
                    }
                });
                emitter.onNext(output);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, including one thrown by command.build, emits an empty path, which
                // the subscriber treats as a failure.
                emitter.onNext("");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(path -> {
            // observeOn puts this on the main thread, so the dialog can be dismissed and toasts
            // shown here.
            dialog.dismiss();
            // save checks that ffmpeg wrote a non-empty file before recording it.
            if (!path.isEmpty() && VTBStringUtils.save(mContext, path)) {
                ToastUtils.showShort("保存成功");
                // The album copy happens only after the record succeeds, and the screen then
                // closes.
                VtbFileUtil.saveVideoToAlbum(mContext, path);
                finish();
            } else {
                ToastUtils.showShort("处理失败,请重试");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mVideoPlayer stays null if initTool never ran.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    /**
     * Builds ffmpeg's argument array for the given output path; it runs on the io thread, and
     * anything it throws counts as a failed save.
     */
    protected interface Command {
        String[] build(String output) throws Exception;
    }
}
