/*
 * Holds the five views of the toolbar layout, two buttons drawn as text views and three titles,
 * inside a RelativeLayout root. Pages that include this layout receive an instance from their own
 * mapBindings and forward invalidation and execution to it, as SiteDetailFragmentBinding does, and
 * code such as ToolBarPanel is handed the instance. The binding itself binds no data, so its
 * rebind cycle only sets and clears one flag.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvotro.iotms.R;

/**
 * Binding for toolbar, the title bar that most pages include: the left and right buttons and
 * the left, middle and right titles.
 */
public class ToolbarBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set initially, so a parent's hasPendingBindings sees the toolbar as pending
     * until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public final TextView ivToolbarLeft;
    public final TextView ivToolbarRight;
    private final RelativeLayout mboundView0;
    public final TextView toolbarLeftTitle;
    public final TextView toolbarMidTitle;
    public final TextView toolbarRightTitle;

    static {
        // Six slots: the root and the views held by id at 1 to 5.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_toolbar_left, 1);
        sViewsWithIds.put(R.id.toolbar_left_title, 2);
        // Slots 1 to 5 run left button, left title, mid title, right title, right button; the
        // constructor's indices must match.
        sViewsWithIds.put(R.id.toolbar_mid_title, 3);
        sViewsWithIds.put(R.id.toolbar_right_title, 4);
        sViewsWithIds.put(R.id.iv_toolbar_right, 5);
    }

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields: nothing here is bound to data.
        super(bindingComponent, root, 0);
        // Six entries, slot 0 being the RelativeLayout root found by its layout tag.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivToolbarLeft = (TextView) bindings[1];
        this.ivToolbarRight = (TextView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Root tag cleared; a repeated bind on the same root fails the tag check.
        this.mboundView0.setTag(null);
        this.toolbarLeftTitle = (TextView) bindings[2];
        this.toolbarMidTitle = (TextView) bindings[3];
        this.toolbarRightTitle = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // For an included toolbar, the parent also calls this from its own invalidateAll before
        // requesting its rebind.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate; clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates by layout id and attaches to root only when attachToRoot is true.
        return DataBindingUtil.<ToolbarBinding>inflate(inflater, R.layout.toolbar, root, attachToRoot,
                bindingComponent);
    }

    public static ToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.toolbar, null, false), bindingComponent);
    }

    public static ToolbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the toolbar layout tag; a null or different tag throws.
        if (!"layout/toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarBinding(bindingComponent, view);
    }
}
