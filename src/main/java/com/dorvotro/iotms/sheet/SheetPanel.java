/*
 * Drives a statement query panel: it holds the chosen site, parameter, date and time granularity
 * (year, month or day), lets the header controls change them, and sends a statement-list request
 * through AppBizService with itself as the callback. Site and parameter choices come back from the
 * picker fragments it starts as EventBus events, and date choices come back through
 * onDateSelected. The result fills the list adapter and the footer view. The constructor registers
 * the panel on EventBus, so the owner must call onDestroy to unregister it and close the loading
 * dialog.
 */
package com.dorvotro.iotms.sheet;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.CompoundButton;

import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.data.DataManager;
import com.dorvotro.iotms.databinding.SheetPanelBinding;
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
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.DatePickerSelectedListener;
import com.dorvotro.iotms.utils.DateUtils;
import com.dorvotro.iotms.utils.DialogUtils;
import com.dorvotro.iotms.utils.FragmentUtils;
import com.dorvotro.iotms.utils.TimeUtils;
import com.dorvotro.iotms.utils.ToastUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SheetPanel implements DatePickerSelectedListener,BizCallback{
    private SheetPanelBinding mBinding;
    private SheetListAdapter mAdapter;
    private Param mParamSelected;
    private Site mSiteSelected;
    private Date mDateSelected;
    private Activity mActivity;
    /**
     * Starts as DAY, matching the day button that initView checks at startup.
     */
    private DateType mDateType = DateType.DAY;
    private ProgressDialog mLoading;
    private SheetFooterView mSheetFooterView;
    /**
     * init runs before initView because initView reads the site and parameter that init resolves
     * to fill the header labels.
     */
    public SheetPanel(RspSiteList.DataBean site,Activity activity, SheetPanelBinding binding) {
        this.mBinding = binding;
        mActivity = activity;
        mSiteSelected = Site.create(site);
        init();
        initView();
    }
    public void init() {
        // The date starts at the current moment; the header's date text is derived from it.
        mDateSelected = new Date(System.currentTimeMillis());
        EventBus.getDefault().register(this);
        // If Site.create gives no site from the caller's bean, the site kept in DataManager is
        // used instead.
        if(mSiteSelected == null){
            mSiteSelected = DataManager.get().getSelectedSite();
        }
        if (mSiteSelected != null) {
            // The parameter is the one DataManager keeps for this site, so it is only loaded when
            // a site is known.
            mParamSelected = Param.create(DataManager.get().getSiteParam(mSiteSelected.getId()));
        }

    }

    private void initView() {
        mSheetFooterView = new SheetFooterView(mActivity);
        // The footer is added before setAdapter, which older ListView versions require for
        // footers.
        mBinding.listView.addFooterView(mSheetFooterView.getRoot());
        mSheetFooterView.getRoot().setVisibility(View.GONE);
        mAdapter = new SheetListAdapter(mActivity);
        mBinding.listView.setAdapter(mAdapter);
        // Each button acts only when it becomes checked, so the uncheck callback from the
        // previously checked button does nothing; renderDate then reformats the same mDateSelected
        // at the new granularity.
        mBinding.statisticHeader.dateButtonYear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mDateType = DateType.YEAR;
                    renderDate();
                }

            }
        });
        mBinding.statisticHeader.dateButtonMonth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mDateType = DateType.MONTH;
                    renderDate();
                }
            }
        });
        mBinding.statisticHeader.dateButtonDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mDateType = DateType.DAY;
                    renderDate();
                }
            }
        });
        // Checking the day button fires its listener, which writes the date field for the first
        // time.
        mBinding.statisticHeader.dateGroup.check(mBinding.statisticHeader.dateButtonDay.getId());
        mBinding.statisticHeader.date.setOnClickListener(view -> {
            // The current text is split on "-" to preset the picker's fields; the chosen value
            // returns through onDateSelected.
            String[] dateValues = mBinding.statisticHeader.date.getText().toString().split("-");
            switch (mDateType) {
                case YEAR:
                    DateUtils.openDatePiker(0, DateUtils.DATE_TYPE_YEAR, mActivity, SheetPanel.this, dateValues);
                    break;
                case MONTH:
                    DateUtils.openDatePiker(0, DateUtils.DATE_TYPE_MONTH, mActivity, SheetPanel.this, dateValues);
                    break;
                case DAY:
                    DateUtils.openDatePiker(0, DateUtils.DATE_TYPE_DAY, mActivity, SheetPanel.this, dateValues);
                    break;
            }

        });
        if (mSiteSelected != null) {
            mBinding.statisticHeader.site.setText(mSiteSelected.getName());
        } else {
            mBinding.statisticHeader.site.setText(R.string.site_hint);
        }
        // The selected site returns as a SiteSelectEvent handled by onEvent.
        mBinding.statisticHeader.site.setOnClickListener(view -> {
                FragmentUtils.start(SiteSelectFragment.newInstance());
        });
        if (mParamSelected != null) {
            mBinding.statisticHeader.param.setText(mParamSelected.getName());
        }
        // Parameters are searched per site, so a site must be chosen first.
        mBinding.statisticHeader.param.setOnClickListener(view -> {
            if (mSiteSelected == null) {
                ToastUtils.show(R.string.site_not_select);
            } else {
                FragmentUtils.start(ParamsSearchFragment.newInstance(true,mSiteSelected.getId()));
            }
        });
        mBinding.statisticHeader.request.setOnClickListener(view -> {
            if (mSiteSelected == null) {
                ToastUtils.show(R.string.site_not_select);
            } else if (mParamSelected == null) {
                ToastUtils.show(R.string.param_not_select);
            } else {
                // The start is always the day part of mDateSelected at midnight, whatever the
                // granularity; mDateType.getValue() tells the span.
                String start =TimeUtils.getYearMonthDay(mDateSelected) + " 00:00:00";
                AppBizService.get().requestStatementList(mSiteSelected.getId(),mDateType.getValue (), mParamSelected.getAlias(), start, this);
                // The dialog is shown after the request is sent and is closed in
                // onGetStatementList.
                showLoading();
            }
        });
        // The dialog is created only here, so showLoading and dismissLoading rely on initView
        // having run.
        mLoading = DialogUtils.createNetworkDialog(mActivity);
    }



    private void showLoading() {
        // Repeated taps on the request button while a request is out do not show the dialog a
        // second time.
        if(!mLoading.isShowing()){
            mLoading.show();
        }
    }

    public void dismissLoading(){
        mLoading.dismiss();
    }

    /**
     * Formats mDateSelected for the chosen granularity, such as year only for YEAR.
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
        // An out-of-range choice shows a toast and keeps the previously selected date and text.
        if (DateUtils.outOFdateRange(dateType, values)) {
            com.template.apptemplate.component.utils.ToastUtils.show(mActivity, R.string.date_out_range);
        } else {
            if (values != null) {
                // The picker values are joined into one string that is both shown as is and parsed
                // into the Date used for requests.
                String valueOfCalender = DateUtils.getValueOfCalender(values);
                mDateSelected = DateUtils.getDateOfCalender(dateType, valueOfCalender);
                mBinding.statisticHeader.date.setText(valueOfCalender);
            }

        }

    }
    @Override
    public void onBizResult(BizResult result) {
        // Only the statement-list reply is handled; other result ids are ignored.
        switch (result.getId()) {
            case BusinessId.Statement.MSG_REQ_STATEMENT_LIST:
                onGetStatementList(result);
                break;
        }
    }

    private void onGetStatementList(BizResult result) {
        // The dialog closes on failure as well; a failed request leaves the list and footer
        // unchanged.
        dismissLoading();
        if (result.getSucceed()) {
            RspStatementList rsp = result.getData();
            // A null data list leaves the adapter and footer as they were.
            if(rsp.getData()!=null) {
                mAdapter.setData(rsp.getData());
                try {
                    // A missing or empty statistic shows as "-", not as the last request's figures
                    mSheetFooterView.renderView(AppUtils.isCollectionEmpty(rsp.getStatistic()) ? null
                            : rsp.getStatistic().get(0), mParamSelected);
                }catch (Exception e){
                    // a site change while the request was out may have dropped the parameter
                }
            }
            // This check is separate from the one above, so the no-data toast also covers a list
            // that arrived but is empty.
            if(AppUtils.isCollectionEmpty(rsp.getData())){
               ToastUtils.show(R.string.no_data);
            }
        }
    }

    @Subscribe
    public void onEvent(SiteSelectEvent event) {
        final Site site = event.getData();
        onGetSite(site);
    }

    private void onGetSite(Site site) {
        if (site != null) {
            // A parameter belongs to its site: another site takes the one kept for it, or none
            if (mSiteSelected != null && mSiteSelected.getId() != site.getId()) {
                mParamSelected = Param.create(DataManager.get().getSiteParam(site.getId()));
                mBinding.statisticHeader.param.setText(mParamSelected != null ? mParamSelected.getName()
                        : mActivity.getString(R.string.param_not_select));
            }
            // The site is stored only after the comparison above, which needs the old id.
            mSiteSelected = site;
            mBinding.statisticHeader.site.setText(site.getName());
        }
    }
    @Subscribe
    public void onEvent(SearchSelectedEventMessage event) {
        // Only PARAM search events are handled here; their payload is cast to Param.
        switch (event.getEventId()) {
            case EventId.Search.PARAM:
                mParamSelected = (Param) event.mData;
                mBinding.statisticHeader.param.setText(mParamSelected.getName());
                break;
        }
    }
    public void onDestroy(){
        // Without unregistering, EventBus would keep delivering site and parameter events to this
        // panel.
        EventBus.getDefault().unregister(this);
        dismissLoading();
    }
}
