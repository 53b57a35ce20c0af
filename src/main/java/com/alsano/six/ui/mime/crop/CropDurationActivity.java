/*
 * Trims the video with two seek bars counted in milliseconds, start and end, that both span the
 * video's length. One listener keeps end at least MIN_SPAN_MS after start, refreshes the second
 * labels and seeks the preview to start when a drag ends. Save turns the pair into an ffmpeg -ss
 * start and -t length, given in seconds, and hands that to the shared save.
 */
package com.alsano.six.ui.mime.crop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.alsano.six.R;
import com.alsano.six.databinding.ActivityCropDurationBinding;
import com.alsano.six.ui.mime.VideoToolActivity;
import com.alsano.six.utils.VTBStringUtils;

import java.util.Locale;

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * Trims the picked video to a span chosen within its length, the start kept a second before the
 * end at least.
 */
public class CropDurationActivity extends VideoToolActivity<ActivityCropDurationBinding> {

    /**
     * The shortest span the bars allow between start and end: 1000 ms.
     */
    private static final int MIN_SPAN_MS = 1000;

    public static void startActivity(Context context, String videoPath) {
        context.startActivity(new Intent(context, CropDurationActivity.class).putExtra("videoPath", videoPath));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_crop_duration);
    }

    @Override
    public void initView() {
        initTool("时长裁剪", binding.playerView);
        FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
        retriever.setDataSource(input);
        // The metadata duration is in milliseconds, so each bar step is one millisecond; parseInt
        // throws if the key is missing.
        int duration = Integer.parseInt(retriever.extractMetadata("duration"));
        retriever.release();
        binding.sbStart.setMax(duration);
        binding.sbEnd.setMax(duration);
        // end begins at the full length and start at 0, so a save with untouched bars keeps the
        // whole video.
        binding.sbEnd.setProgress(duration);
        showTimes();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // With end at 5000, a start dragged to 4500 is pushed back to 4000. That
                // setProgress calls this listener again, which now finds the pair in range and
                // only refreshes the labels.
                if (seekBar == binding.sbStart && progress > binding.sbEnd.getProgress() - MIN_SPAN_MS) {
                    // Math.max holds start at 0 when end is under a second.
                    seekBar.setProgress(Math.max(binding.sbEnd.getProgress() - MIN_SPAN_MS, 0));
                } else if (seekBar == binding.sbEnd && progress < binding.sbStart.getProgress() + MIN_SPAN_MS) {
                    // With start at 3000, an end dragged to 3500 is raised to 4000, capped at the
                    // bar's max for short videos.
                    seekBar.setProgress(Math.min(binding.sbStart.getProgress() + MIN_SPAN_MS, seekBar.getMax()));
                }
                showTimes();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing either bar seeks to start, so the preview plays from the start of the
                // kept span.
                mVideoPlayer.seekTo(binding.sbStart.getProgress());
            }
        };
        binding.sbStart.setOnSeekBarChangeListener(listener);
        binding.sbEnd.setOnSeekBarChangeListener(listener);
    }

    private void showTimes() {
        binding.tvStart.setText(seconds(binding.sbStart.getProgress()));
        binding.tvEnd.setText(seconds(binding.sbEnd.getProgress()));
    }

    private static String seconds(int ms) {
        // For example, 12345 ms shows as 12.3s; Locale.US keeps the decimal separator a dot.
        return String.format(Locale.US, "%.1fs", ms / 1000f);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_play:
                playPause(binding.ivPlay);
                break;
            case R.id.save:
                // -ss and -t take seconds: with start 2000 and end 7500 the command gets 2.000 and
                // 5.500. Locale.US keeps the dot that ffmpeg parses.
                String start = String.format(Locale.US, "%.3f", binding.sbStart.getProgress() / 1000f);
                String length = String.format(Locale.US, "%.3f", (binding.sbEnd.getProgress() - binding.sbStart.getProgress()) / 1000f);
                // Putting -ss before -i makes ffmpeg seek the input before decoding, and -t then
                // counts from that point.
                save("正在裁剪", "时长裁剪", output -> VTBStringUtils.getFFmpegCmd("ffmpeg -y -ss %s -i %s -t %s -preset superfast %s", start, input, length, output));
                break;
        }
    }
}
