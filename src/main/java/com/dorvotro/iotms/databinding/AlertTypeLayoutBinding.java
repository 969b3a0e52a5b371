/*
 * Binds the alert type row, which is a root LinearLayout holding an included divider and an
 * alertType TextView. The constructor fills a 3-slot array with mapBindings, registers the divider
 * binding as a child, tags the root, and then calls invalidateAll so a first rebind is queued.
 * There are no variables and no observed fields, so executeBindings only clears the flag and
 * forwards to the divider. Instances come from the static inflate overloads or from bind, which
 * checks the root tag.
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

public class AlertTypeLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Rebind flag, guarded by synchronized(this); nonzero means work is pending.
     */
    private long mDirtyFlags;
    public final TextView alertType;
    private final DividerBinding mboundView0;
    private final LinearLayout mboundView01;

    static {
        sIncludes = new IncludedLayouts(3);
        // The divider include lives in the root (slot 0) and its binding is placed in slot 1.
        // mboundView0 is that binding, and mboundView01 is the root view.
        sIncludes.setIncludes(0, new String[]{"divider"}, new int[]{1}, new int[]{R.layout.divider});
        sViewsWithIds = new SparseIntArray();
        // alertType is looked up by id and takes slot 2, so the array size is 3.
        sViewsWithIds.put(R.id.alert_type, 2);
    }

    public AlertTypeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits start set; invalidateAll at the end of the constructor replaces this with 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.alertType = (TextView) bindings[2];
        this.mboundView0 = (DividerBinding) bindings[1];
        // The child must be assigned and registered before invalidateAll calls into it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Invalidates the divider too, so one rebind pass covers both bindings.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * True if this flag is nonzero or if the divider reports pending work.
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
     * No variables are declared, so every id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the lock and runs the divider's bindings; this layout evaluates
     * nothing itself.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.mboundView0);
    }

    public static AlertTypeLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AlertTypeLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AlertTypeLayoutBinding>inflate(inflater, R.layout.alert_type_layout, root, attachToRoot, bindingComponent);
    }

    public static AlertTypeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, then validates the root's tag through bind.
     */
    public static AlertTypeLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.alert_type_layout, null, false), bindingComponent);
    }

    public static AlertTypeLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view tagged for alert_type_layout is accepted. Anything else throws and shows the tag
     * found.
     */
    public static AlertTypeLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/alert_type_layout_0".equals(view.getTag())) {
            return new AlertTypeLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
