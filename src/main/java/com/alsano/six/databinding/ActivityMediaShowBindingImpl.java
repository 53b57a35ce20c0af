/*
 * Concrete binding that adds nothing, since the base class finds the list and this layout routes
 * no clicks.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityMediaShowBindingImpl extends ActivityMediaShowBinding {

    public ActivityMediaShowBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
