/*
 * Binds the sheet header layout: a root LinearLayout with two included dividers, site and param
 * texts, a radio group of year, month and day buttons, a date text and a request button. The
 * constructor maps the tree into eleven slots, keeps the views as fields and registers both
 * dividers as contained bindings. Nothing is observed and no variables are accepted, so
 * mDirtyFlags only ever carries the 0x1 full-refresh bit from invalidateAll. Each binding pass
 * clears that bit and rebinds the two dividers. Instances come from inflate or from bind, which
 * checks the root's layout tag.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorvotro.iotms.R;

public class SheetHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    public final TextView date;
    public final RadioButton dateButtonDay;
    public final RadioButton dateButtonMonth;
    public final RadioButton dateButtonYear;

    public final RadioGroup dateGroup;

    private final DividerBinding mboundView0;

    private final LinearLayout mboundView01;

    private final DividerBinding mboundView02;
    public final TextView param;
    public final Button request;

    public final TextView site;

    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Both divider includes sit directly under the root in slot 0 and are placed at slots 1
        // and 2.
        sIncludes.setIncludes(0, new String[]{"divider", "divider"}, new int[]{1, 2}, new int[]{R.layout.divider, R.layout.divider});
        // Ids for slots 3 to 10; the radio buttons are mapped separately from their group at slot
        // 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.site, 3);
        sViewsWithIds.put(R.id.param, 4);
        sViewsWithIds.put(R.id.date_group, 5);
        sViewsWithIds.put(R.id.date_button_year, 6);
        sViewsWithIds.put(R.id.date_button_month, 7);
        sViewsWithIds.put(R.id.date_button_day, 8);
        sViewsWithIds.put(R.id.date, 9);
        sViewsWithIds.put(R.id.request, 10);
    }

    public SheetHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange ignores every report.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.date = (TextView) bindings[9];
        this.dateButtonDay = (RadioButton) bindings[8];
        this.dateButtonMonth = (RadioButton) bindings[7];
        this.dateButtonYear = (RadioButton) bindings[6];
        this.dateGroup = (RadioGroup) bindings[5];
        // mboundView0 is the divider at slot 1, not the root; the root LinearLayout is
        // mboundView01 at slot 0.
        this.mboundView0 = (DividerBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (DividerBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        this.param = (TextView) bindings[4];
        this.request = (Button) bindings[10];
        this.site = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }

    public static SheetHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands inflation to DataBindingUtil with an optional parent and a choice of whether to attach
     * to it.
     */
    public static SheetHeaderBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil
                .<SheetHeaderBinding>inflate(inflater, R.layout.sheet_header, root, attachToRoot, bindingComponent);
    }

    public static SheetHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates unattached and validates the result through bind.
     */
    public static SheetHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.sheet_header, null, false), bindingComponent);
    }

    public static SheetHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SheetHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout lacks this tag and is refused before any cast.
        if (!"layout/sheet_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SheetHeaderBinding(bindingComponent, view);
    }
}
