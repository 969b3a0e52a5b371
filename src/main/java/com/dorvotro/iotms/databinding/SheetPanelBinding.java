/*
 * Binds a sheet_panel view: the sheet_header layout is expanded as a nested SheetHeaderBinding in
 * slot 1, and the list with id list_view goes into slot 2. The constructor casts these slots,
 * stores the binding on the root and schedules a rebind. invalidateAll, hasPendingBindings and
 * executeBindings each also act on the nested header binding, so the panel counts as pending while
 * the header is dirty and one rebind pass covers both. The factories reach the constructor through
 * DataBindingUtil.inflate or through bind, which checks the root's layout tag first.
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

/**
 * Binding for sheet_panel: the included statistic header (sheet_header) above the list.
 */
public class SheetPanelBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    public final ListView listView;
    private final LinearLayout mboundView0;
    public final SheetHeaderBinding statisticHeader;

    static {
        // Three slots: the root, the include at 1 and the view held by id at 2.
        sIncludes = new IncludedLayouts(3);
        // The includes sit directly under the root, so they are keyed by the root's slot 0.
        sIncludes.setIncludes(0, new String[]{"sheet_header"}, new int[]{1}, new int[]{R.layout.sheet_header});
        sViewsWithIds = new SparseIntArray();
        // list_view at 2 is the highest slot, so 3 slots are requested below.
        sViewsWithIds.put(R.id.list_view, 2);
    }

    public SheetPanelBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields: nothing here is bound to data.
        super(bindingComponent, root, 0);
        // Slot 1 holds the nested binding object built for the include, not a View.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listView = (ListView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statisticHeader = (SheetHeaderBinding) bindings[1];
        setRootTag(root);
        // Must follow the statisticHeader assignment, because invalidateAll calls
        // statisticHeader.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marks the header dirty along with this binding, so a full invalidation reaches both
        // layouts.
        statisticHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; the header's own flags decide this branch.
        if (statisticHeader.hasPendingBindings()) {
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
        // Runs the header's pending bindings in the same pass, after this binding's flags reach 0.
        executeBindingsOn(statisticHeader);
    }

    public static SheetPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SheetPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SheetPanelBinding>inflate(inflater, R.layout.sheet_panel, root, attachToRoot,
                bindingComponent);
    }

    public static SheetPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SheetPanelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.sheet_panel, null, false), bindingComponent);
    }

    public static SheetPanelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SheetPanelBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the panel root's tag is checked; a view inflated from sheet_header or any other
        // layout has a different tag and fails here.
        if (!"layout/sheet_panel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SheetPanelBinding(bindingComponent, view);
    }
}
