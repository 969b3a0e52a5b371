/*
 * Binds the alert list screen layout to typed view fields and keeps the included empty/loading
 * block's binding in step with it. The constructor has mapBindings fill a 13-slot array from the
 * inflated tree, casts each slot into a field, registers the included binding, tags the root and
 * then calls invalidateAll so a first pass is scheduled. The layout has no variables and no
 * observed fields, so a rebind only clears the dirty flag and runs the included binding's pending
 * work. The static inflate and bind methods create instances, and bind rejects any root whose tag
 * does not name this layout.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvotro.iotms.R;
import com.dorvotro.iotms.widget.swipetoload.SwipeToLoadLayout;
import com.dorvotro.iotms.widget.swipetoload.SwipeToRefreshView;

public class AlertListFragmentBinding extends ViewDataBinding {
    /**
     * Include table and id-to-slot table that mapBindings reads; both are built once, in the
     * static block below.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Rebind flag; nonzero means executeBindings still has work. Every read and write of it
     * happens inside synchronized(this).
     */
    private long mDirtyFlags;
    public final ProgressBar circleProgress;
    public final LinearLayout errMsg;
    private final RelativeLayout mboundView0;
    private final DataNothingLoadingBinding mboundView1;
    public final LinearLayout nothing;
    public final TextView searchCancel;
    public final EditText searchEdit;
    public final RelativeLayout searchLayout;
    public final RelativeLayout searchSelectedLayout;
    public final RelativeLayout searchUnselectedLayout;
    public final SwipeToRefreshView swipeRefreshHeader;
    public final ListView swipeTarget;
    public final SwipeToLoadLayout swipeToLoadLayout;

    static {
        sIncludes = new IncludedLayouts(13);
        // The view in slot 1 (nothing) contains the data_nothing_loading include, and that
        // include's binding is stored in slot 3.
        sIncludes.setIncludes(1, new String[]{"data_nothing_loading"}, new int[]{3}, new int[]{R.layout.data_nothing_loading});
        sViewsWithIds = new SparseIntArray();
        // Views located by id take slots 4 to 12, which leaves slots 0 to 3 for the root, the two
        // tagged containers and the include.
        sViewsWithIds.put(R.id.search_layout, 4);
        sViewsWithIds.put(R.id.search_unselected_layout, 5);
        sViewsWithIds.put(R.id.search_selected_layout, 6);
        sViewsWithIds.put(R.id.search_cancel, 7);
        sViewsWithIds.put(R.id.search_edit, 8);
        sViewsWithIds.put(R.id.swipeToLoadLayout, 9);
        sViewsWithIds.put(R.id.swipe_refresh_header, 10);
        sViewsWithIds.put(R.id.swipe_target, 11);
        sViewsWithIds.put(R.id.circle_progress, 12);
    }

    public AlertListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Sets all bits at first; invalidateAll at the end of the constructor narrows this to 1.
        this.mDirtyFlags = -1;
        // The count 13 is the highest slot used, 12, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.circleProgress = (ProgressBar) bindings[12];
        this.errMsg = (LinearLayout) bindings[2];
        // Clearing the binding tag on the inner tagged views leaves the root as the only tagged
        // view; setRootTag marks the root below.
        this.errMsg.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (DataNothingLoadingBinding) bindings[3];
        // The field must be assigned before invalidateAll runs at the end of the constructor,
        // because invalidateAll calls into it.
        setContainedBinding(this.mboundView1);
        this.nothing = (LinearLayout) bindings[1];
        this.nothing.setTag(null);
        this.searchCancel = (TextView) bindings[7];
        this.searchEdit = (EditText) bindings[8];
        this.searchLayout = (RelativeLayout) bindings[4];
        this.searchSelectedLayout = (RelativeLayout) bindings[6];
        this.searchUnselectedLayout = (RelativeLayout) bindings[5];
        this.swipeRefreshHeader = (SwipeToRefreshView) bindings[10];
        this.swipeTarget = (ListView) bindings[11];
        this.swipeToLoadLayout = (SwipeToLoadLayout) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Passes the full invalidation on to the included block, so both bindings rebind in the
        // same pass.
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * True if either this binding or the included one has work queued. The own flag is checked
     * under the lock, and the child is checked after the lock is released.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so any id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flag under the lock, then runs the included binding; this layout has no
     * expressions of its own.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.mboundView1);
    }

    public static AlertListFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through DataBindingUtil, which attaches the result to root when attachToRoot is true.
     */
    public static AlertListFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AlertListFragmentBinding>inflate(inflater, R.layout.alert_list_fragment, root, attachToRoot, bindingComponent);
    }

    public static AlertListFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, then sends the new root through bind for the tag check.
     */
    public static AlertListFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.alert_list_fragment, null, false), bindingComponent);
    }

    public static AlertListFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view tagged for this layout. Any other tag throws, with the tag text in the
     * message ("null" when there is no tag).
     */
    public static AlertListFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/alert_list_fragment_0".equals(view.getTag())) {
            return new AlertListFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
