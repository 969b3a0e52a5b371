/*
 * Binds the alert_detail_fragment layout: a LinearLayout root with an included toolbar and a
 * CardView that holds title, time and content TextViews. Creating the binding maps the views into
 * six slots, registers the toolbar as a contained binding and calls invalidateAll, so a rebind is
 * requested straight away. The text views are only exposed as fields and no variable feeds them.
 * executeBindings just clears the dirty flags and runs the toolbar's bindings.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvotro.iotms.R;

public class AlertDetailFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, slot 1 the included toolbar's binding, and slots 2 to 5 the views
        // listed by id. Six matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_layout, 2);
        sViewsWithIds.put(R.id.message_title, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.message_content, 5);
    }

    // views
    public final TextView messageContent;
    public final CardView messageLayout;
    public final TextView messageTitle;
    public final TextView time;
    public final ToolbarBinding toolbarLayout;
    /**
     * Starts with every bit set. invalidateAll replaces it with 2 and a toolbar change ORs in 0x1;
     * any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootView;

    public AlertDetailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.messageContent = (TextView) bindings[5];
        this.messageLayout = (CardView) bindings[2];
        this.messageTitle = (TextView) bindings[3];
        this.time = (TextView) bindings[4];
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        // Registers the toolbar so its changes come back through onFieldChange as local field 0,
        // matching the 1 passed to super.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The toolbar is invalidated too, because its bindings run inside this binding's
        // executeBindings.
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
        // The toolbar is checked after this binding's own flags, because its pending work counts
        // as this binding's too.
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
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 of the toolbar marks this binding dirty. Other ids are ignored and return
     * false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flags under the lock, so a change that lands during the run
            // sets them again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
    public static AlertDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AlertDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AlertDetailFragmentBinding>inflate(inflater, R.layout.alert_detail_fragment, root, attachToRoot, bindingComponent);
    }
    public static AlertDetailFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AlertDetailFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.alert_detail_fragment, null, false), bindingComponent);
    }
    public static AlertDetailFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AlertDetailFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag, or is null, throws instead of being bound.
        if (!"layout/alert_detail_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlertDetailFragmentBinding(bindingComponent, view);
    }
}
