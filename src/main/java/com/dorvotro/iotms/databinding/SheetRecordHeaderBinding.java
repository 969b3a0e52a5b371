/*
 * Holds typed references to the seven views of the sheet_record_header layout, so callers reach
 * them through fields instead of lookups. A static table gives each view id a slot, and the
 * constructor has mapBindings walk the view tree once into an eight-slot array, then casts each
 * slot into its field. No variables are bound, so the cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears one dirty flag. Instances come from the inflate overloads,
 * or from bind on a view whose root carries this layout's tag.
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
import android.widget.TextView;

import com.dorvotro.iotms.R;

/**
 * Binding for sheet_record_header: site and parameter pickers, the start and end date and time,
 * and the query button.
 */
public class SheetRecordHeaderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings;
     * after that only bit 0x1 is ever set.
     */
    private long mDirtyFlags = -1L;
    public final TextView date1;
    public final TextView date2;
    private final LinearLayout mboundView0;
    public final TextView param;
    public final Button query;
    public final TextView site;
    public final TextView time1;
    public final TextView time2;

    static {
        // Eight slots: the root and the views held by id at 1 to 7.
        sIncludes = null;
        // Each slot number here must match the index the constructor casts; moving time1 to slot 3
        // without changing the constructor would hand date1 the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.site, 1);
        sViewsWithIds.put(R.id.param, 2);
        sViewsWithIds.put(R.id.date1, 3);
        sViewsWithIds.put(R.id.time1, 4);
        sViewsWithIds.put(R.id.date2, 5);
        sViewsWithIds.put(R.id.time2, 6);
        sViewsWithIds.put(R.id.query, 7);
    }

    public SheetRecordHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields: nothing here is bound to data.
        super(bindingComponent, root, 0);
        // mapBindings walks the tree once and returns eight entries; slot 0 is the root, found by
        // its layout tag rather than by an id.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.date1 = (TextView) bindings[3];
        this.date2 = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means a later bind on this same view fails the tag check
        // and throws.
        this.mboundView0.setTag(null);
        this.param = (TextView) bindings[2];
        this.query = (Button) bindings[7];
        this.site = (TextView) bindings[1];
        this.time1 = (TextView) bindings[4];
        this.time2 = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    public static SheetRecordHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SheetRecordHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SheetRecordHeaderBinding>inflate(inflater, R.layout.sheet_record_header, root, attachToRoot,
                bindingComponent);
    }

    public static SheetRecordHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SheetRecordHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent, the layout params declared on the root in the layout file are not
        // applied.
        return bind(inflater.inflate(R.layout.sheet_record_header, null, false), bindingComponent);
    }

    public static SheetRecordHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SheetRecordHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Comparing from the literal side keeps a null tag from causing a NullPointerException; it
        // falls through to the RuntimeException instead.
        if (!"layout/sheet_record_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SheetRecordHeaderBinding(bindingComponent, view);
    }
}
