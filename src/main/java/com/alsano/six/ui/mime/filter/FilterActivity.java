/*
 * Previews the picked video and keeps a -vf filter string that follows the checked radio button.
 * Save hands input, filter and output to the shared save as one ffmpeg re-encode. The command is
 * built on the io thread and reads the filter field then, so it uses whichever choice is checked
 * at that moment.
 */
package com.alsano.six.ui.mime.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alsano.six.R;
import com.alsano.six.databinding.ActivityFilterBinding;
import com.alsano.six.ui.mime.VideoToolActivity;
import com.alsano.six.utils.VTBStringUtils;

/**
 * Lays a colour filter over the picked video with ffmpeg: grey, sepia, inverted or vivid.
 */
public class FilterActivity extends VideoToolActivity<ActivityFilterBinding> {

    /**
     * The -vf filter of the checked choice; grey until another is checked.
     */
    private String filter = "hue=s=0";

    public static void startActivity(Context context, String videoPath) {
        context.startActivity(new Intent(context, FilterActivity.class).putExtra("videoPath", videoPath));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_filter);
    }

    @Override
    public void initView() {
        initTool("视频滤镜", binding.playerView);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.rgFilter.setOnCheckedChangeListener((group, checkedId) -> {
            // An id not listed below leaves the filter as it was.
            switch (checkedId) {
                case R.id.rb_grey:
                    filter = "hue=s=0";
                    break;
                case R.id.rb_sepia:
                    filter = "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131";
                    break;
                case R.id.rb_invert:
                    filter = "negate";
                    break;
                case R.id.rb_vivid:
                    filter = "eq=saturation=2";
                    break;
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
                // No filter string contains a space, so getFFmpegCmd keeps it as a single argument
                // after -vf.
                save("正在添加滤镜", "视频滤镜", output -> VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -vf %s -preset superfast %s", input, filter, output));
                break;
        }
    }
}
