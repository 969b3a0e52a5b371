/*
 * Holds typed references to the eleven id-bearing views of contrast_time_fragment: the site and
 * parameter pickers, the date radio group with its three buttons, both date labels, the contrast
 * button and the LineChart, so they can be reached without lookups. Creation goes through inflate
 * or bind, and both end in the constructor. That constructor maps the tree once, clears the root
 * tag, registers itself on the root and marks itself dirty. Because no expressions are bound, a
 * later rebind only clears mDirtyFlags, and the views are filled in by whatever code holds the
 * binding.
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
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binding for contrast_time_fragment: site and parameter pickers, the year/month/day choice,
 * the two days to compare, the contrast button and the line chart.
 */
public class ContrastTimeFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at creation; invalidateAll narrows this to 0x1 and executeBindings resets
     * it to 0.
     */
    private long mDirtyFlags = -1L;
    public final Button contrast;
    public final LineChart dataAnalyzeLinechart;
    public final TextView date1;
    public final TextView date2;
    public final RadioButton dateButtonDay;
    public final RadioButton dateButtonMonth;
    public final RadioButton dateButtonYear;
    public final RadioGroup dateGroup;
    public final LinearLayout dateTypeLayout;
    private final LinearLayout mboundView0;
    public final TextView param;
    public final TextView site;

    static {
        // Twelve slots: the root and the views held by id at 1 to 11.
        sIncludes = null;
        // Each id maps to its array slot, so a view whose id appears here is captured even without
        // a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.site, 1);
        sViewsWithIds.put(R.id.param, 2);
        sViewsWithIds.put(R.id.date_type_layout, 3);
        sViewsWithIds.put(R.id.date_group, 4);
        sViewsWithIds.put(R.id.date_button_year, 5);
        sViewsWithIds.put(R.id.date_button_month, 6);
        sViewsWithIds.put(R.id.date_button_day, 7);
        sViewsWithIds.put(R.id.date1, 8);
        sViewsWithIds.put(R.id.date2, 9);
        sViewsWithIds.put(R.id.contrast, 10);
        sViewsWithIds.put(R.id.data_analyze_linechart, 11);
    }

    public ContrastTimeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields: nothing here is bound to data.
        super(bindingComponent, root, 0);
        // Builds a 12-entry array with the root at slot 0. For example, the view with id contrast
        // goes to slot 10, which the cast below reads as a Button.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Each cast must match the view's type in the layout; a mismatch throws ClassCastException
        // during construction.
        this.contrast = (Button) bindings[10];
        this.dataAnalyzeLinechart = (LineChart) bindings[11];
        this.date1 = (TextView) bindings[8];
        this.date2 = (TextView) bindings[9];
        this.dateButtonDay = (RadioButton) bindings[7];
        this.dateButtonMonth = (RadioButton) bindings[6];
        this.dateButtonYear = (RadioButton) bindings[5];
        this.dateGroup = (RadioGroup) bindings[4];
        this.dateTypeLayout = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // This runs after mapBindings, which relies on the root's tag to place it at slot 0.
        this.mboundView0.setTag(null);
        this.param = (TextView) bindings[2];
        this.site = (TextView) bindings[1];
        // Attaches this binding to the root view so it can be fetched back from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single dirty bit. requestRebind below schedules executeBindings rather
            // than running it now.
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

    public static ContrastTimeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContrastTimeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ContrastTimeFragmentBinding>inflate(inflater, R.layout.contrast_time_fragment, root, attachToRoot,
                bindingComponent);
    }

    public static ContrastTimeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContrastTimeFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parentless inflation means the root's layout params are not applied against any
        // container and the view is not attached anywhere.
        return bind(inflater.inflate(R.layout.contrast_time_fragment, null, false), bindingComponent);
    }

    public static ContrastTimeFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContrastTimeFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes. A view from any other layout, or one with no
        // tag, throws here instead of failing later on a cast.
        if (!"layout/contrast_time_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContrastTimeFragmentBinding(bindingComponent, view);
    }
}
