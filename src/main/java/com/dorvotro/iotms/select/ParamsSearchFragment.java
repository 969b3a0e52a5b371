/*
 * Shows a searchable list of site parameters for one or more site ids passed as arguments.
 * refreshData shows any parameters DataManager already holds for those ids, or the loading dialog
 * when none are cached, then requests the list with the hidden flag. onBizResult handles only the
 * site-parameter reply. It stores the list in DataManager under the same ids, so the next
 * refreshData can show it at once, and replaces the adapter data.
 */
package com.dorvotro.iotms.select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.data.DataManager;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.eventbus.EventId;
import com.dorvotro.iotms.protocol.response.RspSiteParamList;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.service.BusinessId;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.ToastUtils;

import java.util.ArrayList;

public class ParamsSearchFragment extends SearchFilterFragment implements BizCallback {

    private static final String KEY_SITE_ID = "key_site_id";

    private static final String KEY_HIDDEN = "key_hidden";

    private int[] mSiteIds;

    private boolean mIsHidden = false;

    public ParamsSearchFragment() {

    }

    /**
     * Varargs form with the hidden flag set to false.
     */
    public static ParamsSearchFragment newInstance(int... ids) {
        return newInstance(false, ids);
    }

    /**
     * The ids are stored as an int array, and the hidden flag is later forwarded unchanged to the
     * request.
     */
    public static ParamsSearchFragment newInstance(boolean isHidden, int... ids) {
        ParamsSearchFragment fragment = new ParamsSearchFragment();
        Bundle args = new Bundle();
        args.putIntArray(KEY_SITE_ID, ids);
        args.putBoolean(KEY_HIDDEN, isHidden);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return attachToSwipeBack(super.onCreateView(inflater, container, savedInstanceState));
    }

    @Override
    protected void initArgs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSiteIds =  bundle.getIntArray(KEY_SITE_ID);
            // A missing hidden key falls back to false.
            mIsHidden = bundle.getBoolean(KEY_HIDDEN, false);
        }
    }

    @Override
    protected void refreshData() {
        // Without site ids nothing is shown or requested, and the adapter id is not set.
        if (mSiteIds != null) {
            ArrayList<RspSiteParamList.DataBean> params =
                    (ArrayList<RspSiteParamList.DataBean>) DataManager.get().getSiteParamList(mSiteIds);
            if (AppUtils.isCollectionEmpty(params)) {
                showLoading();
            } else {
                mListAdapter.setOriginalData(convert(params));
            }
            mListAdapter.setId(EventId.Search.PARAM);
            // The request is sent even when cached rows were shown, so the list and cache are
            // refreshed on every open.
            AppBizService.get().requestSiteParamList(mIsHidden, this, mSiteIds);
        }
    }

    /**
     * Wraps each item in a Param, keeping order. Null or empty input yields an empty list.
     */
    ArrayList<Param> convert(ArrayList<RspSiteParamList.DataBean> params) {
        ArrayList<Param> result = new ArrayList<>();
        if (!AppUtils.isCollectionEmpty(params)) {
            for (RspSiteParamList.DataBean item : params) {
                result.add(new Param(item));
            }
        }
        return result;
    }

    @Override
    protected void initToolBar(ToolbarBinding binding) {
        mToolBar = new ToolBarPanel(mActivity, binding);
        mToolBar.setMidTitle("参数选择");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mToolBar != null) {
        }
    }

    @Override
    public void onBizResult(BizResult bizResult) {
        // Replies with any other id are ignored and leave the dialog as it is.
        switch (bizResult.getId()) {
            case BusinessId.User.MSG_REQ_SITE_PARAM_LIST:
                if (bizResult.getSucceed()) {
                    if (bizResult.getSucceed()) {
                        RspSiteParamList rspParamList = bizResult.getData();
                        // The reply is cached under the same ids used for the request, which is
                        // the key refreshData reads back.
                        DataManager.get().setSiteParamList(rspParamList.getData(),
                                mSiteIds);
                        ArrayList<Param> datas = convert((ArrayList<RspSiteParamList.DataBean>) rspParamList.getData());
                        mListAdapter.setOriginalData(datas);
                    }
                } else {
                    // show failure message
                    ToastUtils.show(R.string.network_error);
                }
                // Runs after both success and failure, so the dialog shown in refreshData is
                // always closed by the reply.
                dismissLoading();
                break;
        }
    }
}
