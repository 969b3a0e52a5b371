/*
 * Binds the contrast_fragment layout, whose root LinearLayout includes four nested bindings
 * (toolbar, divider, contrast time and contrast site) and holds two text views found by id. Three
 * of the nested bindings are observed. Change notifications for contrastSite, contrastTime and
 * toolbarLayout set bits 0x1, 0x2 and 0x4, and invalidateAll sets 0x8; the divider has no bit.
 * invalidateAll, hasPendingBindings and executeBindings walk the children in one order (toolbar,
 * divider, time, site), so a rebind here also runs every nested binding.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvotro.iotms.R;

public class ContrastFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ContrastSiteFragmentBinding contrastSite;
    @NonNull
    public final ContrastTimeFragmentBinding contrastTime;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final DividerBinding mboundView01;
    @NonNull
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final TextView type;
    @NonNull
    public final TextView typeTitle;

    static {
        // Seven slots: the root in slot 0 includes toolbar, divider, contrast_time_fragment and
        // contrast_site_fragment into slots 1 to 4, in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"toolbar", "divider", "contrast_time_fragment", "contrast_site_fragment"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.toolbar, R.layout.divider, R.layout.contrast_time_fragment, R.layout.contrast_site_fragment});
        sViewsWithIds = new SparseIntArray();
        // The type title and type text views take slots 5 and 6 by id.
        sViewsWithIds.put(R.id.type_title, 5);
        sViewsWithIds.put(R.id.type, 6);
    }

    /**
     * All bits set until the constructor's invalidateAll assigns 0x8, the full-invalidation bit.
     */
    private long mDirtyFlags = -1L;

    public ContrastFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed local fields, numbered in onFieldChange as 0 for contrastSite, 1 for
        // contrastTime and 2 for toolbarLayout.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Field order does not follow slot order: contrastSite is slot 4 and contrastTime is slot
        // 3.
        this.contrastSite = (ContrastSiteFragmentBinding) bindings[4];
        setContainedBinding(this.contrastSite);
        this.contrastTime = (ContrastTimeFragmentBinding) bindings[3];
        setContainedBinding(this.contrastTime);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView01 is the included divider from slot 2, not the root; the root is mboundView0
        // in slot 0.
        this.mboundView01 = (DividerBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        this.type = (TextView) bindings[6];
        this.typeTitle = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending per-child bits are replaced by the single
            // full-invalidation bit.
            mDirtyFlags = 0x8L;
        }
        toolbarLayout.invalidateAll();
        mboundView01.invalidateAll();
        contrastTime.invalidateAll();
        contrastSite.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked only after the own mask proves clear, stopping at the first one that
        // reports pending work.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (contrastTime.hasPendingBindings()) {
            return true;
        }
        if (contrastSite.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to bits by position: id 0 to 0x1, id 1 to 0x2 and id 2 to 0x4; any other
        // id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeContrastSite((ContrastSiteFragmentBinding) object, fieldId);
            case 1:
                return onChangeContrastTime((ContrastTimeFragmentBinding) object, fieldId);
            case 2:
                return onChangeToolbarLayout((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts: from a clear mask it leaves 0x1, which makes hasPendingBindings true;
     * other field ids return false.
     */
    private boolean onChangeContrastSite(ContrastSiteFragmentBinding ContrastSite, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeContrastTime(ContrastTimeFragmentBinding ContrastTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for the toolbar: fieldId 0 ORs in 0x4, so a mask already holding 0x1 becomes 0x5.
     */
    private boolean onChangeToolbarLayout(ToolbarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, then run the four nested bindings in the order used
        // by invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(mboundView01);
        executeBindingsOn(contrastTime);
        executeBindingsOn(contrastSite);
    }

    @NonNull
    public static ContrastFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContrastFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ContrastFragmentBinding>inflate(inflater, R.layout.contrast_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ContrastFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContrastFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.contrast_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static ContrastFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContrastFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged exactly layout/contrast_fragment_0 is accepted; anything else throws
        // RuntimeException.
        if (!"layout/contrast_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContrastFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): contrastSite
        flag 1 (0x2L): contrastTime
        flag 2 (0x4L): toolbarLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
