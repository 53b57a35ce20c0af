/*
 * Gives the crop-duration screen typed access to its player, play button, and start and end
 * controls. Each view is found once by id when the binding is built, and the subclass supplies the
 * click wiring.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alsano.six.R;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ActivityCropDurationBinding extends LayoutBinding {
    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final SeekBar sbStart;

    @NonNull
    public final SeekBar sbEnd;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvEnd;

    /**
     * Each id must exist under root. findViewById returns null for a missing view, and that null
     * would be stored in the field.
     */
    protected ActivityCropDurationBinding(Object component, View root) {
        super(component, root);
        playerView = root.findViewById(R.id.player_view);
        ivPlay = root.findViewById(R.id.iv_play);
        sbStart = root.findViewById(R.id.sb_start);
        sbEnd = root.findViewById(R.id.sb_end);
        tvStart = root.findViewById(R.id.tv_start);
        tvEnd = root.findViewById(R.id.tv_end);
    }

    /**
     * Calling this again replaces the listener on every wired view.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
