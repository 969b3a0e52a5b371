/*
 * Binds the contrast_site_fragment layout, holding site and parameter text views, a year/month/day
 * radio group, date and time fields, contrast and query buttons and a LineChart, all located by
 * id. Five included divider bindings sit inside three tagged containers: three in the LinearLayout
 * at slot 1, one in dateTypeLayout and one in recordTimeLayout. No variables or fields are
 * observed, so after its all-ones start value the dirty mask carries only the bit 0x1 from
 * invalidateAll. invalidateAll, hasPendingBindings and executeBindings each walk the five dividers
 * in one order.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.dorvotro.iotms.R;

public class ContrastSiteFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button contrast;
    @NonNull
    public final LineChart dataAnalyzeLinechart;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView date1;
    @NonNull
    public final TextView date2;
    @NonNull
    public final RadioButton dateButtonDay;
    @NonNull
    public final RadioButton dateButtonMonth;
    @NonNull
    public final RadioButton dateButtonYear;
    @NonNull
    public final RadioGroup dateGroup;
    @NonNull
    public final LinearLayout dateLayout;
    @NonNull
    public final TextView dateTitle;
    @NonNull
    public final LinearLayout dateTypeLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final DividerBinding mboundView11;
    @NonNull
    private final DividerBinding mboundView12;
    @NonNull
    private final DividerBinding mboundView13;
    @NonNull
    private final DividerBinding mboundView2;
    @NonNull
    private final DividerBinding mboundView3;
    @NonNull
    public final TextView param;
    @NonNull
    public final Button query;
    @NonNull
    public final LinearLayout recordTimeLayout;
    @NonNull
    public final TextView site1;
    @NonNull
    public final TextView site2;
    @NonNull
    public final TextView time1;
    @NonNull
    public final TextView time2;

    static {
        // 26 slots: slots 0 to 3 are the root and three containers bound through layout tags,
        // slots 4 to 8 the included dividers, and slots 9 to 25 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The container in slot 1 includes three divider layouts into slots 4, 5 and 6.
        sIncludes.setIncludes(1, new String[]{"divider", "divider", "divider"}, new int[]{4, 5, 6}, new int[]{R.layout.divider, R.layout.divider, R.layout.divider});
        // recordTimeLayout (slot 3) includes one divider into slot 8; the order of these
        // setIncludes calls has no effect, since each targets its own parent slot.
        sIncludes.setIncludes(3, new String[]{"divider"}, new int[]{8}, new int[]{R.layout.divider});
        // dateTypeLayout (slot 2) includes one divider into slot 7.
        sIncludes.setIncludes(2, new String[]{"divider"}, new int[]{7}, new int[]{R.layout.divider});
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 9 through 25 in declaration order, from site1 up to the line chart.
        sViewsWithIds.put(R.id.site1, 9);
        sViewsWithIds.put(R.id.site2, 10);
        sViewsWithIds.put(R.id.param, 11);
        sViewsWithIds.put(R.id.date_group, 12);
        sViewsWithIds.put(R.id.date_button_year, 13);
        sViewsWithIds.put(R.id.date_button_month, 14);
        sViewsWithIds.put(R.id.date_button_day, 15);
        sViewsWithIds.put(R.id.date_layout, 16);
        sViewsWithIds.put(R.id.date_title, 17);
        sViewsWithIds.put(R.id.date, 18);
        sViewsWithIds.put(R.id.contrast, 19);
        sViewsWithIds.put(R.id.date1, 20);
        sViewsWithIds.put(R.id.time1, 21);
        sViewsWithIds.put(R.id.date2, 22);
        sViewsWithIds.put(R.id.time2, 23);
        sViewsWithIds.put(R.id.query, 24);
        sViewsWithIds.put(R.id.data_analyze_linechart, 25);
    }

    /**
     * All bits set until the constructor's invalidateAll assigns 0x1.
     */
    private long mDirtyFlags = -1L;

    public ContrastSiteFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields, so onFieldChange has nothing to route and always returns
        // false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.contrast = (Button) bindings[19];
        this.dataAnalyzeLinechart = (LineChart) bindings[25];
        this.date = (TextView) bindings[18];
        this.date1 = (TextView) bindings[20];
        this.date2 = (TextView) bindings[22];
        this.dateButtonDay = (RadioButton) bindings[15];
        this.dateButtonMonth = (RadioButton) bindings[14];
        this.dateButtonYear = (RadioButton) bindings[13];
        this.dateGroup = (RadioGroup) bindings[12];
        this.dateLayout = (LinearLayout) bindings[16];
        this.dateTitle = (TextView) bindings[17];
        // dateTypeLayout has no id entry and is bound through its layout tag at slot 2, so its tag
        // is cleared like the other containers.
        this.dateTypeLayout = (LinearLayout) bindings[2];
        this.dateTypeLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 is the slot-1 container itself; its three dividers follow as mboundView11,
        // 12 and 13.
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (DividerBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (DividerBinding) bindings[5];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (DividerBinding) bindings[6];
        setContainedBinding(this.mboundView13);
        // Names follow the parent slot: mboundView2 is the divider in slot 7 under dateTypeLayout,
        // and mboundView3 is the one in slot 8 under recordTimeLayout.
        this.mboundView2 = (DividerBinding) bindings[7];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (DividerBinding) bindings[8];
        setContainedBinding(this.mboundView3);
        this.param = (TextView) bindings[11];
        this.query = (Button) bindings[24];
        this.recordTimeLayout = (LinearLayout) bindings[3];
        this.recordTimeLayout.setTag(null);
        this.site1 = (TextView) bindings[9];
        this.site2 = (TextView) bindings[10];
        this.time1 = (TextView) bindings[21];
        this.time2 = (TextView) bindings[23];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x1 and cascades to all five dividers before requesting a rebind.
            mDirtyFlags = 0x1L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if the own mask is non-zero, otherwise if any divider reports pending work,
        // checked in slot order 4 to 8.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are handled; every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the mask inside the lock means an invalidateAll racing this rebind sets a fresh
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Dividers run in the same order as in invalidateAll: the slot-1 trio, then
        // dateTypeLayout's, then recordTimeLayout's.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }

    @NonNull
    public static ContrastSiteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContrastSiteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ContrastSiteFragmentBinding>inflate(inflater, R.layout.contrast_site_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ContrastSiteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContrastSiteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then routes through bind and its tag check.
        return bind(inflater.inflate(R.layout.contrast_site_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static ContrastSiteFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContrastSiteFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must be tagged exactly layout/contrast_site_fragment_0; an untagged or foreign
        // view throws RuntimeException.
        if (!"layout/contrast_site_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContrastSiteFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
