/*
 * Self-contained alert-type picker: the constructor inflates its layout with no parent, wires the
 * tap handler and at once requests the error-code list, so the caller only has to add getView() to
 * a view hierarchy. A successful response feeds the popup menu. Picking an entry writes its title
 * into the alertType view, stores the entry and forwards it to the registered listener. Until the
 * list arrives, a tap only shows a toast.
 */
package com.dorvotro.iotms.alert;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.ToolBarPanel;
import com.dorvotro.iotms.databinding.AlertTypeLayoutBinding;
import com.dorvotro.iotms.protocol.response.RspErrorCodeList;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.service.BusinessId;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AlertTypePanel implements BizCallback {
    protected AlertTypeLayoutBinding mBinding;

    protected Activity mActivity;
    protected ToolBarPanel mToolBar;
    private List<RspErrorCodeList.DataBean> mErrorCodeList = new ArrayList<>();
    private RspErrorCodeList.DataBean mErrorCodeSelected;
    /**
     * Optional; choices are stored but not reported while it is null.
     */
    OnErrorCodeSelectedListener mOnErrorCodeSelectedListener;

    public AlertTypePanel(Activity activity) {
        mActivity = activity;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.alert_type_layout, null, false);
        //报警子类型选择
        mBinding.alertType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupMenu(mBinding.alertType);
            }
        });

        initData();
    }

    private void initData() {
        AppBizService.get().requestErrorCodeList(this);
    }

    /**
     * Uses the same list-to-menu mapping as the search fragment: order is the index and id is
     * index + 1, so the first entry has id 1, order 0, and getOrder() maps it back to
     * mErrorCodeList.get(0).
     */
    private void showPopupMenu(View view) {
        if (AppUtils.isCollectionEmpty(mErrorCodeList)) {
            ToastUtils.show("错误类型为空");
            return;
        }
        PopupMenu popupMenu = new PopupMenu(mActivity, view);
        Menu typeMenu = popupMenu.getMenu();
        int size = mErrorCodeList.size();
        for (int i = 0; i < size; i++) {
            //(0,1,0,"白天"),表示在组0中,拥有一个唯一标识码是1,在中0的位置上,标题为"白天",下面的都一样
            typeMenu.add(Menu.NONE, i + 1, i, mErrorCodeList.get(i).getError_name());
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                mBinding.alertType.setText(item.getTitle());
                selectErrorCode(mErrorCodeList.get(item.getOrder()));
                // Returning false leaves the click unconsumed.
                return false;
            }
        });
        //关闭PopupMenu的回调
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
            }
        });
        popupMenu.show();
    }

    private void selectErrorCode(RspErrorCodeList.DataBean dataBean) {
        mErrorCodeSelected = dataBean;
        if (mOnErrorCodeSelectedListener != null) {
            mOnErrorCodeSelectedListener.onSelected(dataBean);
        }
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnErrorCodeSelectedListener(OnErrorCodeSelectedListener listener) {
        mOnErrorCodeSelectedListener = listener;
    }

    @Override
    public void onBizResult(BizResult result) {
        switch (result.getId()) {
            case BusinessId.Exception.MSG_REQ_ERROR_CODE_LIST:
                onGetErrorCodeList(result);
                break;
            default:
                break;
        }
    }

    /**
     * A failed response leaves the previous list in place.
     */
    private void onGetErrorCodeList(BizResult result) {
        if (result.getSucceed()) {
            RspErrorCodeList rsp = result.getData();
            mErrorCodeList = rsp.getData();
        }
    }

    public View getView() {
        return mBinding.getRoot();
    }

    interface OnErrorCodeSelectedListener {
        void onSelected(RspErrorCodeList.DataBean data);
    }
}
