/*
 * Gives the emoji screen typed access to its video surface, play button, surrounding frame and
 * relative layouts, and a hint text. All are found once by id in the constructor. The subclass
 * wires clicks for the play button and for a save view that has no field.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alsano.six.R;
import com.alsano.six.widget.view.VideoSurfaceView;

public abstract class ActivityEmojiBinding extends LayoutBinding {
    @NonNull
    public final VideoSurfaceView glsurfaceview;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final FrameLayout layoutSurfaceView;

    @NonNull
    public final FrameLayout llSt;

    @NonNull
    public final RelativeLayout rlTuya;

    @NonNull
    public final TextView tvHintDelete;

    /**
     * Each id must exist under root; a missing one leaves its field null.
     */
    protected ActivityEmojiBinding(Object component, View root) {
        super(component, root);
        glsurfaceview = root.findViewById(R.id.glsurfaceview);
        ivPlay = root.findViewById(R.id.iv_play);
        layoutSurfaceView = root.findViewById(R.id.layout_surface_view);
        llSt = root.findViewById(R.id.ll_st);
        rlTuya = root.findViewById(R.id.rl_tuya);
        tvHintDelete = root.findViewById(R.id.tv_hint_delete);
    }

    /**
     * Each call replaces the listener set by the one before.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
