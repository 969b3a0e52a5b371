/*
 * Screen for comparing data either across time or across sites for one site. It builds two panels,
 * shows one at a time, and switches between them from the toolbar's right title. A dialog picks
 * the data type, and setDataType passes it to both panels. The panels are registered on the
 * default EventBus while the view exists.
 */
package com.dorvotro.iotms.contrast;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.template.apptemplate.component.utils.ResourceUtils;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.ContrastFragmentBinding;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.protocol.response.RspSiteList;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

public class ContrastFragment extends BaseFragment {

  private static final int CONTRAST_TYPE_TIME = 1;
  private static final int CONTRAST_TYPE_SITE = 2;
  private ContrastFragmentBinding mBinding;
  private ToolBarPanel mToolBar;
  private int mContrastType = CONTRAST_TYPE_TIME;
  private RspSiteList.DataBean mSite;
  private static final String KEY_SITE = "key_site";
  private ContrastTimePanel mContrastTimePanel;
  private ContrastSitePanel mContrastSitePanel;
  public static final String TYPE_RECORD = "采集数据";
  public static final String TYPE_STATISTIC = "统计数据";

  /**
   * Creates a fragment with no site and no arguments, so mSite stays null unless setSite is
   * called.
   */
  public static ContrastFragment newInstance() {
    ContrastFragment fragment = new ContrastFragment();
    return fragment;
  }

  /**
   * The site is stored both in the arguments and directly in the field. Only the arguments copy
   * survives when the system recreates the fragment.
   */
  public static SupportFragment newInstance(RspSiteList.DataBean site) {
    ContrastFragment fragment = new ContrastFragment();
    Bundle args = new Bundle();
    args.putSerializable(KEY_SITE, site);
    fragment.setArguments(args);
    fragment.setSite(site);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getPageName returns null, so this fragment never becomes tracked; this call only makes sure
    // its flag is clear.
    endTrackPassive();
    // The site comes back from the arguments when the system recreates the fragment
    if (getArguments() != null) {
      mSite = (RspSiteList.DataBean) getArguments().getSerializable(KEY_SITE);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    // The toolbar must exist before renderView sets its titles. The panels must exist before
    // initView calls setDataType.
    mBinding = DataBindingUtil.inflate(inflater, R.layout.contrast_fragment, container, false);
    initToolBar(mBinding.toolbarLayout);
    initView();
    initData();
    renderView();
    return attachToSwipeBack(mBinding.getRoot());
  }

  private void initData() {

  }

  /**
   * Sets the toolbar title and the right-title label, then shows the panel for the current type
   * and hides the other.
   */
  private void renderView() {
    switch (mContrastType) {
      case CONTRAST_TYPE_TIME:
        mToolBar.setMidTitle("时间对比");
        mToolBar.setRightTitle("切换站点");
        mBinding.contrastSite.getRoot().setVisibility(View.GONE);
        mBinding.contrastTime.getRoot().setVisibility(View.VISIBLE);
        break;
      case CONTRAST_TYPE_SITE:
        mToolBar.setMidTitle("站点对比");
        mToolBar.setRightTitle("切换时间");
        mBinding.contrastSite.getRoot().setVisibility(View.VISIBLE);
        mBinding.contrastTime.getRoot().setVisibility(View.GONE);
        break;
    }
  }

  private void initView() {
    mContrastTimePanel = new ContrastTimePanel(mSite, getActivity(), mBinding.contrastTime);
    // Panels are made and registered on the default bus with each view, and unregistered in
    // onDestroyView, so a rebuilt view leaves no earlier panel on the bus.
    EventBus.getDefault().register(mContrastTimePanel);
    mContrastSitePanel = new ContrastSitePanel(mSite, getActivity(), mBinding.contrastSite);
    EventBus.getDefault().register(mContrastSitePanel);
    // Starts both panels on the collected-data type and updates the type label to match.
    setDataType(TYPE_RECORD);
    mBinding.type.setOnClickListener(view -> showTypeDialog());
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
    mToolBar.showRightTitle();
    mToolBar.setRightTitleColor(
        ResourceUtils.getColor(R.color.blue));
    // Each tap flips between the time and site modes and then redraws the toolbar and panels.
    mToolBar.setRightTitleOnClickListener(view -> {
      if (mContrastType == CONTRAST_TYPE_SITE) {
        mContrastType = CONTRAST_TYPE_TIME;
      } else {
        mContrastType = CONTRAST_TYPE_SITE;
      }
      renderView();
    });
  }

  private void showTypeDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
    final String[] menuItem = {TYPE_RECORD, TYPE_STATISTIC};
    // The tapped index selects the matching entry of menuItem, so the list order fixes which type
    // each row sets.
    builder.setItems(menuItem, (dialogInterface, i) -> setDataType(menuItem[i]));
    builder.show();
  }

  /**
   * Both panels always get the same type as the label, so they never disagree.
   */
  private void setDataType(String dataType) {
    mBinding.type.setText(dataType);
    mContrastSitePanel.setDataType(dataType);
    mContrastTimePanel.setDataType(dataType);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unregistering here pairs with the registration in initView; the panels stop receiving events
    // once the view is gone.
    EventBus.getDefault().unregister(mContrastTimePanel);
    EventBus.getDefault().unregister(mContrastSitePanel);
    // Closes any loading indicator each panel may still show.
    mContrastTimePanel.dismissLoading();
    mContrastSitePanel.dismissLoading();
  }

  /**
   * Takes effect only if called before onCreateView, since the panels read mSite when they are
   * built.
   */
  public void setSite(RspSiteList.DataBean site) {
    mSite = site;
  }
}
