/*
 * Shows read-only account details for the user info handed to newInstance. The RspUserInfo travels
 * in the fragment arguments as a Serializable and is read back in onCreate. renderView then fills
 * the bound views once, inside onCreateView, and nothing refreshes them afterward. With null info
 * or null data, every field keeps its layout default.
 */
package com.dorvotro.iotms.me;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.BaseFragment;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.databinding.UserFragmentBinding;
import com.dorvotro.iotms.protocol.response.RspUserInfo;
import com.dorvotro.iotms.utils.TimeUtils;

import java.util.Date;

public class UserFragment extends BaseFragment {

    private UserFragmentBinding mBinding;
    private ToolBarPanel mToolBar;
    private Activity mActivity;
    /**
     * Argument key shared by newInstance and onCreate; both must use the same constant.
     */
    private static final String KEY_USER_INFO = "key_user_info";
    private RspUserInfo mRspUserInfo;

    public static UserFragment newInstance(RspUserInfo rspUserInfo) {
        UserFragment fragment = new UserFragment();
        Bundle args = new Bundle();
        // Passing the data through arguments keeps it when the system recreates the fragment,
        // unlike a field set from outside.
        args.putSerializable(KEY_USER_INFO, rspUserInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        endTrackPassive();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Null when MeFragment had no user info yet, which renderView treats as nothing to
            // show.
            mRspUserInfo = (RspUserInfo) bundle.getSerializable(KEY_USER_INFO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.user_fragment, container, false);
        initToolBar(mBinding.toolbarLayout);
        renderView();
        return attachToSwipeBack(mBinding.getRoot());
    }

    private void renderView() {
        // Both checks are needed: the caller may pass null, and a response may carry null data.
        if (mRspUserInfo != null && mRspUserInfo.getData() != null) {
            RspUserInfo.DataBean userInfo = mRspUserInfo.getData();
            mBinding.userName.setText(userInfo.getRealname());
            mBinding.userAccount.setText(userInfo.getUsername());
            mBinding.userContact.setText(userInfo.getMobile());
            // created_at is parsed by TimeUtils.getDateFromRFC and then reformatted as a
            // year-month-day time for display.
            Date date = TimeUtils.getDateFromRFC(userInfo.getCreated_at());
            mBinding.userCreateTime.setText(TimeUtils.getYearMonthDayTime(date));
            mBinding.userPermissionLevel.setText(userInfo.getRole_name());
            mBinding.userPermission.setText(userInfo.getPermission_name());
            // String.valueOf is needed because setText with an int would look the number up as a
            // string resource id.
            mBinding.userSiteCount.setText(String.valueOf(userInfo.getSite_count()));
            // A user who never set an avatar has none: null shows no image
            mBinding.userAvatar.setImageURI(userInfo.getAvatar());
        }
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
        mToolBar.setMidTitle("账户详情");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mToolBar == null) return;
    }
}
