/*
 * Exposes the inner layout, progress bar and text of footer_view as typed fields so code holding
 * the binding can change them without lookups. inflate and bind both reach the constructor. The
 * constructor maps the view tree into four slots, clears the root's tag, registers the binding on
 * the root and marks it dirty. Since no expressions are bound, the rebind that follows only clears
 * mDirtyFlags under the object's lock.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvotro.iotms.R;

/**
 * Binding for footer_view, the list footer: an inner layout with a progress bar and a text.
 */
public class FooterViewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, and zero means no rebind is pending.
     */
    private long mDirtyFlags = -1L;
    public final ProgressBar footerViewProgress;
    public final TextView footerViewText;
    public final LinearLayout layout;
    private final LinearLayout mboundView0;

    static {
        // Four slots: the root and the views held by id at 1 to 3.
        sIncludes = null;
        // The ids take slots 1 to 3, and slot 0 stays reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.footer_view_progress, 2);
        sViewsWithIds.put(R.id.footer_view_text, 3);
    }

    public FooterViewBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields: nothing here is bound to data.
        super(bindingComponent, root, 0);
        // Fills a 4-entry array with the root at 0, layout at 1, footer_view_progress at 2 and
        // footer_view_text at 3, matching the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.footerViewProgress = (ProgressBar) bindings[2];
        this.footerViewText = (TextView) bindings[3];
        // This is the inner LinearLayout, separate from the private root at slot 0.
        this.layout = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings use, so a flag set on
        // another thread is seen.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static FooterViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FooterViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with this layout id; when attachToRoot is true, the
        // inflated view is added to root.
        return DataBindingUtil.<FooterViewBinding>inflate(inflater, R.layout.footer_view, root, attachToRoot,
                bindingComponent);
    }

    public static FooterViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FooterViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.footer_view, null, false), bindingComponent);
    }

    public static FooterViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FooterViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that is not tagged as the footer_view root.
        if (!"layout/footer_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FooterViewBinding(bindingComponent, view);
    }
}
