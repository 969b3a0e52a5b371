/*
 * Binds the home_headview layout, a LinearLayout root that includes home_top_info, and has no
 * variables of its own, so its work is keeping the included HomeTopInfoBinding in step.
 * Construction maps the inflated views into a slot array, takes slot 0 as the root and slot 1 as
 * the included binding, and then marks everything dirty. Invalidation, the pending check and each
 * binding pass all forward to the included binding. mDirtyFlags is read and written while
 * synchronizing on this object and records whether this level still owes a pass.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvotro.iotms.R;

public class HomeHeadviewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots in all: slot 0 is the root, and at index 0 the home_top_info layout is
        // included into slot 1; no views are looked up by id, hence the null id map.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"home_top_info"},
            new int[] {1},
            new int[] {R.layout.home_top_info});
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout rootLayout;
    public final com.dorvotro.iotms.databinding.HomeTopInfoBinding homeTopInfoLayout;

    public HomeHeadviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 1 reserves one local field id, 0, which onFieldChange uses for the included
        // binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.homeTopInfoLayout = (com.dorvotro.iotms.databinding.HomeTopInfoBinding) bindings[1];
        // Registering the included binding as contained ties it to this one, and onFieldChange
        // reports it as local field 0.
        setContainedBinding(this.homeTopInfoLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then records this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This call replaces the all-ones starting flags with 0x2 and schedules the first pass
        // through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than or-ed, so earlier bits are replaced; executeBindings runs
                // the same steps whichever bits are set.
                mDirtyFlags = 0x2L;
        }
        // The included binding gets its own flags set here as well, so the pass reaches its views
        // too.
        homeTopInfoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Still pending after this level's flags are cleared to 0 if home_top_info has work left.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (homeTopInfoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // No variables exist here, so every id returns false and nothing is stored.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeTopInfoLayout((com.dorvotro.iotms.databinding.HomeTopInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeTopInfoLayout(com.dorvotro.iotms.databinding.HomeTopInfoBinding HomeTopInfoLayout, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and reports a change; any other id leaves the flags
            // untouched and returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a bit set by a change during the pass
        // survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work at this level is running the included binding's pending pass.
        executeBindingsOn(homeTopInfoLayout);
    }

    public static HomeHeadviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeHeadviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HomeHeadviewBinding>inflate(inflater, R.layout.home_headview, root, attachToRoot,
                bindingComponent);
    }

    public static HomeHeadviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeHeadviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached; bind then checks the tag and builds the
        // binding.
        return bind(inflater.inflate(R.layout.home_headview, null, false), bindingComponent);
    }

    public static HomeHeadviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeHeadviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; a view from any other layout fails with a
        // RuntimeException naming the tag it found.
        if (!"layout/home_headview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeHeadviewBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeTopInfoLayout
        flag 1 (0x2L): null
        flag mapping end*/
}
