/*
 * Binds the alert type search screen: an included toolbar, search views, and a swipe-to-load list.
 * The constructor has mapBindings fill 12 slots, assigns the fields, and registers the toolbar
 * binding both as a child and as the one observed field (local field 0). Dirty flags use two bits:
 * value 2 for a full invalidation and value 1 for a reported toolbar change. executeBindings
 * clears both bits and forwards to the toolbar binding. Instances come from the static inflate
 * overloads or from bind after a tag check.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvotro.iotms.R;
import com.dorvotro.iotms.widget.swipetoload.SwipeToLoadLayout;
import com.dorvotro.iotms.widget.swipetoload.SwipeToRefreshView;

public class AlertTypeSearchFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a toolbar change reported through onFieldChange, and bit 2 marks a full
     * invalidation. Both are read and written under synchronized(this).
     */
    private long mDirtyFlags;
    public final TextView alertType;
    /**
     * The root LinearLayout, exposed as a public field.
     */
    public final LinearLayout root;
    public final TextView searchAction;
    public final ImageView searchClear;
    public final EditText searchEdit;
    public final RelativeLayout searchLayout;
    public final RelativeLayout searchSelectedLayout;
    public final RelativeLayout searchUnselectedLayout;
    public final SwipeToRefreshView swipeRefreshHeader;
    public final ListView swipeTarget;
    public final SwipeToLoadLayout swipeToLoadLayout;
    public final ToolbarBinding toolbarLayout;

    static {
        sIncludes = new IncludedLayouts(12);
        // The toolbar include sits in the root (slot 0), and its binding is stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 2 to 11, so mapBindings is given 12 slots.
        sViewsWithIds.put(R.id.search_layout, 2);
        sViewsWithIds.put(R.id.search_unselected_layout, 3);
        sViewsWithIds.put(R.id.search_selected_layout, 4);
        sViewsWithIds.put(R.id.search_action, 5);
        sViewsWithIds.put(R.id.search_edit, 6);
        sViewsWithIds.put(R.id.search_clear, 7);
        sViewsWithIds.put(R.id.alert_type, 8);
        sViewsWithIds.put(R.id.swipeToLoadLayout, 9);
        sViewsWithIds.put(R.id.swipe_refresh_header, 10);
        sViewsWithIds.put(R.id.swipe_target, 11);
    }

    public AlertTypeSearchFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument, 1, reserves one observed local field, and onFieldChange maps id 0 of
        // that field to the toolbar binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.alertType = (TextView) bindings[8];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.searchAction = (TextView) bindings[5];
        this.searchClear = (ImageView) bindings[7];
        this.searchEdit = (EditText) bindings[6];
        this.searchLayout = (RelativeLayout) bindings[2];
        this.searchSelectedLayout = (RelativeLayout) bindings[4];
        this.searchUnselectedLayout = (RelativeLayout) bindings[3];
        this.swipeRefreshHeader = (SwipeToRefreshView) bindings[10];
        this.swipeTarget = (ListView) bindings[11];
        this.swipeToLoadLayout = (SwipeToLoadLayout) bindings[9];
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        // Registers the toolbar so its changes come back through onFieldChange as local field 0;
        // this must happen before invalidateAll calls into it.
        setContainedBinding(this.toolbarLayout);
        // Here root is the constructor's View parameter, not the root field, though both refer to
        // the same inflated view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is the full-invalidate bit. It is kept apart from bit 1, which
            // onChangeToolbarLayout sets.
            this.mDirtyFlags = 2;
        }
        // Invalidates the toolbar as well, so one pass refreshes both bindings.
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True if either flag bit is set or if the toolbar still has pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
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
        // Local field 0 is the toolbar binding. Any other id is treated as no change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * For field id 0 it ORs in bit 1 and returns true to ask for a rebind. For example, right
     * after invalidateAll the flags read 2, and a toolbar change makes them 3. Other field ids
     * return false and leave the flags unchanged.
     */
    private boolean onChangeToolbarLayout(ToolbarBinding toolbarLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Takes and zeroes all flag bits under the lock (for example from 3 to 0), then runs the
     * toolbar's bindings. No bit selects separate work here.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarLayout);
    }

    public static AlertTypeSearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AlertTypeSearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AlertTypeSearchFragmentBinding>inflate(inflater, R.layout.alert_type_search_fragment, root, attachToRoot, bindingComponent);
    }

    public static AlertTypeSearchFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent, then checks the root's tag through bind.
     */
    public static AlertTypeSearchFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.alert_type_search_fragment, null, false), bindingComponent);
    }

    public static AlertTypeSearchFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view tagged for alert_type_search_fragment. Any other tag throws a
     * RuntimeException that quotes the tag.
     */
    public static AlertTypeSearchFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/alert_type_search_fragment_0".equals(view.getTag())) {
            return new AlertTypeSearchFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
