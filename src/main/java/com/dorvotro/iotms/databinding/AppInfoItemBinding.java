/*
 * Holds the root and three text views of an app_info_item row, found by mapBindings when the
 * binding is made and then reached through public fields. No data is bound, so the dirty flag is
 * the only state: it starts set, invalidateAll sets it and executeBindings clears it without
 * touching any view.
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
 * Binding for one app_info_item row: the clickable root with a site name, a time and a title.
 */
public class AppInfoItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    public final TextView content;
    public final LinearLayout layout;
    public final TextView siteName;
    public final TextView title;

    static {
        // Four slots: the root and the views held by id at 1 to 3.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its slot in the mapped array: site_name at 1, content at 2, title at
        // 3; the constructor's casts read the same slots.
        sViewsWithIds.put(R.id.site_name, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.title, 3);
    }

    public AppInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields: nothing here is bound to data.
        super(bindingComponent, root, 0);
        // The 4 must be one more than the highest slot, 3, or the title slot falls outside the
        // array.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.content = (TextView) bindings[2];
        this.layout = (LinearLayout) bindings[0];
        // Clearing this tag after mapping is why a view can be passed to bind only once.
        this.layout.setTag(null);
        this.siteName = (TextView) bindings[1];
        this.title = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares its lock with hasPendingBindings and executeBindings, so the flag is read and
        // written under one lock from any thread.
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
        // False right after executeBindings has run and before the next invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false here means no field change ever marks this row for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static AppInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AppInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AppInfoItemBinding>inflate(inflater, R.layout.app_info_item, root, attachToRoot,
                bindingComponent);
    }

    public static AppInfoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AppInfoItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The tag check in bind applies here too, so the inflated layout's root must carry
        // layout/app_info_item_0.
        return bind(inflater.inflate(R.layout.app_info_item, null, false), bindingComponent);
    }

    public static AppInfoItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AppInfoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/app_info_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppInfoItemBinding(bindingComponent, view);
    }
}
