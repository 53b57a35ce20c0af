/*
 * Binding whose only field is a frame container, found once by id. The subclass routes clicks on
 * four buttons that have no fields.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alsano.six.R;

public abstract class FraMainTwoBinding extends LayoutBinding {
    @NonNull
    public final FrameLayout container5;

    protected FraMainTwoBinding(Object component, View root) {
        super(component, root);
        container5 = root.findViewById(R.id.container5);
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
