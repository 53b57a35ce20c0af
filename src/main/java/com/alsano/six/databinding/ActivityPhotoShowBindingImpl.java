/*
 * Concrete binding that adds nothing, since the base class does every lookup and no clicks are
 * routed.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityPhotoShowBindingImpl extends ActivityPhotoShowBinding {

    public ActivityPhotoShowBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
