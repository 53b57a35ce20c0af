/*
 * Binding for the launcher layout that exposes one frame container, found once by id; it wires no
 * clicks.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alsano.six.R;

public abstract class ActivityLauncherBinding extends LayoutBinding {
    @NonNull
    public final FrameLayout container;

    protected ActivityLauncherBinding(Object component, View root) {
        super(component, root);
        container = root.findViewById(R.id.container);
    }
}
