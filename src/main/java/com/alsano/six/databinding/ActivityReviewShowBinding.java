/*
 * Binding for a review list: a RecyclerView and a SwipeRefreshLayout, each found once by id. The
 * subclass wires clicks on a back view that has no field.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsano.six.R;

public abstract class ActivityReviewShowBinding extends LayoutBinding {
    @NonNull
    public final RecyclerView rvReview;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Each id must exist under root, or its field holds null.
     */
    protected ActivityReviewShowBinding(Object component, View root) {
        super(component, root);
        rvReview = root.findViewById(R.id.rv_review);
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
