/*
 * Drives a two-site comparison screen: the user picks two sites, a parameter and a time window,
 * and the panel requests both sites' series and draws them as two lines on one chart. Pickers,
 * EventBus subscriptions and the query button all write into shared fields (sites, parameter,
 * dates, date type), and the query listener reads them to build a request and show a loading
 * dialog. Results return through onBizResult, which routes each business id to a handler that
 * converts the payload to Point lists and calls refreshChart, which builds LineData via
 * getLineData. setDataType must be called before the first query click, since the query listener
 * switches on mDataType.
 */
package com.dorvotro.iotms.contrast;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.dorvotro.iotms.databinding.ContrastSiteFragmentBinding;
import com.dorvotro.iotms.eventbus.EventId;
import com.dorvotro.iotms.eventbus.SearchSelectedEventMessage;
import com.dorvotro.iotms.protocol.response.RspRecordCompareSite;
import com.dorvotro.iotms.protocol.response.RspRecordList;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.protocol.response.RspStatementCompareSite;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * The panel is both the date picker listener, receiving in onDateSelected the id it passed to
 * openDatePiker, and the business callback for every request it issues, so all its responses
 * arrive in onBizResult.
 */
public class ContrastSitePanel implements DatePickerSelectedListener,BizCallback {

    private final ContrastSiteFragmentBinding mBinding;
    private Param mParamSelected;
    private final Activity mActivity;
    /**
     * Null until initDateType checks the day button; clickDate, renderDate and the statistic query
     * all switch on it.
     */
    private DateType mDateType;//日期类型

    /**
     * SITE_1 and SITE_2 serve two roles: the position handed to SiteSelectFragment and echoed back
     * in SiteSelectEvent, and the request id matched against EXTRA_REQUEST_ID in the per-site list
     * handlers.
     */
    public static final int SITE_1 = 1;
    public static final int SITE_2 = 2;
    private Site mSiteSelected1;
    private Site mSiteSelected2;//对比站点
    /**
     * Picker ids, passed to DateUtils.openDatePiker and returned in onDateSelected to decide which
     * date field the chosen value updates.
     */
    private static final int DATE = 0;
    private static final int DATE1 = 1;
    private static final int DATE2 = 2;



    /**
     * mDateSelected feeds statistic queries; mDateSelected1 and mDateSelected2 bound the
     * record-mode window and also carry a time of day set by the time pickers.
     */
    private Date mDateSelected; //日期选择
    private Date mDateSelected1;//开始时间
    private Date mDateSelected2;//结束时间
    private ProgressDialog mLoading;

    private static final int REQUEST_DATAANALYZE_SITE_SELECT = 3;//站点选择的requestcode


    /**
     * Latest converted series per site; a failed per-site response leaves the previous list in
     * place, so a redraw can combine a new series with an old one.
     */
    private List<Point> mDataList1;//站点1的数据点
    private List<Point> mDataList2;//站点2的数据点
    /**
     * Both are set true on each query click and cleared only by the per-site list handlers, which
     * redraw the chart once both are false.
     */
    private boolean mLoadingSite1;//站点1的数据是否在加载
    private boolean mLoadingSite2;//站点2的数据是否在加载

    /**
     * ContrastFragment.TYPE_RECORD or TYPE_STATISTIC, set through setDataType.
     */
    private String mDataType;





    /**
     * The given site seeds site 1; site 2 starts empty, so queries and parameter search are
     * refused until the user picks it.
     */
    public ContrastSitePanel(RspSiteList.DataBean site,
                             Activity activity,
                             ContrastSiteFragmentBinding binding) {
        mBinding = binding;
        mActivity = activity;
        mSiteSelected1 = Site.create(site);
        init();
        initView();
    }

    private void init() {
    }

    private void initView() {
            //日期
        mDateSelected = TimeUtils.getDateFromYYMMdd(TimeUtils.getYearMonthDay(new Date()));

        mBinding.date.setText(TimeUtils.getYearMonthDay(mDateSelected));
        mBinding.date.setOnClickListener(view -> clickDate(mBinding.date, DATE));
            //起止时间
        mDateSelected2 = new Date();
        mDateSelected1 = TimeUtils.getDateFromYYMMdd(TimeUtils.getYearMonthDay(mDateSelected2));
        mBinding.date1.setText(TimeUtils.getYearMonthDay(mDateSelected1));
        mBinding.date2.setText(TimeUtils.getYearMonthDay(mDateSelected2));
        mBinding.date1.setOnClickListener(view -> {
            // The label text is split on "-" into year, month and day strings that become the
            // picker's starting value, which relies on the text keeping the getYearMonthDay
            // format.
            String[] dateValues = mBinding.date1.getText().toString().split("-");
            // DATE_TYPE_DAY is fixed here, so start and end are always picked to the day, unlike
            // the single date whose granularity follows mDateType.
            DateUtils.openDatePiker(DATE1, DateUtils.DATE_TYPE_DAY, mActivity, this, dateValues);
        });

        mBinding.date2.setOnClickListener(view -> {
            String[] dateValues = mBinding.date2.getText().toString().split("-");
            DateUtils.openDatePiker(DATE2, DateUtils.DATE_TYPE_DAY, mActivity, this, dateValues);

        });


            // The time pickers open at the current clock time rather than the stored time; the
            // chosen hour and minute are written into the stored date via setTimeForDate and
            // echoed in the label.
            mBinding.time1.setText(TimeUtils.getHHmm(mDateSelected1));
            mBinding.time1.setOnClickListener(v -> {
                Calendar calendar = Calendar.getInstance();
                new TimePickerDialog(mActivity, (view, hourOfDay, minute) -> {
                    mDateSelected1 = TimeUtils.setTimeForDate(mDateSelected1, hourOfDay, minute);
                    mBinding.time1.setText(TimeUtils.getHHmm(mDateSelected1));
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            });

            mBinding.time2.setText(TimeUtils.getHHmm(mDateSelected2));
            mBinding.time2.setOnClickListener(v -> {
                Calendar calendar = Calendar.getInstance();
                new TimePickerDialog(mActivity, (view, hourOfDay, minute) -> {
                    mDateSelected2 = TimeUtils.setTimeForDate(mDateSelected2, hourOfDay, minute);
                    mBinding.time2.setText(TimeUtils.getHHmm(mDateSelected2));
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            });

        //站点
        if (mSiteSelected1 != null) {
            mBinding.site1.setText(mSiteSelected1.getName());
        }

        // Site choice happens in a separate fragment and returns asynchronously as a
        // SiteSelectEvent handled by onEvent.
        mBinding.site1.setOnClickListener(view ->
                FragmentUtils.start(SiteSelectFragment.newInstance(SITE_1)));
        mBinding.site2.setOnClickListener(view ->
                FragmentUtils.start(SiteSelectFragment.newInstance(SITE_2)));
        //参数search_view
        mBinding.param.setOnClickListener(view -> {
            // Parameters are searched for the pair of sites, so both must be chosen first; the
            // boolean tells the search fragment whether statistic data is wanted.
            if (mSiteSelected1 == null || mSiteSelected2==null) {
                ToastUtils.show(R.string.site_not_select);
                return;
            }
            FragmentUtils.start(ParamsSearchFragment.newInstance(
                    ContrastFragment.TYPE_STATISTIC.equals(mDataType),
                    mSiteSelected1.getId(),mSiteSelected2.getId()));
        });
        //查询
        mBinding.contrast.setOnClickListener(mQueryOnClickListener);
        // Both buttons share one listener, a field initializer, so it already exists when the
        // constructor body calls initView.
        mBinding.query.setOnClickListener(mQueryOnClickListener);
        // Runs after the date labels are set up, because checking the day button immediately
        // triggers renderDate, which formats mDateSelected.
        initDateType();
        mLoading = DialogUtils.createNetworkDialog(mActivity);
        // mXAxisValueFormatter is a field initializer and so is already built here; getLineData
        // later feeds it the axis labels.
        AppUtils.initChart(mActivity, mBinding.dataAnalyzeLinechart, mXAxisValueFormatter);
    }
    /**
     * Opens the picker for the single date at the current granularity: code 3 for YEAR, 2 for
     * MONTH, 1 for DAY, with 1 kept if nothing matches. Example: in MONTH mode the label splits
     * into two parts and the picker opens with code 2.
     */
    private void clickDate(TextView dateViewText, int id) {

            //日期选择设置
            String[] dateValues = dateViewText.getText().toString().split("-");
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
                break;
            default:
                break;
        }

            DateUtils.openDatePiker(id, dateType, mActivity, this, dateValues);
    }

    //初始化日期选择类型
    private void initDateType() {
            // Each listener acts only when its button becomes checked, so the unchecking of the
            // previous button in the group does not overwrite mDateType.
            mBinding.dateButtonYear.setOnCheckedChangeListener((compoundButton, checked) -> {
                if (checked) {
                    mDateType = DateType.YEAR;
                    renderDate();
                }
            });
            mBinding.dateButtonMonth.setOnCheckedChangeListener((compoundButton, checked) -> {
                if (checked) {
                    mDateType = DateType.MONTH;
                    renderDate();
                }
            });
            mBinding.dateButtonDay.setOnCheckedChangeListener((compoundButton, checked) -> {
                if (checked) {
                    mDateType = DateType.DAY;
                    renderDate();
                }
            });
            // Checking the day button fires its listener, which sets mDateType to DAY and renders
            // the date label before any click handler needs the type.
            mBinding.dateGroup.check(mBinding.dateButtonDay.getId());
    }

    /**
     * Only the label is reformatted; mDateSelected keeps its full value, so switching from DAY to
     * YEAR and back shows the same day again.
     */
    private void renderDate() {
        String date = null;
        //获取日期的值
        switch (mDateType){
            case YEAR:
                date = TimeUtils.getYear(mDateSelected);
                break;
            case MONTH:
                date = TimeUtils.getYearMonth(mDateSelected);
                break;
            case DAY:
                date=TimeUtils.getYearMonthDay(mDateSelected);
                break;
            default:
                break;
        }
        mBinding.date.setText(date);
    }


    //请求原始数据-历史数据
    private void requestRecord(@NonNull Site site, int id) {
            //起始时间和终止时间
            String start = TimeUtils.getYearMonthDay(mDateSelected) + " 00:00:00";
            // The window covers the whole calendar day of mDateSelected; id is echoed back in the
            // result extras so the list handler can tell site 1 from site 2.
            String end = TimeUtils.getYearMonthDay(mDateSelected) + " 23:59:59";
            //请求数据
            AppBizService.get().requestRecordList(id, site.getId(),
                    mParamSelected.getAlias(), start, end, this);

    }


    //请求统计数据
    private void requestStatistic(Site site, int id) {
        //请求参数
        String start = TimeUtils.getYearMonthDay(mDateSelected) + " 00:00:00";
        //请求统计列表
        AppBizService.get().requestStatementList(
                id, site.getId(), mDateType.getValue(), mParamSelected.getAlias(), start, this);

    }


    /**
     * An out-of-range pick only shows a toast and leaves every field unchanged; a null values
     * array is ignored as well.
     */
    @Override
    public void onDateSelected(int id, int type, String[] values) {
        if (DateUtils.outOFdateRange(type,values)) {
            com.template.apptemplate.component.utils.ToastUtils.show(mActivity, R.string.date_out_range);
        } else if(values!=null){
            // dateString becomes the label text, while date is parsed at the picker's granularity
            // type.
            String dateString = DateUtils.getValueOfCalender(values);
            Date date = DateUtils.getDateOfCalender(type, dateString);


            switch (id) {
                case DATE:
                    mDateSelected = date;
                    mBinding.date.setText(dateString);
                    break;
                case DATE1:
                    // The previous start value is passed along with the picked day to
                    // setDateForDate, while the time part is changed separately through
                    // setTimeForDate in the time pickers.
                    mDateSelected1 = TimeUtils.setDateForDate(date, this.mDateSelected1);
                    mBinding.date1.setText(dateString);
                    break;
                case DATE2:
                    mDateSelected2 = TimeUtils.setDateForDate(date, this.mDateSelected2);
                    mBinding.date2.setText(dateString);
                    break;
                    default:
                        break;
            }
        }
    }


    /**
     * Each entry's x is its index in its own list, not its time, so the two lines are aligned by
     * position; the time string rides along as entry data and as an axis label.
     */
    private LineData getLineData(List<Point> list1,List<Point> list2) {
        ArrayList<String> xValues1 = new ArrayList<>();//站点1的x值
        ArrayList<Entry> yValues1 = new ArrayList<>();//站点1的y值

        //遍历得到 x y 的值
        for (int i = 0; i < list1.size(); i++) {
            String timeString = list1.get(i).mTime;
            xValues1.add(timeString);
            Entry entry = new Entry(i, list1.get(i).mValue, timeString);
            yValues1.add(entry);
        }
        //x 轴的值
        ArrayList<String> xValues2 = new ArrayList<>();//站点2的x值
        ArrayList<Entry> yValues2 = new ArrayList<>();//站点2的y值

        //遍历得到 x y 的值
        for (int i = 0; i < list2.size(); i++) {
            String timeString = list2.get(i).mTime;
            xValues2.add(timeString);
            Entry entry = new Entry(i, list2.get(i).mValue, timeString);
            yValues2.add(entry);
        }


        List<ILineDataSet> dataSets = new ArrayList<>();

            // An empty series adds no data set, so the chart may hold two lines, one or none; site
            // 1 uses a fixed blue and site 2 the red color resource.
            if (!AppUtils.isCollectionEmpty(xValues1)) {
                LineDataSet series1 = new LineDataSet(yValues1, mSiteSelected1.getName());
                series1.setAxisDependency(YAxis.AxisDependency.LEFT);
                series1.setLineWidth(0.75f);
                series1.setCircleSize(1.5f);
                series1.setColor(Color.parseColor("#29a7ff"));
                series1.setCircleColorHole(Color.parseColor("#29a7ff"));
                series1.setCircleColor(Color.parseColor("#29a7ff"));
                series1.setHighLightColor(Color.parseColor("#505050"));
                // A text size of 0 hides the per-point value labels.
                series1.setValueTextSize(0f);
                dataSets.add(series1);
            }
            if (!AppUtils.isCollectionEmpty(xValues2)){
            LineDataSet series2 = new LineDataSet(yValues2, mSiteSelected2.getName());
            series2.setAxisDependency(YAxis.AxisDependency.LEFT);
            series2.setLineWidth(0.75f);
            series2.setCircleSize(1.5f);
            series2.setColor(ResourceUtils.getColor(R.color.red));
            series2.setCircleColorHole(ResourceUtils.getColor(R.color.red));
            series2.setCircleColor(ResourceUtils.getColor(R.color.red));
            series2.setHighLightColor(Color.parseColor("#505050"));
            series2.setValueTextSize(0f);
            dataSets.add(series2);
            }
            //设置坐标轴的文字
            mXAxisValueFormatter.setData(xValues1.size()>xValues2.size()?xValues1:xValues2);
            return new LineData(dataSets);

    }

    /**
     * 收到站点变更消息
     */
    @Subscribe
    public void onEvent(SiteSelectEvent event) {
        Site site = event.getData();
        onGetSite(site, event.getPosition());
    }

    /**
     * A null site or an unknown position changes nothing; the chart is not requeried until the
     * user presses query again.
     */
    private void onGetSite(Site site, int source) {
        if (site != null) {
            switch (source) {
                case SITE_1://站点1选择
                    mSiteSelected1 = site;
                mBinding.site1.setText(site.getName());
                    break;
                case SITE_2://站点2选择
                    mSiteSelected2 = site;
                    mBinding.site2.setText(site.getName());
                    break;
            }
        }
    }

    /**
     * 监听参数改变
     */

    @Subscribe
    public void onEvent(SearchSelectedEventMessage event) {
        // Only the PARAM event is handled; its payload is cast to Param and used by the next query
        // and by refreshChart's axis rule.
        switch (event.getEventId()) {
            case EventId.Search.PARAM:
                mParamSelected = (Param) event.mData;
                mBinding.param.setText(mParamSelected.getName());
                break;
            default:
                break;
        }
    }


    /**
     * Validation comes before any state change: with a site or the parameter missing, only a toast
     * is shown and no request goes out.
     */
    View.OnClickListener mQueryOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mSiteSelected1 == null || mSiteSelected2 == null) {
                ToastUtils.show(R.string.site_not_select);
                return;
            }

            if (mParamSelected == null) {
                ToastUtils.show(R.string.param_not_select);
                return;
            }
            //请求开始
            mLoadingSite1 = true;
            mLoadingSite2 = true;

            // Record mode sends the start and end date-times; statistic mode sends the single date
            // plus the date type value. Switching on a String requires mDataType to be non-null.
            switch (mDataType) {
                case ContrastFragment.TYPE_RECORD:
                    //采集数据，对比两个站点
                    AppBizService.get().requestCompareSite(
                            mSiteSelected1.getId(), mSiteSelected2.getId(), mParamSelected.getAlias(),
                            TimeUtils.getYearMonthDayTime(mDateSelected1),
                            TimeUtils.getYearMonthDayTime(mDateSelected2), ContrastSitePanel.this);
                    break;
                case ContrastFragment.TYPE_STATISTIC:
                    AppBizService.get().requestStatementCompareSite(
                            mSiteSelected1.getId(), mSiteSelected2.getId(), mParamSelected.getAlias(),mDateType.getValue(),
                            TimeUtils.getYearMonthDayTime(mDateSelected), ContrastSitePanel.this);

                    break;
            }
            // Each compare handler, or the last per-site list handler, dismisses this dialog.
            showLoading();
        }
    };


    /**
     * The isShowing guard keeps a repeated click from showing the dialog a second time.
     */
    private void showLoading() {
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    public void dismissLoading() {
        mLoading.dismiss();
    }


    MyXAxisValueFormatter mXAxisValueFormatter = new MyXAxisValueFormatter();
    @Override
    public void onBizResult(BizResult bizResult) {
        // Ids not listed are ignored; compare responses carry both sites at once, list responses
        // one site each.
        switch (bizResult.getId()) {
            case BusinessId.Record.MSG_REQ_RECORD_LIST:
                onGetRecordList(bizResult);
                break;
            case BusinessId.Statement.MSG_REQ_STATEMENT_LIST:
                onGetStatementList(bizResult);
                 break;
            case BusinessId.Record.MSG_REQ_COMPARE_SITE://采集数据数据——对比站点
                onGetCompareSite(bizResult);
                break;
            case BusinessId.Statement.MSG_COMPARE_SITE:
                onGetStatementCompareSite(bizResult);
                break;


        }
    }

    /**
     * The dialog is dismissed whether or not the request succeeded; on success both site lists are
     * replaced together.
     */
    private void onGetStatementCompareSite(BizResult bizResult) {
        dismissLoading();
        if (!bizResult.getSucceed()) {
            AppUtils.showNetworkErrorToast();
        } else {
            RspStatementCompareSite rspCompareSite = bizResult.getData();
            mDataList1 = Point.convert(rspCompareSite.getData().getSite1());
            mDataList2 = Point.convert(rspCompareSite.getData().getSite2());
            refreshChart(mDataList1,mDataList2);
        }
    }

    private void onGetCompareSite(BizResult bizResult) {
        dismissLoading();
        if (!bizResult.getSucceed()) {
            AppUtils.showNetworkErrorToast();
        } else {
            RspRecordCompareSite rspRecordCompareSite = bizResult.getData();
            mDataList1 = Point.convert(rspRecordCompareSite.getData().getSite1());
            mDataList2 = Point.convert(rspRecordCompareSite.getData().getSite2());
            refreshChart(mDataList1,mDataList2);
        }

    }

    /**
     * A failure shows the toast but then goes on: the responding site's flag is cleared and its
     * old list kept. Without extras nothing further happens, so the dialog stays up.
     */
    private void onGetStatementList(BizResult bizResult) {
        if (!bizResult.getSucceed()) {
            AppUtils.showNetworkErrorToast();
        }
        Bundle bundle = bizResult.getExtras();
        if (bundle != null) {
            int id = bundle.getInt(AppBizService.EXTRA_REQUEST_ID);
            switch (id) {
                case SITE_1:
                    mLoadingSite1 = false;
                    if (bizResult.getSucceed()) {
                        RspStatementList rsp = bizResult.getData();
                        mDataList1 = Point.convert(rsp.getData());
                    }
                    break;
                case SITE_2:
                    mLoadingSite2 = false;
                    if (bizResult.getSucceed()) {
                        RspStatementList rsp = bizResult.getData();
                        mDataList2 = Point.convert(rsp.getData());
                    }
                    break;
            }

            // The chart is drawn only once both per-site answers are in, whichever arrives last.
            if (!mLoadingSite1 && !mLoadingSite2) {
                dismissLoading();
                refreshChart(mDataList1,mDataList2);
            }
        }

    }

    /**
     * Same per-site flow as onGetStatementList, for raw record lists.
     */
    private void onGetRecordList(BizResult bizResult) {
        Bundle bundle = bizResult.getExtras();
        if (!bizResult.getSucceed()) {
            AppUtils.showNetworkErrorToast();
        }
        if (bundle != null) {
            int id = bundle.getInt(AppBizService.EXTRA_REQUEST_ID);
            switch (id) {
                case SITE_1:
                    mLoadingSite1 = false;
                    if (bizResult.getSucceed()) {
                        RspRecordList rspRecordList = bizResult.getData();
                        mDataList1 = Point.convert(rspRecordList.getData());
                    }
                    break;
                case SITE_2:
                    mLoadingSite2 = false;
                    if (bizResult.getSucceed()) {
                        RspRecordList rspRecordList = bizResult.getData();
                        mDataList2 = Point.convert(rspRecordList.getData());
                    }
                    break;
            }
            if (!mLoadingSite1 && !mLoadingSite2) {
                dismissLoading();
                refreshChart(mDataList1,mDataList2);
            }
        }

    }

    /**
     * A toast reports when both lists are empty, but the chart is still rebuilt, so lines from an
     * earlier query are removed.
     */
    private void refreshChart(List<Point> dataList1,List<Point> dataList2) {
            if (AppUtils.isCollectionEmpty(dataList1)&&AppUtils.isCollectionEmpty(dataList2)) {
                ToastUtils.show(R.string.no_data);
            }
            LineData lineData = getLineData(dataList1,dataList2);
            // Resetting first keeps a floor pinned by an earlier query from carrying over.
            mBinding.dataAnalyzeLinechart.getAxisLeft().resetAxisMinimum();
            // For an unsigned parameter whose minimum is exactly 0 or whose maximum is below 1,
            // the floor is pinned at 0. Example: values from 0.2 to 0.8 give yMax 0.8, under 1, so
            // the axis starts at 0 instead of near 0.2.
            if (!mParamSelected.isSigned() && (lineData.getYMin() == 0 || lineData.getYMax() < 1)) {
                mBinding.dataAnalyzeLinechart.getAxisLeft().setAxisMinimum(0f);
            }
            // With no data sets the chart is cleared instead of being given empty data.
            if (lineData.getDataSetCount() == 0) {
                mBinding.dataAnalyzeLinechart.clear();
            } else {
                mBinding.dataAnalyzeLinechart.setData(lineData);
                }
            mBinding.dataAnalyzeLinechart.invalidate();
            mBinding.dataAnalyzeLinechart.setMaxVisibleValueCount(24);
    }

    /**
     * Statistic mode shows the date-type row and hides the start/end row, record mode the reverse;
     * any other value leaves visibility untouched but is still stored.
     */
    public void setDataType(String dataType){
        mDataType = dataType;
        switch (mDataType){
            case ContrastFragment.TYPE_STATISTIC:
                mBinding.dateTypeLayout.setVisibility(View.VISIBLE);
                mBinding.recordTimeLayout.setVisibility(View.GONE);
                break;
            case ContrastFragment.TYPE_RECORD:
                mBinding.dateTypeLayout.setVisibility(View.GONE);
                mBinding.recordTimeLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
