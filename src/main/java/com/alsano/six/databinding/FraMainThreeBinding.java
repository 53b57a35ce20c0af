/*
 * Binding for a fragment with two radio buttons and a ViewPager2, each found once by id. The
 * subclass routes clicks on both radio buttons and on a text view that has no field.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.alsano.six.R;

public abstract class FraMainThreeBinding extends LayoutBinding {
    @NonNull
    public final RadioButton radioButton1;

    @NonNull
    public final RadioButton radioButton2;

    @NonNull
    public final ViewPager2 vp2Ping;

    /**
     * A missing id leaves its field null.
     */
    protected FraMainThreeBinding(Object component, View root) {
        super(component, root);
        radioButton1 = root.findViewById(R.id.radioButton1);
        radioButton2 = root.findViewById(R.id.radioButton2);
        vp2Ping = root.findViewById(R.id.vp2_ping);
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
