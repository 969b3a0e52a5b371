/*
 * Maps an area_select_layout view to a binding holding its root row and the province, city and
 * area text views, in slots 0 to 3 of the array mapBindings returns. The binding carries no data:
 * a dirty flag set by invalidateAll and cleared by executeBindings is all its state, and
 * hasPendingBindings reads only that flag.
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
 * Binding for area_select_layout: the province, city and district pickers in one row.
 */
public class AreaSelectLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by the lock on this binding in every method that reads or writes it.
     */
    private long mDirtyFlags = -1L;
    public final TextView area;
    public final TextView city;
    /**
     * Private, unlike the three text views; code outside reaches the row through getRoot().
     */
    private final LinearLayout mboundView0;
    public final TextView province;

    static {
        // Four slots: the root and the views held by id at 1 to 3.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.province, 1);
        sViewsWithIds.put(R.id.city, 2);
        // province, city and area take slots 1, 2 and 3 in that order, the same slots the
        // constructor casts from.
        sViewsWithIds.put(R.id.area, 3);
    }

    public AreaSelectLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields: nothing here is bound to data.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.area = (TextView) bindings[3];
        this.city = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the layout tag cleared, bind on this root throws, so each area_select_layout view
        // gets one binding.
        this.mboundView0.setTag(null);
        this.province = (TextView) bindings[1];
        setRootTag(root);
        // Called after every field is set; it leaves the flag at 1 until the first rebind.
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
        // False only after executeBindings has set the flag to 0 and before invalidateAll sets it
        // again.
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

    public static AreaSelectLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AreaSelectLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AreaSelectLayoutBinding>inflate(inflater, R.layout.area_select_layout, root, attachToRoot,
                bindingComponent);
    }

    public static AreaSelectLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AreaSelectLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.area_select_layout, null, false), bindingComponent);
    }

    public static AreaSelectLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AreaSelectLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root inflated from area_select_layout passes; one from another layout or already bound
        // throws a RuntimeException naming the tag it found.
        if (!"layout/area_select_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AreaSelectLayoutBinding(bindingComponent, view);
    }
}
