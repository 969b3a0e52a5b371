/*
 * Shows the login page: it inflates the layout, attaches a LoginFragmentViewModel that is given
 * this fragment and the activity, and sets up the toolbar title. It also owns a progress dialog
 * that other code, such as that view model, can show and dismiss through the public methods.
 */
package com.dorvotro.iotms.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.template.apptemplate.component.utils.ResourceUtils;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.LoginFragmentBinding;
import com.dorvotro.iotms.home.viewmodel.LoginFragmentViewModel;
import com.dorvotro.iotms.utils.DialogUtils;

/**
 * Login with account and password; the view model does the work.
 */
public class LoginFragment extends BaseFragment {

    private LoginFragmentBinding mBinding;
    private Activity mActivity;

    private ProgressDialog mDialog;

    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here so onCreateView and initToolBar use the same activity, which must already be
        // attached by then.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the activity's inflater, not the one passed in, and does not attach to
        // container.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.login_fragment, container, false);

        LoginFragmentViewModel viewModel = new LoginFragmentViewModel(this, mActivity);
        mBinding.setViewModel(viewModel);
        initToolBar();

        // Created per view, so a recreated view replaces the previous dialog.
        mDialog = DialogUtils.createLoginDialog(getActivity());
        return mBinding.getRoot();
    }

    private void initToolBar() {
        ToolBarPanel toolbar = new ToolBarPanel(mActivity, mBinding.toolbarLayout);
        toolbar.setMidTitle(ResourceUtils.getString(R.string.login));
        toolbar.hideLeftButton();
        toolbar.hideLeftTitle();
    }

    @Override
    protected String getPageName() {
        return "LOGIN";
    }

    public void showDialog() {
        // Skips show when the dialog is already visible.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        mDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing on destroy keeps the dialog window from outliving the fragment's activity.
        mDialog.dismiss();
    }
}
