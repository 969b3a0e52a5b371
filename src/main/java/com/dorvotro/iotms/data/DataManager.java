/*
 * Holds app-wide session state in one lazily created instance: cached site, company,
 * site-parameter and province, city and area lists, the user's current selections, and the user id
 * and info. Screens write through setters and read the same values back later. The user id is also
 * saved in SharedPreferencesUtils so it outlives the instance, and clear() drops the instance so
 * the next get() starts empty.
 */
package com.dorvotro.iotms.data;

import android.support.annotation.Nullable;

import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.protocol.response.RspArea1List;
import com.dorvotro.iotms.protocol.response.RspCompanyList;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.protocol.response.RspSiteParamList;
import com.dorvotro.iotms.protocol.response.RspUserInfo;
import com.dorvotro.iotms.select.model.Area;
import com.dorvotro.iotms.select.model.Company;
import com.dorvotro.iotms.select.model.Site;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataManager {
    private static DataManager mInstance;
    private List<RspSiteList.DataBean> mSiteList;
    private List<RspCompanyList.DataBean> mCompanyList;
    private HashMap<String, ArrayList<RspSiteParamList.DataBean>> mSiteParamMap = new HashMap<>();
    private List<RspArea1List.DataBean> mProvinceList;
    private List<RspArea1List.DataBean> mCityList;
    private List<RspArea1List.DataBean> mAreaList;

    private Area mSelectedProvince;
    private Area mSelectedCity;
    private Area mSelectedArea;
    private Company mSelectedCompany;
    private Site mSelectedSite;
    /**
     * Starts at 0. getSelectedCompany replaces it with the first company's id when no listed
     * company matches.
     */
    private int mSelectedCompanyId;
    private int mSelectedSiteId;

    private int mUserId;
    private RspUserInfo mUserInfo;


    public static DataManager get(){
        if(mInstance == null){
            mInstance = new DataManager();
        }
        return mInstance;
    }

    public void setSiteList(List<RspSiteList.DataBean> data){
        mSiteList = data;
    }

    public List<RspSiteList.DataBean> getSiteList(){
        return mSiteList;
    }

    public Site getSelectedSite() {
        return mSelectedSite;
    }

    public void setCompanyList(List<RspCompanyList.DataBean> companyList){
        mCompanyList = companyList;
    }

    public List<RspCompanyList.DataBean> getCompanyList(){
        return mCompanyList;
    }

    /**
     * Returns the company whose id equals mSelectedCompanyId, or else the first one, whose id then
     * becomes the selected id. With ids [5, 7] and a selected id of 0, it returns the id 5 entry
     * and sets the id to 5. A null or empty list makes the loop or get(0) throw; the exception is
     * swallowed and null is returned.
     */
    @Nullable
    public RspCompanyList.DataBean getSelectedCompany(){
        RspCompanyList.DataBean company = null;
        try{
            for(RspCompanyList.DataBean item : mCompanyList){
                if(item.getId() == mSelectedCompanyId){
                    company = item;
                    break;
                }
            }

            if(company == null){
                company = mCompanyList.get(0);
                mSelectedCompanyId = company.getId();
            }
        }catch (Exception ex){

        }
        return company;
    }

    /**
     * Caches the list only when the call succeeds, so a failure keeps the previous list. It stores
     * through DataManager.get() rather than this, so a reply that arrives after clear() fills the
     * new instance.
     */
    private void requestCompany(){
        AppBizService.get().requestCompanyList(new BizCallback() {
            @Override
            public void onBizResult(BizResult bizResult) {
                if(bizResult.getSucceed()){
                    RspCompanyList rsp = bizResult.getData();
                    DataManager.get().setCompanyList(rsp.getData());
                }
            }
        });
    }

    public void setSelectedCompanyId(int selectedCompanyId) {
        this.mSelectedCompanyId = selectedCompanyId;
    }

    public void setSelectedSiteId(int selectedSiteId) {
        this.mSelectedSiteId = selectedSiteId;
    }

    /**
     * The key is the ids each followed by a comma, so (1, 23) and (12, 3) keep apart. The list is
     * cast to ArrayList, so passing any other List type throws ClassCastException.
     */
    public void setSiteParamList(List<RspSiteParamList.DataBean> data, int... ids){
        if(ids == null) return;
        String key = "";
        for(int i = 0; i < ids.length; i++){
            key += String.valueOf(ids[i]) + ",";
        }
        mSiteParamMap.put(key, (ArrayList<RspSiteParamList.DataBean>)data);
    }

    /**
     * Rebuilds the same key as setSiteParamList, so the ids must come in the same order: (3, 4)
     * looks up "3,4," and won't find a list stored as (4, 3). Returns null for null ids or an
     * unknown key.
     */
    @Nullable
    public List<RspSiteParamList.DataBean> getSiteParamList(int... ids){
        String key = "";
        if(ids == null) return null;
        for(int i = 0; i < ids.length; i++){
            key += String.valueOf(ids[i]) + ",";
        }
        return mSiteParamMap.get(key);
    }

    /**
     * Only finds a list stored under siteId alone (key "12," for 12). A missing or empty list
     * makes get(0) throw, and the exception is caught, so both give null.
     */
    @Nullable
    public RspSiteParamList.DataBean getSiteParam(int siteId){
        List<RspSiteParamList.DataBean> params = getSiteParamList(siteId);
        RspSiteParamList.DataBean data = null;
        try {
            data = params.get(0);
        } catch (Exception e){
        }
        return data;
    }

    public void setProvinceList(List<RspArea1List.DataBean> provinceList){
        this.mProvinceList = provinceList;
    }

    public List<RspArea1List.DataBean> getProvinceList(){
        return mProvinceList;
    }

    public List<RspArea1List.DataBean> getCityList() {
        return mCityList;
    }

    public List<RspArea1List.DataBean> getAreaList() {
        return mAreaList;
    }

    public Area getSelectedArea() {
        return mSelectedArea;
    }
    public void setSelectedArea(Area area) {
        mSelectedArea = area;
    }

    public Area getSelectedProvince() {
        return mSelectedProvince;
    }
    public void setSelectedProvince(Area area) {
        mSelectedProvince = area;
    }

    public void setSelectedCity(Area selectedCity) {
        mSelectedCity = selectedCity;
    }

    public Area getSelectedCity() {
        return mSelectedCity;
    }

    /**
     * Returns the most specific selection made: area, else city, else province, else null.
     */
    public Area getSelectedAreaMin(){
        return mSelectedArea != null ? mSelectedArea :
                mSelectedCity != null ? mSelectedCity : mSelectedProvince != null ? mSelectedProvince : null;
    }

    public void setSelectedCompany(Company selectedCompany){
        this.mSelectedCompany = selectedCompany;
    }

    public void setSelectedSite(Site selectedSite){
        this.mSelectedSite = selectedSite;
    }

    public void setUserInfo(RspUserInfo userInfo){
        this.mUserInfo = userInfo;
    }

    /**
     * An in-memory 0 counts as unset, so the id falls back to the copy saved by setUserId, for
     * example after clear() has produced a new instance.
     */
    public int getUserId() {
        return mUserId == 0 ? SharedPreferencesUtils.get().getUserId() : mUserId;
    }

    public void setUserId(int userId) {
        this.mUserId = userId;
        SharedPreferencesUtils.get().saveUserId(this.mUserId);
    }

    public int getUserRoleType(){
        return mUserInfo != null ? mUserInfo.getData().getRole_type() : 0;
    }

    /**
     * Only drops the static reference. Holders of the old instance keep its data, the next get()
     * builds an empty one, and the saved user id stays in SharedPreferencesUtils.
     */
    public void clear(){
        mInstance = null;
    }

}
