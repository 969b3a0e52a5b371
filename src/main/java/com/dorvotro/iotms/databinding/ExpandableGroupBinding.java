/*
 * Gives callers typed access to the root LinearLayout, the name TextView and the indicator
 * ImageView of one expandable_group row. inflate and bind both end in the constructor. The
 * constructor maps the row once into a three-slot array, clears the root tag, stores the binding
 * on the root and marks it dirty. A later rebind only clears mDirtyFlags, because the row has no
 * bound expressions; the views are set by whatever code holds the binding.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvotro.iotms.R;

/**
 * Binding for one expandable_group row: the coloured root, the group name and its expanded
 * indicator.
 */
public class ExpandableGroupBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so a new binding reports pending work until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    public final TextView group;
    public final ImageView groupIndicator;
    public final LinearLayout groupLayout;

    static {
        // Three slots: the root and the views held by id at 1 to 2.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group, 1);
        sViewsWithIds.put(R.id.group_indicator, 2);
    }

    public ExpandableGroupBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields: nothing here is bound to data.
        super(bindingComponent, root, 0);
        // Slot 0 is the root, exposed here as groupLayout. group sits at slot 1 and
        // group_indicator at slot 2, as registered above.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.group = (TextView) bindings[1];
        this.groupIndicator = (ImageView) bindings[2];
        this.groupLayout = (LinearLayout) bindings[0];
        // Cleared after mapping has used it. groupLayout is public, so callers hold the same root
        // view that getRoot returns.
        this.groupLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit is enough because nothing is bound. The lock keeps this write ordered
            // with executeBindings clearing the bit.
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
        // Resetting to 0 ends the pending state; no view is updated.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ExpandableGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ExpandableGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ExpandableGroupBinding>inflate(inflater, R.layout.expandable_group, root, attachToRoot,
                bindingComponent);
    }

    public static ExpandableGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ExpandableGroupBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.expandable_group, null, false), bindingComponent);
    }

    public static ExpandableGroupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ExpandableGroupBinding bind(View view, DataBindingComponent bindingComponent) {
        // A row view from another layout fails here with its tag in the message, rather than with
        // a ClassCastException later.
        if (!"layout/expandable_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExpandableGroupBinding(bindingComponent, view);
    }
}
