/*
 * Binds the sheet footer layout: three rows (interval, total, average), each a LinearLayout with a
 * title text, a value text and its own included divider. The constructor maps the tree into
 * thirteen slots and registers the three dividers as contained bindings. As a result,
 * invalidateAll, hasPendingBindings and executeBindings each walk the dividers in the same 1, 2, 3
 * order. No fields are observed and no variables are accepted, so the only dirty bit is 0x1, which
 * invalidateAll sets and a binding pass clears. Callers obtain an instance through inflate or
 * through bind, which checks the root's layout tag.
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
import android.widget.TextView;

import com.dorvotro.iotms.R;

public class SheetFooterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    public final LinearLayout averageLayout;
    public final TextView averageTitle;
    public final TextView averageValue;

    public final LinearLayout intervalLayout;
    public final TextView intervalTitle;
    public final TextView intervalValue;

    private final LinearLayout mboundView0;

    private final DividerBinding mboundView1;

    private final DividerBinding mboundView2;

    private final DividerBinding mboundView3;
    public final LinearLayout totalLayout;

    public final TextView totalTitle;

    public final TextView totalValue;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 1, 2 and 3 are the interval, total and average rows. Each row holds one divider
        // include, placed at slot 4, 5 or 6 respectively.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, new String[]{"divider"}, new int[]{5}, new int[]{R.layout.divider});
        sIncludes.setIncludes(1, new String[]{"divider"}, new int[]{4}, new int[]{R.layout.divider});
        sIncludes.setIncludes(3, new String[]{"divider"}, new int[]{6}, new int[]{R.layout.divider});
        // Ids for the title and value texts, in slots 7 through 12. The row layouts have no entry
        // here because mapBindings finds them by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.interval_title, 7);
        sViewsWithIds.put(R.id.interval_value, 8);
        sViewsWithIds.put(R.id.total_title, 9);
        sViewsWithIds.put(R.id.total_value, 10);
        sViewsWithIds.put(R.id.average_title, 11);
        sViewsWithIds.put(R.id.average_value, 12);
    }

    public SheetFooterBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields: nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.averageLayout = (LinearLayout) bindings[3];
        // Each row layout's tag is cleared once it is mapped, so only the root stays tagged,
        // through setRootTag below.
        this.averageLayout.setTag(null);
        this.averageTitle = (TextView) bindings[11];
        this.averageValue = (TextView) bindings[12];
        this.intervalLayout = (LinearLayout) bindings[1];
        this.intervalLayout.setTag(null);
        this.intervalTitle = (TextView) bindings[7];
        this.intervalValue = (TextView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (DividerBinding) bindings[4];
        // Each divider gets this binding as its parent, so its rebinds and pending checks are
        // reached from here.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (DividerBinding) bindings[5];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (DividerBinding) bindings[6];
        setContainedBinding(this.mboundView3);
        this.totalLayout = (LinearLayout) bindings[2];
        this.totalLayout.setTag(null);
        this.totalTitle = (TextView) bindings[9];
        this.totalValue = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to the single full-refresh bit and invalidates all three dividers, so one
     * rebind request covers everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding, or any divider checked in order 1, 2, 3, still has
     * unbound changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No observed fields exist, so every change report is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts no variables; every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Swaps the flags to zero under the lock and then binds the three dividers directly. Nothing
     * is set on this layout's own views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }

    public static SheetFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SheetFooterBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil
                .<SheetFooterBinding>inflate(inflater, R.layout.sheet_footer, root, attachToRoot, bindingComponent);
    }

    public static SheetFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflated without a parent, so the result is unattached and is verified through bind.
     */
    public static SheetFooterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.sheet_footer, null, false), bindingComponent);
    }

    public static SheetFooterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SheetFooterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the sheet_footer root tag, before the constructor's
        // casts could fail on a foreign tree.
        if (!"layout/sheet_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SheetFooterBinding(bindingComponent, view);
    }
}
