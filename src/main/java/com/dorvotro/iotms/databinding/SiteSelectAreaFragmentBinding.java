/*
 * Holds typed references to the views of the site_select_area_fragment layout: the root
 * LinearLayout, the province, city, area and site TextViews, and the included toolbar's own
 * binding. The static tables map each view to a slot in the array that mapBindings fills, and the
 * constructor casts those slots into fields. The toolbar binding is registered as contained, so
 * invalidating, checking or executing this binding also reaches it, and a change it reports marks
 * this one dirty.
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

public class SiteSelectAreaFragmentBinding extends ViewDataBinding {
    public final TextView area;
    public final TextView city;
    public final TextView province;
    public final TextView site;
    public final ToolbarBinding toolbarLayout;
    /**
     * Pending-work bits: 0x1 comes from a toolbar change and 0x2 from invalidateAll. Starting at
     * -1 sets every bit, so a new instance reports pending bindings.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    /**
     * Six slots in total: root 0, toolbar include 1, TextViews 2 to 5. This count, the 6 passed to
     * mapBindings and the indexes below must agree.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, contains one include of the toolbar layout, and that include's binding
        // is placed in slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.province, 2);
        sViewsWithIds.put(R.id.city, 3);
        sViewsWithIds.put(R.id.area, 4);
        sViewsWithIds.put(R.id.site, 5);
    }

    public SiteSelectAreaFragmentBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 1 is the number of observed local fields; the toolbar binding is local id 0 and is
        // dispatched in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.area = ((TextView) bindings[4]);
        this.city = ((TextView) bindings[3]);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Clears the tag that mapBindings read from the root; setRootTag below then stores this
        // binding on the view.
        this.mboundView0.setTag(null);
        this.province = ((TextView) bindings[2]);
        this.site = ((TextView) bindings[5]);
        this.toolbarLayout = ((ToolbarBinding) bindings[1]);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local id 0, the toolbar, is observed; any other id is ignored and returns
                // false.
                return onChangeToolbarLayout((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(ToolbarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // the pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
    public static SiteSelectAreaFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SiteSelectAreaFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SiteSelectAreaFragmentBinding>inflate(inflater, R.layout.site_select_area_fragment, root, attachToRoot, bindingComponent);
    }
    public static SiteSelectAreaFragmentBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SiteSelectAreaFragmentBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.site_select_area_fragment, null, false), bindingComponent);
    }
    public static SiteSelectAreaFragmentBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SiteSelectAreaFragmentBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // The root's tag must match this layout's marker exactly. A null or different tag throws a
        // RuntimeException naming it, so a view from another layout is never cast into these
        // fields.
        if (!"layout/site_select_area_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SiteSelectAreaFragmentBinding(bindingComponent, view);
    }
}
