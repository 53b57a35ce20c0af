/*
 * Concrete binding that adds only click wiring.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alsano.six.R;

public class FraMainOneBindingImpl extends FraMainOneBinding {

    public FraMainOneBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // The three buttons share one listener, which tells them apart by id; each call replaces
        // the previous listener.
        routeClicks(onClickListener, R.id.bt_video_all, R.id.bt_two_fun2, R.id.bt_two_fun3);
    }
}
