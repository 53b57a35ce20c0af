/*
 * Concrete binding that adds only click wiring.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alsano.six.R;

public class FraMainMyBindingImpl extends FraMainMyBinding {

    public FraMainMyBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // All five views share one listener, which tells them apart by id. Each view must exist in
        // the layout, since a null lookup would make the call throw.
        routeClicks(onClickListener, R.id.ll_yinsi_setting, R.id.ll_mine_message, R.id.ll_mine_about_us, R.id.ll_mine_tiaokuan, R.id.ll_mine_yinsi);
    }
}
