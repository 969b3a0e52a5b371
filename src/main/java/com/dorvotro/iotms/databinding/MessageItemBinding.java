/*
 * Gives one inflated message_item row typed access to its check box, the clickable message block
 * and the four text views inside it. mapBindings walks the row once and, following the id table in
 * the static block, puts each view into the slot listed there; the constructor then casts each
 * slot to its field's type. The root's layout tag is cleared, the binding is stored on the root,
 * and a rebind is scheduled that only clears the dirty flags, since no value in the row is bound
 * to data. The fields are final, so a binding always points at the views of the row it was built
 * from.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvotro.iotms.R;

/**
 * Binding for one message_item row: the edit check box and the clickable message block.
 */
public class MessageItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    public final CheckBox itemCheckBox;
    private final LinearLayout mboundView0;
    public final TextView messageContent;
    public final TextView messageDate;
    public final LinearLayout messageLayout;
    public final TextView messageTime;
    public final TextView messageTitle;

    static {
        // Seven slots: the root and the views held by id at 1 to 6.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices run from 1 to 6, with 0 kept for the root; the highest index, 6, is why the
        // constructor asks for 7 slots.
        sViewsWithIds.put(R.id.item_check_box, 1);
        sViewsWithIds.put(R.id.message_layout, 2);
        sViewsWithIds.put(R.id.message_title, 3);
        sViewsWithIds.put(R.id.message_time, 4);
        sViewsWithIds.put(R.id.message_content, 5);
        sViewsWithIds.put(R.id.message_date, 6);
    }

    public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields: nothing here is bound to data.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each read must use the slot from the table: message_date was put at 6, so bindings[6] is
        // cast to TextView, and changing that widget's type in the layout makes the cast throw
        // ClassCastException.
        this.itemCheckBox = (CheckBox) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after lookup, so passing this same view to bind again fails
        // the tag check.
        this.mboundView0.setTag(null);
        this.messageContent = (TextView) bindings[5];
        this.messageDate = (TextView) bindings[6];
        this.messageLayout = (LinearLayout) bindings[2];
        this.messageTime = (TextView) bindings[4];
        this.messageTitle = (TextView) bindings[3];
        setRootTag(root);
        // Scheduled last, once every field holds its view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs this write with the check in hasPendingBindings and the reset in
        // executeBindings.
        synchronized (this) {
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

    /**
     * Returns false for any id, including ids that other layouts accept.
     */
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

    public static MessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate both inflates the layout and builds the binding; with
        // attachToRoot true, the row is added to root at once.
        return DataBindingUtil.<MessageItemBinding>inflate(inflater, R.layout.message_item, root, attachToRoot,
                bindingComponent);
    }

    public static MessageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MessageItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.message_item, null, false), bindingComponent);
    }

    public static MessageItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MessageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // An untagged view, or one inflated from another layout, throws here before any cast in
        // the constructor could fail.
        if (!"layout/message_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageItemBinding(bindingComponent, view);
    }
}
