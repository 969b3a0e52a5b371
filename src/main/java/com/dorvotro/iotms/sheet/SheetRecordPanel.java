/*
 * Runs a record-query panel. Header controls choose a site, a parameter and a start and end
 * date-time. The query button checks these and asks AppBizService for records, and the reply comes
 * back through onBizResult to fill the list. Site and parameter choices come from other fragments
 * over EventBus. The constructor registers the panel, so its owner must call onDestroy to
 * unregister it and close the loading dialog. The two date fields are shared state: date pickers
 * change their day, and time pickers change their hour and minute.
 */
package com.dorvotro.iotms.sheet;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.application.Constants;
import com.dorvotro.iotms.data.DataManager;
import com.dorvotro.iotms.databinding.FooterViewBinding;
import com.dorvotro.iotms.databinding.SheetRecordPanelBinding;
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

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The panel is its own date-picker listener and network callback, so date choices and record
 * replies both come back to its methods.
 */
public class SheetRecordPanel implements DatePickerSelectedListener, BizCallback {
    /**
     * These ids are passed to DateUtils.openDatePiker and come back as the id in onDateSelected,
     * which uses them to tell which header field to update.
     */
    private static final int DATE1 = 1;
    private static final int DATE2 = 2;
    private final SheetRecordPanelBinding mBinding;
    private final Activity mActivity;
    /**
     * Stays null when neither the passed site nor DataManager's selected site exists; the param
     * and query clicks check for that before use.
     */
    private Site mSiteSelected;
    private Param mParamSelected;
    private Date mDateSelected1;
    private Date mDateSelected2;
    private List<RspRecordList.DataBean> mRecordList;
    private ProgressDialog mLoading;
    private SheetRecordAdapter mRecordAdapter;
    private FooterViewBinding mFooterViewBinding;

    public SheetRecordPanel(RspSiteList.DataBean site, Activity activity,
                            SheetRecordPanelBinding binding) {
        mBinding = binding;
        mActivity = activity;
        // Site.create may yield null for the given bean, and DataManager's current site is used in
        // that case.
        mSiteSelected = Site.create(site);
        if (mSiteSelected == null) {
            mSiteSelected = DataManager.get().getSelectedSite();
        }
        initView();
        // Until onDestroy unregisters it, EventBus keeps this panel and delivers site and
        // parameter events to it.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        // 默认从今天零点到当前时间
        mDateSelected2 = new Date();
        // Formats now as year-month-day and parses it back, dropping the time of day, so a 14:35
        // "now" gives a start of 00:00 the same day.
        mDateSelected1 = TimeUtils.getDateFromYYMMdd(TimeUtils.getYearMonthDay(mDateSelected2));

        mBinding.sheetRecordHeader.date1.setText(TimeUtils.getYearMonthDay(mDateSelected1));
        mBinding.sheetRecordHeader.date2.setText(TimeUtils.getYearMonthDay(mDateSelected2));
        mBinding.sheetRecordHeader.date1.setOnClickListener(view -> {
            // The picker's preset values are the text's parts split on "-", so the shown date text
            // must keep that separator.
            String[] dateValues = mBinding.sheetRecordHeader.date1.getText().toString().split("-");
            DateUtils.openDatePiker(DATE1, DateUtils.DATE_TYPE_DAY, mActivity, this, dateValues);
        });
        mBinding.sheetRecordHeader.date2.setOnClickListener(view -> {
            String[] dateValues = mBinding.sheetRecordHeader.date2.getText().toString().split("-");
            DateUtils.openDatePiker(DATE2, DateUtils.DATE_TYPE_DAY, mActivity, this, dateValues);
        });

        if (mSiteSelected != null) {
            mBinding.sheetRecordHeader.site.setText(mSiteSelected.getName());
            // Restores the parameter DataManager keeps for this site; it may be null, and then the
            // param label keeps its layout text.
            mParamSelected = Param.create(DataManager.get().getSiteParam(mSiteSelected.getId()));
        } else {
            mBinding.sheetRecordHeader.site.setText(R.string.site_hint);
        }

        // The chosen site does not come back as a return value; it arrives later as a
        // SiteSelectEvent in onEvent.
        mBinding.sheetRecordHeader.site.setOnClickListener(view -> FragmentUtils.start(SiteSelectFragment.newInstance()));
        if (mParamSelected != null) {
            mBinding.sheetRecordHeader.param.setText(mParamSelected.getName());
        }
        mBinding.sheetRecordHeader.param.setOnClickListener(view -> {
            if (mSiteSelected == null) {
                ToastUtils.show(R.string.site_not_select);
            } else {
                // The chosen parameter comes back as a SearchSelectedEventMessage with the PARAM
                // id.
                FragmentUtils.start(ParamsSearchFragment.newInstance(mSiteSelected.getId()));
            }
        });

        mBinding.sheetRecordHeader.time1.setText(TimeUtils.getHHmm(mDateSelected1));
        mBinding.sheetRecordHeader.time1.setOnClickListener(v -> {
            Calendar currentTime = Calendar.getInstance();
            // The picker opens at the current clock time, not the stored one. Only the hour and
            // minute of the start change, and its day is kept.
            new TimePickerDialog(mActivity, (picker, hourOfDay, minute) -> {
                mDateSelected1 = TimeUtils.setTimeForDate(mDateSelected1, hourOfDay, minute);
                mBinding.sheetRecordHeader.time1.setText(TimeUtils.getHHmm(mDateSelected1));
            },
                    currentTime.get(Calendar.HOUR_OF_DAY),
                    currentTime.get(Calendar.MINUTE), true).show();
        });

        mBinding.sheetRecordHeader.time2.setText(TimeUtils.getHHmm(mDateSelected2));
        mBinding.sheetRecordHeader.time2.setOnClickListener(v -> {
            Calendar currentTime = Calendar.getInstance();
            // Same as the start picker: the end keeps its day, and its time is replaced.
            new TimePickerDialog(mActivity, (picker, hourOfDay, minute) -> {
                mDateSelected2 = TimeUtils.setTimeForDate(mDateSelected2, hourOfDay, minute);
                mBinding.sheetRecordHeader.time2.setText(TimeUtils.getHHmm(mDateSelected2));
            },
                    currentTime.get(Calendar.HOUR_OF_DAY),
                    currentTime.get(Calendar.MINUTE), true).show();
        });

        // Checks run in order: site, then parameter, then range. The request is sent only when all
        // pass, and the dialog it shows is closed by the reply handler.
        mBinding.sheetRecordHeader.query.setOnClickListener(view -> {
            if (mSiteSelected == null) {
                ToastUtils.show(R.string.site_not_select);
            } else if (mParamSelected == null) {
                ToastUtils.show(R.string.param_not_select);
            } else {
                if (isTimeValid()) {
                    requestRecord();
                    showDialog();
                }
            }
        });

        mLoading = DialogUtils.createNetworkDialog(mActivity);
        // The "no more" footer is built with its progress spinner hidden. Its layout stays hidden
        // until a reply fills the adapter with rows.
        mFooterViewBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.footer_view, null, false);
        mFooterViewBinding.footerViewProgress.setVisibility(View.GONE);
        mFooterViewBinding.footerViewText.setText(R.string.no_more);
        mFooterViewBinding.layout.setVisibility(View.GONE);
        // Added before setAdapter, which ListView required for footers on older Android versions.
        mBinding.listView.addFooterView(mFooterViewBinding.getRoot());

        mRecordAdapter = new SheetRecordAdapter(mActivity);
        mBinding.listView.setAdapter(mRecordAdapter);
    }

    /**
     * Zero-pads both parts, so hour 9 and minute 5 give "09:05".
     */
    private String getTime(int hour, int min) {
        StringBuilder sb = new StringBuilder();
        if (hour < 10) {
            sb.append("0");
        }
        sb.append(hour).append(":");
        if (min < 10) {
            sb.append("0");
        }
        sb.append(min);
        return sb.toString();
    }

    private void showDialog() {
        // Guards against calling show again when a previous query's dialog is still open.
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    private void requestRecord() {
        String start = TimeUtils.getYearMonthDayTime(mDateSelected1);
        String end = TimeUtils.getYearMonthDayTime(mDateSelected2);
        // The reply comes to onBizResult with the MSG_REQ_RECORD_LIST id.
        AppBizService.get().requestRecordList(0, mSiteSelected.getId(), mParamSelected.getAlias(), start, end, this);
    }

    @Override
    public void onDateSelected(int id, int dateType, String[] data) {
        // An out-of-range pick only shows a toast, and both the stored date and its label stay
        // unchanged.
        if (DateUtils.outOFdateRange(dateType, data)) {
            com.template.apptemplate.component.utils.ToastUtils.show(mActivity, R.string.date_out_range);
        } else {
            String selected = DateUtils.getValueOfCalender(data);
            Date date = DateUtils.getDateOfCalender(dateType, selected);
            if (id == DATE1) {
                // TimeUtils.setDateForDate combines the picked day with the stored value, and the
                // label shows the picker's own string.
                mDateSelected1 = TimeUtils.setDateForDate(date, mDateSelected1);
                mBinding.sheetRecordHeader.date1.setText(selected);
            } else if (id == DATE2) {
                mDateSelected2 = TimeUtils.setDateForDate(date, mDateSelected2);
                mBinding.sheetRecordHeader.date2.setText(selected);
            }
        }
    }

    @Subscribe
    public void onEvent(SiteSelectEvent event) {
        Site site = event.getData();
        onGetSite(site);
    }

    @Subscribe
    public void onEvent(SearchSelectedEventMessage event) {
        switch (event.getEventId()) {
            case EventId.Search.PARAM:
                // The cast relies on PARAM messages carrying a Param; other event ids are ignored.
                mParamSelected = (Param) event.mData;
                mBinding.sheetRecordHeader.param.setText(mParamSelected.getName());
                break;
        }
    }

    private void onGetSite(Site site) {
        if (site != null) {
            // A parameter belongs to its site: another site takes the one kept for it, or none
            if (mSiteSelected != null && mSiteSelected.getId() != site.getId()) {
                mParamSelected = Param.create(DataManager.get().getSiteParam(site.getId()));
                mBinding.sheetRecordHeader.param.setText(mParamSelected != null ? mParamSelected.getName()
                        : mActivity.getString(R.string.param_not_select));
            }
            mSiteSelected = site;
            mBinding.sheetRecordHeader.site.setText(site.getName());
        }
    }

    @Override
    public void onBizResult(BizResult bizResult) {
        // Only the record-list reply is handled; any other business id falls through unhandled.
        switch (bizResult.getId()) {
            case BusinessId.Record.MSG_REQ_RECORD_LIST:
                onGetRecordList(bizResult);
                break;
        }
    }

    private void onGetRecordList(BizResult bizResult) {
        // The dialog is closed before checking the result, so both failure and success close it.
        dismissLoading();
        if (!bizResult.getSucceed()) {
            AppUtils.showNetworkErrorToast();
        } else {
            RspRecordList rspRecordList = bizResult.getData();
            mRecordList = rspRecordList.getData();
            mRecordAdapter.setData(mRecordList);
            // An empty result shows a toast, and setData still runs first, so stale rows are
            // replaced.
            if (AppUtils.isCollectionEmpty(mRecordList)) {
                ToastUtils.show(R.string.no_data);
            }
            // The footer shows only when the adapter holds rows, so an empty list shows no "no
            // more" line.
            if (mRecordAdapter.isEmpty()) {
                mFooterViewBinding.layout.setVisibility(View.GONE);
            } else {
                mFooterViewBinding.layout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void dismissLoading() {
        mLoading.dismiss();
    }

    /**
     * Must be called by the owner. Otherwise EventBus keeps a reference to this panel and its
     * Activity.
     */
    public void onDestroy() {
        dismissLoading();
        EventBus.getDefault().unregister(this);
    }

    public boolean isTimeValid() {
        // An end earlier than the start is rejected, and equal times pass.
        if (mDateSelected2.getTime() < mDateSelected1.getTime()) {
            ToastUtils.show(R.string.time_valid);
            return false;
        }
        // Divides both times by Constants.MSEC_A_DAY and compares the truncated quotients.
        // Quotients 100 and 131 differ by 31 and fail, and 100 and 130 pass.
        if ((mDateSelected2.getTime() / Constants.MSEC_A_DAY - mDateSelected1.getTime() / Constants.MSEC_A_DAY) > 30) {
            ToastUtils.show(R.string.time_out_range);
            return false;
        }
        return true;
    }
}
