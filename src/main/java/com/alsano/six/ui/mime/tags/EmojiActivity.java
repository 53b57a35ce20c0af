/*
 * Plays a video in a loop and lets the user place emoji stickers over it, then burns them into a
 * new video. glsurfaceview supplies a SurfaceTexture to initMediaPlayer, which starts playback,
 * sizes the view to the video's aspect ratio and stores the source-to-screen scale. Tapping a
 * palette cell drops a draggable sticker into rlTuya; dropping it past the limits deletes it.
 * Saving snapshots rlTuya, scales it by the stored factors to a PNG and has ffmpeg overlay it on
 * the video off the main thread, then records and copies the result and closes.
 */
package com.alsano.six.ui.mime.tags;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.videoedit.utils.UIUtils;
import com.example.videoedit.utils.VideoTimeUtils;
import com.example.videoedit.view.TouchView;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.alsano.six.R;
import com.alsano.six.databinding.ActivityEmojiBinding;
import com.alsano.six.utils.VTBStringUtils;
import com.viterbi.basecore.VTBEventMgr;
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

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * 视频贴纸
 * 1.预览视频播放
 * 2.保存到我的文件夹
 */
public class EmojiActivity extends WrapperBaseActivity<ActivityEmojiBinding, BasePresenter> {


    /**
     * The path goes in under "videoPath", the key initView reads back into mVideoPath.
     */
    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context, EmojiActivity.class);
        intent.putExtra("videoPath", path);
        context.startActivity(intent);
    }

    /**
     * The same path feeds MediaPlayer, the metadata retriever that gives the source size, and
     * ffmpeg's first input.
     */
    private String mVideoPath;
    /**
     * Created in initMediaPlayer and set back to null in onDestroy; the play and pause helpers do
     * nothing while it is null.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * widthScale and heightScale are source-video pixels per displayed pixel. They stay 0 until
     * onPrepared has sized the view.
     */
    private float widthScale;
    private float heightScale;
    private FFmpegHandler ffmpegHandler;
    /**
     * Built once in initView; addTags shows it and feeds progress through builder while ffmpeg
     * runs, and the subscriber dismisses it.
     */
    private FFmepgProgressDialog dialog;

    private FFmepgProgressDialog.Builder builder;
    /**
     * Holds the latest save's subscription so onDestroy can dispose it.
     */
    private Disposable disposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_emoji);
    }

    @Override
    public void initView() {
        initToolBar("视频涂鸦");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.drawable.ic_baseline_arrow_back_white_new_24);
        mVideoPath = getIntent().getStringExtra("videoPath");
        // Playback setup waits for glsurfaceview to hand its SurfaceTexture to initMediaPlayer.
        binding.glsurfaceview.init(this::initMediaPlayer);
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        initExpression();
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        // iv_play toggles playback; save runs the sticker export in addTags.
        switch (v.getId()) {
            case R.id.iv_play:
                playPause();
                break;
            case R.id.save:
                addTags();
                break;
        }
    }


    /**
     * 添加水印
     */
    private void addTags() {
        builder.setTitle("视频贴纸");
        dialog.show();
        // The work runs on the io scheduler and the result arrives on the main thread; the emitted
        // string is the output path on success and empty on any failure, which the subscriber
        // tests with StringUtils.isEmpty.
        disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // The sticker PNG, named by epoch millis, and the output mp4 both go into the
                    // videoEd folder.
                    String outDir = VtbFileUtil.getBaseFilePath(mContext, "videoEd");
                    String picPath = outDir + File.separator + System.currentTimeMillis() + ".png";
                    // rlTuya holds every sticker that was placed. The snapshot is passed to small
                    // with heightScale and widthScale so it can match the source video's size.
                    Bitmap small = VTBStringUtils.small(ConvertUtils.view2Bitmap(binding.rlTuya), heightScale, widthScale);
                    ImageUtils.save(small, picPath, Bitmap.CompressFormat.PNG);
                    String outPath = outDir + File.separator + VideoTimeUtils.currentDateParserLong() + ".mp4";
                    // The arguments after the format are the video, the sticker PNG and the output
                    // path, in the order of the three %s; overlay=0:0 puts the PNG's top-left on
                    // the video's top-left, which is why the snapshot is scaled to the video size
                    // first, and -y overwrites an existing output.
                    String fFmpegCmd = "ffmpeg -y -threads 5 -i %s -i %s -filter_complex overlay=0:0 -preset superfast %s";
                    String[] cmdArrs = VTBStringUtils.getFFmpegCmd(fFmpegCmd, mVideoPath, picPath, outPath);
                    ffmpegHandler = new FFmpegHandler(null);
                    // A one-slot array lets the listener write the exit code; it stays -1 unless
                    // onEnd runs, and -1 emits an empty result.
                    final int[] result = {-1};
                    // executeSync blocks this io thread until ffmpeg returns, so outPath is
                    // emitted only after that, and only when ffmpeg ended with 0.
                    ffmpegHandler.executeSync(cmdArrs, new OnHandleListener() {
                        @Override
                        public void onBegin() {
                        }

                        @Override
                        public void onProgress(int progress, int duration) {
                            LogUtil.e("--------------------", progress + "onProgress" + duration);
                            // Progress is posted to the UI thread before it reaches the dialog
                            // builder.
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    builder.setProgress(progress);
                                }
                            });

                        }

                        @Override
                        public void onMsg(String message) {
                        }

                        @Override
                        public void onEnd(int resultCode, String resultMsg) {
                            LogUtil.e("--------------------","onEnd");
                            result[0] = resultCode;
                        }
                    });
                    emitter.onNext(result[0] == 0 ? outPath : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, such as a failed PNG write, still emits an empty string so
                    // the dialog is dismissed.
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String resultPath) throws Exception {
                        // The dialog closes either way. On success the result is recorded, copied to
                        // the album, and the screen closes.
                        dialog.dismiss();
                        if (!StringUtils.isEmpty(resultPath)) {
                            ToastUtils.showShort("保存成功");
                            LogUtil.e("------------------", resultPath);
                            VTBStringUtils.save(mContext, resultPath);
                            VtbFileUtil.saveVideoToAlbum(mContext, resultPath);
                            finish();
                        } else {
                            ToastUtils.showShort(String.format("处理失败,请重试", "贴纸"));
                        }
                    }
                });
    }


    /**
     * Nothing happens until initMediaPlayer has created the player.
     */
    private void playPause() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                videoPause();
            } else {
                videoStart();
            }
        }
    }

    /**
     * The source size read here from FFmpegMediaMetadataRetriever sets the scale factors, while
     * the view is fitted using the player's own width and height in onPrepared. An exception
     * during setup is printed and skips the start.
     */
    private void initMediaPlayer(SurfaceTexture surfaceTexture) {
        // 创建MediaPlayer对象
        mMediaPlayer = new MediaPlayer();
        try {
            // 设置播放的视频源
            mMediaPlayer.setDataSource(mVideoPath);
            Surface surface = new Surface(surfaceTexture);
            // 设置显示视频的Surface
            mMediaPlayer.setSurface(surface);
            surface.release();
            // 创建FFmpegMediaMetadataRetriever对象
            FFmpegMediaMetadataRetriever mFFmpegMediaMetadataRetriever = new FFmpegMediaMetadataRetriever();
            // 设置数据源
            mFFmpegMediaMetadataRetriever.setDataSource(new File(mVideoPath).getAbsolutePath());
            // 获取视频原始宽高
            int videoW = Integer.valueOf(mFFmpegMediaMetadataRetriever.extractMetadata("video_width"));
            int videoH = Integer.valueOf(mFFmpegMediaMetadataRetriever.extractMetadata("video_height"));
            mFFmpegMediaMetadataRetriever.release();
            // Registered before prepare() so it is in place when preparation completes.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // These are glsurfaceview's own params, fitted inside layoutSurfaceView while
                    // keeping the video's aspect ratio.
                    final ViewGroup.LayoutParams layoutParams = binding.glsurfaceview.getLayoutParams();
                    // 设置当前播放视频循环播放
                    mp.setLooping(true);
                    // Example: a 1920x1080 video in a 1080x1500 container gives a proportion of
                    // about 1.78, above 1080/1500 = 0.72, so the first branch keeps width 1080 and
                    // sets height to 1080/1.78, truncated to 607.
                    int videoWidth = mp.getVideoWidth();
                    int videoHeight = mp.getVideoHeight();
                    //计算视频需要按照屏幕宽缩放多少
                    float videoProportion = (float) videoWidth / videoHeight;
                    ///SurfaceView视图宽度
                    int screenWidth = binding.layoutSurfaceView.getWidth();
                    //SurfaceView视图高度
                    int screenHeight = binding.layoutSurfaceView.getHeight();
                    //视频的宽高比例比 SurfaceView宽高比例大 说明视频宽度达到SurfaceView的宽度 缩放的比例为视频的宽/SurfaceView的宽
                    if (videoProportion > (float) screenWidth / (float) screenHeight) {
                        //缩放
                        layoutParams.width = screenWidth;
                        layoutParams.height = (int) (((float) screenWidth / videoProportion));
                    } else {////视频的宽高比例比 SurfaceView宽高比例小 说明 视频高度达到SurfaceView高度 缩放比例为视频高/SurfaceView 高
                        //缩放
                        layoutParams.width = (int) (videoProportion * (float) screenHeight);
                        // Here the video is relatively taller, so it fills the container height
                        // and its width is height times the proportion; a 1080x1920 video in a
                        // 1080x1500 container gets width 0.5625*1500, truncated to 843.
                        layoutParams.height = screenHeight;
                    }
                    // Continuing the example: widthScale = 1920/1080 ≈ 1.78 and heightScale = 1080/607
                    // ≈ 1.78. A zero layout size would make these infinite.
                    widthScale = (videoW / (layoutParams.width * 1F));
                    heightScale = (videoH / (layoutParams.height * 1F));
                    // The new size is applied after the scales are computed from it, so the scales
                    // match the size the view takes.
                    binding.glsurfaceview.setLayoutParams(layoutParams);

                    Log.e("videoView", "videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);

                    // Any later seek resumes playback when it completes.
                    mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            videoStart(); //执行播放视频操作
                        }
                    });
                }
            });
            // prepare() blocks until the source is ready, then playback starts.
            mMediaPlayer.prepare(); //让MediaPlayer进入准备状态。
            videoStart(); //执行播放视频操作
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //播放视频
    private void videoStart() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            // While playing, the button shows icon_play_pause; videoPause switches it to
            // icon_play_play.
            binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
        }
    }

    //暂停播放视频
    private void videoPause() {
        // Pausing only acts while playing, so a second call leaves the icon alone.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
            mMediaPlayer.pause();
        }
    }


    //贴纸
    private int[] expressions = new int[]{
            R.mipmap.aa_emoji_1, R.mipmap.aa_emoji_2, R.mipmap.aa_emoji_3, R.mipmap.aa_emoji_4, R.mipmap.aa_emoji_5
            , R.mipmap.aa_emoji_6, R.mipmap.aa_emoji_7, R.mipmap.aa_emoji_8, R.mipmap.aa_emoji_9, R.mipmap.aa_emoji_10
            , R.mipmap.aa_emoji_11, R.mipmap.aa_emoji_12, R.mipmap.aa_emoji_13, R.mipmap.aa_emoji_14, R.mipmap.aa_emoji_15
            , R.mipmap.aa_emoji_16, R.mipmap.aa_emoji_17, R.mipmap.aa_emoji_18, R.mipmap.aa_emoji_19, R.mipmap.aa_emoji_20
    };

    /**
     * Lays the stickers out as a grid, five to a row, each cell a fifth of the screen width wide
     * and dp50 tall, placed by setX and setY in llSt.
     */
    private void initExpression() {
        int height = (int) getResources().getDimension(R.dimen.dp50);
        int padding = (int) getResources().getDimension(R.dimen.dp5);
        // mid is recomputed after i advances, so it always equals i % 5; for i = 7 the cell sits
        // in column 2 and row 7/5 = 1, at x = 2*screen width/5 and y = height, and the 20 stickers
        // fill four rows.
        for (int i = 0, mid = 0; i < expressions.length; i++, mid = i % 5) {
            ImageView iv = new ImageView(EmojiActivity.this);
            iv.setPadding(padding, padding, padding, padding);
            // res is captured per cell so each click adds that cell's sticker.
            int res = expressions[i];
            iv.setImageResource(res);
            iv.setLayoutParams(new ViewGroup.LayoutParams(mContext.getWindowManager().getDefaultDisplay().getWidth() / 5, height));
            iv.setX(mid * mContext.getWindowManager().getDefaultDisplay().getWidth() / 5);
            iv.setY(i / 5 * height);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addExpressionToWindow(res);
                }
            });
            binding.llSt.addView(iv);
        }
    }

    /**
     * Each tap adds a new 100dp sticker centred in rlTuya, so the same sticker can be placed more
     * than once.
     */
    private void addExpressionToWindow(int res) {
        final TouchView mTouchView = new TouchView(this);
        mTouchView.setBackgroundResource(res);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtils.dp2Px(100), UIUtils.dp2Px(100));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mTouchView.setLayoutParams(layoutParams);
        mTouchView.setLimitsX(0, mContext.getWindowManager().getDefaultDisplay().getWidth());
        // The y limit is the delete hint's top at the time the sticker is added; crossing a limit
        // turns the hint red and coming back turns it white.
        mTouchView.setLimitsY(0, binding.tvHintDelete.getTop());
        mTouchView.setOnLimitsListener(new TouchView.OnLimitsListener() {
            @Override
            public void OnOutLimits(float x, float y) {
                binding.tvHintDelete.setTextColor(Color.RED);
            }

            @Override
            public void OnInnerLimits(float x, float y) {
                binding.tvHintDelete.setTextColor(Color.WHITE);
            }
        });
        mTouchView.setOnTouchListener(new TouchView.OnTouchListener() {
            @Override
            public void onDown(TouchView view, MotionEvent event) {
                binding.tvHintDelete.setVisibility(View.VISIBLE);
            }

            @Override
            public void onMove(TouchView view, MotionEvent event) {

            }

            @Override
            public void onUp(TouchView view, MotionEvent event) {
                binding.tvHintDelete.setVisibility(View.INVISIBLE);
                // Releasing outside the limits removes the sticker, so it is not in the snapshot
                // taken on save.
                if (view.isOutLimits()) {
                    binding.rlTuya.removeView(view);
                }
            }
        });
        // Stickers left in rlTuya are what ConvertUtils.view2Bitmap captures in addTags.
        binding.rlTuya.addView(mTouchView);
    }

    @Override
    protected void onDestroy() {
        // A save still running no longer reports to this screen.
        if (disposable != null) {
            disposable.dispose();
        }
        // Releasing and nulling the player makes later play or pause calls do nothing.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }
}
