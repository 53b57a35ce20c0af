/*
 * A FrameLayout that inflates a player view with a crop window over it. It hands the player to the
 * first and the crop settings and result to the second. Call initBounds with the video's size and
 * rotation before reading getCropRect, because the window is measured against where the video is
 * shown.
 */
package com.alsano.six.widget.view.cropview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alsano.six.databinding.ViewCropBinding;
import com.google.android.exoplayer2.Player;

/**
 * A video under its crop window.
 */
public class CropVideoView extends FrameLayout {
    private final ViewCropBinding binding;

    public CropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewCropBinding.inflate(LayoutInflater.from(context), this);
        binding.playerView.setUseController(false);
    }

    public void setPlayer(Player player) {
        binding.playerView.setPlayer(player);
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        binding.cropView.setFixedAspectRatio(fixedAspectRatio);
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        binding.cropView.setAspectRatio(aspectRatioX, aspectRatioY);
    }

    /**
     * The rect is in the video's own pixels, scaled from the on-screen window, not in view
     * coordinates.
     */
    public Rect getCropRect() {
        return binding.cropView.getCropRect();
    }

    /**
     * A rotation of 90 or 270 swaps width and height, and the window is reset to cover the whole
     * video.
     */
    public void initBounds(int width, int height, int rotate) {
        binding.cropView.initBounds(width, height, rotate);
    }
}
