/*
 * Gives the subtitle screen typed access to its stage and video frames, the player, a text frame
 * holding a display text and an input, and the play button. Each is found once by id. The subclass
 * wires clicks on play and on a save view that has no field.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alsano.six.R;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ActivitySubtitleBinding extends LayoutBinding {
    @NonNull
    public final FrameLayout layoutStage;

    @NonNull
    public final FrameLayout layoutVideo;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final FrameLayout layoutText;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final EditText etSubtitle;

    @NonNull
    public final ImageView ivPlay;

    /**
     * Lookup order does not matter, since each call searches the whole tree under root; every id
     * must be in it, or its field holds null.
     */
    protected ActivitySubtitleBinding(Object component, View root) {
        super(component, root);
        layoutStage = root.findViewById(R.id.layout_stage);
        layoutVideo = root.findViewById(R.id.layout_video);
        playerView = root.findViewById(R.id.player_view);
        layoutText = root.findViewById(R.id.layout_text);
        tvSubtitle = root.findViewById(R.id.tv_subtitle);
        etSubtitle = root.findViewById(R.id.et_subtitle);
        ivPlay = root.findViewById(R.id.iv_play);
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
