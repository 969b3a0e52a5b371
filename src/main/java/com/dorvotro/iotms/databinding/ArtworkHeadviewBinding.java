/*
 * Binds the artwork_headview layout: a root LinearLayout holding an included divider binding plus
 * text views, a button and a SimpleDraweeView image, all found by id. The binding has no variables
 * and observes no fields. After its all-ones start value, the dirty mask carries nothing but the
 * full-invalidation bit 0x1 set by invalidateAll. The constructor maps all nine slots, registers
 * the divider as a child and invalidates; executeBindings then clears the mask and re-runs only
 * the divider binding.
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
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorvotro.iotms.R;

public class ArtworkHeadviewBinding extends ViewDataBinding {
    /**
     * Nine slots: the root in slot 0 includes the divider layout into slot 1, and the seven
     * id-bearing views fill slots 2 to 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView artworkDate;
    @NonNull
    public final SimpleDraweeView artworkImg;
    @NonNull
    public final TextView artworkTime;
    @NonNull
    private final DividerBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    public final Button query;
    @NonNull
    public final TextView site;
    @NonNull
    public final TextView siteTitle;
    @NonNull
    public final TextView updateTime;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"divider"}, new int[]{1}, new int[]{R.layout.divider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.site_title, 2);
        sViewsWithIds.put(R.id.site, 3);
        sViewsWithIds.put(R.id.artwork_date, 4);
        sViewsWithIds.put(R.id.artwork_time, 5);
        sViewsWithIds.put(R.id.query, 6);
        sViewsWithIds.put(R.id.artwork_img, 7);
        sViewsWithIds.put(R.id.update_time, 8);
    }

    /**
     * All bits set until the constructor's invalidateAll assigns 0x1.
     */
    private long mDirtyFlags = -1L;

    public ArtworkHeadviewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.artworkDate = (TextView) bindings[4];
        this.artworkImg = (SimpleDraweeView) bindings[7];
        this.artworkTime = (TextView) bindings[5];
        // Names cross over here: mboundView0 holds the divider binding from slot 1, while
        // mboundView01 holds the root LinearLayout from slot 0.
        this.mboundView0 = (DividerBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.query = (Button) bindings[6];
        this.site = (TextView) bindings[3];
        this.siteTitle = (TextView) bindings[2];
        this.updateTime = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidation cascades to the divider binding before the rebind is requested, and
        // executeBindings runs the divider in this binding's pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With the own mask clear, pending work can still come from the divider binding.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts no variable ids; every call returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the mask in one locked step keeps a concurrent invalidateAll
            // from being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ArtworkHeadviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArtworkHeadviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ArtworkHeadviewBinding>inflate(inflater, R.layout.artwork_headview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ArtworkHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArtworkHeadviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless, unattached inflation that still passes through bind and its tag check.
        return bind(inflater.inflate(R.layout.artwork_headview, null, false), bindingComponent);
    }

    @NonNull
    public static ArtworkHeadviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArtworkHeadviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly layout/artwork_headview_0, such as a view from
        // another layout, with a RuntimeException.
        if (!"layout/artwork_headview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArtworkHeadviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
