/*
 * Holds typed references to the views of the user_fragment layout: the root LinearLayout, an
 * account LinearLayout, a SimpleDraweeView avatar, eight TextViews for user details and the
 * included toolbar's binding. The constructor pulls each view from its slot in the array that
 * mapBindings fills, guided by the static tables. Nothing is bound to data, so setVariable rejects
 * every id and executeBindings only clears the flags and runs the toolbar's pending bindings. The
 * toolbar is a contained binding, and its changes mark this one dirty.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorvotro.iotms.R;

public class UserFragmentBinding extends ViewDataBinding {
    public final LinearLayout accountLayout;
    public final TextView userAccount;
    public final SimpleDraweeView userAvatar;
    public final TextView userContact;
    public final TextView userCreateTime;
    public final TextView userName;
    public final TextView userPermission;
    public final TextView userPermissionLevel;
    public final TextView userRole;
    public final TextView userSiteCount;
    /**
     * Nested binding for the included toolbar; invalidateAll and hasPendingBindings both reach
     * into it.
     */
    public final ToolbarBinding toolbarLayout;
    /**
     * Bit 0x1 records a toolbar change and 0x2 a full invalidation. The initial -1 keeps every bit
     * set until the constructor's invalidateAll writes 2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    /**
     * Twelve slots: root 0, toolbar include 1 and the ten identified views at 2 to 11, agreeing
     * with the 12 passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits under slot 0, the root, and its binding object is stored in slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_layout, 2);
        sViewsWithIds.put(R.id.user_avatar, 3);
        sViewsWithIds.put(R.id.user_name, 4);
        sViewsWithIds.put(R.id.user_account, 5);
        sViewsWithIds.put(R.id.user_role, 6);
        sViewsWithIds.put(R.id.user_contact, 7);
        sViewsWithIds.put(R.id.user_create_time, 8);
        sViewsWithIds.put(R.id.user_permission_level, 9);
        sViewsWithIds.put(R.id.user_permission, 10);
        sViewsWithIds.put(R.id.user_site_count, 11);
    }

    public UserFragmentBinding(final DataBindingComponent bindingComponent, final View root) {
        // One observed local field: the toolbar binding at local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.accountLayout = ((LinearLayout) bindings[2]);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.toolbarLayout = ((ToolbarBinding) bindings[1]);
        // Registering the toolbar as contained lets its changes reach onFieldChange with local id
        // 0.
        setContainedBinding(this.toolbarLayout);
        this.userAccount = ((TextView) bindings[5]);
        // Slot 3 must hold a SimpleDraweeView, so the avatar view in the layout has to be that
        // type or this cast fails.
        this.userAvatar = ((SimpleDraweeView) bindings[3]);
        this.userContact = ((TextView) bindings[7]);
        this.userCreateTime = ((TextView) bindings[8]);
        this.userName = ((TextView) bindings[4]);
        this.userPermission = ((TextView) bindings[10]);
        this.userPermissionLevel = ((TextView) bindings[9]);
        this.userRole = ((TextView) bindings[6]);
        this.userSiteCount = ((TextView) bindings[11]);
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
        // Pending work in either this binding or the toolbar counts, checked in that order.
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
                return onChangeToolbarLayout((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(ToolbarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A toolbar change with field id 0 sets bit 0x1 and returns true so that a
                        // rebind follows; any other field id is ignored.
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
        // The toolbar's bindings run on every pass, whatever the flags held.
        executeBindingsOn(toolbarLayout);
    }
    public static UserFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static UserFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<UserFragmentBinding>inflate(inflater, R.layout.user_fragment, root, attachToRoot, bindingComponent);
    }
    public static UserFragmentBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static UserFragmentBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.user_fragment, null, false), bindingComponent);
    }
    public static UserFragmentBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UserFragmentBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is bound; any other tag, or none, throws a
        // RuntimeException that prints it.
        if (!"layout/user_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserFragmentBinding(bindingComponent, view);
    }
}
