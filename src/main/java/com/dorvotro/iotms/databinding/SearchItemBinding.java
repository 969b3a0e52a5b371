/*
 * Wraps one search_item row so that its root layout and title text are reachable as fields.
 * mapBindings fills slot 0 with the root and, through the id table, slot 1 with the view whose id
 * is title; the constructor casts both. The root is exposed as the public field itemLayout, so
 * callers can reach it through the binding. No data is bound, so rebinding only clears the dirty
 * flags that the constructor's invalidateAll set.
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
import android.widget.TextView;

import com.dorvotro.iotms.R;

/**
 * Binding for one search_item row: the clickable root and its title.
 */
public class SearchItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    public final LinearLayout itemLayout;
    public final TextView title;

    static {
        // Two slots: the root and the view held by id at 1.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // title at 1 is the highest index, so the constructor asks mapBindings for 2 slots.
        sViewsWithIds.put(R.id.title, 1);
    }

    public SearchItemBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields: nothing here is bound to data.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.itemLayout = (LinearLayout) bindings[0];
        // Slot 0 is the root, so clearing the tag on itemLayout clears the root view's layout tag.
        this.itemLayout.setTag(null);
        this.title = (TextView) bindings[1];
        // The parameter root is the same view as itemLayout; the binding is stored on it for later
        // lookup.
        setRootTag(root);
        // Last step, so itemLayout and title are set before a rebind is scheduled.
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
            // Nonzero from construction until the first executeBindings pass resets it.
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

    /**
     * Returns false because the super constructor was given zero observed fields.
     */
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

    public static SearchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SearchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SearchItemBinding>inflate(inflater, R.layout.search_item, root, attachToRoot,
                bindingComponent);
    }

    public static SearchItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SearchItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent leaves the row detached; bind then runs the tag check on it.
        return bind(inflater.inflate(R.layout.search_item, null, false), bindingComponent);
    }

    public static SearchItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SearchItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, such as a message_item row, fails here before the
        // constructor runs.
        if (!"layout/search_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchItemBinding(bindingComponent, view);
    }
}
