/*
 * Binds the alert type panel, a layout made of a single root LinearLayout with no includes, no id
 * lookups and no variables. The constructor maps one slot, clears that view's binding tag, tags
 * the root and queues a rebind. With nothing to evaluate, executeBindings only resets the dirty
 * flag. The static inflate and bind methods create instances, and bind first checks the root's
 * tag.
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

public class AlertTypePanelBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Rebind flag, always accessed inside synchronized(this).
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        // With no includes and no id-located views, both tables stay null, and mapBindings fills
        // only the root slot.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AlertTypePanelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits start set, until invalidateAll at the end of the constructor replaces them with
        // 1.
        this.mDirtyFlags = -1;
        // The count 1 covers only the root at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // There is no child binding here, so only this binding's own rebind is requested.
        requestRebind();
    }

    /**
     * The flag is the only source of pending work, because this layout has no nested bindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flag under the lock; no view updates follow.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static AlertTypePanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AlertTypePanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AlertTypePanelBinding>inflate(inflater, R.layout.alert_type_panel, root, attachToRoot, bindingComponent);
    }

    public static AlertTypePanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent, then validates the root through bind.
     */
    public static AlertTypePanelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.alert_type_panel, null, false), bindingComponent);
    }

    public static AlertTypePanelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view not tagged for alert_type_panel by throwing a RuntimeException that quotes
     * the tag.
     */
    public static AlertTypePanelBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/alert_type_panel_0".equals(view.getTag())) {
            return new AlertTypePanelBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
