/*
 * Shows a searchable list of companies taken only from the DataManager cache. Unlike the area and
 * parameter screens, it sends no request and shows no loading dialog. refreshData tags the adapter
 * with the company search id and fills it with the converted cache entries, and the toolbar gets a
 * fixed title.
 */
package com.dorvotro.iotms.select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.data.DataManager;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.eventbus.EventId;
import com.dorvotro.iotms.protocol.response.RspCompanyList;
import com.dorvotro.iotms.select.model.Company;
import com.dorvotro.iotms.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanySearchFragment extends SearchFilterFragment {

    public CompanySearchFragment() {

    }

    /**
     * The arguments bundle is empty because this screen needs no input.
     */
    public static CompanySearchFragment newInstance() {
        CompanySearchFragment fragment = new CompanySearchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return attachToSwipeBack(super.onCreateView(inflater, container, savedInstanceState));
    }

    @Override
    protected void refreshData() {
        mListAdapter.setId(EventId.Search.COMPANY);
        // An empty or null cache simply leaves the list empty, since nothing here fetches it.
        ArrayList<Company> datas = convert(DataManager.get().getCompanyList());
        mListAdapter.setOriginalData(datas);
    }

    /**
     * Each cached item becomes a Company in the same order. Null or empty input yields an empty
     * list.
     */
    private ArrayList<Company> convert(List<RspCompanyList.DataBean> companyList) {
        ArrayList<Company> datas = new ArrayList<>();
        if (!AppUtils.isCollectionEmpty(companyList)) {
            for (RspCompanyList.DataBean item : companyList) {
                datas.add(Company.create(item));
            }
        }
        return datas;
    }

    @Override
    protected void initToolBar(ToolbarBinding binding) {
        mToolBar = new ToolBarPanel(mActivity, binding);
        mToolBar.setMidTitle("集团选择");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mToolBar != null) {
        }
    }
}
