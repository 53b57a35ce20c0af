/*
 * Binding for a screen showing one RecyclerView, found once by id. The subclass wires clicks on a
 * back view, which has no field of its own.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alsano.six.R;

public abstract class ActivityReviewItemShowBinding extends LayoutBinding {
    @NonNull
    public final RecyclerView rvReviewShowAll;

    protected ActivityReviewItemShowBinding(Object component, View root) {
        super(component, root);
        rvReviewShowAll = root.findViewById(R.id.rv_review_show_all);
    }

    /**
     * Each call replaces the back view's previous listener.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
