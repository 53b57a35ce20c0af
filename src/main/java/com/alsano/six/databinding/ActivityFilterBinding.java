/*
 * Gives the filter screen typed access to its player, play button and filter radio group, each
 * found once by id. The subclass wires clicks on play and on a save view.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alsano.six.R;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ActivityFilterBinding extends LayoutBinding {
    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final RadioGroup rgFilter;

    /**
     * A missing id leaves its field null.
     */
    protected ActivityFilterBinding(Object component, View root) {
        super(component, root);
        playerView = root.findViewById(R.id.player_view);
        ivPlay = root.findViewById(R.id.iv_play);
        rgFilter = root.findViewById(R.id.rg_filter);
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
