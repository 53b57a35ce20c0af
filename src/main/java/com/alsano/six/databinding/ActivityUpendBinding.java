/*
 * Gives the upend screen typed access to its play button, player and a radio group, each found
 * once by id. The subclass wires clicks on play and on a save view.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alsano.six.R;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ActivityUpendBinding extends LayoutBinding {
    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final RadioGroup rg;

    /**
     * A missing id leaves its field null.
     */
    protected ActivityUpendBinding(Object component, View root) {
        super(component, root);
        ivPlay = root.findViewById(R.id.iv_play);
        playerView = root.findViewById(R.id.player_view);
        rg = root.findViewById(R.id.rg);
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
