/*
 * Binds the sheet screen, a root LinearLayout that includes a toolbar, a statistics panel and a
 * record panel and has no other views. All three includes are contained bindings and observed
 * local fields. When any of them reports a change to field 0, its own bit is set in mDirtyFlags
 * and this binding asks for a rebind. Bit 0x1 stands for the panel, 0x2 for the record panel, 0x4
 * for the toolbar and 0x8 for a full refresh from invalidateAll. A binding pass clears every bit
 * under the lock and then rebinds the toolbar, panel and record panel in that order.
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

public class SheetFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    public final SheetPanelBinding statisticPanel;
    public final SheetRecordPanelBinding statisticRecordPanel;
    public final ToolbarBinding toolbarLayout;
    private final LinearLayout mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll reduces them to 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 0 holds the three includes, placed at slots 1, 2 and 3 in the order the names and
        // layouts are listed.
        sIncludes.setIncludes(0, new String[]{"toolbar", "sheet_panel", "sheet_record_panel"}, new int[]{1, 2, 3}, new int[]{R.layout.toolbar, R.layout.sheet_panel, R.layout.sheet_record_panel});
        // No views are bound by id alone, so mapBindings receives no id map.
        sViewsWithIds = null;
    }

    public SheetFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed local fields, matching ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statisticPanel = (SheetPanelBinding) bindings[2];
        // Each include gets this binding as its parent, which ties its rebinds to this one.
        setContainedBinding(this.statisticPanel);
        this.statisticRecordPanel = (SheetRecordPanelBinding) bindings[3];
        setContainedBinding(this.statisticRecordPanel);
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x8, then invalidates the toolbar, panel and record panel
     * before making a single rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        toolbarLayout.invalidateAll();
        statisticPanel.invalidateAll();
        statisticRecordPanel.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding first, then the toolbar, the panel and the record panel, stopping at the
     * first one with pending work.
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
        if (statisticPanel.hasPendingBindings()) {
            return true;
        }
        if (statisticRecordPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Local id 0 is the panel, 1 the record panel and 2 the toolbar; any other id reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStatisticPanel((SheetPanelBinding) object, fieldId);
            case 1:
                return onChangeStatisticRecordPanel((SheetRecordPanelBinding) object, fieldId);
            case 2:
                return onChangeToolbarLayout((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 on the panel ORs in 0x1 and returns true so that the change triggers a rebind;
     * other field ids are ignored.
     */
    private boolean onChangeStatisticPanel(SheetPanelBinding StatisticPanel, int fieldId) {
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
     * Follows the same rule with bit 0x2; for example, a change arriving while the flags are 0x1
     * leaves them at 0x3.
     */
    private boolean onChangeStatisticRecordPanel(SheetRecordPanelBinding StatisticRecordPanel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Follows the same rule with bit 0x4, so changes from all three includes together give 0x7.
     */
    private boolean onChangeToolbarLayout(ToolbarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * This layout declares no variables; every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Reading and zeroing the flags in one synchronized step keeps a concurrent change from being
     * lost, because it lands in the next pass instead.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(statisticPanel);
        executeBindingsOn(statisticRecordPanel);
    }

    public static SheetFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SheetFragmentBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil
                .<SheetFragmentBinding>inflate(inflater, R.layout.sheet_fragment, root, attachToRoot,
                        bindingComponent);
    }

    public static SheetFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, then goes through bind for the tag check.
     */
    public static SheetFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.sheet_fragment, null, false), bindingComponent);
    }

    public static SheetFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SheetFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for sheet_fragment is accepted; any other tag raises a
        // RuntimeException that names the tag found.
        if (!"layout/sheet_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SheetFragmentBinding(bindingComponent, view);
    }
}
