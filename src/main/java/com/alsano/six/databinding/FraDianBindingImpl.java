/*
 * Concrete binding that adds nothing, since the base class finds the list and no clicks are
 * routed.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FraDianBindingImpl extends FraDianBinding {

    public FraDianBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
