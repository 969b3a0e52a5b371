/*
 * Shows a searchable list of provinces, cities or districts, with the level chosen by the area
 * type passed in the arguments. Each time the view is created, the adapter is first filled from
 * the matching DataManager cache. The loading dialog appears only when that cache is empty, and
 * then AppBizService is asked for a fresh list under the parent area's id. onBizResult replaces
 * the adapter data with the reply and closes the dialog. The area type must be set before
 * getTitle, getSearchId or getSearchData run, because each of them switches on it.
 */
package com.dorvotro.iotms.select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.application.Constants;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.data.DataManager;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.eventbus.EventId;
import com.dorvotro.iotms.protocol.response.RspArea1List;
import com.dorvotro.iotms.select.model.Area;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AreaSearchFragment extends SearchFilterFragment implements BizCallback {

    private static final String KEY_AREA_TYPE = "key_area_type";

    private static final String KEY_AREA = "key_area";

    private Constants.AreaType mAreaType;

    private Area mArea;

    public AreaSearchFragment() {

    }

    /**
     * Both values are stored as Serializable arguments, so the fragment can be re-created from
     * them. The area may be null, and then the list request is sent with an empty parent id.
     */
    public static AreaSearchFragment newInstance(Constants.AreaType areaType, Area area) {
        AreaSearchFragment fragment = new AreaSearchFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_AREA_TYPE, areaType);
        args.putSerializable(KEY_AREA, area);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base view is built first, which also runs initToolBar and refreshData, and the
        // result is passed through attachToSwipeBack.
        return attachToSwipeBack(super.onCreateView(inflater, container, savedInstanceState));
    }

    @Override
    protected void initArgs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Runs from the base onCreate before any view exists, so the type is known by the time
            // the title and data are needed in onCreateView.
            mAreaType = (Constants.AreaType) bundle.getSerializable(KEY_AREA_TYPE);
            mArea = (Area) bundle.getSerializable(KEY_AREA);
        }
    }

    @Override
    protected void refreshData() {
        mListAdapter.setId(getSearchId());
        ArrayList<Area> datas = convert(getSearchData());
        mListAdapter.setOriginalData(datas);
        // The blocking dialog appears only when nothing is cached; otherwise the cached rows stay
        // visible while the request refreshes them.
        if (AppUtils.isCollectionEmpty(datas)) {
            showLoading();
        }
        AppBizService.get().requestAreaList(mArea != null? mArea.getId() : "", this);
    }

    /**
     * Maps each response item to an Area, keeping order. A null or empty input gives an empty
     * list, not null.
     */
    private ArrayList<Area> convert(List<RspArea1List.DataBean> areaList) {
        ArrayList<Area> datas = new ArrayList<>();
        if (!AppUtils.isCollectionEmpty(areaList)) {
            for (RspArea1List.DataBean item : areaList) {
                datas.add(Area.create(item));
            }
        }
        return datas;
    }

    @Override
    protected void initToolBar(ToolbarBinding binding) {
        mToolBar = new ToolBarPanel(mActivity, binding);
        mToolBar.setMidTitle(getTitle());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mToolBar != null) {
        }
    }

    public String getTitle() {
        String title = "";
        // A type outside the three cases leaves the title empty. A null type makes the switch
        // throw NullPointerException.
        switch (mAreaType) {
            case PROVINCE:
                title = "省";
                break;
            case CITY:
                title = "市";
                break;
            case AREA:
                title = "区县";
                break;
        }
        return title;
    }

    public int getSearchId() {
        int searchId = 0;
        switch (mAreaType) {
            case PROVINCE:
                searchId = EventId.Search.PROVINCE;
                break;
            case CITY:
                searchId = EventId.Search.CITY;
                break;
            case AREA:
                searchId = EventId.Search.AREA;
                break;
        }
        return searchId;
    }

    /**
     * A type outside the three cases returns the fresh empty list. Otherwise it returns whatever
     * DataManager holds, which convert accepts even when null or empty.
     */
    public List<RspArea1List.DataBean> getSearchData() {
        List<RspArea1List.DataBean> searchData = new ArrayList<>();
        switch (mAreaType) {
            case PROVINCE:
                searchData = DataManager.get().getProvinceList();
                break;
            case CITY:
                searchData = DataManager.get().getCityList();
                break;
            case AREA:
                searchData = DataManager.get().getAreaList();
                break;
        }
        return searchData;
    }

    @Override
    public void onBizResult(BizResult bizResult) {
        // On failure a network-error toast is shown and the cached rows stay. The dialog is
        // dismissed in both branches.
        if (bizResult.getSucceed()) {
            if (bizResult.getSucceed()) {
                RspArea1List rspAreaList = bizResult.getData();
                // The reply replaces the adapter's original data wholesale. Unlike the parameter
                // screen, this list is not written back to DataManager.
                ArrayList<Area> datas = convert(rspAreaList.getData());
                mListAdapter.setOriginalData(datas);
            }
        } else {
            ToastUtils.show(R.string.network_error);
        }
        dismissLoading();
    }
}
