/*
 * Connects the mobile-login layout to a LoginMobileFragmentViewModel in both directions.
 * executeBindings copies the view model's mobileNo and smsCode observable strings into the two
 * EditTexts, the two inverse listeners copy user edits back into those fields, and three click
 * callbacks forward taps to the view model. Changes reach the screen through mDirtyFlags: setters
 * and observable-change handlers set bits and request a rebind, and executeBindings consumes those
 * bits to decide what to refresh. Instances must come from bind or inflate, which check the root
 * view's layout tag. The included toolbar binding is invalidated and rebound alongside this one.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dorvotro.iotms.R;

public class LoginMobileFragmentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes the toolbar layout, whose binding lands in slot 6 of the
        // 9-slot array filled by the constructor's mapBindings call.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {6},
            new int[] {R.layout.toolbar});
        // The two title views carry no binding expressions, so they are located by resource id and
        // placed in slots 7 and 8 rather than found through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mobile_no_title, 7);
        sViewsWithIds.put(R.id.smscode_title, 8);
    }
    // views
    public final android.widget.Button getSmsCode;
    public final android.widget.EditText mobileNo;
    public final android.widget.TextView mobileNoTitle;
    public final android.widget.EditText smscode;
    public final android.widget.TextView smscodeTitle;
    public final android.widget.Button submitRegister;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView4;
    public final com.dorvotro.iotms.databinding.ToolbarBinding toolbarLayout;
    // variables
    private com.dorvotro.iotms.home.viewmodel.LoginMobileFragmentViewModel mViewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mobileNoandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the user edits mobileNo. It reads the EditText's current text and stores it in
        // viewModel.mobileNo, and the edit is dropped if the view model or its field is null. The
        // set fires onChangeViewModelMobileNo, which marks bit 0x2 and leads executeBindings to
        // write the same text back; the adapter's setText leaves the view alone when the text is
        // unchanged, so the round trip ends there.
        @Override
        public void onChange() {
            // Inverse of viewModel.mobileNo.get()
            //         is viewModel.mobileNo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mobileNo);
            // viewModel.mobileNo
            android.databinding.ObservableField<java.lang.String> viewModelMobileNo = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mobileNo != null
            boolean viewModelMobileNoJavaLangObjectNull = false;
            // viewModel
            com.dorvotro.iotms.home.viewmodel.LoginMobileFragmentViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMobileNo = viewModel.getMobileNo();

                viewModelMobileNoJavaLangObjectNull = (viewModelMobileNo) != (null);
                if (viewModelMobileNoJavaLangObjectNull) {




                    viewModelMobileNo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for the SMS-code field: edits to smscode go into viewModel.smsCode and come
     * back through bit 0x1.
     */
    private android.databinding.InverseBindingListener smscodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.smsCode.get()
            //         is viewModel.smsCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(smscode);
            // viewModel.smsCode != null
            boolean viewModelSmsCodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.smsCode
            android.databinding.ObservableField<java.lang.String> viewModelSmsCode = null;
            // viewModel
            com.dorvotro.iotms.home.viewmodel.LoginMobileFragmentViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSmsCode = viewModel.getSmsCode();

                viewModelSmsCodeJavaLangObjectNull = (viewModelSmsCode) != (null);
                if (viewModelSmsCodeJavaLangObjectNull) {




                    viewModelSmsCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit meanings are 0x1 smsCode field changed, 0x2 mobileNo field changed, 0x4 toolbar binding
     * changed, 0x8 view model replaced and 0x10 full refresh. The all-ones start value is replaced
     * by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 3 passed to super is the number of observable slots watched through updateRegistration:
     * 0 for smsCode, 1 for mobileNo and 2 for the toolbar binding.
     */
    public LoginMobileFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        Object[] bindings = null;
        bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);


        // Views found through their binding tag have that tag cleared once captured, while the
        // title views in slots 7 and 8, found by id, are left untouched.
        this.getSmsCode = ((android.widget.Button) bindings[2]);
        this.getSmsCode.setTag(null);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView4 = ((android.widget.TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mobileNo = ((android.widget.EditText) bindings[1]);
        this.mobileNo.setTag(null);
        this.mobileNoTitle = ((android.widget.TextView) bindings[7]);
        this.smscode = ((android.widget.EditText) bindings[3]);
        this.smscode.setTag(null);
        this.smscodeTitle = ((android.widget.TextView) bindings[8]);
        this.submitRegister = ((android.widget.Button) bindings[5]);
        this.submitRegister.setTag(null);
        this.toolbarLayout = (com.dorvotro.iotms.databinding.ToolbarBinding) bindings[6];
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x10 so the first pass attaches listeners and text watchers and loads both text
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, because 0x10 alone already selects every branch of
            // executeBindings, since each of its masks includes 0x10.
            mDirtyFlags = 0x10L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work pending in either this binding or the included toolbar counts as pending.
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
        boolean variableSet = true;
        // Only variable id 1, the view model, exists here, and any other id returns false to show
        // the variable was not accepted. A non-null value of the wrong type throws
        // ClassCastException at the cast.
        switch (variableId) {
        
            case 1 :
                setViewModel((com.dorvotro.iotms.home.viewmodel.LoginMobileFragmentViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Accepts null, in which case executeBindings shows null text and the click callbacks do
     * nothing. Bit 0x8 makes the next pass re-read and re-register both observable fields from the
     * new model.
     */
    public void setViewModel(com.dorvotro.iotms.home.viewmodel.LoginMobileFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.dorvotro.iotms.home.viewmodel.LoginMobileFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. In each handler only fieldId 0, a
        // change of the whole observable, sets a bit and returns true; other fieldIds return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmsCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMobileNo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeToolbarLayout((com.dorvotro.iotms.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSmsCode(android.databinding.ObservableField<java.lang.String> ViewModelSmsCode, int fieldId) {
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
    private boolean onChangeViewModelMobileNo(android.databinding.ObservableField<java.lang.String> ViewModelMobileNo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.dorvotro.iotms.databinding.ToolbarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the same lock the setters use, so a change arriving
        // during this pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.smsCode.get()
        java.lang.String viewModelSmsCodeGet = null;
        // viewModel.smsCode
        android.databinding.ObservableField<java.lang.String> viewModelSmsCode = null;
        // viewModel.mobileNo.get()
        java.lang.String viewModelMobileNoGet = null;
        // viewModel.mobileNo
        android.databinding.ObservableField<java.lang.String> viewModelMobileNo = null;
        // viewModel
        com.dorvotro.iotms.home.viewmodel.LoginMobileFragmentViewModel viewModel = mViewModel;

        // Mask 0x1b covers 0x1, 0x2, 0x8 and 0x10 and gates reading either field. Example: a user
        // edit to mobileNo sets 0x2, so 0x1b and 0x1a (0x2|0x8|0x10) match but 0x19 (0x1|0x8|0x10)
        // does not, and only the mobileNo text is refreshed.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smsCode
                        viewModelSmsCode = viewModel.getSmsCode();
                    }
                    // Moves slot 0's listener onto the current smsCode field, dropping any
                    // listener on a previous view model's field; a null field leaves the slot
                    // unwatched.
                    updateRegistration(0, viewModelSmsCode);


                    if (viewModelSmsCode != null) {
                        // read viewModel.smsCode.get()
                        viewModelSmsCodeGet = viewModelSmsCode.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobileNo
                        viewModelMobileNo = viewModel.getMobileNo();
                    }
                    updateRegistration(1, viewModelMobileNo);


                    if (viewModelMobileNo != null) {
                        // read viewModel.mobileNo.get()
                        viewModelMobileNoGet = viewModelMobileNo.get();
                    }
            }
        }
        // Only a full refresh (0x10) attaches the click listeners and text watchers. They read
        // mViewModel when they fire, so replacing the view model needs no re-attach.
        if ((dirtyFlags & 0x10L) != 0) {

            this.getSmsCode.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileNo, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileNoandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.smscode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, smscodeandroidTextAttrChanged);
            this.submitRegister.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mobileNo, viewModelMobileNoGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.smscode, viewModelSmsCodeGet);
        }
        executeBindingsOn(toolbarLayout);
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by source id: 1 is the getSmsCode button (onClickGetSmsCode), 2 is the slot-4
        // TextView (onClickSwitch) and 3 is submitRegister (onClickLogin). The view model is read
        // at click time, and a click with no view model is ignored.
        switch(sourceId) {
            case 2: {
                // viewModel
                com.dorvotro.iotms.home.viewmodel.LoginMobileFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickSwitch();
                }
                break;
            }
            case 1: {
                // viewModel
                com.dorvotro.iotms.home.viewmodel.LoginMobileFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickGetSmsCode();
                }
                break;
            }
            case 3: {
                // viewModel
                com.dorvotro.iotms.home.viewmodel.LoginMobileFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickLogin();
                }
                break;
            }
        }
    }
    /**
     * Overloads without a component use DataBindingUtil's default component. The variants taking a
     * parent go through DataBindingUtil, while the others inflate with no parent and pass the view
     * to bind.
     */
    public static LoginMobileFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LoginMobileFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LoginMobileFragmentBinding>inflate(inflater, R.layout.login_mobile_fragment, root, attachToRoot, bindingComponent);
    }
    public static LoginMobileFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LoginMobileFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.login_mobile_fragment, null, false), bindingComponent);
    }
    public static LoginMobileFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LoginMobileFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's root tag, and any other view, including one with a
        // null tag, fails here with RuntimeException before the constructor casts its slots.
        if (!"layout/login_mobile_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginMobileFragmentBinding(bindingComponent, view);
    }
}
