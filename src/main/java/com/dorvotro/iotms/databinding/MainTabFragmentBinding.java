/*
 * Gives a main_tab_fragment view a typed handle on its bottom bar. mapBindings walks the inflated
 * tree and, using the id table built in the static block, drops the view with id bottom_bar into
 * slot 1 and the root into slot 0. The factories reach the constructor either through
 * DataBindingUtil.inflate or through bind, which first checks the root's layout tag. The
 * constructor then tags the root with this binding and marks it dirty; nothing in the layout is
 * bound, so the later rebind only clears the flags.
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
import com.dorvotro.iotms.main.BottomBar;

/**
 * Binding for main_tab_fragment: the bottom bar under the tab container, which the fragment
 * manager finds by its id.
 */
public class MainTabFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    public final BottomBar bottomBar;
    private final LinearLayout mboundView0;

    static {
        // Two slots: the root and the view held by id at 1.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot number here must match the index the constructor reads: bottom_bar is put at 1,
        // so bindings[1] holds it, and the cast to BottomBar throws ClassCastException if the view
        // with that id is some other type.
        sViewsWithIds.put(R.id.bottom_bar, 1);
    }

    public MainTabFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields: nothing here is bound to data.
        super(bindingComponent, root, 0);
        // The count 2 must cover the highest index in sViewsWithIds, which is 1, plus the root at
        // 0.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.bottomBar = (BottomBar) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after bottomBar is assigned and the root is tagged, so the scheduled rebind sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this binding orders this write against the read in hasPendingBindings and
        // the reset in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * Zero local fields were passed to the super constructor, so no observable is tracked, and
     * false reports that no change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static MainTabFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MainTabFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MainTabFragmentBinding>inflate(inflater, R.layout.main_tab_fragment, root, attachToRoot,
                bindingComponent);
    }

    public static MainTabFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MainTabFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned binding's root stays detached until the
        // caller adds it somewhere.
        return bind(inflater.inflate(R.layout.main_tab_fragment, null, false), bindingComponent);
    }

    public static MainTabFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MainTabFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, which includes untagged views
        // and roots of other layouts.
        if (!"layout/main_tab_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainTabFragmentBinding(bindingComponent, view);
    }
}
