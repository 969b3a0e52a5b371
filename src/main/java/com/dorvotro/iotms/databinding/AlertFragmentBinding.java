/*
 * Binds the alert_fragment layout: a FrameLayout root with an included toolbar, a TabSwitchView
 * and a ViewPager. The factory methods inflate or take a view, check its tag and construct the
 * binding. The constructor maps four slots and calls invalidateAll to request a first rebind. With
 * no variables, rebinding clears the dirty flags and runs the toolbar's nested binding, and
 * toolbar changes arrive through onFieldChange.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorvotro.iotms.R;
import com.dorvotro.iotms.widget.TabSwitchView;

public class AlertFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, whose include fills slot 1 with the toolbar binding. switchTab takes
        // slot 2 and categoriesPager slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switchTab, 2);
        sViewsWithIds.put(R.id.categories_pager, 3);
    }

    // views
    public final ViewPager categoriesPager;
    /**
     * The -1 sets every bit until invalidateAll stores 2, and onChangeToolbarLayout ORs in 0x1.
     * Read and written only under the lock on this.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout rootView;
    public final TabSwitchView switchTab;
    public final ToolbarBinding toolbarLayout;

    public AlertFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Fields are read by slot number, not by declaration order: the pager is slot 3 although
        // it is declared first.
        this.categoriesPager = (ViewPager) bindings[3];
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.switchTab = (TabSwitchView) bindings[2];
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings is true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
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
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the toolbar registered by setContainedBinding.
        // Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((ToolbarBinding) object, fieldId);
        }
        return false;
    }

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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass.
        executeBindingsOn(toolbarLayout);
    }
    public static AlertFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AlertFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AlertFragmentBinding>inflate(inflater, R.layout.alert_fragment, root, attachToRoot, bindingComponent);
    }
    public static AlertFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AlertFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind, so the tag
        // check applies here as well.
        return bind(inflater.inflate(R.layout.alert_fragment, null, false), bindingComponent);
    }
    public static AlertFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AlertFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout's, null included.
        if (!"layout/alert_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlertFragmentBinding(bindingComponent, view);
    }
}
