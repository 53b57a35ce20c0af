/*
 * Reads the video's pixel size, swapping width and height when the video is rotated by a quarter
 * turn, and sizes the preview frame to that aspect inside the stage. Typed text is copied into a
 * text layer over the preview. Save captures that layer as a bitmap and scales it to video pixels.
 * It writes the bitmap as a PNG next to the output and overlays it at the top-left corner with
 * ffmpeg.
 */
package com.alsano.six.ui.mime.tags;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.alsano.six.R;
import com.alsano.six.databinding.ActivitySubtitleBinding;
import com.alsano.six.ui.mime.VideoToolActivity;
import com.alsano.six.utils.VTBStringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.viterbi.common.utils.ToastUtils;

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * Writes a line of text over the picked video: the text shows on a layer the size of the shown
 * video, and save lays that layer, scaled to the video's pixels, over it with ffmpeg.
 */
public class SubtitleActivity extends VideoToolActivity<ActivitySubtitleBinding> {

    /**
     * Width and height as the video is shown, after any rotation.
     */
    private int videoWidth;
    private int videoHeight;

    public static void startActivity(Context context, String videoPath) {
        context.startActivity(new Intent(context, SubtitleActivity.class).putExtra("videoPath", videoPath));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_subtitle);
    }

    @Override
    public void initView() {
        initTool("视频字幕", binding.playerView);
        FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
        retriever.setDataSource(input);
        String rotate = retriever.extractMetadata("rotate");
        // A rotate of 90 or 270 means the stored width is the shown height; a missing tag is
        // treated as unrotated.
        boolean turned = rotate != null && Integer.parseInt(rotate) % 180 != 0;
        videoWidth = Integer.parseInt(retriever.extractMetadata(turned ? "video_height" : "video_width"));
        videoHeight = Integer.parseInt(retriever.extractMetadata(turned ? "video_width" : "video_height"));
        retriever.release();
        // The shown video takes the largest size of its aspect that fits the stage.
        binding.layoutStage.post(() -> {
            // Example: a 1080x1500 stage and a 1920x1080 video give scale min(0.5625, 1.389) =
            // 0.5625, so the frame becomes 1080x608.
            float scale = Math.min((float) binding.layoutStage.getWidth() / videoWidth, (float) binding.layoutStage.getHeight() / videoHeight);
            ViewGroup.LayoutParams params = binding.layoutVideo.getLayoutParams();
            params.width = Math.round(videoWidth * scale);
            params.height = Math.round(videoHeight * scale);
            binding.layoutVideo.setLayoutParams(params);
        });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.etSubtitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvSubtitle.setText(s);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_play:
                playPause(binding.ivPlay);
                break;
            case R.id.save:
                // Empty or whitespace-only text stops the save with a toast.
                if (binding.etSubtitle.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort("请输入字幕");
                    break;
                }
                // The bitmap is drawn here on the main thread, and the PNG is written later on the
                // io thread. Each axis is scaled by video pixels over shown pixels, so a layer
                // shown at 1080x608 over a 1920x1080 video grows by about 1.78 both ways.
                Bitmap layer = VTBStringUtils.small(ConvertUtils.view2Bitmap(binding.layoutText),
                        videoHeight / (float) binding.layoutText.getHeight(), videoWidth / (float) binding.layoutText.getWidth());
                save("正在添加字幕", "视频字幕", output -> {
                    // The PNG takes the output's name with .png in place of .mp4, so it sits next
                    // to the video in the same folder.
                    String picPath = output.replace(".mp4", ".png");
                    ImageUtils.save(layer, picPath, Bitmap.CompressFormat.PNG);
                    // overlay=0:0 lines up the layer's top-left corner with the video's top-left
                    // corner.
                    return VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -i %s -filter_complex overlay=0:0 -preset superfast %s", input, picPath, output);
                });
                break;
        }
    }
}
