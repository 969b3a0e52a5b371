/*
 * Binds the login_fragment layout to a LoginFragmentViewModel in both directions: username,
 * password and the remember flag flow from the model's observable fields into the views, edits in
 * the two EditTexts flow back into those fields, and clicks on three views call the model's
 * handlers. setViewModel stores the model and sets a dirty bit, and onFieldChange maps each
 * registered observable's change to its own bit. executeBindings then reads only the values whose
 * bits are set, re-registers those observables and pushes them into the views. mDirtyFlags is
 * shared by all these paths and is only touched while synchronizing on this object; the included
 * toolbar binding is invalidated and run alongside.
 */
package com.dorvotro.iotms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvotro.iotms.R;

public class LoginFragmentBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 root, 1 username field, 2 password field, 3 remember text, 4 switch text,
        // 5 submit button, 6 the included toolbar, and 7 and 8 the two titles found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {6},
            new int[] {R.layout.toolbar});
        // Only the two titles are looked up by id; the other slots come from the layout's own
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.username_title, 7);
        sViewsWithIds.put(R.id.password_title, 8);
    }
    public final android.widget.EditText loginPassword;
    public final android.widget.EditText loginUsername;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView rememberText;
    private final android.widget.TextView switchText;
    public final android.widget.TextView passwordTitle;
    public final android.widget.Button submitRegister;
    public final com.dorvotro.iotms.databinding.ToolbarBinding toolbarLayout;
    public final android.widget.TextView usernameTitle;
    /**
     * Null until setViewModel is called; every read below checks it, so without a model the fields
     * stay empty, edits go nowhere and clicks do nothing.
     */
    private com.dorvotro.iotms.home.viewmodel.LoginFragmentViewModel mViewModel;
    /**
     * Each listener forwards to _internalCallbackOnClick with its own id: 1 for the remember text,
     * 2 for the switch text, 3 for the submit button.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Runs on username text changes once executeBindings attaches it as a text watcher, copying
     * the current text into viewModel.username.
     */
    private android.databinding.InverseBindingListener loginUsernameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.username.get()
            //         is viewModel.username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(loginUsername);
            // localize variables for thread safety
            // viewModel.username != null
            boolean viewModelUsernameJavaLangObjectNull = false;
            // viewModel
            com.dorvotro.iotms.home.viewmodel.LoginFragmentViewModel viewModel = mViewModel;
            // viewModel.username
            android.databinding.ObservableField<java.lang.String> viewModelUsername = null;

            // If the model or its username field is null, the edited text is dropped and nothing
            // else happens.
            viewModelUsernameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelUsernameJavaLangObjectNull) {

                viewModelUsername = viewModel.getUsername();

                viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull) {

                    // Setting the field can notify its observers, this binding among them through
                    // local field 0, which schedules a username pass.
                    viewModelUsername.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the username listener, but for loginPassword and viewModel.password; a null
     * model or field drops the text.
     */
    private android.databinding.InverseBindingListener loginPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(loginPassword);
            // localize variables for thread safety
            // viewModel
            com.dorvotro.iotms.home.viewmodel.LoginFragmentViewModel viewModel = mViewModel;
            // viewModel.password
            android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public LoginFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four local field ids, 0 to 3, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.loginPassword = (android.widget.EditText) bindings[2];
        // Tags on the bound views are cleared once mapping has used them; the two titles keep
        // theirs.
        this.loginPassword.setTag(null);
        this.loginUsername = (android.widget.EditText) bindings[1];
        this.loginUsername.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rememberText = (android.widget.TextView) bindings[3];
        this.rememberText.setTag(null);
        this.switchText = (android.widget.TextView) bindings[4];
        this.switchText.setTag(null);
        this.passwordTitle = (android.widget.TextView) bindings[8];
        this.submitRegister = (android.widget.Button) bindings[5];
        this.submitRegister.setTag(null);
        this.toolbarLayout = (com.dorvotro.iotms.databinding.ToolbarBinding) bindings[6];
        setContainedBinding(this.toolbarLayout);
        this.usernameTitle = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // The listeners are final and must exist before the first pass, since the 0x20 branch of
        // executeBindings hands them to the views.
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask executeBindings tests (0x31, 0x32, 0x38, 0x20), so a
                // full invalidation re-reads all three model values, re-registers their
                // observables and re-attaches watchers and click listeners; for example 0x20 &
                // 0x31 is 0x20, not zero.
                mDirtyFlags = 0x20L;
        }
        // The toolbar is invalidated with this binding so its views refresh on the same pass.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this level has bits set or the toolbar still has work.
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
        // Id 1 is the view model; any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((com.dorvotro.iotms.home.viewmodel.LoginFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.dorvotro.iotms.home.viewmodel.LoginFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 sits in the 0x31, 0x32 and 0x38 masks, so a new model re-reads username,
            // password and remember flag, but it misses 0x20 (0x10 & 0x20 is 0) and listeners are
            // not re-attached, which is fine since they read mViewModel at event time.
            mDirtyFlags |= 0x10L;
        }
        // Reports variable id 1 as changed to property-change callbacks on this binding, then
        // schedules a pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.dorvotro.iotms.home.viewmodel.LoginFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 3 are the ones executeBindings hands to updateRegistration; id 2 maps to
        // the toolbar binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsername((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeToolbarLayout((com.dorvotro.iotms.databinding.ToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelRememberPassword((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsername(android.databinding.ObservableField<java.lang.String> ViewModelUsername, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and reports a change; any other id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPassword(android.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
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
                        // Bit 0x4 is in none of the masks below, so a toolbar change alone reads
                        // no model values and updates no views here; the toolbar's work comes from
                        // executeBindingsOn at the end.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRememberPassword(android.databinding.ObservableBoolean ViewModelRememberPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            // Copying and clearing under the lock keeps any bit set by a callback during the pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/method values
        boolean viewModelRememberPasswordGet = false;
        java.lang.String viewModelUsernameGet = null;
        java.lang.String viewModelPasswordGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        com.dorvotro.iotms.home.viewmodel.LoginFragmentViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelRememberPassword = null;

        // 0x3b is 0x20, 0x10, 0x8, 0x2 and 0x1 together, every bit but the toolbar's 0x4, so model
        // reads are skipped when only the toolbar changed.
        if ((dirtyFlags & 0x3bL) != 0) {

                // 0x31 covers full invalidation, a new model and a username change; for example a
                // username change alone gives 0x1, which passes 0x31 but fails 0x32 and 0x38, so
                // only username is re-read and only loginUsername updated.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.username
                            viewModelUsername = viewModel.getUsername();
                        }
                        // Moves local field 0's observation to the current username field, or
                        // drops it when the model or field is null, so a replaced model's field no
                        // longer reaches this binding.
                        updateRegistration(0, viewModelUsername);

                        // A null field leaves the value null, and that null is what setText
                        // receives.
                        if (viewModelUsername != null) {
                            // read viewModel.username.get()
                            viewModelUsernameGet = viewModelUsername.get();
                        }
                }
                // 0x32 covers full invalidation, a new model and a password change, mirroring the
                // username branch with local field 1.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.password
                            viewModelPassword = viewModel.getPassword();
                        }
                        updateRegistration(1, viewModelPassword);

                        if (viewModelPassword != null) {
                            // read viewModel.password.get()
                            viewModelPasswordGet = viewModelPassword.get();
                        }
                }
                // 0x38 covers full invalidation, a new model and a remember-flag change, using
                // local field 3.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rememberPassword
                            viewModelRememberPassword = viewModel.getRememberPassword();
                        }
                        updateRegistration(3, viewModelRememberPassword);

                        // With no model or field the flag stays false, so the remember text is set
                        // unselected.
                        if (viewModelRememberPassword != null) {
                            // read viewModel.rememberPassword.get()
                            viewModelRememberPasswordGet = viewModelRememberPassword.get();
                        }
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Runs whenever the password, the model or everything changed, pushing the value read
            // above into the password field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Watchers and click listeners are attached only on a full invalidation (bit 0x20);
            // later passes leave them in place.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginUsername, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginUsernameandroidTextAttrChanged);
            this.rememberText.setOnClickListener(mCallback1);
            this.switchText.setOnClickListener(mCallback2);
            this.submitRegister.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginUsername, viewModelUsernameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Passes the remember flag read above, false when the model or its field is missing,
            // to the remember text.
            TextViewAdapter.setSelected(this.rememberText, viewModelRememberPasswordGet);
        }
        // The toolbar pass runs last on every call, whichever bits were set.
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dorvotro.iotms.home.viewmodel.LoginFragmentViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickRemember();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dorvotro.iotms.home.viewmodel.LoginFragmentViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickSwitch();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dorvotro.iotms.home.viewmodel.LoginFragmentViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickLogin();
                }
                break;
            }
        }
    }

    public static LoginFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoginFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LoginFragmentBinding>inflate(inflater, R.layout.login_fragment, root, attachToRoot,
                bindingComponent);
    }

    public static LoginFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LoginFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then passed to bind for the tag check.
        return bind(inflater.inflate(R.layout.login_fragment, null, false), bindingComponent);
    }

    public static LoginFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoginFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views from any other layout fail here with a RuntimeException naming the tag they carry.
        if (!"layout/login_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginFragmentBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.username
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): toolbarLayout
        flag 3 (0x8L): viewModel.rememberPassword
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag mapping end*/
}
