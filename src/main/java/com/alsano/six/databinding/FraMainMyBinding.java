/*
 * Binding for a fragment whose only field is a Switch, found once by id. The subclass routes
 * clicks on five rows that have no fields.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alsano.six.R;

public abstract class FraMainMyBinding extends LayoutBinding {
    @NonNull
    public final Switch stGxh;

    protected FraMainMyBinding(Object component, View root) {
        super(component, root);
        stGxh = root.findViewById(R.id.st_gxh);
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
