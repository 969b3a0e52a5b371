/*
 * Locates the eight views of an area_list_item row in one walk of the tree and exposes the root
 * and seven text views in public fields, where code holding the binding can set them. Nothing is
 * bound from data: executeBindings only resets the dirty flag that the constructor's invalidateAll
 * set.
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
 * Binding for one area_list_item row: a site's name, its three status badges, its parameters,
 * update time and address.
 */
public class AreaListItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 before the constructor runs invalidateAll, 1 after it, 0 once executeBindings has run.
     */
    private long mDirtyFlags = -1L;
    public final TextView address;
    public final LinearLayout layout;
    public final TextView name;
    public final TextView param;
    public final TextView statusAlarm;
    public final TextView statusOffline;
    public final TextView statusOnline;
    public final TextView time;

    static {
        // Eight slots: the root and the views held by id at 1 to 7.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.status_online, 2);
        sViewsWithIds.put(R.id.status_offline, 3);
        sViewsWithIds.put(R.id.status_alarm, 4);
        // Slots are fixed by these puts, not by the order of the fields: param is slot 5, so the
        // constructor reads it from bindings[5].
        sViewsWithIds.put(R.id.param, 5);
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.address, 7);
    }

    public AreaListItemBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields: nothing here is bound to data.
        super(bindingComponent, root, 0);
        // 8 is the slot count, one above address at slot 7; holding one more view means raising it
        // and adding a put with the next slot.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[7];
        this.layout = (LinearLayout) bindings[0];
        // Once this tag is gone, bind on the same row root throws; a reused row view needs the
        // binding it already has.
        this.layout.setTag(null);
        this.name = (TextView) bindings[1];
        this.param = (TextView) bindings[5];
        this.statusAlarm = (TextView) bindings[4];
        this.statusOffline = (TextView) bindings[3];
        this.statusOnline = (TextView) bindings[2];
        this.time = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Puts off the work: executeBindings runs on a later rebind, or at once if
        // executePendingBindings is called.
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
        // No observed fields exist, so there is no field id to match and a change never causes a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing else is reset, since no view value comes from this binding.
            mDirtyFlags = 0;
        }
    }

    public static AreaListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AreaListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate can attach the new view to root when attachToRoot is true, and
        // still returns this row's binding.
        return DataBindingUtil.<AreaListItemBinding>inflate(inflater, R.layout.area_list_item, root, attachToRoot,
                bindingComponent);
    }

    public static AreaListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AreaListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.area_list_item, null, false), bindingComponent);
    }

    public static AreaListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AreaListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/area_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AreaListItemBinding(bindingComponent, view);
    }
}
