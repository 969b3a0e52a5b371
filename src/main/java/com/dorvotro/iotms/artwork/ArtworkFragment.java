/*
 * Shows one site's artwork statistics as an expandable list of parameter groups under a header
 * view that picks the site, date and time. onCreate restores the site from the arguments;
 * onCreateView builds the toolbar, then creates the head view, makes this fragment its result
 * callback and attaches it as the list header. The head view sends the requests and passes every
 * result on to onBizResult. The fragment handles only the statistic result: it fills the adapter,
 * expands every group and sends the update time back to the head view.
 */
package com.dorvotro.iotms.artwork;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.ArtworkFragmentBinding;
import com.dorvotro.iotms.databinding.ExpandableGroupBinding;
import com.dorvotro.iotms.databinding.ExpandableItemBinding;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.protocol.response.RspSiteArtworkRecord;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.service.BusinessId;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.TimeUtils;
import com.dorvotro.iotms.utils.ToastUtils;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

public class ArtworkFragment extends BaseFragment  implements BizCallback  {
  /**
   * Created once per fragment instance rather than per view, so its rows outlive a destroyed view
   * and show again when onCreateView sets it on a new list.
   */
  MyExpandableListViewAdapter mAdapter = new MyExpandableListViewAdapter();
  private ToolBarPanel mToolBar;
  private Activity mActivity;
  private ArtworkFragmentBinding mBinding;
  private ArtworkHeadView mArtworkHeadView;

  private RspSiteList.DataBean mSite;
  private static final String KEY_SITE = "key_site";


  /**
   * Sets no arguments, so onCreate leaves mSite null and the head view is built from a null site.
   */
  public static ArtworkFragment newInstance() {
    return new ArtworkFragment();
  }

  /**
   * Keeps the site on the instance and in the arguments; it must be set before onCreateView,
   * because the head view reads mSite while the list is built.
   */
  public static SupportFragment newInstance(RspSiteList.DataBean site) {
    ArtworkFragment fragment = new ArtworkFragment();
    Bundle args = new Bundle();
    args.putSerializable(KEY_SITE, site);
    fragment.setArguments(args);
    fragment.setSite(site);
    return fragment;
  }

  @Override
  protected String getPageName() {
    return null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mActivity = getActivity();
    endTrackPassive();
    // The site comes back from the arguments when the system recreates the fragment
    if (getArguments() != null) {
      mSite = (RspSiteList.DataBean) getArguments().getSerializable(KEY_SITE);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Not attached to the container here; the root is returned wrapped by attachToSwipeBack and
    // attached by the framework.
    mBinding = DataBindingUtil.inflate(inflater, R.layout.artwork_fragment, container, false);
    initToolBar(mBinding.toolbarLayout);
    // Runs after onCreate has set mActivity, which both the toolbar and the head view need.
    initListView();
    return attachToSwipeBack(mBinding.getRoot());
  }

  private void initListView() {
    // The head view's constructor registers it on EventBus and sends requests at once, so every
    // new view sends a platform detail request and, when a site is known, a statistic request.
    mArtworkHeadView = new ArtworkHeadView(mSite, mActivity);
    mArtworkHeadView.setBizCallback(this);
    // Added before setAdapter, which ListView requires on older Android versions.
    mBinding.expandableList.addHeaderView(mArtworkHeadView.mBinding.getRoot());
    mBinding.expandableList.setAdapter(mAdapter);
    // Hides the default arrow; group rows draw their own indicator through
    // groupIndicator.setSelected in getGroupView.
    mBinding.expandableList.setGroupIndicator(null);
  }

  public void setSite(RspSiteList.DataBean site) {
    this.mSite = site;
  }



  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  private void initToolBar(ToolbarBinding binding) {
    mToolBar = new ToolBarPanel(mActivity, binding);
    mToolBar.setMidTitle("工艺图");
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
      if (mToolBar == null) {
        return;
      }
    }
  }

  @Override
  public void onBizResult(final BizResult bizResult) {
    // The head view forwards every result, including the platform detail, so ids other than the
    // statistic one fall through to default.
    switch (bizResult.getId()) {
      // site artwork statistic result, forwarded by the head view
      case BusinessId.Site.MSG_REQ_ARTWORK_STATISTIC:
        onGetSiteStatistic(bizResult);
        break;
      default:
        break;
    }
  }

  private void onGetSiteStatistic(final BizResult bizResult) {
    if (bizResult.getSucceed()) {
      final RspSiteArtworkRecord rsp = bizResult.getData();
      if (rsp != null) {
        mAdapter.setData((ArrayList<RspSiteArtworkRecord.DataBean>) rsp.getData());
        // Expands every group so all parameters are visible without tapping; with no rows the loop
        // does not run.
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
          mBinding.expandableList.expandGroup(i);
        }

        // BaseExpandableListAdapter.isEmpty is true when getGroupCount is zero, so a null or empty
        // data list shows the toast.
        if(mAdapter.isEmpty()){
          ToastUtils.show(R.string.no_data);
        }
        // updated_at is parsed as an RFC date and reformatted for the header's update time label.
        mArtworkHeadView.setUpdateTime(TimeUtils.getYearMonthDayTime(TimeUtils.getDateFromRFC(rsp.getUpdated_at())));
      }
    }else{
      // On failure the list keeps the rows from the last successful result.
      ToastUtils.show(R.string.network_error);
    }
  }

  @Override
  public void onDestroyView() {
    // The head view is made with each view in onCreateView, so it is torn down with it.
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
    // Dismisses the head view's loading dialog and unregisters it from EventBus; a new head view
    // is made with the next view.
    mArtworkHeadView.onDestroy();
  }

     class MyExpandableListViewAdapter extends BaseExpandableListAdapter {

    /**
     * Never null; setData copies the incoming rows into it instead of keeping the caller's list.
     */
    private ArrayList<RspSiteArtworkRecord.DataBean> mDatas = new ArrayList<>();

    public void setData(ArrayList<RspSiteArtworkRecord.DataBean> dataList) {
      mDatas.clear();
      // A null or empty list leaves the adapter with zero groups.
      if (!AppUtils.isCollectionEmpty(dataList)) {
        mDatas.addAll(dataList);
      }
      notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
      return mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
      int count = 0;
      try {
        // A group whose parameters are missing reports zero children instead of throwing.
        count = mDatas.get(groupPosition).getParameters().size();
      } catch (Exception e) {
      }
      return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
      return mDatas.get(groupPosition);
    }

    @Override
    public RspSiteArtworkRecord.DataBean.ParametersBean getChild(int groupPosition, int childPosition) {
      return mDatas.get(groupPosition).getParameters().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
      return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
      return childPosition;
    }

    // Ids are positions, which name other groups once the data is replaced
    @Override
    public boolean hasStableIds() {
      return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
      ExpandableGroupBinding binding;
      if (convertView == null) {
        // Inflated with no parent; the binding is kept in the view's tag so recycled rows skip
        // inflation and findViewById.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.expandable_group, null, false);
        convertView = binding.getRoot();
        convertView.setTag(binding);
      } else {
        binding = (ExpandableGroupBinding) convertView.getTag();
      }
      // Colors cycle by position: group 5 gives 5 % 4 = 1, the second color.
      binding.groupLayout.setBackgroundColor(Color.parseColor(colors[groupPosition % colors.length]));
      binding.groupIndicator.setSelected(isExpanded);
      binding.group.setText(mDatas.get(groupPosition).getGroup());

      return convertView;
    }

    String colors[] = {"#6fb9e5", "#f3a375", "#52d29f", "#ffc360"};

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
      ExpandableItemBinding binding;
      if (convertView == null) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.expandable_item, null, false);
        convertView = binding.getRoot();
        convertView.setTag(binding);
      } else {
        binding = (ExpandableItemBinding) convertView.getTag();
      }
      binding.itemTitle.setText(getChild(groupPosition, childPosition).getKey() + ":");
      // The value and the symbol are joined with no space, e.g. value 12 and symbol % show as 12%.
      binding.itemValue.setText(getChild(groupPosition, childPosition).getValue() + getChild(groupPosition, childPosition).getSymbol());
      return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
      return false;
    }
  }

}
