/*
 * Binding whose only view is one RecyclerView, found once by id when built; it wires no clicks.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsano.six.R;

public abstract class FraDianBinding extends LayoutBinding {
    @NonNull
    public final RecyclerView rvDian;

    protected FraDianBinding(Object component, View root) {
        super(component, root);
        rvDian = root.findViewById(R.id.rv_dian);
    }
}
