/*
 * Binding exposing two text views, tvPay and tvPrice, each found once by id; it binds no variables
 * and wires no clicks.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alsano.six.R;

public abstract class ActivityVipPayBinding extends LayoutBinding {
    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvPrice;

    protected ActivityVipPayBinding(Object component, View root) {
        super(component, root);
        tvPay = root.findViewById(R.id.tvPay);
        tvPrice = root.findViewById(R.id.tvPrice);
    }
}
