/*
 * Concrete filter binding that adds only click wiring.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alsano.six.R;

public class ActivityFilterBindingImpl extends ActivityFilterBinding {

    public ActivityFilterBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // Play and save share one listener, which tells them apart by id; each call replaces the
        // previous listener.
        routeClicks(onClickListener, R.id.iv_play, R.id.save);
    }
}
