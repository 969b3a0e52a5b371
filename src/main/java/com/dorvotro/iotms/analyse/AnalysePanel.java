/*
 * Drives a statistics query panel: a header where the user picks a site, a parameter and a year,
 * month or day, and a line chart that plots the returned statement values. Site and parameter
 * choices arrive as EventBus events from the selection screens the panel opens. The panel
 * therefore registers on construction, and its owner must call onDestroy to unregister it. The
 * query button sends a request through AppBizService with this panel as callback. onBizResult
 * routes the reply to refreshChart, which turns each record into a Point, builds a one-line
 * LineData and adjusts the left axis.
 */
package com.dorvotro.iotms.analyse;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.chart.MyXAxisValueFormatter;
import com.dorvotro.iotms.chart.MyYAxisValueFormatter;
import com.dorvotro.iotms.data.DataManager;
import com.dorvotro.iotms.databinding.AnalysePanelBinding;
import com.dorvotro.iotms.eventbus.EventId;
import com.dorvotro.iotms.eventbus.SearchSelectedEventMessage;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.protocol.response.RspStatementList;
import com.dorvotro.iotms.select.Param;
import com.dorvotro.iotms.select.ParamsSearchFragment;
import com.dorvotro.iotms.select.SiteSelectEvent;
import com.dorvotro.iotms.select.SiteSelectFragment;
import com.dorvotro.iotms.select.model.Site;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.service.BusinessId;
import com.dorvotro.iotms.sheet.DateType;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.DatePickerSelectedListener;
import com.dorvotro.iotms.utils.DateUtils;
import com.dorvotro.iotms.utils.DialogUtils;
import com.dorvotro.iotms.utils.FragmentUtils;
import com.dorvotro.iotms.utils.TimeUtils;
import com.dorvotro.iotms.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AnalysePanel implements DatePickerSelectedListener, BizCallback {
    private AnalysePanelBinding mBinding;

    private TextView mSiteView;
    private TextView mParamView;
    private View mQueryView;
    private TextView mDateView;
    private Date mDateSelected;
    private Site mSiteSelected;
    private Param mParamSelected;

    /**
     * The date type decides how renderDate formats the date, which picker opens, and the value
     * sent with the query.
     */
    private DateType mDateType = DateType.DAY;

    private final Activity mActivity;
    private ProgressDialog mLoading;

    /**
     * This formatter is shared with the chart through AppUtils.initChart and refilled by
     * getLineData, so that entry indices on the x axis show time labels.
     */
    MyXAxisValueFormatter mXAxisValueFormatter = new MyXAxisValueFormatter();

    /**
     * init must run before initView: it supplies the fallback site that initView reads to fill the
     * site text and the stored parameter.
     */
    public AnalysePanel(RspSiteList.DataBean site, Activity activity, AnalysePanelBinding binding) {
        mBinding = binding;
        mActivity = activity;
        mSiteSelected = Site.create(site);
        init();
        initView();
    }

    /**
     * If no site came in, the panel uses the site that DataManager holds as selected.
     */
    private void init() {
        EventBus.getDefault().register(this);
        mLoading = DialogUtils.createNetworkDialog(mActivity);
        if (mSiteSelected == null) {
            mSiteSelected = DataManager.get().getSelectedSite();
        }
    }

    /**
     * Each entry takes its list index as x and the point's time as attached data, and the time
     * labels go into the shared formatter in the same order. For example, points ("01", 3) and
     * ("02", 5) become entries (0, 3) and (1, 5) with labels ["01", "02"].
     */
    private LineData getLineData(String label, ArrayList<Point> points) {
        ArrayList<String> xValues = new ArrayList<>();

        ArrayList<Entry> yValues = new ArrayList<>();

        // 将点的值依次放入数组
        if (!AppUtils.isCollectionEmpty(points)) {
            for (int i = 0; i < points.size(); i++) {
                xValues.add(points.get(i).mTime);
                yValues.add(new Entry(i, points.get(i).mValue, points.get(i).mTime));
            }
        }
        // create a data set with values
        LineDataSet lineDataSet = new LineDataSet(yValues, label);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setLineWidth(0.75f);
        lineDataSet.setCircleRadius(1.5f);
        lineDataSet.setColor(Color.parseColor("#29a7ff"));
        lineDataSet.setCircleColorHole(Color.parseColor("#29a7ff"));
        lineDataSet.setCircleColor(Color.parseColor("#29a7ff"));
        lineDataSet.setHighLightColor(Color.parseColor("#505050"));
        lineDataSet.setValueTextSize(0f);
        // 创建多条线的集合
        List<ILineDataSet> lineDataSets = new ArrayList<>();

        lineDataSets.add(lineDataSet);

        mXAxisValueFormatter.setData(xValues);

        // pass data (our lines)
        return new LineData(lineDataSets);
    }


    private void initView() {

        //日期选择
        mDateSelected = new Date();
        mDateView = mBinding.statisticHeader.date;
        mDateView.setText(TimeUtils.getYearMonthDay(mDateSelected));
        // Each radio listener acts only when its button becomes checked. It sets the type and
        // rewrites the date text in that type's form from the same mDateSelected.
        mBinding.statisticHeader.dateButtonYear.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mDateType = DateType.YEAR;
                renderDate();
            }
        });
        mBinding.statisticHeader.dateButtonMonth.setOnCheckedChangeListener(
                (compoundButton, b) -> {
                    if (b) {
                        mDateType = DateType.MONTH;
                        renderDate();
                    }
                });
        mBinding.statisticHeader.dateButtonDay.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mDateType = DateType.DAY;
                renderDate();
            }
        });
        // Checking the day button fires its listener, which writes the initial date text.
        mBinding.statisticHeader.dateGroup.check(mBinding.statisticHeader.dateButtonDay.getId());
        mDateView.setOnClickListener(view -> {
            // The current text, split on "-", seeds the picker: day text gives three parts, month
            // text two and year text one.
            String[] dateValues = mBinding.statisticHeader.date.getText().toString().split("-");
            switch (mDateType) {
                case YEAR:
                    DateUtils.openDatePiker(0, DateUtils.DATE_TYPE_YEAR, mActivity, AnalysePanel.this, dateValues);
                    break;
                case MONTH:
                    DateUtils.openDatePiker(0, DateUtils.DATE_TYPE_MONTH, mActivity, AnalysePanel.this,
                            dateValues);
                    break;
                case DAY:
                    DateUtils.openDatePiker(0, DateUtils.DATE_TYPE_DAY, mActivity, AnalysePanel.this,
                            dateValues);
                    break;
            }
        });

        mSiteView = mBinding.statisticHeader.site;
        // With a site known, the parameter last kept for that site in DataManager is preselected.
        if (mSiteSelected != null) {
            mSiteView.setText(mSiteSelected.getName());
            mParamSelected = Param.create(DataManager.get().getSiteParam(mSiteSelected.getId()));
        }
        mSiteView.setOnClickListener(view -> FragmentUtils.start(SiteSelectFragment.newInstance()));
        mParamView = mBinding.statisticHeader.param;
        if (mParamSelected != null) {
            mParamView.setText(mParamSelected.getName());
        }
        mParamView.setOnClickListener(view -> {
            // Parameters are searched within a site, so a site is required first.
            if (mSiteSelected == null) {
                ToastUtils.show(R.string.site_not_select);
                return;
            }
            FragmentUtils.start(
                    ParamsSearchFragment.newInstance(true, mSiteSelected.getId()));
        });
        mQueryView = mBinding.statisticHeader.request;
        mQueryView.setOnClickListener(view -> {
            if (mSiteSelected == null) {
                ToastUtils.show(R.string.site_not_select);
                return;
            }
            if (mParamSelected == null) {
                ToastUtils.show(R.string.param_not_select);
                return;
            }
            String start = null;
            String end = null;
            // The start time is midnight of the selected day, whatever the date type. The date
            // type's value is sent along with the start time, and the reply comes back through
            // onBizResult.
            start = TimeUtils.getYearMonthDay(mDateSelected) + " 00:00:00";
            end = TimeUtils.getYearMonthDay(mDateSelected) + " 23:59:59";
            AppBizService.get().requestStatementList(mSiteSelected.getId(), mDateType.getValue(),
                    mParamSelected.getAlias(), start, this);
            // The loading dialog is shown after the request is sent; onGetStatementList dismisses
            // it on both success and failure.
            showLoading();
        });
        AppUtils.initChart(mActivity, mBinding.dataAnalyzeLinechart, mXAxisValueFormatter);
    }


    /**
     * Formats mDateSelected as a year, year-month or full date to match mDateType.
     */
    private void renderDate() {
        String date = null;
        switch (mDateType) {
            case YEAR:
                date = TimeUtils.getYear(mDateSelected);
                break;
            case MONTH:
                date = TimeUtils.getYearMonth(mDateSelected);
                break;
            case DAY:
                date = TimeUtils.getYearMonthDay(mDateSelected);
                break;
        }
        mBinding.statisticHeader.date.setText(date);
    }

    @Override
    public void onDateSelected(int dateId, int dateType, String[] values) {
        // Out-of-range picks only show a toast and leave the current date unchanged.
        if (DateUtils.outOFdateRange(dateType, values)) {
            com.template.apptemplate.component.utils.ToastUtils.show(mActivity, R.string.date_out_range);
        } else {
            if (values != null) {
                // The text shown and the Date kept are built from the same picked values, so the
                // query uses exactly what the user sees.
                String dateString = DateUtils.getValueOfCalender(values);
                mDateSelected = DateUtils.getDateOfCalender(dateType, dateString);
                mBinding.statisticHeader.date.setText(dateString);
            }
        }
    }


    @Subscribe
    public void onEvent(SearchSelectedEventMessage event) {
        // Only parameter selections are handled; other search event ids are ignored. mData is cast
        // to Param.
        switch (event.getEventId()) {
            case EventId.Search.PARAM:
                mParamSelected = (Param) event.mData;
                mParamView.setText(mParamSelected.getName());
                break;
        }
    }

    @Subscribe
    public void onEvent(SiteSelectEvent event) {
        Site site = event.getData();
        onGetSite(site);
    }

    private void onGetSite(Site site) {
        // A null site is ignored, so the current site and parameter stay unchanged.
        if (site != null) {
            // A parameter belongs to its site: another site takes the one kept for it, or none
            if (mSiteSelected != null && mSiteSelected.getId() != site.getId()) {
                mParamSelected = Param.create(DataManager.get().getSiteParam(site.getId()));
                mParamView.setText(mParamSelected != null ? mParamSelected.getName()
                        : mActivity.getString(R.string.param_not_select));
            }
            mSiteSelected = site;
            mSiteView.setText(site.getName());
        }
    }

    /**
     * Unregisters from EventBus and closes any open loading dialog.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        dismissLoading();
    }


    @Override
    public void onBizResult(BizResult bizResult) {
        // Only statement-list replies are handled; other business ids are ignored.
        switch (bizResult.getId()) {
            case BusinessId.Statement.MSG_REQ_STATEMENT_LIST:
                onGetStatementList(bizResult);
                break;
        }
    }

    private void onGetStatementList(BizResult bizResult) {
        // The dialog is dismissed before the result is checked, so it closes on either outcome.
        dismissLoading();
        if (bizResult.getSucceed()) {
            RspStatementList rsp = bizResult.getData();
            refreshChart(rsp.getData());
        } else {
            AppUtils.showNetworkErrorToast();
        }
    }

    private void refreshChart(List<RspStatementList.DataBean> datas) {
        // A site change while the request was out may have dropped the parameter: the reply
        // then has nothing to be drawn as.
        if (mParamSelected == null) {
            return;
        }
        if (AppUtils.isCollectionEmpty(datas)) {
            mBinding.dataAnalyzeLinechart.clear();
            ToastUtils.show(R.string.no_data);
        } else {
            // Each record becomes one point whose label DateUtils.formatTime builds from the
            // record's type and statement period.
            ArrayList<Point> values = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                String key = DateUtils.formatTime(datas.get(i).getType(),
                        datas.get(i).getStatement_period());
                values.add(new Point(key, datas.get(i).getValue()));
            }
            LineData lineData = getLineData(mParamSelected.getName(), values);
            // Passes true to the y formatter only when the values vary by less than 1: a minimum
            // of 0.2 and a maximum of 0.7 give a range of 0.5, so true. Equal values, such as 3
            // and 3, give false.
            mBinding.dataAnalyzeLinechart.getAxisLeft()
                    .setValueFormatter(
                            new MyYAxisValueFormatter((lineData.getYMax() != lineData.getYMin())
                                    && (lineData.getYMax() - lineData.getYMin() < 1)));
            // 先清除最小值
            mBinding.dataAnalyzeLinechart.getAxisLeft().resetAxisMinimum();
            //如果是无符号型，且最小值为0或最大值小于1，则最小值为0
            if (!mParamSelected.isSigned()
                    && ((lineData.getYMin() == 0) || (lineData.getYMax() < 1))) {
                mBinding.dataAnalyzeLinechart.getAxisLeft().setAxisMinimum(0f);
            }
            mBinding.dataAnalyzeLinechart.setData(lineData);
            mBinding.dataAnalyzeLinechart.invalidate();
            // Caps how many points may have their values drawn at once.
            mBinding.dataAnalyzeLinechart.setMaxVisibleValueCount(10);
        }
    }

    /**
     * The check keeps a second query from calling show on a dialog that is already open.
     */
    public void showLoading() {
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    public void dismissLoading() {
        mLoading.dismiss();
    }

}
