/*
 * Lets the user preview a video whose path arrives as an intent extra, then writes a reversed copy
 * of it with ffmpeg. initView reads the path, builds the progress dialog and sets up the player.
 * bindEvent routes clicks, and the radio group picks one of three ffmpeg command templates through
 * mode. upend pauses playback, shows the dialog and runs the command on an RxJava io thread. The
 * result path reaches the main thread as an empty string on failure; on success the file is saved
 * and the screen closes. onDestroy disposes the kept Disposable and releases the player.
 */
package com.alsano.six.ui.mime.upend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.alsano.six.R;
import com.alsano.six.databinding.ActivityUpendBinding;
import com.alsano.six.ui.mime.crop.VideoPlayer;
import com.alsano.six.utils.VTBStringUtils;
import com.alsano.six.utils.VTBTimeUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

/**
 * Implements the player's progress listener only to register itself in initVideo; both callbacks
 * are left empty.
 */
public class UpendActivity extends WrapperBaseActivity<ActivityUpendBinding, BasePresenter> implements VideoPlayer.OnProgressUpdateListener {

    private VideoPlayer mVideoPlayer;
    private String input;
    private boolean isVideoPlaying;
    /**
     * Only 1, 2 or 3, written by the radio group; it starts at 1, so a save before any radio
     * change uses the first template.
     */
    private int mode = 1;

    /**
     * Created once from builder in initView; upend sets the title and progress through builder
     * while this dialog is shown.
     */
    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;
    /**
     * Assigned on each save, so a second save replaces it and only the latest chain is disposed in
     * onDestroy.
     */
    private Disposable disposable;

    /**
     * The extra key "videoPath" must match the key read in initView.
     */
    public static void startActivity(Context context, String videoPath) {
        Intent intent = new Intent(context, UpendActivity.class);
        intent.putExtra("videoPath", videoPath);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_upend);
    }

    @Override
    public void initView() {
        initToolBar("视频倒放");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.drawable.ic_baseline_arrow_back_white_new_24);
        // May be null if the activity was started without the extra; it is passed unchanged to the
        // player and to the ffmpeg command.
        input = getIntent().getStringExtra("videoPath");
        // Builder and dialog must exist before any save, because upend calls dialog.show() and
        // builder.setProgress without checks.
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        initVideo();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        binding.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id leaves mode at its previous value.
                switch (checkedId) {
                    case R.id.rb1:
                        mode = 1;
                        break;
                    case R.id.rb2:
                        mode = 2;
                        break;
                    case R.id.rb3:
                        mode = 3;
                        break;
                }
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                playPause();
                break;
            case R.id.save:
                upend();
                break;
        }
    }

    /**
     * 视频倒放
     * ffmpeg -i 2020715222706.mp4 -vf reverse -af areverse -preset superfast out.mp4
     */
    private void upend() {
        // Pauses the preview so it does not keep playing while ffmpeg encodes.
        mVideoPlayer.play(false);
        builder.setTitle("正在视频倒放");
        dialog.show();
        disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // The file goes into the "videoEd" base folder, and its name ends with the
                    // value of VTBTimeUtils.getNowDate() plus ".mp4".
                    String output = VtbFileUtil.getBaseFilePath(mContext, "videoEd") + File.separator + "视频倒放" + VTBTimeUtils.getNowDate() + ".mp4";

                    // Mode 1 reverses the video and drops audio with -an. Mode 2 reverses only the
                    // video stream and maps just that stream. Mode 3 reverses video and audio
                    // together with reverse and areverse. Modes 2 and 3 add -y to overwrite and
                    // use 5 threads.
                    String reverse = mode == 1 ? "ffmpeg -i %s -vf reverse -an -preset superfast %s" : mode == 2 ? "ffmpeg -y -threads 5 -i %s -filter_complex [0:v]reverse[v] -map [v] -preset superfast %s" : "ffmpeg -y -threads 5 -i %s -vf reverse -af areverse -preset superfast %s";

                    // The two %s slots are filled with input and output. A null array skips
                    // ffmpeg, leaves result at -1, and so reports failure.
                    String[] commands = VTBStringUtils.getFFmpegCmd(reverse, input, output);
                    FFmpegHandler handler = new FFmpegHandler(new Handler(Looper.getMainLooper()));
                    // A one-element array lets the anonymous listener write the end code, because
                    // a captured local must be effectively final.
                    final int[] result = {-1};
                    if (commands != null) {
                        handler.executeSync(commands, new OnHandleListener() {
                            @Override
                            public void onBegin() {

                            }

                            @Override
                            public void onProgress(int progress, int duration) {
                                // Progress is posted to the UI thread before it touches the dialog
                                // builder.
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        builder.setProgress(progress);
                                    }
                                });
                            }

                            @Override
                            public void onMsg(String msg) {

                            }

                            @Override
                            public void onEnd(int resultCode, String resultMsg) {
                                // result[0] is read right after executeSync returns, so the end
                                // code must be set by then; any code other than 0 counts as
                                // failure.
                                result[0] = resultCode;
                            }
                        });
                    }

                    // A non-empty value tells the subscriber that ffmpeg ran and ended with 0, and
                    // gives it the output path.
                    emitter.onNext(result[0] == 0 ? output : "");
                } catch (Exception e) {
                    // An exception becomes an empty value, so the subscriber takes its failure
                    // branch instead of the stream ending in an error.
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String path) throws Exception {
                // The dialog closes either way. On success the file is recorded, copied to the
                // album and the activity finishes. On an empty path only a toast is shown.
                dialog.dismiss();
                if (!StringUtils.isEmpty(path)) {
                    ToastUtils.showShort("保存成功");
                    LogUtil.e("------------------", path);
                    // Records the path first, then copies the file to the album, and only then
                    // closes the screen.
                    VTBStringUtils.save(mContext, path);
                    VtbFileUtil.saveVideoToAlbum(mContext, path);
                    finish();
                } else {
                    ToastUtils.showShort(String.format("处理失败,请重试", "贴纸"));
                }
            }
        });
    }

    /*************  视频播放 ***************/
    private void initVideo() {
        // Binds the player to the view, loads input and hides the built-in controller, so iv_play
        // is the only play control.
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.initMediaSource(this, input);
        mVideoPlayer.setUpdateListener(this);
        binding.playerView.setUseController(false);
    }

    private void playPause() {
        // Stores the state the toggle is about to move to, taken before play() changes it.
        isVideoPlaying = !mVideoPlayer.isPlaying();
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
        } else {
            // Seeks to the current position before resuming, so playback continues where it was
            // paused.
            mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A reversal still running no longer reports to this screen.
        if (disposable != null) {
            // Stops the result from reaching a destroyed screen, so no dismiss, toast or finish
            // runs on it.
            disposable.dispose();
        }
        // Null check guards the case where initView never ran.
        if (null != mVideoPlayer) {
            mVideoPlayer.release();
        }
    }

    @Override
    public void onProgressUpdate(long currentPosition, long duration, long bufferedPosition) {

    }

    @Override
    public void onFirstTimeUpdate(long duration, long currentPosition) {

    }
}
