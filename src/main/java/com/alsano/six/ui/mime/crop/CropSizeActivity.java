/*
 * Plays a video under a movable crop box and writes the boxed region to a new MP4 with FFmpeg.
 * initView reads the "path" extra and builds the player, which ties the crop view to playback and
 * sizes the crop bounds from the file's metadata. bindEvent maps radio buttons to aspect-ratio
 * locks. Saving goes through an event gate, then cutVideo pauses playback, runs the crop off the
 * main thread behind a progress dialog, and, when VTBStringUtils.save succeeds, asks the media
 * scanner to index the file and closes the screen.
 */
package com.alsano.six.ui.mime.crop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.alsano.six.R;
import com.alsano.six.databinding.ActivityCropSizeBinding;
import com.alsano.six.utils.VTBStringUtils;
import com.alsano.six.utils.VTBTimeUtils;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.VtbFileUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class CropSizeActivity extends WrapperBaseActivity<ActivityCropSizeBinding, BasePresenter> implements VideoPlayer.OnProgressUpdateListener{

    private String inputPath;
    private VideoPlayer mVideoPlayer;
    private boolean isVideoPlaying;

    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    private String outPath;
    private FFmpegHandler ffmpegHandler;

    /**
     * The "path" extra set here is the key initView reads back.
     */
    public static void startActivity(Context activity,String path) {
        activity.startActivity(new Intent(activity,CropSizeActivity.class).putExtra("path",path));
    }

    @Override
    public void initView() {
        initToolBar("区域裁剪");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.drawable.ic_baseline_arrow_back_white_new_24);
        // One dialog is built per screen. cutVideo shows and dismisses it and updates its title
        // and progress through the builder.
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();


        // If the extra is absent this is null, and new File in initPlayer then throws.
        inputPath = getIntent().getStringExtra("path");

        initPlayer(inputPath);

    }
    @Override
    public void bindEvent() {
        // Routes clicks from the layout's click variable to onClickCallback, which handles the
        // play and save buttons.
        binding.setOnClickListener(this::onClickCallback);
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // r1 frees the crop box. Every other button locks it to the pair it passes, in the
                // order shown; for example, r5 passes 9 then 16.
                switch (checkedId) {
                    case R.id.r1:
                        binding.mCropVideoView.setFixedAspectRatio(false);
                        break;

                    case R.id.r2:
                        binding.mCropVideoView.setFixedAspectRatio(true);
                        binding.mCropVideoView.setAspectRatio(1, 1);
                        break;

                    case R.id.r3:
                        binding.mCropVideoView.setFixedAspectRatio(true);
                        binding.mCropVideoView.setAspectRatio(3, 4);
                        break;

                    case R.id.r4:
                        binding.mCropVideoView.setFixedAspectRatio(true);
                        binding.mCropVideoView.setAspectRatio(4, 3);
                        break;

                    case R.id.r5:
                        binding.mCropVideoView.setFixedAspectRatio(true);
                        binding.mCropVideoView.setAspectRatio(9, 16);
                        break;

                    case R.id.r6:
                        binding.mCropVideoView.setFixedAspectRatio(true);
                        binding.mCropVideoView.setAspectRatio(16, 9);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.mIvPlay:
                playPause();
                break;

            case R.id.save:
                // cutVideo runs only once the event manager calls eventFinish.
                VTBEventMgr.getInstance().statEventCommon(CropSizeActivity.this, new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        cutVideo();
                    }
                });
                break;
        }
    }

    private void cutVideo() {
        // Playback is paused before processing starts.
        mVideoPlayer.play(false);

        // Output goes under the app's "videoEd/cropVideo" base directory.
        String baseFilePath = VtbFileUtil.getBaseFilePath(mContext, "videoEd" + File.separator + "cropVideo");
        // The single dummy item makes the doOnNext body run once on an io thread through
        // subscribeOn. onSubscribe runs on the subscribing thread, showing the dialog before that
        // work begins.
        Observable.just(1).doOnNext(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // A field, because onEnd reads it later to save and scan the result. The timestamp
                // from getNowDate keeps the file names apart.
                outPath = baseFilePath + File.separator+"区域裁剪"+ VTBTimeUtils.getNowDate() + ".mp4";
                // Example: a crop rect from (100, 50) to (740, 410) yields crop=640:360:100:50.
                Rect r = binding.mCropVideoView.getCropRect();
                // FFmpeg's crop filter takes out_w:out_h:x:y: the rect's width and height fill the
                // size slots, and left and top fill the offset. exact=0 lets FFmpeg round the size
                // to fit chroma subsampling.
                String[] strings = VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -strict -2 -vf crop=%d:%d:%d:%d:exact=0 %s", inputPath, r.width(), r.height(), r.left,r.top, outPath);
                // Logs the unfilled template, not the command that runs.
                Log.e("-------", "ffmpeg -i %s -strict -2 -vf crop=%d:%d:%d:%d:exact=0 %s");
                // The handler is bound to the main looper.
                ffmpegHandler = new FFmpegHandler(new Handler(Looper.getMainLooper()));
                // The crop runs only when a command array was built.
                if (ffmpegHandler != null && strings != null) {
                    ffmpegHandler.executeSync(strings, new OnHandleListener() {
                        @Override
                        public void onBegin() {
                            // Listener callbacks are posted to the UI thread because they update
                            // the builder and dialog.
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    builder.setTitle("正在裁剪");
                                }
                            });
                        }

                        @Override
                        public void onMsg(String message) {
                        }

                        @Override
                        public void onProgress(int progress, int duration) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Only the progress value is passed on. The duration argument
                                    // is not used.
                                    builder.setProgress(progress);
                                }
                            });
                        }

                        @Override
                        public void onEnd(int result, String filepath) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The result code and filepath are ignored. The outcome
                                    // depends on VTBStringUtils.save with outPath. If it returns
                                    // false, the dialog closes but the screen stays open.
                                    dialog.dismiss();
                                    if (VTBStringUtils.save(mContext, outPath)) {
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + outPath)));
                                        finish();
                                    }
                                }
                            });
                        }
                    });
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                dialog.show();
            }

            @Override
            public void onNext(Integer i) {
            }

            @Override
            public void onError(Throwable e) {
                // Anything thrown in the doOnNext body arrives here on the main thread because of
                // observeOn. The dialog is closed and a toast asks the user to retry.
                e.printStackTrace();
                dialog.dismiss();
                Toast.makeText(mContext, "处理失败,请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_crop_size);
    }


    /**
     * Initializes the media player and the crop view.
     */
    private void initPlayer(String uriVideoStr) {
        File inVideo = new File(uriVideoStr);
        // A missing file cancels with RESULT_CANCELED and finishes before the player exists, which
        // is why onDestroy checks mVideoPlayer for null.
        if (!inVideo.exists()) {
            Toast.makeText(this, "File doesn't exists", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        mVideoPlayer = new VideoPlayer(this);
        // The crop view is given the player so that the box is drawn over the playing video.
        binding.mCropVideoView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.initMediaSource(this, uriVideoStr);
        // 进度监听器
        mVideoPlayer.setUpdateListener(this);

        // 获取一个视频的相关信息

        fetchVideoInfo(uriVideoStr);
    }

    private void fetchVideoInfo(String uriVideo) {
        FFmpegMediaMetadataRetriever fFmpegMetadataRetriever = new FFmpegMediaMetadataRetriever();
        fFmpegMetadataRetriever.setDataSource(new File(uriVideo).getAbsolutePath());
        // If the width or height entry is missing, Integer.valueOf throws; a file without a
        // rotate entry is not rotated.
        int videoWidth = Integer.valueOf(fFmpegMetadataRetriever.extractMetadata("video_width"));
        int videoHeight = Integer.valueOf(fFmpegMetadataRetriever.extractMetadata("video_height"));
        String rotate = fFmpegMetadataRetriever.extractMetadata("rotate");
        // A rotate entry such as "90" becomes 90. A missing entry becomes 0.
        int rotateVideo = rotate == null ? 0 : Integer.valueOf(rotate);
        // The retriever is released once the three values are read, before the crop view is sized.
        fFmpegMetadataRetriever.release();
        // initBounds receives the stored width and height together with the rotation, not a
        // pre-rotated size.
        binding.mCropVideoView.initBounds(videoWidth, videoHeight, rotateVideo);
    }

    private void playPause() {
        // isVideoPlaying records the state the toggle is moving to.
        isVideoPlaying = !mVideoPlayer.isPlaying();
        // When playing, play(false) pauses and the icon switches to play. Otherwise the player
        // seeks to its current position, then play(true) resumes and the icon switches to pause.
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.mIvPlay.setImageResource(R.mipmap.icon_play_play);
        } else {
            long currentPosition = mVideoPlayer.getPlayer().getCurrentPosition();
            mVideoPlayer.seekTo(currentPosition);
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.mIvPlay.setImageResource(R.mipmap.icon_play_pause);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mVideoPlayer is null when initPlayer returned early for a missing file.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    @Override
    public void onFirstTimeUpdate(long durationMs, long durationText) {

    }

    @Override
    public void onProgressUpdate(long currentMs, long totalMs, long bufferedMs) {

    }
}
