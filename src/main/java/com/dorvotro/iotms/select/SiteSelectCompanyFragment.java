/*
 * Lets the user pick a company and then a site, and confirm both with the toolbar's right-hand
 * button. The stored company and site are read from DataManager when the view is built. If no
 * Company can be built from storage, the company list is fetched behind a progress dialog and the
 * company label is filled in when the request returns. Picks made on the company and site search
 * screens arrive over the EventBus and change only the local fields and labels. The confirm button
 * writes to DataManager, and only for position 0, then posts a SiteSelectEvent and closes the
 * fragment.
 */
package com.dorvotro.iotms.select;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.template.apptemplate.component.utils.ResourceUtils;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.data.DataManager;
import com.dorvotro.iotms.databinding.SiteSelectFragmentBinding;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.eventbus.EventId;
import com.dorvotro.iotms.eventbus.SearchSelectedEventMessage;
import com.dorvotro.iotms.protocol.response.RspCompanyList;
import com.dorvotro.iotms.select.model.Company;
import com.dorvotro.iotms.select.model.Site;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.DialogUtils;
import com.dorvotro.iotms.utils.FragmentUtils;
import com.dorvotro.iotms.utils.ToastUtils;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SiteSelectCompanyFragment extends BaseFragment {

    /**
     * Argument key for the slot index; newInstance() with no arguments uses slot 0.
     */
    private static final String KEY_SITE_POSITION = "site_position";

    private SiteSelectFragmentBinding mBinding;
    private Activity mActivity;

    private ProgressDialog mDialog;
    private ToolBarPanel mToolBar;
    private int mSitePosition;

    private Company mCompany;
    private Site mSite;

    /**
     * Same as newInstance(0), but the return type is declared as SupportFragment.
     */
    public static SupportFragment newInstance() {
        return newInstance(0);
    }

    public static SiteSelectCompanyFragment newInstance(int position) {
        SiteSelectCompanyFragment fragment = new SiteSelectCompanyFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_SITE_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mDialog = DialogUtils.createNetworkDialog(getActivity());
        endTrackPassive();
        // Registered here and unregistered in onDestroy, so search picks are received for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.site_select_fragment, container, false);
        initToolBar(mBinding.toolbarLayout);
        initData();
        initView();
        return attachToSwipeBack(mBinding.getRoot());
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSitePosition = bundle.getInt(KEY_SITE_POSITION);
        }
        // Company.create converts the stored selection. A null result starts the company list
        // request below.
        mCompany = Company.create(DataManager.get().getSelectedCompany());
        if (mCompany == null) {
            showDialog();
            // Whether the request succeeded or not, the callback closes the dialog, runs
            // Company.create on the stored selection again, and sets the label only if the result
            // is non-null.
            AppBizService.get().requestCompanyList(bizResult -> {
                if (bizResult.getSucceed()) {
                    RspCompanyList rsp = bizResult.getData();
                    DataManager.get().setCompanyList(rsp.getData());
                } else {
                    AppUtils.showNetworkErrorToast();
                }
                dismissDialog();
                mCompany = Company.create(DataManager.get().getSelectedCompany());
                if (mCompany != null) {
                    mBinding.company.setText(mCompany.getName());
                }
            });
        }
        mSite = DataManager.get().getSelectedSite();
    }

    private void initView() {
        // Labels are set only for non-null values; otherwise the layout's own text stays.
        if (mCompany != null) {
            mBinding.company.setText(mCompany.getName());
        }
        if (mSite != null) {
            mBinding.site.setText(mSite.getName());
        }
        mBinding.company.setOnClickListener(view -> FragmentUtils.start(CompanySearchFragment.newInstance()));
        mBinding.site.setOnClickListener(view -> FragmentUtils.start(SiteSearchFragment.newInstance()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected String getPageName() {
        return null;
    }

    private void initToolBar(ToolbarBinding binding) {
        mToolBar = new ToolBarPanel(mActivity, binding);
        mToolBar.setMidTitle("集团站点选择");
        mToolBar.setRightTitle("确定");
        mToolBar.showRightTitle();
        mToolBar.setRightTitleColor(ResourceUtils.getColor(R.color.blue));
        // Confirm needs both a company and a site. A toast names whichever is missing, and the
        // company is checked first.
        mToolBar.setRightTitleOnClickListener(view -> {
            if (mCompany == null) {
                ToastUtils.show("请选择集团");
            } else if (mSite == null) {
                ToastUtils.show("请选择站点");
            } else {
                // Only slot 0 writes the choice into DataManager's shared selection. Other
                // positions report their site only through the event, leaving the stored selection
                // as it was.
                if (mSitePosition == 0) {
                    DataManager.get().setSelectedCompany(mCompany);
                    DataManager.get().setSelectedSite(mSite);
                }
                EventBus.getDefault().post(new SiteSelectEvent(mSite, mSitePosition));
                // Closed only after a successful confirm; a toast leaves the screen open.
                FragmentUtils.pop(this);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mToolBar == null) {
        }
    }

    @Subscribe
    public void onEvent(SearchSelectedEventMessage event) {
        // Search picks update only the fields and labels; DataManager is left alone until confirm.
        // A new company clears mSite and resets the site label to the hint, so confirm asks for a
        // site again.
        switch (event.getEventId()) {
            case EventId.Search.SITE:
                mSite = (Site) event.mData;
                mBinding.site.setText(mSite.getName());
                break;
            case EventId.Search.COMPANY:
                mCompany = (Company) event.mData;
                mSite = null;
                mBinding.company.setText(mCompany.getName());
                mBinding.site.setText(R.string.site_hint);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Closes the network dialog in case the company request is still running.
        dismissDialog();
    }

    public void showDialog() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        mDialog.dismiss();
    }
}
