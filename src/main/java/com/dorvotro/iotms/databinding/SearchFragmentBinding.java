/*
 * Binds a search_fragment view. The toolbar layout is expanded as a nested ToolbarBinding in slot
 * 1, and the search bar parts, the SwipeToLoadLayout and its ListView are looked up by id into
 * slots 2 to 8. The constructor casts each slot to its field's type, stores the binding on the
 * root and schedules a rebind. Invalidation, pending checks and rebinding all pass through to the
 * nested toolbar, which keeps the toolbar in step with this binding. The factories reach the
 * constructor through DataBindingUtil.inflate or through bind, which rejects views whose tag does
 * not name this layout.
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
import com.dorvotro.iotms.widget.swipetoload.SwipeToLoadLayout;

/**
 * Binding for search_fragment: the included toolbar, the search bar and the pull-to-refresh
 * list. The root is public because callers insert panels into it above the list.
 */
public class SearchFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    public final LinearLayout root;
    public final TextView searchCancel;
    public final EditText searchEdit;
    public final RelativeLayout searchLayout;
    public final RelativeLayout searchSelectedLayout;
    public final RelativeLayout searchUnselectedLayout;
    public final ListView swipeTarget;
    public final SwipeToLoadLayout swipeToLoadLayout;
    public final ToolbarBinding toolbarLayout;

    static {
        // Nine slots: the root, the include at 1 and the views held by id at 2 to 8.
        sIncludes = new IncludedLayouts(9);
        // The includes sit directly under the root, so they are keyed by the root's slot 0.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_layout, 2);
        sViewsWithIds.put(R.id.search_unselected_layout, 3);
        sViewsWithIds.put(R.id.search_selected_layout, 4);
        sViewsWithIds.put(R.id.search_edit, 5);
        sViewsWithIds.put(R.id.search_cancel, 6);
        sViewsWithIds.put(R.id.swipeToLoadLayout, 7);
        // swipe_target is held in slot 8, the highest index, which is why mapBindings is asked for
        // 9 slots.
        sViewsWithIds.put(R.id.swipe_target, 8);
    }

    public SearchFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields: nothing here is bound to data.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // The field root is the LinearLayout from slot 0, which is the root view itself.
        this.root = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once the lookup is done.
        this.root.setTag(null);
        this.searchCancel = (TextView) bindings[6];
        this.searchEdit = (EditText) bindings[5];
        this.searchLayout = (RelativeLayout) bindings[2];
        this.searchSelectedLayout = (RelativeLayout) bindings[4];
        this.searchUnselectedLayout = (RelativeLayout) bindings[3];
        this.swipeTarget = (ListView) bindings[8];
        this.swipeToLoadLayout = (SwipeToLoadLayout) bindings[7];
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        // Here root names the constructor parameter, not the field, because the parameter shadows
        // it; both refer to the same view, and setRootTag receives the View parameter.
        setRootTag(root);
        // Kept last: invalidateAll calls toolbarLayout.invalidateAll, so toolbarLayout must
        // already be assigned or the call would hit null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Forwards the full invalidation, so the toolbar is rebound in the same pass as this
        // binding.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty toolbar alone is enough to report pending work, even when this binding's flags
        // are 0.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are reset; each executeBindings call also drives the toolbar's
        // pending bindings.
        executeBindingsOn(toolbarLayout);
    }

    public static SearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SearchFragmentBinding>inflate(inflater, R.layout.search_fragment, root, attachToRoot,
                bindingComponent);
    }

    public static SearchFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SearchFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.search_fragment, null, false), bindingComponent);
    }

    public static SearchFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SearchFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the constant string handles a null tag: the check fails and the
        // exception names the tag as null.
        if (!"layout/search_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchFragmentBinding(bindingComponent, view);
    }
}
