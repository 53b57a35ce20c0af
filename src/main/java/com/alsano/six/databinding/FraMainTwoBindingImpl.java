/*
 * Concrete binding that adds only click wiring.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alsano.six.R;

public class FraMainTwoBindingImpl extends FraMainTwoBinding {

    public FraMainTwoBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // All four buttons share one listener, which tells them apart by id; each must exist in
        // the layout, and null removes every listener.
        routeClicks(onClickListener, R.id.bt_one3_fun1, R.id.bt_one3_fun2, R.id.bt_one3_fun3, R.id.bt_one3_fun4);
    }
}
