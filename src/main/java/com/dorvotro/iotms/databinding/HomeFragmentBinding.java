/*
 * Binds home_fragment, whose root holds an included toolbar layout, a SwipeToLoadLayout and a
 * ListView, and exposes the toolbar as its own child binding. inflate and bind both end in the
 * constructor, which maps the tree and turns the include into a ToolbarBinding at slot 1. Unlike a
 * flat binding, each lifecycle call is passed down to the toolbar. invalidateAll dirties the
 * toolbar too, hasPendingBindings also asks it, and executeBindings runs its pending bindings
 * after clearing this binding's own flag.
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
import android.widget.ListView;

import com.dorvotro.iotms.R;
import com.dorvotro.iotms.widget.swipetoload.SwipeToLoadLayout;

/**
 * Binding for home_fragment: the included toolbar above a pull-to-refresh list.
 */
public class HomeFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final ListView swipeTarget;
    public final SwipeToLoadLayout swipeToLoadLayout;
    public final ToolbarBinding toolbarLayout;

    static {
        // Four slots: the root, the include at 1 and the views held by id at 2 to 3.
        sIncludes = new IncludedLayouts(4);
        // The includes sit directly under the root, so they are keyed by the root's slot 0.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        // Slots 2 and 3 follow the include's slot 1; for example, swipe_target maps to 3 and is
        // cast to ListView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeToLoadLayout, 2);
        sViewsWithIds.put(R.id.swipe_target, 3);
    }

    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields: nothing here is bound to data.
        super(bindingComponent, root, 0);
        // Slot 1 holds the included toolbar's binding object rather than a View, as the cast below
        // shows.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeTarget = (ListView) bindings[3];
        this.swipeToLoadLayout = (SwipeToLoadLayout) bindings[2];
        // The toolbar's own views are reached through this field.
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Passes the invalidation down so the toolbar is also rebound on the next pass.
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
        // The parent reports pending work while the toolbar has any, even when its own flag is 0.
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
        // Runs the toolbar's pending bindings after this binding's flag is cleared, so the child
        // rebinds in step with the parent.
        executeBindingsOn(toolbarLayout);
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HomeFragmentBinding>inflate(inflater, R.layout.home_fragment, root, attachToRoot,
                bindingComponent);
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.home_fragment, null, false), bindingComponent);
    }

    public static HomeFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that is not tagged as the home_fragment root, before any slots are
        // mapped.
        if (!"layout/home_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeFragmentBinding(bindingComponent, view);
    }
}
