/*
 * Binding whose only view is one RecyclerView, found once by id; it binds no variables and wires
 * no clicks.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsano.six.R;

public abstract class ActivityVipBinding extends LayoutBinding {
    @NonNull
    public final RecyclerView rvContent;

    protected ActivityVipBinding(Object component, View root) {
        super(component, root);
        rvContent = root.findViewById(R.id.rv_content);
    }
}
