/*
 * Wraps the single root View of the divider layout; it has no child views or bound values. inflate
 * and bind both end in the constructor. The constructor maps the root, clears its tag, stores the
 * binding on it and marks it dirty so a rebind is scheduled. executeBindings then just clears the
 * dirty flag, after which hasPendingBindings reports false.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvotro.iotms.R;

/**
 * Binding for divider, a one-line separator view that other layouts include. It holds only the
 * root.
 */
public class DividerBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * A nonzero value means a rebind is pending, and starting at -1 makes a fresh binding pending.
     */
    private long mDirtyFlags = -1L;
    private final View mboundView0;

    static {
        // One slot: the root.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DividerBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields: nothing here is bound to data.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // Cast to plain View, so the root may be any view type.
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it inline, and the flag stays set until
        // then.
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

    public static DividerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DividerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DividerBinding>inflate(inflater, R.layout.divider, root, attachToRoot,
                bindingComponent);
    }

    public static DividerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DividerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout params are not applied and the view is left
        // unattached.
        return bind(inflater.inflate(R.layout.divider, null, false), bindingComponent);
    }

    public static DividerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DividerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view that was not inflated from divider, for example one whose
        // tag is null.
        if (!"layout/divider_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DividerBinding(bindingComponent, view);
    }
}
