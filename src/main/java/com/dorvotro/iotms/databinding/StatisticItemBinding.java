/*
 * Holds the time and value text views of one statistic_item row, so code that fills a row reaches
 * them through fields. The constructor maps a three-slot array once, slot 0 the root and slots 1
 * and 2 the two text views, then runs the same one-flag invalidate and execute cycle as the other
 * layouts without variables.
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

/**
 * Binding for one statistic_item row: a time and its value.
 */
public class StatisticItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Set to all bits so the first hasPendingBindings call returns true.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final TextView time;
    public final TextView value;

    static {
        // Three slots: the root and the views held by id at 1 to 2.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 1);
        sViewsWithIds.put(R.id.value, 2);
    }

    public StatisticItemBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields: nothing here is bound to data.
        super(bindingComponent, root, 0);
        // Slots follow the static table, time at 1 and value at 2; swapping them there swaps the
        // fields.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag, so this view cannot be passed to bind a second time.
        this.mboundView0.setTag(null);
        this.time = (TextView) bindings[1];
        this.value = (TextView) bindings[2];
        setRootTag(root);
        // Schedules the first pass; with no expressions it only clears the flag.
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

    public static StatisticItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing the parent with attachToRoot false gives the row layout params taken from that
        // parent without adding it to the parent, the usual form for list rows.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static StatisticItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<StatisticItemBinding>inflate(inflater, R.layout.statistic_item, root, attachToRoot,
                bindingComponent);
    }

    public static StatisticItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static StatisticItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent, so the row root's layout params from the layout file are ignored.
        return bind(inflater.inflate(R.layout.statistic_item, null, false), bindingComponent);
    }

    public static StatisticItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static StatisticItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A recycled or foreign view carrying another layout's tag throws here rather than getting
        // wrong casts.
        if (!"layout/statistic_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StatisticItemBinding(bindingComponent, view);
    }
}
