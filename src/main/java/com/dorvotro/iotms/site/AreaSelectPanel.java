/*
 * Builds a three-level province, city and district picker in which each level is a TextView that
 * opens a PopupMenu of that level's list. Lists come from AppBizService: the constructor asks for
 * provinces, picking a province asks for its cities, picking a city asks for its districts, and
 * every reply arrives in onBizResult on this same object. Each list is refilled with a synthetic
 * first entry copied from mAreaSelected at reply time and shown as the ALL label, so choosing it
 * selects the parent level again. Picking an entry clears the lower levels and hands the entry to
 * the listener.
 */
package com.dorvotro.iotms.site;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.application.Constants;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.AreaSelectLayoutBinding;
import com.dorvotro.iotms.protocol.response.RspAreaList;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.service.BusinessId;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AreaSelectPanel implements BizCallback {
    /**
     * Level codes shared by renderView, getAreaData, getAreaView, checkAreas and selectArea; any
     * other value falls to their default branches.
     */
    private static final int AREA_TYPE_PROVINCE= 1;
    private static final int AREA_TYPE_CITY= 2;
    private static final int AREA_TYPE_AREA= 3;
    /**
     * Chooses which statistic counter getSiteNum reads (total, online, offline or alarmed) and
     * stays fixed for the panel's lifetime.
     */
    private final int mSiteStatus;
    /**
     * Last entry picked at any level; its name and code seed the first entry of the next list that
     * arrives. It starts with empty code and name, so the province list's first entry carries
     * those empty values too.
     */
    private RspAreaList.DataBean mAreaSelected;
    OnAreaSelectedListener mOnAreaSelectedListener;
    protected ToolBarPanel mToolBar;
    /**
     * The same list instances are cleared and refilled rather than replaced, so the click handlers
     * set in renderView always read current contents.
     */
    private List<RspAreaList.DataBean> mProvinces=new ArrayList<>();
    private List<RspAreaList.DataBean> mCities=new ArrayList<>();
    private List<RspAreaList.DataBean> mAreas=new ArrayList<>();
    public AreaSelectPanel(int siteStatus, Activity activity) {
        mActivity=activity;
        mSiteStatus=siteStatus;
        // Inflated with no parent; the caller attaches the root through getView.
        mBinding=DataBindingUtil.inflate(LayoutInflater.from(activity),R.layout.area_select_layout,null,false);
        // Listeners are set before initData, so a tap before the province reply finds an empty
        // list and checkAreas shows a toast instead of a menu.
        renderView(AREA_TYPE_PROVINCE);
        renderView(AREA_TYPE_CITY);
        renderView(AREA_TYPE_AREA);
        initData();
    }


    private void renderView(int areaType){

        TextView areaView=getAreaView(areaType);
        // The list is looked up on each click rather than captured here, since selectArea and
        // onGetAreaList change its contents later.
        areaView.setOnClickListener(v -> {
            List<RspAreaList.DataBean> areas=getAreaData(areaType);
            showPopupMenu(areaType,areas,areaView);
        });
    }

    /**
     * Returns the live backing list for a level, or null for an unknown level.
     */
    private List<RspAreaList.DataBean> getAreaData(int areaType){
        List<RspAreaList.DataBean> areas;
        switch (areaType){
            case AREA_TYPE_PROVINCE:
                areas=this.mProvinces;
                break;
            case AREA_TYPE_CITY:
                areas=this.mCities;
                break;
            case AREA_TYPE_AREA:
                areas=this.mAreas;
                break;
            default:
                areas=null;
        }
        return areas;
    }

    private TextView getAreaView(int type) {
        TextView areaView=null;
        switch (type){
            case AREA_TYPE_PROVINCE:
                areaView=mBinding.province;
                break;
            case AREA_TYPE_CITY:
                areaView=mBinding.city;
                break;
            case AREA_TYPE_AREA:
                areaView=mBinding.area;
                break;
            default:
                areaView=mBinding.province;

        }
        return areaView;
    }

    private void initData() {
        mAreaSelected=new RspAreaList.DataBean();
        mAreaSelected.setCode("");
        mAreaSelected.setName("");
        // The reply comes back through onBizResult, which reads mAreaSelected, so it has to be set
        // before this request.
        AppBizService.get().requestProvince(this);
    }
    protected AreaSelectLayoutBinding mBinding;
    protected Activity mActivity;
    private static final String ALL = "全部";
    /**
     * Item ids start at 1 and each item's order equals its list index, which the click handler
     * reads through getOrder to find the picked bean. Index 0 is the synthetic entry, labelled ALL
     * with the sum over the whole list; for counts 0, 4 and 6 the menu shows ALL(10), name(4),
     * name(6).
     */
    private void showPopupMenu(int areaType,List<RspAreaList.DataBean> areas, TextView view) {

        if (!checkAreas(areaType,areas)) {
            return;
        }
        PopupMenu popupMenu = new PopupMenu(mActivity, view);
        Menu areaMenu = popupMenu.getMenu();
        int size = areas.size();
        for (int i = 0; i < size; i++) {
            RspAreaList.DataBean dataBean = areas.get(i);
            if (i == 0) {
                areaMenu.add(Menu.NONE, i + 1, i , ALL+"("+getSiteNumTotal(areas)+")");
            } else {
                areaMenu.add(Menu.NONE, i + 1, i , areas.get(i).getName()+"("+getSiteNum(dataBean)+")");
            }
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            // The ALL entry shows the bare label on the TextView, while any other entry keeps its
            // full title with the count, such as name(4).
            view.setText(item.getTitle().toString().contains(ALL) ? ALL : item.getTitle());
            selectArea(areaType,areas.get(item.getOrder()));
            // Returning false leaves the click unconsumed after the selection has been applied.
            return false;
        });
        popupMenu.setOnDismissListener(menu -> {
        });
        popupMenu.show();
    }

    /**
     * Entries without statistics add 0, so the synthetic first entry does not change the sum.
     */
    private int getSiteNumTotal(List<RspAreaList.DataBean> datas) {
        if (AppUtils.isCollectionEmpty(datas)) {
            return 0;
        }
       int siteNumTotal=0;
        for (RspAreaList.DataBean item: datas) {
            siteNumTotal+=getSiteNum(item);
        }
        return siteNumTotal;
    }

    private int getSiteNum(RspAreaList.DataBean item) {
        if (item==null || item.getStatistic()==null){
            return 0;
        }
        int siteNum =0;
        // A status that matches no case leaves the count at 0.
        switch (mSiteStatus) {
            case Constants.SiteStatus.TOTAL:
                siteNum= item.getStatistic().getTotal();
                break;
            case Constants.SiteStatus.ONLINE:
                siteNum= item.getStatistic().getOnline();
                break;
            case Constants.SiteStatus.OFFLINE:
                siteNum= item.getStatistic().getOffline();
                break;
            case Constants.SiteStatus.ALARM:
                siteNum= item.getStatistic().getAlarmed();
                break;
        }
        return  siteNum;
    }



    /**
     * City and district lists are empty until a parent is picked (selectArea clears them), so each
     * lower level's toast names the missing parent choice instead of reporting no data.
     */
    private boolean checkAreas(int areaType,List<RspAreaList.DataBean> areas) {
        boolean valid = true;
        if (AppUtils.isCollectionEmpty(areas)) {
            valid = false;
            switch (areaType){
                case AREA_TYPE_PROVINCE:
                    ToastUtils.show("暂无数据");
                    break;
                case AREA_TYPE_CITY:
                    ToastUtils.show(R.string.province_no_selected);
                    break;
                case AREA_TYPE_AREA:
                    ToastUtils.show(R.string.city_no_selected);
                    break;
            }
        }
        return valid;
    }

    /**
     * Picking a province empties cities and districts and resets their labels; picking a city
     * empties districts. The next level is requested only when the entry has statistics, so the
     * synthetic first entry, which has none, fetches nothing and leaves the lower lists empty. A
     * district pick only records the choice before notifying the listener.
     */
    private void selectArea(int areaType,RspAreaList.DataBean dataBean) {
        mAreaSelected=dataBean;
        switch (areaType){
            case AREA_TYPE_PROVINCE:
                mCities.clear();
                mAreas.clear();
                mBinding.city.setText(R.string.city_no_selected);
                mBinding.area.setText(R.string.area_no_selected);
                if (mAreaSelected.getStatistic()!=null){
                    AppBizService.get().requestCity(mAreaSelected.getCode(), this);
                }
                break;
            case AREA_TYPE_CITY:
                mAreas.clear();
                mBinding.area.setText(R.string.area_no_selected);
                if (mAreaSelected.getStatistic()!=null) {
                    AppBizService.get().requestDistrict(mAreaSelected.getCode(), this);
                }
                break;
        }
        if (mOnAreaSelectedListener!=null) mOnAreaSelectedListener.onSelected(dataBean);
     }

    public void setOnAreaSelectedListener(OnAreaSelectedListener listener) {
        mOnAreaSelectedListener=listener;
    }

    interface OnAreaSelectedListener{
        void onSelected(RspAreaList.DataBean selectedData);
    }

    @Override
    public void onBizResult(BizResult bizResult) {
        onGetAreaList(bizResult);
    }

    private void onGetAreaList(BizResult bizResult) {
        // Failed replies are ignored and the lists keep their previous contents.
        if (bizResult.getSucceed()) {
            RspAreaList rsp=bizResult.getData();
            // Copy of the current choice placed first in the list; after choosing a province with
            // code P, the city list becomes [P entry, cities...], so ALL at city level reports the
            // province again.
            RspAreaList.DataBean all=new RspAreaList.DataBean();
            all.setName(mAreaSelected.getName());
            all.setCode(mAreaSelected.getCode());
            // The reply id picks the list to refill; clearing it first keeps a repeated reply from
            // adding duplicates.
            switch (bizResult.getId()){
                case BusinessId.Area.MSG_REQ_PROVINCE:
                    mProvinces.clear();
                    mProvinces.add(all);
                    if (!AppUtils.isCollectionEmpty(rsp.getData())){
                        mProvinces.addAll(rsp.getData());
                    }
                    break;
                case BusinessId.Area.MSG_REQ_CITY:
                    mCities.clear();
                    mCities.add(all);
                    if (!AppUtils.isCollectionEmpty(rsp.getData())){
                        mCities.addAll(rsp.getData());
                    }
                    break;
                case BusinessId.Area.MSG_REQ_DISTRICT:
                    mAreas.clear();
                    mAreas.add(all);
                    if (!AppUtils.isCollectionEmpty(rsp.getData())){
                        mAreas.addAll(rsp.getData());
                    }
                    break;
            }
        }
    }


    public View getView() {
        return mBinding.getRoot();
    }


}
