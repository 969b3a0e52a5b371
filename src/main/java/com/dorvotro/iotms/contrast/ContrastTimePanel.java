/*
 * Drives a screen that plots one parameter of one site over two chosen dates as two lines on one
 * chart. The constructor picks the site (from the argument, else the one DataManager holds), sets
 * the dates to yesterday and today and wires the views. Date views open a picker whose choice
 * comes back through onDateSelected; the site and parameter views open selection fragments whose
 * choices come back as the two onEvent handlers. The contrast button sends one request chosen by
 * the type given to setDataType and shows a progress dialog. Replies come back through
 * onBizResult, which routes them by business id to handlers that fill the two point lists and
 * redraw the chart.
 */
package com.dorvotro.iotms.contrast;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.template.apptemplate.component.utils.ResourceUtils;
import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.analyse.Point;
import com.dorvotro.iotms.chart.MyXAxisValueFormatter;
import com.dorvotro.iotms.data.DataManager;
import com.dorvotro.iotms.databinding.ContrastTimeFragmentBinding;
import com.dorvotro.iotms.eventbus.EventId;
import com.dorvotro.iotms.eventbus.SearchSelectedEventMessage;
import com.dorvotro.iotms.protocol.response.RspRecordCompareTime;
import com.dorvotro.iotms.protocol.response.RspRecordList;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.protocol.response.RspStatementCompareTime;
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

import org.greenrobot.eventbus.Subscribe;

public class ContrastTimePanel implements DatePickerSelectedListener, BizCallback {

    /**
     * Progress dialog created at the end of initView, shown by showDialog when a request goes out
     * and dismissed by the reply handlers.
     */
    private ProgressDialog mLoading;
    /**
     * Points for the first and second date. Each successful reply overwrites them, and a failed
     * reply leaves the old values. They are kept between replies so the per-day path can draw once
     * both days have answered.
     */
    private List<Point> mDataList1;
    private List<Point> mDataList2;
    /**
     * Ids passed to the date picker and handed back in onDateSelected, so the picked value goes to
     * the right date field and view.
     */
    private static final int DATE1 = 1;
    private static final int DATE2 = 2;

    /**
     * Full dates behind the two date views. They start as 24 hours ago and now, and onDateSelected
     * changes them.
     */
    private Date mDateSelected1;
    private Date mDateSelected2;
    /**
     * Granularity chosen in the radio group. initDateType checks the day button, so it is DAY from
     * the end of construction on.
     */
    private DateType mDateType;
    private Param mParamSelected;

    private Site mSiteSelected;
    /**
     * Either ContrastFragment.TYPE_RECORD or TYPE_STATISTIC once setDataType has run. The contrast
     * button's request switch reads it.
     */
    private String mDataType;

    /**
     * Request keys for per-day list requests. AppBizService returns them under EXTRA_REQUEST_ID,
     * which tells the list handlers which day a reply belongs to.
     */
    private static final int KEY_DAY_1 = 1;
    private static final int KEY_DAY_2 = 2;

    private final Activity mActivity;
    private final ContrastTimeFragmentBinding mBinding;

    /**
     * Both flags are set when contrast is pressed and cleared by the matching per-day list reply.
     * The per-day handlers draw only after both are false.
     */
    private boolean mLoadingDate1;
    private boolean mLoadingDate2;

    /**
     * Shared with the chart through AppUtils.initChart; getLineData swaps in the labels of the
     * longer series on every redraw.
     */
    MyXAxisValueFormatter mXAxisValueFormatter = new MyXAxisValueFormatter();

    /**
     * A null or unusable site argument can still end with a site, because init falls back to
     * DataManager's selection when Site.create yields null.
     */
    public ContrastTimePanel(RspSiteList.DataBean site, Activity activity,
                             ContrastTimeFragmentBinding binding) {
        this.mBinding = binding;
        this.mActivity = activity;
        this.mSiteSelected = Site.create(site);
        init();
        initView();
    }

    private void init() {
        if(mSiteSelected == null) {
            mSiteSelected = DataManager.get().getSelectedSite();
        }
    }

    private void initView() {
        // Yesterday is a fixed 86,400,000 ms (24 × 60 × 60 × 1000) back, not a calendar-day step.
        final long time = System.currentTimeMillis();
        final long yesterdayTime = time - 24 * 60 * 60 * 1000L;

        mDateSelected1 = new Date(yesterdayTime);
        mBinding.date1.setText(TimeUtils.getYearMonthDay(mDateSelected1));
        mDateSelected2 = new Date(time);
        mBinding.date2.setText(TimeUtils.getYearMonthDay(mDateSelected2));

        // Runs after both dates are set because checking the day button calls renderDate, which
        // formats mDateSelected1 and mDateSelected2.
        initDateType();

        mBinding.date1.setOnClickListener(
                (view) -> clickDate(mBinding.date1, DATE1));
        mBinding.date2.setOnClickListener(
                (view) -> clickDate(mBinding.date2, DATE2));

        if(mSiteSelected != null) {
            mBinding.site.setText(mSiteSelected.getName());
            // The parameter starts as the one DataManager keeps for this site, and Param.create
            // may give null if none is kept.
            mParamSelected = Param.create(DataManager.get().getSiteParam(mSiteSelected.getId()));
        } else {
            mBinding.site.setText(R.string.site_hint);
        }

        mBinding.site.setOnClickListener((view) ->
                FragmentUtils.start(SiteSelectFragment.newInstance()));

        if(mParamSelected != null) {
            mBinding.param.setText(mParamSelected.getName());
        }
        mBinding.param.setOnClickListener((view)-> {
            if(mSiteSelected == null) {
                ToastUtils.show(R.string.site_not_select);
            } else {
                // The fragment is told whether statistic parameters are wanted and for which site.
                FragmentUtils.start(ParamsSearchFragment.newInstance(ContrastFragment.TYPE_STATISTIC.equals(mDataType),
                        mSiteSelected.getId()));
            }
        });

        mBinding.contrast.setOnClickListener((view) -> {
            if(mSiteSelected == null) {
                ToastUtils.show(R.string.site_not_select);
            } else if(mParamSelected == null) {
                ToastUtils.show(R.string.param_not_select);
            } else {
                mLoadingDate1 = true;
                mLoadingDate2 = true;
                // The request covers the whole span, from the start of the first date to the last
                // second of the second date, in one call.
                final String day1 = TimeUtils.getYearMonthDay(mDateSelected1) + " 00:00:00";
                final String day2 = TimeUtils.getYearMonthDay(mDateSelected2) + " 23:59:59";
                // Any other value of mDataType sends nothing, yet the dialog below is still shown.
                switch (mDataType) {
                    case ContrastFragment.TYPE_RECORD:
                        AppBizService.get().requestRecordCompareTime(
                        mSiteSelected.getId(),
                        mParamSelected.getAlias(),
                        mDateType.getValue(), day1, day2,
                        this);
                        break;
                    case ContrastFragment.TYPE_STATISTIC:
                        AppBizService.get().requestStatementCompareTime(
                        mSiteSelected.getId(),
                        mParamSelected.getAlias(),
                        mDateType.getValue(), day1, day2,
                        this);
                        break;
                }

                // Shown after the request is queued; onGetRecordCompareTime or
                // onGetStatementCompareTime dismisses it whatever the outcome.
                showDialog();
            }
        });

        mLoading = DialogUtils.createNetworkDialog(mActivity);

        AppUtils.initChart(mActivity, mBinding.dataAnalyzeLinechart, mXAxisValueFormatter);
    }

    /**
     * Prefills the picker with the view's current text split on "-", and maps the granularity to
     * the picker's mode: YEAR to 3, MONTH to 2, DAY to 1. For example, in MONTH mode the text is
     * year-month, so two parts are passed.
     */
    private void clickDate(TextView dateView, int dateId) {
        final String[] dateValues = dateView.getText().toString().split("-");
        int dateType = 1;
        switch (mDateType) {
            case YEAR:
                dateType = 3;
                break;
            case MONTH:
                dateType = 2;
                break;
            case DAY:
                dateType = 1;
        }

        DateUtils.openDatePiker(dateId, dateType, mActivity, ContrastTimePanel.this, dateValues);
    }

    /**
     * Each button's listener acts only on becoming checked, so unchecking the previous button in
     * the group does not reset the type.
     */
    private void initDateType() {
        mBinding.dateButtonYear.setOnCheckedChangeListener((compoundButton, checked) -> {
            if(checked) {
                mDateType = DateType.YEAR;
                renderDate();
            }
        });
        mBinding.dateButtonMonth.setOnCheckedChangeListener((compoundButton, checked) -> {
            if(checked) {
                mDateType = DateType.MONTH;
                renderDate();
            }
        });
        mBinding.dateButtonDay.setOnCheckedChangeListener((compoundButton, checked) -> {
            if(checked) {
                mDateType = DateType.DAY;
                renderDate();
            }
        });
        // Checking the day button fires its listener, which sets DAY and renders both dates in day
        // form.
        mBinding.dateGroup.check(mBinding.dateButtonDay.getId());
    }

    /**
     * Only the shown text is reformatted; the stored Date objects keep their full value, so
     * switching from YEAR back to DAY restores the same day.
     */
    private void renderDate() {
        String date1 = null;
        String date2 = null;
        switch (mDateType) {
            case YEAR:
                date1 = TimeUtils.getYear(mDateSelected1);
                date2 = TimeUtils.getYear(mDateSelected2);
                break;
            case MONTH:
                date1 = TimeUtils.getYearMonth(mDateSelected1);
                date2 = TimeUtils.getYearMonth(mDateSelected2);
                break;
            case DAY:
                date1 = TimeUtils.getYearMonthDay(mDateSelected1);
                date2 = TimeUtils.getYearMonthDay(mDateSelected2);
                break;
        }
        mBinding.date1.setText(date1);
        mBinding.date2.setText(date2);
    }

    private void showDialog() {
        // Guarding on isShowing keeps a second press of contrast from calling show again on an
        // open dialog.
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    /**
     * Asks for the raw records of one date from 00:00:00 to 23:59:59, tagged with key so the reply
     * reaches the right list.
     */
    private void requestRecord(Date dateSelected, int key) {
        final String start = TimeUtils.getYearMonthDay(dateSelected) + " 00:00:00";
        final String end = TimeUtils.getYearMonthDay(dateSelected) + " 23:59:59";
        AppBizService.get()
        .requestRecordList(key, mSiteSelected.getId(),
                mParamSelected.getAlias(), start, end, this);
    }

    /**
     * Only the start of the day is sent, together with the granularity value; how far the
     * statement reaches is left to the service.
     */
    private void requestStatistic(Date dateSelected, int key) {
        final String start = TimeUtils.getYearMonthDay(dateSelected) + " 00:00:00";
        AppBizService.get()
        .requestStatementList(key,
                mSiteSelected.getId(), mDateType.getValue(),
                mParamSelected.getAlias(), start, this);
    }


    @Override
    public void onDateSelected(int dateId, int dateType, String[] values) {
        // Out-of-range picks are rejected before anything changes, so the stored dates and views
        // keep their old values.
        if (DateUtils.outOFdateRange(dateType, values)) {
            com.template.apptemplate.component.utils.ToastUtils.show(mActivity, R.string.date_out_range);
            return;
        }
        if (values != null) {
            // The view shows the picker's own string, while the stored date is merged from the
            // parsed value into the previous Date through TimeUtils.setDateForDate.
            String valueOfCalender = DateUtils.getValueOfCalender(values);
            Date date = DateUtils.getDateOfCalender(dateType, valueOfCalender);
            if (dateId == DATE1) {
                mDateSelected1 = TimeUtils.setDateForDate(date, mDateSelected1);
                mBinding.date1.setText(valueOfCalender);
            } else if (dateId == DATE2) {
                mDateSelected2 = TimeUtils.setDateForDate(date, mDateSelected2);
                mBinding.date2.setText(valueOfCalender);
            }
        }
    }



    /**
     * Each list becomes entries at x = index, so point i of both dates lines up at the same x
     * position. For example, 24 points for date 1 and 20 for date 2 give x 0–23 and 0–19. An empty
     * list yields no data set, and each series is labelled with its date view's text.
     */
    private LineData getLineData(List<Point> list1, List<Point> list2) {
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<Entry> yValues = new ArrayList<>();

        for (int i = 0; i < list1.size(); i++) {
            String time = list1.get(i).mTime;
            xValues.add(time);
            yValues.add(new Entry(i, list1.get(i).mValue, time));
        }
        ArrayList<String> xValues2 = new ArrayList<>();
        ArrayList<Entry> yValues2 = new ArrayList<>();
        for (int i = 0; i < list2.size(); i++) {
            String time = list2.get(i).mTime;
            xValues2.add(time);
            yValues2.add(new Entry(i, list2.get(i).mValue, time));
        }

        List<ILineDataSet> dataSets = new ArrayList<>();
        if (!AppUtils.isCollectionEmpty(xValues)) {
            LineDataSet dataSet = new LineDataSet(yValues, mBinding.date1.getText().toString());
            dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataSet.setLineWidth(0.75f);
            dataSet.setCircleSize(1.5f);
            dataSet.setColor(Color.parseColor("#29a7ff"));
            dataSet.setCircleColorHole(Color.parseColor("#29a7ff"));
            dataSet.setCircleColor(Color.parseColor("#29a7ff"));
            dataSet.setHighLightColor(Color.parseColor("#505050"));
            // A text size of 0 keeps value labels from being drawn over the points.
            dataSet.setValueTextSize(0.0f);
            dataSets.add(dataSet);
        }

        if (!AppUtils.isCollectionEmpty(xValues2)) {
            LineDataSet dataSet = new LineDataSet(yValues2, mBinding.date2.getText().toString());
            dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataSet.setLineWidth(0.75f);
            dataSet.setCircleSize(1.5f);
            dataSet.setColor(ResourceUtils.getColor(R.color.red));
            dataSet.setCircleColorHole(ResourceUtils.getColor(R.color.red));
            dataSet.setCircleColor(ResourceUtils.getColor(R.color.red));
            dataSet.setHighLightColor(Color.parseColor("#505050"));
            dataSet.setValueTextSize(0.0f);
            dataSets.add(dataSet);
        }
        // Axis labels come from the longer series; with equal sizes the second date's labels are
        // used. In the 24/20 example, the 24 labels of date 1 are used.
        mXAxisValueFormatter.setData(xValues.size() > xValues2.size() ? xValues : xValues2);
        return new LineData(dataSets);
    }

    /**
     * The chosen site goes through onGetSite, which also decides whether the parameter must
     * change.
     */
    @Subscribe
    public void onEvent(final SiteSelectEvent event) {
        final Site site = event.getData();
        onGetSite(site);
    }

    @Subscribe
    public void onEvent(SearchSelectedEventMessage event) {
        switch (event.getEventId()) {
            case EventId.Search.PARAM:
                // Other search event ids are ignored; this one carries a Param in mData.
                mParamSelected = (Param) event.mData;
                mBinding.param.setText(mParamSelected.getName());
                break;
        }
    }

    /**
     * Sites are compared by id, so choosing the same site again keeps the current parameter; with
     * no previous site, the parameter is left as it was.
     */
    private void onGetSite(final Site site) {
        // A null site is ignored, so the previous selection stays.
        if (site != null) {
            // A parameter belongs to its site: another site takes the one kept for it, or none
            if (mSiteSelected != null && mSiteSelected.getId() != site.getId()) {
                mParamSelected = Param.create(DataManager.get().getSiteParam(site.getId()));
                mBinding.param.setText(mParamSelected != null ? mParamSelected.getName()
                        : mActivity.getString(R.string.param_not_select));
            }
            mSiteSelected = site;
            mBinding.site.setText(site.getName());
        }
    }

    @Override
    public void onBizResult(BizResult bizResult) {
        // Replies with any other business id are ignored.
        switch (bizResult.getId()) {
            case BusinessId.Record.MSG_REQ_RECORD_LIST:
                onGetRecordList(bizResult);
                break;

            case BusinessId.Record.MSG_COMPARE_TIME:
                onGetRecordCompareTime(bizResult);
                break;

            case BusinessId.Statement.MSG_REQ_STATEMENT_LIST:
                onGetStatementList(bizResult);
                break;
            case BusinessId.Statement.MSG_COMPARE_TIME:
                onGetStatementCompareTime(bizResult);
                break;
        }
    }

    private void onGetRecordCompareTime(BizResult bizResult) {
        // Dismissed before the outcome is checked, so a failed compare still closes the dialog.
        // Both days arrive in one response and are drawn at once.
        dismissLoading();
        if(bizResult.getSucceed()) {
            RspRecordCompareTime rsp = bizResult.getData();
            mDataList1 = Point.convert(rsp.getData().getDay1());
            mDataList2 = Point.convert(rsp.getData().getDay2());
            refreshChart(mDataList1, mDataList2);
        } else {
            ToastUtils.show(R.string.network_error);
        }
    }

    private void onGetStatementCompareTime(BizResult bizResult) {
        dismissLoading();
        if(bizResult.getSucceed()) {
            RspStatementCompareTime rsp = bizResult.getData();
            mDataList1 = Point.convert(rsp.getData().getDay1());
            mDataList2 = Point.convert(rsp.getData().getDay2());
            refreshChart(mDataList1, mDataList2);
        } else {
            ToastUtils.show(R.string.network_error);
        }
    }

    /**
     * A failure shows a toast but still clears that day's flag. The chart is then redrawn with
     * whatever the lists already hold once both days have answered. A reply without extras changes
     * nothing and leaves the dialog open.
     */
    private void onGetStatementList(BizResult bizResult) {
        if (!bizResult.getSucceed()) {
            AppUtils.showNetworkErrorToast();
        }
        final Bundle bundle = bizResult.getExtras();
        if (bundle != null) {
            int requestId = bundle.getInt(AppBizService.EXTRA_REQUEST_ID);
            switch (requestId) {
                case KEY_DAY_1:
                    mLoadingDate1 = false;
                    if (bizResult.getSucceed()) {
                        final RspStatementList rsp = bizResult.getData();
                        mDataList1 = Point.convert(rsp.getData());
                    }
                    break;
                case KEY_DAY_2:
                    mLoadingDate2 = false;
                    if (bizResult.getSucceed()) {
                        final RspStatementList rsp = bizResult.getData();
                        mDataList2 = Point.convert(rsp.getData());
                    }
                    break;
            }
            // The other day's reply is still pending; drawing waits so both lines appear together.
            if (mLoadingDate1 || mLoadingDate2) {
                return;
            }
            dismissLoading();
            refreshChart(mDataList1, mDataList2);
        }
    }
    /**
     * Same flow as onGetStatementList, but for raw records.
     */
    private void onGetRecordList(BizResult bizResult) {
        if (!bizResult.getSucceed()) {
            AppUtils.showNetworkErrorToast();
        }
        final Bundle bundle = bizResult.getExtras();
        if (bundle != null) {
            int requestId = bundle.getInt(AppBizService.EXTRA_REQUEST_ID);
            switch (requestId) {
                case KEY_DAY_1:
                    mLoadingDate1 = false;
                    if(bizResult.getSucceed()) {
                        final RspRecordList rspRecordList = bizResult.getData();
                        mDataList1 = Point.convert(rspRecordList.getData());
                    }
                    break;
                case KEY_DAY_2:
                    mLoadingDate2 = false;
                    if(bizResult.getSucceed()) {
                        final RspRecordList rspRecordList = bizResult.getData();
                        mDataList2 = Point.convert(rspRecordList.getData());
                    }
                    break;
            }
            if(mLoadingDate1 || mLoadingDate2) {
                return;
            }
            dismissLoading();
            refreshChart(mDataList1, mDataList2);
        }
    }

    private void refreshChart(List<Point> list1, List<Point> list2) {
        // A site change while the request was out may have dropped the parameter: the reply
        // then has nothing to be drawn as.
        if (mParamSelected == null) {
            return;
        }
        // Having no data only warns. The code goes on so the chart below is cleared rather than
        // left showing the last result.
        if(AppUtils.isCollectionEmpty(list1) && AppUtils.isCollectionEmpty(list2)) {
            ToastUtils.show(R.string.no_data);
        }
        LineData lineData = getLineData(list1, list2);
        // Reset first so a zero floor forced for an earlier parameter does not carry over.
        mBinding.dataAnalyzeLinechart.getAxisLeft().resetAxisMinimum();

        // For an unsigned parameter, the left axis starts at 0 when the lowest value is exactly 0
        // or every value is below 1. For example, values from 0.2 to 0.8 give an axis starting at
        // 0.
        if(!mParamSelected.isSigned()) {
            if(lineData.getYMin() == 0 || lineData.getYMax() < 1) {
                mBinding.dataAnalyzeLinechart.getAxisLeft().setAxisMinimum(0);
            }
        }
        // With no data set at all, the chart is cleared instead of being given empty data.
        if (lineData.getDataSetCount() == 0) {
            mBinding.dataAnalyzeLinechart.clear();
        } else {
            mBinding.dataAnalyzeLinechart.setData(lineData);
        }
        mBinding.dataAnalyzeLinechart.invalidate();
        mBinding.dataAnalyzeLinechart.setMaxVisibleValueCount(24);
    }

    public void dismissLoading() {
        mLoading.dismiss();
    }

    /**
     * Record mode hides the granularity row, so record compares send whatever type was last
     * checked (DAY unless changed); other strings are only stored.
     */
    public void setDataType(String dataType) {
        this.mDataType = dataType;
        switch (dataType) {
            case ContrastFragment.TYPE_RECORD:
                mBinding.dateTypeLayout.setVisibility(View.GONE);
                break;
            case ContrastFragment.TYPE_STATISTIC:
                mBinding.dateTypeLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
