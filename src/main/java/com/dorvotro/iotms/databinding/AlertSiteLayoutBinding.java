/*
 * Binds the alert site row, which is a root LinearLayout holding an included divider and a site
 * TextView. The constructor fills a 3-slot array through mapBindings, keeps the divider binding as
 * a contained child, and schedules a first rebind. There are no variables and no observed fields,
 * so a rebind clears the flag and runs the divider's pending work. The static inflate overloads
 * and bind create instances, and bind checks the root tag first.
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

public class AlertSiteLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Rebind flag, read and written only under synchronized(this); nonzero means a pass is
     * pending.
     */
    private long mDirtyFlags;
    private final DividerBinding mboundView0;
    private final LinearLayout mboundView01;
    public final TextView site;

    static {
        sIncludes = new IncludedLayouts(3);
        // The include sits in the root (slot 0) and its binding goes to slot 1. mboundView0 holds
        // that divider binding, while mboundView01 holds the root view.
        sIncludes.setIncludes(0, new String[]{"divider"}, new int[]{1}, new int[]{R.layout.divider});
        sViewsWithIds = new SparseIntArray();
        // site is found by id in the last slot, 2, which is why 3 is passed to mapBindings.
        sViewsWithIds.put(R.id.site, 2);
    }

    public AlertSiteLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll below replaces them with 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (DividerBinding) bindings[1];
        // This must come before invalidateAll, which calls into the child.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.site = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Sends the full invalidation on to the divider, so both rebind in one pass.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * True while this flag is set or while the divider still has work queued.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are declared, so every id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flag under the lock, then executes the divider binding, which holds the
     * only work here.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.mboundView0);
    }

    public static AlertSiteLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AlertSiteLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AlertSiteLayoutBinding>inflate(inflater, R.layout.alert_site_layout, root, attachToRoot, bindingComponent);
    }

    public static AlertSiteLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent, then passes the root through bind for the tag check.
     */
    public static AlertSiteLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.alert_site_layout, null, false), bindingComponent);
    }

    public static AlertSiteLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException for any root not tagged for alert_site_layout, and names the tag
     * that was found.
     */
    public static AlertSiteLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/alert_site_layout_0".equals(view.getTag())) {
            return new AlertSiteLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
