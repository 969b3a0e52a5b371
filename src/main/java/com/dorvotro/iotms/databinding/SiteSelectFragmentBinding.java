/*
 * Binds the site_select_fragment layout: the root LinearLayout, the company and site TextViews,
 * and the included toolbar's binding, each taken by slot from the array that mapBindings fills. No
 * data variables exist, so setVariable rejects every id and executeBindings only clears the flags
 * and runs the toolbar's bindings. The toolbar is a contained binding, so invalidation and pending
 * checks pass through to it, and its field changes mark this binding dirty.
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

public class SiteSelectFragmentBinding extends ViewDataBinding {
    public final TextView company;
    public final TextView site;
    public final ToolbarBinding toolbarLayout;
    /**
     * Bit 0x1 marks a toolbar change and 0x2 a full invalidation. The initial -1 sets every bit
     * until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    /**
     * Four slots: root 0, toolbar 1, company 2, site 3, matching the count given to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root, slot 0, includes the toolbar once, and that include's binding lands in slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.company, 2);
        sViewsWithIds.put(R.id.site, 3);
    }

    public SiteSelectFragmentBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.company = ((TextView) bindings[2]);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.site = ((TextView) bindings[3]);
        this.toolbarLayout = ((ToolbarBinding) bindings[1]);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 2 replaces any earlier bits rather than adding to them; the toolbar is
                // invalidated too before a rebind is requested.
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
        // A pending toolbar also counts, since executeBindings here is what runs it.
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
                return onChangeToolbarLayout((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(ToolbarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 is the only toolbar change that is recorded; other ids return
                        // false and leave the flags alone.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
    public static SiteSelectFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SiteSelectFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds the binding for this layout id with the
        // given parent and component.
        return DataBindingUtil.<SiteSelectFragmentBinding>inflate(inflater, R.layout.site_select_fragment, root, attachToRoot, bindingComponent);
    }
    public static SiteSelectFragmentBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SiteSelectFragmentBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.site_select_fragment, null, false), bindingComponent);
    }
    public static SiteSelectFragmentBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SiteSelectFragmentBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else, including a null tag,
        // raises a RuntimeException.
        if (!"layout/site_select_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SiteSelectFragmentBinding(bindingComponent, view);
    }
}
