/*
 * Binding for a photo list screen: a back image, an add text view, a RecyclerView and a title,
 * each found once by id. No click hook is declared, so listeners go on these fields directly.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsano.six.R;

public abstract class ActivityPhotoShowBinding extends LayoutBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView layoutAdd;

    @NonNull
    public final RecyclerView ry;

    @NonNull
    public final TextView tvTitle;

    protected ActivityPhotoShowBinding(Object component, View root) {
        super(component, root);
        ivBack = root.findViewById(R.id.iv_back);
        layoutAdd = root.findViewById(R.id.layout_add);
        ry = root.findViewById(R.id.ry);
        tvTitle = root.findViewById(R.id.tv_title);
    }
}
