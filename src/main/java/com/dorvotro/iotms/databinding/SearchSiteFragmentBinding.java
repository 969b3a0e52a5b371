/*
 * Binds the search-site screen layout: a root LinearLayout holding an included toolbar, a search
 * area with selected and unselected states, a text field, a cancel label and a list. The
 * constructor maps the inflated tree into a nine-slot array, keeps the views as fields and
 * registers the toolbar as a contained binding, so invalidation, pending checks and rebinding all
 * reach it. mDirtyFlags is guarded by this and records what needs rebinding: bit 0x2 means a full
 * refresh, and bit 0x1 means a change reported by the toolbar. Instances come from the inflate
 * overloads or from bind, which requires the root's layout tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvotro.iotms.R;

public class SearchSiteFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    public final ListView listView;

    private final LinearLayout mboundView0;
    public final TextView searchCancel;
    public final EditText searchEdit;
    public final RelativeLayout searchLayout;
    public final RelativeLayout searchSelectedLayout;
    public final RelativeLayout searchUnselectedLayout;

    public final ToolbarBinding toolbarLayout;

    public final TextView tvGroupListSearch;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 0, the root, holds one include named toolbar, which is placed at slot 1 and
        // inflated from R.layout.toolbar.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        // Maps view ids to slots 2 through 8, so mapBindings can place views that carry only an
        // id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_layout, 2);
        sViewsWithIds.put(R.id.search_unselected_layout, 3);
        sViewsWithIds.put(R.id.tv_group_list_search, 4);
        sViewsWithIds.put(R.id.search_selected_layout, 5);
        sViewsWithIds.put(R.id.search_cancel, 6);
        sViewsWithIds.put(R.id.search_edit, 7);
        sViewsWithIds.put(R.id.list_view, 8);
    }

    public SearchSiteFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; only the toolbar, as local id 0, is
        // watched.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.listView = (ListView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchCancel = (TextView) bindings[6];
        this.searchEdit = (EditText) bindings[7];
        this.searchLayout = (RelativeLayout) bindings[2];
        this.searchSelectedLayout = (RelativeLayout) bindings[5];
        this.searchUnselectedLayout = (RelativeLayout) bindings[3];
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        // Makes this binding the toolbar's parent, so the toolbar's rebinds go through this one.
        setContainedBinding(this.toolbarLayout);
        this.tvGroupListSearch = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with the single full-refresh bit. It then invalidates the
     * toolbar before requesting a rebind, so both refresh in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or the toolbar still has work; the lock covers only the read of
     * the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Local id 0 is the toolbar; any other id is ignored and reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 of the toolbar sets bit 0x1. Returning true tells the base class that this
     * binding needs a rebind.
     */
    private boolean onChangeToolbarLayout(ToolbarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * This layout declares no variables, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Reads and clears the flags under the lock, so a change that arrives during the bind is kept
     * for the next pass. It then rebinds the toolbar.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }

    public static SearchSiteFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SearchSiteFragmentBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil
                .<SearchSiteFragmentBinding>inflate(inflater, R.layout.search_site_fragment, root, attachToRoot,
                        bindingComponent);
    }

    public static SearchSiteFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent and then checks the tag through bind.
     */
    public static SearchSiteFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.search_site_fragment, null, false), bindingComponent);
    }

    public static SearchSiteFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SearchSiteFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this tag was not inflated from search_site_fragment, so the casts in the
        // constructor would fail on it.
        if (!"layout/search_site_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchSiteFragmentBinding(bindingComponent, view);
    }
}
