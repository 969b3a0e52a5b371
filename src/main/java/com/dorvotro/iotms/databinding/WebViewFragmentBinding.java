/*
 * Binds the web_view_fragment layout, holding the same views as the activity variant: a root
 * LinearLayout, an included toolbar and a WebView. The constructor maps the three slots, clears
 * the root's tag, records this binding on the root and triggers the first pass. Dirty state is a
 * long read and written only while locked on the binding. invalidateAll and toolbar changes set
 * bits in it, and executeBindings clears them and runs the toolbar binding. Construct through
 * inflate or bind; bind refuses any view whose tag does not mark this layout.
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
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.dorvotro.iotms.R;

public class WebViewFragmentBinding extends ViewDataBinding {
    /**
     * Slot 0 is the root, slot 1 the toolbar binding, slot 2 the WebView.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    /**
     * Holds views located by id, here only the WebView in slot 2.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ToolbarBinding toolbarLayout;
    public final WebView webView;
    /**
     * Starts as all ones; the constructor's invalidateAll sets it to 2 right after.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        // The include tagged toolbar sits inside the root and fills slot 1 from the toolbar
        // layout.
        sIncludes.setIncludes( 0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 2);
    }

    public WebViewFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the toolbar binding, later reported to onFieldChange as field
        // 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout) (bindings[0]));
        this.rootLayout.setTag(null);
        this.toolbarLayout = ((ToolbarBinding) (bindings[1]));
        // Makes the toolbar a contained binding of this one.
        setContainedBinding(this.toolbarLayout);
        this.webView = ((WebView) (bindings[2]));
        setRootTag(root);
        // Schedules the first binding pass with everything marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation, apart from the 0x1 bit used for toolbar changes.
            mDirtyFlags = 2;
        }
        // The toolbar must be invalidated too, or its bindings would not be redone.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Set bits mean a pass is pending; if none are set, the toolbar's pending state is
            // checked next.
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
        boolean variableSet = false;
        // No variables exist in this layout, so every variable id returns false.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the only observed field, the toolbar binding.
                return onChangeToolbarLayout((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayout(ToolbarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true; other ids leave the flags alone and return
            // false.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared inside the lock so that changes made during the pass are kept for the next
            // one.
            mDirtyFlags = 0;
        }
        // The pass does no work on this layout's views; it only runs the toolbar binding.
        executeBindingsOn(toolbarLayout);
    }
    @NonNull
    public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the fragment layout under root and attaches it only if
        // attachToRoot is true.
        return DataBindingUtil.<WebViewFragmentBinding>inflate(inflater, R.layout.web_view_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then checks and binds the resulting root.
        return bind(inflater.inflate(R.layout.web_view_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static WebViewFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WebViewFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged with this layout's marker, including one with a null tag, throws a
        // RuntimeException.
        if (!"layout/web_view_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WebViewFragmentBinding(bindingComponent, view);
    }
}
