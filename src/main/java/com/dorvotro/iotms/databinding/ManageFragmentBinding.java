/*
 * Binds the manage layout, whose only bound parts are the root LinearLayout and an included
 * toolbar binding. No variables can be set, and executeBindings does nothing but clear the flags
 * and rebind the toolbar. mDirtyFlags uses 0x1 for a toolbar change and 0x2 for a full refresh.
 * Instances come from inflate or bind, which require the manage layout's root tag.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dorvotro.iotms.R;

public class ManageFragmentBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root at 0 and the toolbar binding at 1. No views are looked up by id, so
        // the id map is null.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final com.dorvotro.iotms.databinding.ToolbarBinding toolbarLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ManageFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the toolbar binding (localFieldId 0 in onFieldChange).
        super(bindingComponent, root, 1);
        Object[] bindings = null;
        bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);


        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.toolbarLayout = (com.dorvotro.iotms.databinding.ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The toolbar keeps its own flags, so it is invalidated separately after 0x2 is set
            // here.
            mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either this binding or the included toolbar has flags set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // No layout variables exist, so every id is rejected.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.dorvotro.iotms.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.dorvotro.iotms.databinding.ToolbarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the whole toolbar binding, marks bit 0x1 and asks for a
            // rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags ends this binding's pending state; with no views of its own to
            // update, the pass only rebinds the toolbar.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
    public static ManageFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ManageFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ManageFragmentBinding>inflate(inflater, R.layout.manage_fragment, root, attachToRoot, bindingComponent);
    }
    public static ManageFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ManageFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.manage_fragment, null, false), bindingComponent);
    }
    public static ManageFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ManageFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with a different tag, a null tag included, gets RuntimeException.
        if (!"layout/manage_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ManageFragmentBinding(bindingComponent, view);
    }
}
