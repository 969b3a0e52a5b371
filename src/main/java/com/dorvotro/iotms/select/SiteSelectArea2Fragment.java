/*
 * Lets the user pick a province, city, area and site in turn, each on a search screen that reports
 * its pick back over the EventBus as a SearchSelectedEventMessage. The current picks are read from
 * DataManager when the view is built, and each arriving pick is written back there, so DataManager
 * holds the shared selection. Picking a higher level clears every level below it, and renderView
 * redraws all four labels from the fields. If no province is stored, the province list is fetched
 * first behind a progress dialog. When the view is torn down, the site held at that moment, which
 * may be null, is posted as a SiteSelectEvent with the caller's position.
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
import com.dorvotro.iotms.application.Constants;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.data.DataManager;
import com.dorvotro.iotms.databinding.SiteSelectAreaFragmentBinding;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.eventbus.EventId;
import com.dorvotro.iotms.eventbus.SearchSelectedEventMessage;
import com.dorvotro.iotms.protocol.response.RspArea1List;
import com.dorvotro.iotms.select.model.Area;
import com.dorvotro.iotms.select.model.Site;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.DialogUtils;
import com.dorvotro.iotms.utils.FragmentUtils;
import com.dorvotro.iotms.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SiteSelectArea2Fragment extends SiteSelect2Fragment {

    private SiteSelectAreaFragmentBinding mBinding;
    private Activity mActivity;

    private ProgressDialog mDialog;
    private ToolBarPanel mToolBar;
    /**
     * Slot index read from the arguments. It stays 0 when there are no arguments and is sent back
     * unchanged in the SiteSelectEvent.
     */
    private int mSitePosition;

    /**
     * Local copies of the stored selection. A null level means nothing is picked there, and lower
     * levels are reset to null whenever a higher one changes.
     */
    private Area mProvince;
    private Area mCity;
    private Area mArea;
    private Site mSite;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mDialog = DialogUtils.createNetworkDialog(getActivity());
        // Registered here and unregistered in onDestroy, so picks are received for the fragment's
        // whole life, not only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.site_select_area_fragment, container, false);
        initToolBar(mBinding.toolbarLayout);
        // initData must run before renderView, so the labels show the stored selection instead of
        // the placeholder strings.
        initData();
        initView();
        renderView();
        return attachToSwipeBack(mBinding.getRoot());
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSitePosition = bundle.getInt(KEY_SITE_POSITION);
        }
        mProvince = DataManager.get().getSelectedProvince();
        mCity = DataManager.get().getSelectedCity();
        mArea = DataManager.get().getSelectedArea();
        // Only a missing province starts the network request. City, area and site are read as
        // stored, even when null.
        if (mProvince == null) {
            showDialog();
            requestData();
        }
        mSite = DataManager.get().getSelectedSite();
    }

    private void requestData() {
        AppBizService.get().requestAreaList("", bizResult -> {
            // The dialog is closed before the result is checked, so it closes on both success and
            // failure. On success only DataManager's province list is replaced.
            dismissDialog();
            if (bizResult.getSucceed()) {
                RspArea1List rsp = bizResult.getData();
                DataManager.get().setProvinceList(rsp.getData());
            } else {
                AppUtils.showNetworkErrorToast();
            }
        });
    }

    private void initView() {
        // A province can always be picked. City needs a province and area needs a city; each
        // passes its parent Area to the search screen, and otherwise a toast names the missing
        // level.
        mBinding.province.setOnClickListener(view -> FragmentUtils.start(AreaSearchFragment.newInstance(Constants.AreaType.PROVINCE, null)));
        mBinding.city.setOnClickListener(view -> {
            if (mProvince == null) {
                ToastUtils.show(R.string.province_no_selected);
            } else {
                FragmentUtils.start(AreaSearchFragment.newInstance(Constants.AreaType.CITY, mProvince));
            }
        });
        mBinding.area.setOnClickListener(view -> {
            if (mProvince == null) {
                ToastUtils.show(R.string.province_no_selected);
            } else if (mCity == null) {
                ToastUtils.show(R.string.city_no_selected);
            } else {
                FragmentUtils.start(AreaSearchFragment.newInstance(Constants.AreaType.AREA, mCity));
            }
        });
        // Site search opens with no parent, so it does not need province, city or area to be
        // chosen first.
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
        mToolBar.setMidTitle("地区站点选择");
    }

    /**
     * Each branch stores the pick in both the field and DataManager, then clears only the levels
     * below it. For example, a new CITY keeps mProvince but nulls mArea and mSite before
     * renderView redraws the labels.
     */
    @Subscribe
    public void onEvent(SearchSelectedEventMessage event) {
        switch (event.getEventId()) {
            case EventId.Search.SITE:
                mSite = (Site) event.mData;
                DataManager.get().setSelectedSite(mSite);
                renderView();
                // After a site pick, the fragment pops itself 300 ms later, so the new label shows
                // briefly first. The pop leads to onDestroyView, which posts the SiteSelectEvent.
                mBinding.getRoot().postDelayed(() -> FragmentUtils.pop(this), 300);
                break;
            case EventId.Search.PROVINCE:
                mProvince = (Area) event.mData;
                DataManager.get().setSelectedProvince(mProvince);
                mSite = null;
                mArea = null;
                mCity = null;
                renderView();
                break;
            case EventId.Search.CITY:
                mCity = (Area) event.mData;
                DataManager.get().setSelectedCity(mCity);
                mSite = null;
                mArea = null;
                renderView();
                break;
            case EventId.Search.AREA:
                mArea = (Area) event.mData;
                DataManager.get().setSelectedArea(mArea);
                mSite = null;
                renderView();
                break;
            default:
                break;
        }
    }

    private void renderView() {
        // Each null level shows its own placeholder string instead of a name.
        mBinding.province.setText(mProvince != null ? mProvince.getName() : ResourceUtils.getString(R.string.province_no_selected));
        mBinding.city.setText(mCity != null ? mCity.getName() : ResourceUtils.getString(R.string.city_no_selected));
        mBinding.area.setText(mArea != null ? mArea.getName() : ResourceUtils.getString(R.string.area_no_selected));
        mBinding.site.setText(mSite != null ? mSite.getName() : ResourceUtils.getString(R.string.site_not_select));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posted on every view teardown, including plain back navigation, so mSite may be null
        // when no site was chosen.
        EventBus.getDefault().post(new SiteSelectEvent(mSite, mSitePosition));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Closes the network dialog in case the province request is still running.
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
