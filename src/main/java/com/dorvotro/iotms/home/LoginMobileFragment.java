/*
 * Hosts the SMS-code login screen and gives its view model three callbacks: startCount, showDialog
 * and dismissDialog. onCreateView inflates the layout and creates a LoginMobileFragmentViewModel
 * that holds this fragment, so the view model can reach those callbacks. It also creates a
 * 30-second countdown tied to the get-code button and a progress dialog. Both are created once per
 * view and released in onDestroy.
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
import com.dorvotro.iotms.databinding.LoginMobileFragmentBinding;
import com.dorvotro.iotms.home.viewmodel.LoginMobileFragmentViewModel;
import com.dorvotro.iotms.utils.DialogUtils;
import com.dorvotro.iotms.widget.TimeCount;

public class LoginMobileFragment extends BaseFragment {

    private LoginMobileFragmentBinding mBinding;
    private Activity mActivity;

    private ProgressDialog mDialog;

    private TimeCount mTimeCount;

    public static LoginMobileFragment newInstance() {
        Bundle args = new Bundle();
        LoginMobileFragment fragment = new LoginMobileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here because onCreateView uses it both for the inflater and for the view model.
        mActivity = getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the mobile number field already exists when the keyboard is
        // requested for it.
        showSoftInput(mBinding.mobileNo);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.login_mobile_fragment, container, false);

        LoginMobileFragmentViewModel viewModel = new LoginMobileFragmentViewModel(this, mActivity);

        mBinding.setViewModel(viewModel);
        // The countdown lasts 30000 ms and ticks every 1000 ms, giving 30 ticks, and it is given
        // the get-code view to update.
        mTimeCount = new TimeCount(30000L, 1000L, mBinding.getSmsCode);
        initToolBar();

        // Created here, so showDialog and dismissDialog depend on onCreateView having run; before
        // that, mDialog is null.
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
        return "REGISTER";
    }

    /**
     * Called by the view model right after it sends the SMS code request.
     */
    public void startCount() {
        mTimeCount.start();

    }

    public void showDialog() {
        //弹出对话框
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
        // Dismisses the dialog and cancels the countdown so neither keeps acting on a destroyed
        // fragment's views.
        mDialog.dismiss();
        mTimeCount.cancel();
    }

}
