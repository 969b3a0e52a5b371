/*
 * Binds an analyse_fragment view: mapBindings finds the three included layouts and makes a child
 * binding for each, which the constructor stores in public fields. Each lifecycle call is passed
 * down to the children: invalidateAll invalidates all three before scheduling a rebind,
 * hasPendingBindings reports true if this binding or any child is dirty, and executeBindings runs
 * each child's pending work in the same pass. This binding itself sets no view values.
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

import com.dorvotro.iotms.R;

/**
 * Binding for analyse_fragment: the toolbar and the two analysis panels, all three included
 * directly under the root. It declares no variables.
 */
public class AnalyseFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is due; -1 holds until the constructor's invalidateAll sets it to 1,
     * and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    /**
     * Filled from slot 2: the second name, slot and layout in the setIncludes arrays line up by
     * position, so reordering one array without the others makes the cast in the constructor fail.
     */
    public final AnalysePanelBinding analysePanel;
    public final AnalyseRecordPanelBinding analyseRecordPanel;
    private final LinearLayout mboundView0;
    public final ToolbarBinding toolbarLayout;

    static {
        // Four slots: the root and the includes at 1, 2, 3.
        sIncludes = new IncludedLayouts(4);
        // The includes sit directly under the root, so they are keyed by the root's slot 0.
        sIncludes.setIncludes(0, new String[]{"toolbar", "analyse_panel", "analyse_record_panel"}, new int[]{1, 2, 3}, new int[]{R.layout.toolbar, R.layout.analyse_panel, R.layout.analyse_record_panel});
        // No view here is held by id, so mapBindings fills slots 1 to 3 from the includes alone.
        sViewsWithIds = null;
    }

    public AnalyseFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields: nothing here is bound to data.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.analysePanel = (AnalysePanelBinding) bindings[2];
        this.analyseRecordPanel = (AnalyseRecordPanelBinding) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is dropped here; after that, bind on this view throws, since its
        // tag no longer reads layout/analyse_fragment_0.
        this.mboundView0.setTag(null);
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Each child is invalidated too, so a full rebind of the fragment also refreshes the
        // toolbar and both panels.
        toolbarLayout.invalidateAll();
        analysePanel.invalidateAll();
        analyseRecordPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child can be dirty while this binding is clean, for example after only
        // toolbarLayout.invalidateAll(); then this returns true from the first child check.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (analysePanel.hasPendingBindings()) {
            return true;
        }
        if (analyseRecordPanel.hasPendingBindings()) {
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
        // executeBindingsOn runs the child's pending bindings now, in this pass, in the order
        // toolbar, analysis panel, record panel.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(analysePanel);
        executeBindingsOn(analyseRecordPanel);
    }

    public static AnalyseFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AnalyseFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AnalyseFragmentBinding>inflate(inflater, R.layout.analyse_fragment, root, attachToRoot,
                bindingComponent);
    }

    public static AnalyseFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AnalyseFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container; the tag
        // check in bind then runs on the new view.
        return bind(inflater.inflate(R.layout.analyse_fragment, null, false), bindingComponent);
    }

    public static AnalyseFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AnalyseFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/analyse_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AnalyseFragmentBinding(bindingComponent, view);
    }
}
