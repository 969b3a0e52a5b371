/*
 * Binds a message_detail_fragment view, which embeds the toolbar layout as a nested binding plus a
 * card that holds a web view. The static tables tell mapBindings where each piece goes: the
 * toolbar include becomes a ToolbarBinding in slot 1, the card with id webview_layout goes to slot
 * 2 and the web view to slot 3. Invalidation, pending checks and rebinding are forwarded to the
 * nested toolbar binding, so the parent reports pending work while either it or the toolbar is
 * dirty. The factories reach the constructor through DataBindingUtil.inflate or through bind,
 * which checks the root's layout tag first.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.dorvotro.iotms.R;

/**
 * Binding for message_detail_fragment: the included toolbar and a card holding the web view.
 */
public class MessageDetailFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final ToolbarBinding toolbarLayout;
    public final WebView webView;
    public final CardView webviewLayout;

    static {
        // Four slots: the root, the include at 1 and the views held by id at 2 to 3.
        sIncludes = new IncludedLayouts(4);
        // The includes sit directly under the root, so they are keyed by the root's slot 0.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview_layout, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }

    public MessageDetailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields: nothing here is bound to data.
        super(bindingComponent, root, 0);
        // With an include table, slot 1 holds a ToolbarBinding object rather than a View, which is
        // why the cast below targets ToolbarBinding.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        // Slots follow the table, not the field order: web_view was put at 3 and webview_layout at
        // 2, so swapping these indices would fail the casts.
        this.webView = (WebView) bindings[3];
        this.webviewLayout = (CardView) bindings[2];
        setRootTag(root);
        // Must come after toolbarLayout is assigned, since invalidateAll calls into it; moved
        // earlier, it would dereference a null field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marks the toolbar dirty too, so a full invalidation also rebinds the nested layout.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; the toolbar's own pending state counts as pending
        // work for this binding.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings inside this pass, after this binding's flags are
        // cleared, so one rebind of the parent covers both.
        executeBindingsOn(toolbarLayout);
    }

    public static MessageDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MessageDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MessageDetailFragmentBinding>inflate(inflater, R.layout.message_detail_fragment, root, attachToRoot,
                bindingComponent);
    }

    public static MessageDetailFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MessageDetailFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.message_detail_fragment, null, false), bindingComponent);
    }

    public static MessageDetailFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MessageDetailFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the outer root's tag is checked in this method; the included toolbar is not checked
        // here.
        if (!"layout/message_detail_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageDetailFragmentBinding(bindingComponent, view);
    }
}
