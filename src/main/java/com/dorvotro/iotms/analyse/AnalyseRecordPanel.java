/*
 * Drives a record-analysis panel: the user picks a site, one of its parameters and a start and end
 * date-time, then queries the record list and draws the reply as a single line chart. Picker
 * dialogs and pushed fragments feed the selections back, and the fragment results arrive as
 * EventBus events, so the panel registers at construction and must be released through onDestroy.
 * A query goes to AppBizService with this panel as callback, and onBizResult routes the reply to
 * refreshChart. There, each record becomes an entry whose x value is whole minutes after the first
 * record's minute, and the shared x-axis formatter gets that same interval.
 */
package com.dorvotro.iotms.analyse;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.chart.AnalyseRecordXAxisValueFormatter;
import com.dorvotro.iotms.chart.MyYAxisValueFormatter;
import com.dorvotro.iotms.chart.XInterval;
import com.dorvotro.iotms.data.DataManager;
import com.dorvotro.iotms.databinding.AnalyseRecordPanelBinding;
import com.dorvotro.iotms.eventbus.EventId;
import com.dorvotro.iotms.eventbus.SearchSelectedEventMessage;
import com.dorvotro.iotms.protocol.response.RspRecordList;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.select.Param;
import com.dorvotro.iotms.select.ParamsSearchFragment;
import com.dorvotro.iotms.select.SiteSelectEvent;
import com.dorvotro.iotms.select.SiteSelectFragment;
import com.dorvotro.iotms.select.model.Site;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.service.BusinessId;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.DatePickerSelectedListener;
import com.dorvotro.iotms.utils.DateUtils;
import com.dorvotro.iotms.utils.DialogUtils;
import com.dorvotro.iotms.utils.FragmentUtils;
import com.dorvotro.iotms.utils.TimeUtils;
import com.dorvotro.iotms.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AnalyseRecordPanel implements DatePickerSelectedListener, BizCallback {
    /**
     * Request ids handed to the date picker and returned in onDateSelected, telling which of the
     * two dates was picked.
     */
    private final static int DATE1 = 1;
    private final static int DATE2 = 2;
    /**
     * Start and end of the query window; the date and time pickers each replace one part of them.
     */
    private Date mDateSelected1, mDateSelected2;
    private TextView mTimeView1, mTimeView2;
    private TextView mDateView1, mDateView2;
    private TextView mSiteView;
    private TextView mParamView;

    private View mQueryView;


    private AnalyseRecordPanelBinding mBinding;
    private Site mSiteSelected;
    private Param mParamSelected;
    private final Activity mActivity;
    private ProgressDialog mLoading;
    /**
     * The chart gets this same instance in initView, and getLineData updates its interval for
     * every drawn reply, so axis labels follow the latest data.
     */
    AnalyseRecordXAxisValueFormatter mXAxisValueFormatter = new AnalyseRecordXAxisValueFormatter();

    public AnalyseRecordPanel(RspSiteList.DataBean site, Activity activity, AnalyseRecordPanelBinding binding) {
        mBinding = binding;
        mActivity = activity;
        // init must run before initView, since it may fill mSiteSelected from DataManager and
        // initView reads it to show the site and preload its parameter.
        mSiteSelected = Site.create(site);
        init();
        initView();
    }

    private void init() {
        // Paired with the unregister in onDestroy; until then the bus keeps this panel and
        // delivers selection events to it.
        EventBus.getDefault().register(this);
        mLoading = DialogUtils.createNetworkDialog(mActivity);
        if (mSiteSelected == null) {
            mSiteSelected = DataManager.get().getSelectedSite();
        }
    }

    private LineData getLineData(String label, ArrayList<Point> points) {
            XInterval xInterval = getXInterval(points);
            ArrayList<Entry> yValues = new ArrayList<Entry>();
            if(!AppUtils.isCollectionEmpty(points)) {
                for (int i = 0; i < points.size(); i++) {
                    String time = points.get(i).mTime;
                    // Minutes from the interval start, truncated: with a start of 10:03:00 a point
                    // at 10:05:40 is 160000 ms later and lands at x = 2.
                    int index = (int)((TimeUtils.getDateFromRFC(time).getTime() - xInterval.getStart()) / 60l / 1000l);
                    // The entry's data is the point's label, hour and minute only when the
                    // interval is one day, with month and day otherwise.
                    yValues.add(new Entry(index, points.get(i).mValue, formatTime(time, xInterval.isOneDay())));
                }
            }
            LineDataSet lineDataSet = new LineDataSet(yValues, label);
            lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            lineDataSet.setLineWidth(0.75f);
            lineDataSet.setCircleRadius(1.5f);
            lineDataSet.setColor(Color.parseColor("#29a7ff"));
            lineDataSet.setCircleColorHole(Color.parseColor("#29a7ff"));
            lineDataSet.setCircleColor(Color.parseColor("#29a7ff"));
            lineDataSet.setHighLightColor(Color.parseColor("#505050"));
            // Values are drawn at text size zero, so points carry no value labels on the chart.
            lineDataSet.setValueTextSize(0f);
            List<ILineDataSet> lineDataSets = new ArrayList<>();
            lineDataSets.add(lineDataSet);
            mXAxisValueFormatter.setXInterval(xInterval);
            return new LineData(lineDataSets);
    }

    /**
     * Returns the interval as constructed when points is empty; otherwise the bounds are the first
     * and last points, so the list must be in time order.
     */
    private XInterval getXInterval(ArrayList<Point> points) {
        long st = System.currentTimeMillis();
        XInterval xInterval = new XInterval();
        if(!AppUtils.isCollectionEmpty(points)) {
            String startTime = points.get(0).mTime;
            String endTime = points.get(points.size() - 1).mTime;
            Date start = TimeUtils.getDateFromRFC(startTime);
            Date end = TimeUtils.getDateFromRFC(endTime);
            // The start is floored to a whole minute and the end kept exact: 10:03:27.500 becomes
            // 10:03:00.000, the x origin used in getLineData.
            xInterval.setInterval(start.getTime() / 60l / 1000l * 60l * 1000l, end.getTime());
            long endTS = end.getTime();
            for (long startTS = start.getTime(); startTS <= endTS; startTS += 60 * 1000) {
            }
        }
        Log.i("analyse", "cost " + (System.currentTimeMillis() - st));
        return xInterval;
    }

    /**
     * Gives minutes between time and the first entry of xValues, truncated; xValues must not be
     * empty.
     */
    private int getXPosition(ArrayList<String> xValues, String time) {
        Date date = TimeUtils.getDateFromRFC(time);
        Date date2 = TimeUtils.getDateFromRFC(xValues.get(0));
        return (int)((date.getTime() - date2.getTime()) /60l / 1000l);
    }

    /**
     * Any parse or format exception is caught, so one bad timestamp never stops the chart from
     * being built.
     */
    private String formatTime(String time, boolean oneDay) {
        String result = "";
        try {
            Date date = TimeUtils.getDateFromRFC(time);
            if (oneDay) {
                result = TimeUtils.getHHmm(date);
            } else {
                result = TimeUtils.getMMddHHmm(date);
            }
        } catch (Exception e) {
            // unparseable time gives an empty label
        }
        return result;
    }

    private void initView() {
        mDateSelected2 = new Date();
        // Today's date goes through its year-month-day text and back, so the default window runs
        // from the day's start, as parsed, to the current moment.
        mDateSelected1 = TimeUtils.getDateFromYYMMdd(TimeUtils.getYearMonthDay(mDateSelected2));
        mDateView1 = mBinding.sheetRecordHeader.date1;
        mDateView1.setText(TimeUtils.getYearMonthDay(mDateSelected1));
        mDateView1.setOnClickListener(view -> {
            // The shown text is split on hyphens to seed the picker with the currently displayed
            // year, month and day.
            String[] dateValues = mDateView1.getText().toString().split("-");
            DateUtils.openDatePiker(DATE1, DateUtils.DATE_TYPE_DAY, mActivity, this, dateValues);
        });
        mDateView2 = mBinding.sheetRecordHeader.date2;
        mDateView2.setText(TimeUtils.getYearMonthDay(mDateSelected2));
        mDateView2.setOnClickListener(view -> {
            String[] dateValues = mDateView2.getText().toString().split("-");
            DateUtils.openDatePiker(DATE2, DateUtils.DATE_TYPE_DAY, mActivity, this, dateValues);
        });

        mTimeView1 = mBinding.sheetRecordHeader.time1;
        mTimeView1.setText(TimeUtils.getHHmm(mDateSelected1));
        mTimeView1.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            // The dialog opens at the current clock time; the choice only sets hour and minute on
            // the date already stored.
            new TimePickerDialog(mActivity, (TimePicker view, int hourOfDay, int minute) -> {
                mDateSelected1 = TimeUtils.setTimeForDate(mDateSelected1, hourOfDay, minute);
                mTimeView1.setText(TimeUtils.getHHmm(mDateSelected1));
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        });
        mTimeView2 = mBinding.sheetRecordHeader.time2;
        mTimeView2.setText(TimeUtils.getHHmm(mDateSelected2));
        mTimeView2.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            new TimePickerDialog(mActivity, (TimePicker view, int hourOfDay, int minute) -> {
                mDateSelected2 = TimeUtils.setTimeForDate(mDateSelected2, hourOfDay, minute);
                mTimeView2.setText(TimeUtils.getHHmm(mDateSelected2));
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        });

        mSiteView = mBinding.sheetRecordHeader.site;
        if (mSiteSelected != null) {
            mSiteView.setText(mSiteSelected.getName());
            // The parameter kept for this site is preloaded; Param.create can give null, which the
            // check below handles.
            mParamSelected = Param.create(DataManager.get().getSiteParam(mSiteSelected.getId()));
        }
        mSiteView.setOnClickListener(view -> {
            // The chosen site comes back as a SiteSelectEvent handled by onEvent.
            FragmentUtils.start(SiteSelectFragment.newInstance());
        });

        mParamView = mBinding.sheetRecordHeader.param;
        if (mParamSelected != null) {
            mParamView.setText(mParamSelected.getName());
        }
        mParamView.setOnClickListener(view -> {
            if(mSiteSelected == null) {
                ToastUtils.show(R.string.site_not_select);
            } else {
                // The chosen parameter comes back as a SearchSelectedEventMessage with the PARAM
                // id.
                FragmentUtils.start(ParamsSearchFragment.newInstance(mSiteSelected.getId()));
            }
        });

        mQueryView = mBinding.sheetRecordHeader.query;
        mQueryView.setOnClickListener(view -> {
            if(mSiteSelected == null) {
                ToastUtils.show(R.string.site_not_select);
            } else if((mParamSelected == null)) {
                ToastUtils.show(R.string.param_not_select);
            } else {
                // Both bounds are sent as date-and-time text; the reply reaches onBizResult
                // through this panel's callback.
                String start = TimeUtils.getYearMonthDayTime(mDateSelected1);
                String end = TimeUtils.getYearMonthDayTime(mDateSelected2);
                AppBizService.get().requestRecordList(mSiteSelected.getId(), mParamSelected.getAlias(), start, end, this);
                showLoading();
            }
        });

        // Chart setup binds the shared x formatter before any data exists.
        AppUtils.initChart(mActivity, mBinding.dataAnalyzeLinechart, mXAxisValueFormatter);
    }

    @Override
    public void onDateSelected(int id, int dateType, String[] values) {
        // An out-of-range date only shows a toast; the stored date and its text stay unchanged.
        if(DateUtils.outOFdateRange(dateType, values)) {
            com.template.apptemplate.component.utils.ToastUtils.show(mActivity, R.string.date_out_range);
            return;
        }
        String valueOfCalender = DateUtils.getValueOfCalender(values);
        Date date = DateUtils.getDateOfCalender(dateType, valueOfCalender);
        if (id == DATE1) {
            // The stored value is rebuilt from the picked date together with the previous one, and
            // the view shows the picker's text.
            mDateSelected1 = TimeUtils.setDateForDate(date, mDateSelected1);
            mDateView1.setText(valueOfCalender);
        } else if (id == DATE2) {
            mDateSelected2 = TimeUtils.setDateForDate(date, mDateSelected2);
            mDateView2.setText(valueOfCalender);
        }
    }

    @Subscribe
    public void onEvent(SearchSelectedEventMessage event) {
        // Only the PARAM id is handled; any other search result is ignored here.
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
        // A null site from the event changes nothing.
        if(site != null) {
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

    public void onDestroy() {
        // Without this the bus would keep delivering events to a panel whose views are gone.
        EventBus.getDefault().unregister(this);
        dismissLoading();
    }

    @Override
    public void onBizResult(BizResult bizResult) {
        // Only the record-list reply is handled; other business ids fall through.
        switch (bizResult.getId()) {
            case BusinessId.Record.MSG_REQ_RECORD_LIST:
                onGetRecordList(bizResult);
                break;
        }
    }

    private void onGetRecordList(BizResult bizResult) {
        // The loading dialog is dismissed before the result is checked, so it closes on failure as
        // well as success.
        dismissLoading();
        if(bizResult.getSucceed()) {
            RspRecordList rspRecordList = bizResult.getData();
            List<RspRecordList.DataBean> recordList = rspRecordList.getData();
            refreshChart(recordList);
        } else {
            AppUtils.showNetworkErrorToast();
        }
    }

    private void refreshChart(List<RspRecordList.DataBean> datas) {
        // A site change while the request was out may have dropped the parameter: the reply
        // then has nothing to be drawn as.
        if (mParamSelected == null) {
            return;
        }
        if(AppUtils.isCollectionEmpty(datas)) {
            // An empty reply clears the previous chart instead of leaving old data shown.
            mBinding.dataAnalyzeLinechart.clear();
            ToastUtils.show(R.string.no_data);
        } else {
            ArrayList<Point> points = new ArrayList<>();
            // Records keep their reply order; getXInterval takes the first and last as the time
            // bounds.
            for(int i = 0; i < datas.size(); i ++) {
                String time = datas.get(i).getReported_at();
                points.add(new Point(time, datas.get(i).getValue()));
            }
            LineData lineData = getLineData(mParamSelected.getName(), points);
            // The flag is true only for a non-zero spread under 1: min 0.2 and max 0.7 give 0.5,
            // so true; min 0 and max 5, or equal values, give false.
            mBinding.dataAnalyzeLinechart.getAxisLeft().setValueFormatter(new MyYAxisValueFormatter(lineData.getYMax() != lineData.getYMin() && lineData.getYMax() - lineData.getYMin() < 1.0f));
            // Reset first so a zero floor set for an earlier query does not carry over to this
            // one.
            mBinding.dataAnalyzeLinechart.getAxisLeft().resetAxisMinimum();
            // An unsigned parameter gets a zero floor when its minimum is exactly 0 or its maximum
            // is under 1: min 0.3 and max 0.8 start the axis at 0.
            if(!mParamSelected.isSigned() && (lineData.getYMin() == 0 || lineData.getYMax() < 1.0f)) {
                mBinding.dataAnalyzeLinechart.getAxisLeft().setAxisMinimum(0);
            }
            mBinding.dataAnalyzeLinechart.setData(lineData);
            mBinding.dataAnalyzeLinechart.invalidate();
        }
    }

    public void showLoading() {
        // Guards against showing the same dialog twice when queries are repeated before a reply.
        if(!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    public void dismissLoading() {
        // Called on every reply and from onDestroy, whether or not the dialog is showing.
        mLoading.dismiss();
    }

}
