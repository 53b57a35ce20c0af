package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * What the generated bindings of this app's layouts share: their layouts bind no variables or
 * observables, and route clicks of some views to the "onClickListener" variable.
 */
public abstract class LayoutBinding extends ViewDataBinding {

    protected LayoutBinding(Object component, View root) {
        super(component, root, 0);
    }

    /**
     * Gives each view the listener, as the layout's onClick bindings to onClickListener do.
     */
    protected void routeClicks(@Nullable View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            getRoot().findViewById(id).setOnClickListener(listener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
