/*
 * Holds typed references to the views of the site_detail_fragment layout, plus a nested
 * ToolbarBinding for the toolbar it includes. The constructor has mapBindings fill a twelve-slot
 * array, slot 0 the root, slot 1 the toolbar binding and slots 2 to 11 the views named in the
 * static id table, and casts each into its field. Invalidation, the pending check and execution
 * are all passed on to the toolbar binding, so the page and its toolbar stay in step. No variables
 * are bound, so a pass only clears the dirty flag.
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
import android.widget.TextView;

import com.dorvotro.iotms.R;

/**
 * Binding for site_detail_fragment: the included toolbar, the site's name, time, parameters
 * and address, the four entries and a card holding the web view.
 */
public class SiteDetailFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    public final TextView address;
    public final TextView analyseEntry;
    public final TextView artworkEntry;
    public final TextView contrastEntry;
    private final LinearLayout mboundView0;
    public final TextView name;
    public final TextView param;
    public final TextView statisticEntry;
    public final TextView time;
    /**
     * A nested binding rather than a view; this class forwards invalidate, pending check and
     * execute to it.
     */
    public final ToolbarBinding toolbarLayout;
    public final WebView webView;
    public final CardView webviewLayout;

    static {
        // Twelve slots: the root, the include at 1 and the views held by id at 2 to 11.
        sIncludes = new IncludedLayouts(12);
        // The includes sit directly under the root, so they are keyed by the root's slot 0.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.param, 4);
        sViewsWithIds.put(R.id.address, 5);
        sViewsWithIds.put(R.id.statistic_entry, 6);
        sViewsWithIds.put(R.id.analyse_entry, 7);
        sViewsWithIds.put(R.id.artwork_entry, 8);
        sViewsWithIds.put(R.id.contrast_entry, 9);
        sViewsWithIds.put(R.id.webview_layout, 10);
        // The card takes slot 10 and the web view slot 11; the casts to CardView and WebView below
        // depend on these numbers.
        sViewsWithIds.put(R.id.web_view, 11);
    }

    public SiteDetailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields: nothing here is bound to data.
        super(bindingComponent, root, 0);
        // Twelve entries: slot 1 is the toolbar's binding object, slots 2 to 11 the views mapped
        // by id.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[5];
        this.analyseEntry = (TextView) bindings[7];
        this.artworkEntry = (TextView) bindings[8];
        this.contrastEntry = (TextView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, so calling bind again on this view throws.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[2];
        this.param = (TextView) bindings[4];
        this.statisticEntry = (TextView) bindings[6];
        this.time = (TextView) bindings[3];
        // Cast to ToolbarBinding, not a view, because mapBindings built this binding for the
        // toolbar include.
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        this.webView = (WebView) bindings[11];
        this.webviewLayout = (CardView) bindings[10];
        setRootTag(root);
        // Marks this binding and the toolbar dirty and schedules a rebind for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the toolbar too keeps its state in step, since hasPendingBindings and
        // executeBindings here also cover it.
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
        // True when only the toolbar is dirty, which lets a caller wait for both with one check.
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
        // Runs the toolbar's pending bindings as part of this pass.
        executeBindingsOn(toolbarLayout);
    }

    public static SiteDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SiteDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SiteDetailFragmentBinding>inflate(inflater, R.layout.site_detail_fragment, root, attachToRoot,
                bindingComponent);
    }

    public static SiteDetailFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SiteDetailFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parentless inflate: root layout params from the layout file are dropped, and bind then
        // checks the tag.
        return bind(inflater.inflate(R.layout.site_detail_fragment, null, false), bindingComponent);
    }

    public static SiteDetailFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SiteDetailFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not carrying the site_detail_fragment tag, including a null tag, throws before
        // any slot is cast.
        if (!"layout/site_detail_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SiteDetailFragmentBinding(bindingComponent, view);
    }
}
