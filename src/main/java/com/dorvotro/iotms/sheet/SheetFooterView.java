/*
 * Builds a footer view under the statistic list and fills it from a statement's summary figures.
 * After construction the binding is ready, and renderView picks which rows to show based on
 * whether the selected parameter is instant, then makes the whole footer visible.
 */
package com.dorvotro.iotms.sheet;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.dorvotro.iotms.R;
import com.dorvotro.iotms.databinding.SheetFooterBinding;
import com.dorvotro.iotms.protocol.response.RspStatementList;
import com.dorvotro.iotms.select.Param;

/**
 * 首页统计底部数据
 *
 */

public class SheetFooterView {
    public SheetFooterBinding mBinding;

    public SheetFooterView(@NonNull Context context) {
        init(context);
    }

    private void init(@NonNull Context context) {
        // Inflated with no parent and not attached, so the caller must add getRoot() to a
        // container itself.
        mBinding = DataBindingUtil.inflate((LayoutInflater.from(context)), R.layout.sheet_footer, null, false);
    }

    /**
     * paramSelected must not be null since it is read at once, while statisticBean may be null and
     * then each shown value becomes "-".
     */
    public void renderView(RspStatementList.StatisticBean statisticBean, Param paramSelected){
        // Instant mode shows only the average row and hides the interval and total rows; the else
        // branch does the opposite.
        if (paramSelected.isInstant()) {//当日是实时状态
            mBinding.intervalLayout.setVisibility(View.GONE);
            mBinding.totalLayout.setVisibility(View.GONE);
            mBinding.averageLayout.setVisibility(View.VISIBLE);
            if (statisticBean != null) {
                mBinding.averageValue.setText(statisticBean.getInterval());
            } else {
                mBinding.averageValue.setText("-");
            }
        } else {
            mBinding.intervalLayout.setVisibility(View.VISIBLE);
            mBinding.totalLayout.setVisibility(View.VISIBLE);
            mBinding.averageLayout.setVisibility(View.GONE);
            if (statisticBean != null) {
                mBinding.intervalValue.setText(statisticBean.getInterval());
                mBinding.totalValue.setText(statisticBean.getTotal());
            } else {
                mBinding.intervalValue.setText("-");
                mBinding.totalValue.setText("-");
            }
        }
        // Shown on every call, so a footer that started hidden appears after its first render.
        getRoot().setVisibility(View.VISIBLE);
    }

    public View getRoot(){
        return mBinding.getRoot();
    }

}
