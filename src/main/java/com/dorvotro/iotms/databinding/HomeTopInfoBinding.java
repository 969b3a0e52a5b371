/*
 * Binds home_top_info: a LinearLayout root holding a middle LinearLayout that includes the divider
 * layout, plus statistic and entry views found by id and exposed as public fields for outside code
 * to fill or wire. It has no variables and observes no fields, so its binding work is forwarding
 * invalidation and binding passes to the included DividerBinding. The constructor takes every view
 * out of one 17-slot array, using the slot numbers set up in the static block, and then marks
 * itself dirty. mDirtyFlags, read and written while synchronizing on this object, records whether
 * a pass is due.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvotro.iotms.R;

public class HomeTopInfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: 0 is the root, 1 the middle layout that includes divider into slot 2,
        // and 3 through 16 the views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"divider"},
            new int[] {2},
            new int[] {R.layout.divider});
        // Each id maps to a fixed slot that the constructor reads back with the same number, so
        // the two must change together; for example R.id.site_alert goes to slot 10, which becomes
        // siteAlert.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.layout_statistic, 4);
        sViewsWithIds.put(R.id.site_total_layout, 5);
        sViewsWithIds.put(R.id.site_total, 6);
        sViewsWithIds.put(R.id.site_online_layout, 7);
        sViewsWithIds.put(R.id.site_online, 8);
        sViewsWithIds.put(R.id.site_alert_layout, 9);
        sViewsWithIds.put(R.id.site_alert, 10);
        sViewsWithIds.put(R.id.site_offline_layout, 11);
        sViewsWithIds.put(R.id.site_offline, 12);
        sViewsWithIds.put(R.id.statistic_entry, 13);
        sViewsWithIds.put(R.id.artwork_entry, 14);
        sViewsWithIds.put(R.id.analyse_entry, 15);
        sViewsWithIds.put(R.id.contrast_entry, 16);
    }
    public final android.widget.TextView analyseEntry;
    public final android.widget.TextView artworkEntry;
    public final android.widget.TextView contrastEntry;
    public final android.widget.LinearLayout layoutStatistic;
    /**
     * Root and middle layout have no id entry; they are reached as slots 0 and 1 and kept private.
     */
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.LinearLayout middleLayout;
    private final com.dorvotro.iotms.databinding.DividerBinding dividerLayout;
    public final android.widget.TextView siteAlert;
    /**
     * Fields ending in Layout are still cast to TextView, so the views at those ids must be
     * TextViews or the constructor throws ClassCastException.
     */
    public final android.widget.TextView siteAlertLayout;
    public final android.widget.TextView siteOffline;
    public final android.widget.TextView siteOfflineLayout;
    public final android.widget.TextView siteOnline;
    public final android.widget.TextView siteOnlineLayout;
    public final android.widget.TextView siteTotal;
    public final android.widget.TextView siteTotalLayout;
    public final android.widget.TextView statisticEntry;
    public final android.widget.LinearLayout topLayout;

    public HomeTopInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero local field ids: nothing is observed, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.analyseEntry = (android.widget.TextView) bindings[15];
        this.artworkEntry = (android.widget.TextView) bindings[14];
        this.contrastEntry = (android.widget.TextView) bindings[16];
        this.layoutStatistic = (android.widget.LinearLayout) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only slots 0 and 1 have their tags cleared; the views found by id keep theirs.
        this.rootLayout.setTag(null);
        this.middleLayout = (android.widget.LinearLayout) bindings[1];
        this.middleLayout.setTag(null);
        this.dividerLayout = (com.dorvotro.iotms.databinding.DividerBinding) bindings[2];
        // Registered as contained, so the divider binding is tied to this one.
        setContainedBinding(this.dividerLayout);
        this.siteAlert = (android.widget.TextView) bindings[10];
        this.siteAlertLayout = (android.widget.TextView) bindings[9];
        this.siteOffline = (android.widget.TextView) bindings[12];
        this.siteOfflineLayout = (android.widget.TextView) bindings[11];
        this.siteOnline = (android.widget.TextView) bindings[8];
        this.siteOnlineLayout = (android.widget.TextView) bindings[7];
        this.siteTotal = (android.widget.TextView) bindings[6];
        this.siteTotalLayout = (android.widget.TextView) bindings[5];
        this.statisticEntry = (android.widget.TextView) bindings[13];
        this.topLayout = (android.widget.LinearLayout) bindings[3];
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is this binding's only flag bit, so assigning it marks the whole binding
                // dirty.
                mDirtyFlags = 0x1L;
        }
        // Invalidation spreads to the divider so its own pass runs as well.
        dividerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Still pending after these flags are cleared to 0 while the divider has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dividerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // No variables exist here, so every id returns false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so any field change is reported as no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any bit set during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Running the divider's pending pass is the only binding work this layout does.
        executeBindingsOn(dividerLayout);
    }

    public static HomeTopInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeTopInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HomeTopInfoBinding>inflate(inflater, R.layout.home_top_info, root, attachToRoot,
                bindingComponent);
    }

    public static HomeTopInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeTopInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then handed to bind for the tag check.
        return bind(inflater.inflate(R.layout.home_top_info, null, false), bindingComponent);
    }

    public static HomeTopInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeTopInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views from any other layout fail here with a RuntimeException naming the tag they carry.
        if (!"layout/home_top_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeTopInfoBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
