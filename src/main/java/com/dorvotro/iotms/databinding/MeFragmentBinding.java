/*
 * Binds the me layout and exposes its views as public fields; none of them is driven by a binding
 * expression, and the only bound part is the included toolbar. The dirty-flag scheme matches the
 * other toolbar-only bindings: 0x1 for a toolbar change, 0x2 for a full refresh, and
 * executeBindings simply clears the flags and rebinds the toolbar. setVariable rejects every id,
 * and bind checks the me layout's root tag before constructing.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dorvotro.iotms.R;

public class MeFragmentBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: root at 0, the toolbar binding at 1, and slots 2 to 14 for the views
        // found by resource id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Views in this map carry no binding tags, so mapBindings finds them by id; for the same
        // reason the constructor clears only the root's tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.account_layout, 2);
        sViewsWithIds.put(R.id.user_avatar, 3);
        sViewsWithIds.put(R.id.me_username, 4);
        sViewsWithIds.put(R.id.save_layout, 5);
        sViewsWithIds.put(R.id.save_switch, 6);
        sViewsWithIds.put(R.id.clear_cache_layout, 7);
        sViewsWithIds.put(R.id.cache_size, 8);
        sViewsWithIds.put(R.id.about_us_layout, 9);
        sViewsWithIds.put(R.id.star_layout, 10);
        sViewsWithIds.put(R.id.update_layout, 11);
        sViewsWithIds.put(R.id.version, 12);
        sViewsWithIds.put(R.id.update_version, 13);
        sViewsWithIds.put(R.id.logout_layout, 14);
    }
    // views
    public final android.widget.LinearLayout aboutUsLayout;
    public final android.widget.LinearLayout accountLayout;
    public final android.widget.TextView cacheSize;
    public final android.widget.LinearLayout clearCacheLayout;
    public final android.widget.LinearLayout logoutLayout;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView meUsername;
    public final android.widget.LinearLayout saveLayout;
    public final android.support.v7.widget.SwitchCompat saveSwitch;
    public final android.widget.LinearLayout starLayout;
    public final com.dorvotro.iotms.databinding.ToolbarBinding toolbarLayout;
    public final android.widget.LinearLayout updateLayout;
    public final android.widget.TextView updateVersion;
    public final com.facebook.drawee.view.SimpleDraweeView userAvatar;
    public final android.widget.TextView version;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MeFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, the toolbar binding at localFieldId 0.
        super(bindingComponent, root, 1);
        Object[] bindings = null;
        bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);


        // Each cast relies on the layout declaring that view type under the id mapped to the slot,
        // and a mismatch fails here with ClassCastException.
        this.aboutUsLayout = ((android.widget.LinearLayout) bindings[9]);
        this.accountLayout = ((android.widget.LinearLayout) bindings[2]);
        this.cacheSize = ((android.widget.TextView) bindings[8]);
        this.clearCacheLayout = ((android.widget.LinearLayout) bindings[7]);
        this.logoutLayout = ((android.widget.LinearLayout) bindings[14]);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.meUsername = ((android.widget.TextView) bindings[4]);
        this.saveLayout = ((android.widget.LinearLayout) bindings[5]);
        this.saveSwitch = ((android.support.v7.widget.SwitchCompat) bindings[6]);
        this.starLayout = ((android.widget.LinearLayout) bindings[10]);
        this.toolbarLayout = (com.dorvotro.iotms.databinding.ToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding so its rebinding runs together with this
        // binding's.
        setContainedBinding(this.toolbarLayout);
        this.updateLayout = ((android.widget.LinearLayout) bindings[11]);
        this.updateVersion = ((android.widget.TextView) bindings[13]);
        this.userAvatar = ((com.facebook.drawee.view.SimpleDraweeView) bindings[3]);
        this.version = ((android.widget.TextView) bindings[12]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full refresh, and the toolbar is invalidated as well because it keeps
            // its own flags.
            mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either this binding or the included toolbar has flags set.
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
    public boolean setVariable(int variableId, Object variable)  {
            // No variables are declared for this layout, so every id is rejected with false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.dorvotro.iotms.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.dorvotro.iotms.databinding.ToolbarBinding ToolbarLayout, int fieldId) {
        // Only fieldId 0, a change of the whole toolbar binding, marks bit 0x1 and returns true to
        // ask for a rebind; any other fieldId returns false.
        switch (fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags ends this binding's pending state, and with no expressions of its
            // own the pass only forwards to the toolbar.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
    public static MeFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MeFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MeFragmentBinding>inflate(inflater, R.layout.me_fragment, root, attachToRoot, bindingComponent);
    }
    public static MeFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, then validates the tag through bind.
     */
    public static MeFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.me_fragment, null, false), bindingComponent);
    }
    public static MeFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MeFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as this layout's root, a null tag included, with
        // RuntimeException.
        if (!"layout/me_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeFragmentBinding(bindingComponent, view);
    }
}
