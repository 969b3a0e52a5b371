/*
 * Gives direct access to the views of the statistic_preview_item layout: the root LinearLayout,
 * exposed as layout, plus a footer LinearLayout, a group TextView and four item TextViews. The
 * layout has no includes and nothing is observed, so the base class is told of zero local fields,
 * onFieldChange always returns false and setVariable rejects every variable. The dirty flags only
 * track whether a rebind is outstanding; executeBindings clears them and binds nothing.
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

public class StatisticPreviewItemBinding extends ViewDataBinding {
    public final LinearLayout footerViewLayout;
    public final LinearLayout layout;
    public final TextView statisticGroup;
    public final TextView statisticItem1;
    public final TextView statisticItem2;
    public final TextView statisticItem3;
    public final TextView statisticItem4;
    /**
     * Only bit 0x1 is used, and invalidateAll sets it. The initial -1 makes hasPendingBindings
     * true until the first pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * Null because the layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and the six ids take slots 1 to 6, which is why the mapBindings count
        // below is 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statistic_group, 1);
        sViewsWithIds.put(R.id.footer_view_layout, 2);
        sViewsWithIds.put(R.id.statistic_item1, 3);
        sViewsWithIds.put(R.id.statistic_item2, 4);
        sViewsWithIds.put(R.id.statistic_item3, 5);
        sViewsWithIds.put(R.id.statistic_item4, 6);
    }

    public StatisticPreviewItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // Zero observed local fields, because nothing in this layout is bound to data.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.footerViewLayout = ((LinearLayout) bindings[2]);
        this.layout = ((LinearLayout) bindings[0]);
        // The root is stored as the public layout field; its mapping tag is cleared before
        // setRootTag attaches this binding.
        this.layout.setTag(null);
        this.statisticGroup = ((TextView) bindings[1]);
        this.statisticItem1 = ((TextView) bindings[3]);
        this.statisticItem2 = ((TextView) bindings[4]);
        this.statisticItem3 = ((TextView) bindings[5]);
        this.statisticItem4 = ((TextView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no includes there is no child to invalidate, so only this flag and a rebind
                // request are needed.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock is the whole pass, and it leaves
            // hasPendingBindings false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static StatisticPreviewItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static StatisticPreviewItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<StatisticPreviewItemBinding>inflate(inflater, R.layout.statistic_preview_item, root, attachToRoot, bindingComponent);
    }
    public static StatisticPreviewItemBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static StatisticPreviewItemBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.statistic_preview_item, null, false), bindingComponent);
    }
    public static StatisticPreviewItemBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static StatisticPreviewItemBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, a null tag included, makes this throw a
        // RuntimeException.
        if (!"layout/statistic_preview_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StatisticPreviewItemBinding(bindingComponent, view);
    }
}
