/*
 * Binding for a fragment with a frame container, a RecyclerView and a text view, each found once
 * by id. The subclass routes clicks on three buttons that have no fields.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alsano.six.R;

public abstract class FraMainOneBinding extends LayoutBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerView rvPlay;

    @NonNull
    public final TextView tvIsNull;

    /**
     * Each id must exist under root, or its field holds null.
     */
    protected FraMainOneBinding(Object component, View root) {
        super(component, root);
        container = root.findViewById(R.id.container);
        rvPlay = root.findViewById(R.id.rv_play);
        tvIsNull = root.findViewById(R.id.tv_is_null);
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
