/*
 * Binding whose only view is one RecyclerView, found once by id when built; it wires no clicks and
 * binds no variables.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsano.six.R;

public abstract class ActivityMediaShowBinding extends LayoutBinding {
    @NonNull
    public final RecyclerView ryMedia;

    protected ActivityMediaShowBinding(Object component, View root) {
        super(component, root);
        ryMedia = root.findViewById(R.id.ry_media);
    }
}
