/*
 * Wraps the root of data_nothing_loading so it can be created through inflate or attached to an
 * already inflated view through bind, and both paths reach the constructor. The binding tracks a
 * single dirty bit under the object's lock. invalidateAll sets that bit and schedules a rebind,
 * and executeBindings clears it without touching any view, since nothing is bound.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorvotro.iotms.R;

/**
 * Binding for data_nothing_loading, the "no data" note. It holds only the root.
 */
public class DataNothingLoadingBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so the binding counts as pending from construction until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        // One slot: the root.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DataNothingLoadingBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields: nothing here is bound to data.
        super(bindingComponent, root, 0);
        // Maps the tree into a one-element array, and the tagged root fills slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag is cleared only after mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static DataNothingLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DataNothingLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DataNothingLoadingBinding>inflate(inflater, R.layout.data_nothing_loading, root, attachToRoot,
                bindingComponent);
    }

    public static DataNothingLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DataNothingLoadingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params stay unresolved; bind then
        // verifies the tag.
        return bind(inflater.inflate(R.layout.data_nothing_loading, null, false), bindingComponent);
    }

    public static DataNothingLoadingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DataNothingLoadingBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with a missing or foreign tag is rejected here, before the constructor casts slot
        // 0 to LinearLayout.
        if (!"layout/data_nothing_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DataNothingLoadingBinding(bindingComponent, view);
    }
}
