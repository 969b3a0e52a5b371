/*
 * Binds the about_us_fragment layout: a LinearLayout root that holds an included toolbar layout
 * and a CardView wrapping a WebView. The static inflate and bind methods build an instance. Its
 * constructor maps the views into four slots and calls invalidateAll, which marks everything dirty
 * and requests a rebind. No variables are bound, so executeBindings only runs the toolbar's nested
 * binding, and a toolbar change reaches onFieldChange and sets dirty bit 0x1.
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

public class AboutUsFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots. Slot 0 is the root, whose include puts the toolbar layout's binding in slot
        // 1, and the two id-listed views take slots 2 and 3. The constructor reads bindings by
        // these numbers.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview_layout, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }

    // views
    public final ToolbarBinding toolbarLayout;
    public final WebView webView;
    public final CardView webviewLayout;
    /**
     * All bits are set until the constructor's invalidateAll stores 2, and 0x1 marks a toolbar
     * field change. Guarded by the lock on this.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootView;

    public AboutUsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, which setContainedBinding below fills
        // with the toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        // Clears the layout tag once mapping has read it, and setRootTag then stores this binding
        // on the root view.
        this.rootView.setTag(null);
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        this.webView = (WebView) bindings[3];
        this.webviewLayout = (CardView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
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
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is handled, so any id returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayout(ToolbarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
    public static AboutUsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AboutUsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AboutUsFragmentBinding>inflate(inflater, R.layout.about_us_fragment, root, attachToRoot, bindingComponent);
    }
    public static AboutUsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AboutUsFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.about_us_fragment, null, false), bindingComponent);
    }
    public static AboutUsFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AboutUsFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted. Any other tag, null included, throws
        // before a binding is built.
        if (!"layout/about_us_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutUsFragmentBinding(bindingComponent, view);
    }
}
