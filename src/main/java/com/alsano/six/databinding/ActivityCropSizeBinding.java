/*
 * Gives the crop-size screen typed access to its crop video view, play button and radio group.
 * Each is found once by id when the binding is built, and clicks are wired by the subclass.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alsano.six.R;
import com.alsano.six.widget.view.cropview.CropVideoView;

public abstract class ActivityCropSizeBinding extends LayoutBinding {
    @NonNull
    public final CropVideoView mCropVideoView;

    @NonNull
    public final ImageView mIvPlay;

    @NonNull
    public final RadioGroup radioGroup;

    /**
     * Each id must exist under root, or its field holds null.
     */
    protected ActivityCropSizeBinding(Object component, View root) {
        super(component, root);
        mCropVideoView = root.findViewById(R.id.mCropVideoView);
        mIvPlay = root.findViewById(R.id.mIvPlay);
        radioGroup = root.findViewById(R.id.radio_group);
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
