/*
 * Header panel where the user picks a site, a date and a time, sends the site artwork statistic
 * query, and sees the platform's artwork image and the last update time. init inflates the layout,
 * creates the loading dialog, registers on EventBus, requests the platform detail, falls back to
 * the stored selected site, wires the listeners and queries at once when a site is known. Results
 * arrive in onBizResult, which first passes them to the owner's callback and then handles them
 * here. The owner shows mBinding's root, not this View, and must call onDestroy to unregister and
 * close the dialog.
 */
package com.dorvotro.iotms.artwork;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TimePicker;

import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.data.DataManager;
import com.dorvotro.iotms.databinding.ArtworkHeadviewBinding;
import com.dorvotro.iotms.protocol.response.RspHome;
import com.dorvotro.iotms.protocol.response.RspPlatformDetail;
import com.dorvotro.iotms.protocol.response.RspSiteList;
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

public class ArtworkHeadView extends View implements BizCallback, DatePickerSelectedListener {
  /**
   * Public so the owner can add its root as a list header; the layout is inflated without a
   * parent.
   */
  public ArtworkHeadviewBinding mBinding;
  private Site mSiteSelected;
  private Activity mActivity;
  private BizCallback mBizCallback;
  /**
   * Holds both the chosen day and the chosen time of day; it starts as the current moment and
   * becomes the query's end time.
   */
  private Date mDateSelected;
  private ProgressDialog mLoading;

  public ArtworkHeadView(RspSiteList.DataBean site, Activity activity) {
    super(activity);
    mSiteSelected = Site.create(site);
    init(activity);
  }

  /**
   * mSiteSelected is still null here, so init takes the site stored in DataManager.
   */
  public ArtworkHeadView(Activity activity, AttributeSet attrs) {
    super(activity, attrs);
    init(activity);
  }

  private void init(Activity activity) {
    mActivity = activity;
    mBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.artwork_headview, null, false);
    mLoading = DialogUtils.createNetworkDialog(mActivity);
    // Paired with the unregister in onDestroy; each instance stays registered until that is
    // called.
    EventBus.getDefault().register(this);
    AppBizService.get().requestPlatformDetail(this);
    if (mSiteSelected == null) {
      // A site given to the constructor takes priority; the stored site is used only when none is
      // set.
      mSiteSelected = DataManager.get().getSelectedSite();
    }
    initView();
  }

  private void initView() {
    mBinding.site.setOnClickListener(v -> {
      FragmentUtils.start(SiteSelectFragment.newInstance());
    });

    mDateSelected = new Date();
    mBinding.artworkDate.setText(TimeUtils.getYearMonthDay(mDateSelected));
    mBinding.artworkDate.setOnClickListener(v -> {
      // The shown date is split on "-" and passed to the picker as its starting values.
      String[] dateValues = mBinding.artworkDate.getText().toString().split("-");
      DateUtils.openDatePiker(0, DateUtils.DATE_TYPE_DAY, mActivity, this, dateValues);
    });

    mBinding.artworkTime.setText(TimeUtils.getHHmm(mDateSelected));
    mBinding.artworkTime.setOnClickListener(v -> {
      // The picker opens at the current clock time, not at the time held in mDateSelected.
      final Calendar calendar = Calendar.getInstance();

      TimePickerDialog pickerDialog =
              new TimePickerDialog(getContext(), (view, hourOfDay, minute) -> {
                // Only the hour and minute change; the day in mDateSelected is kept.
                mDateSelected = TimeUtils.setTimeForDate(mDateSelected, hourOfDay, minute);
                mBinding.artworkTime.setText(TimeUtils.getHHmm(mDateSelected));
              }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);

      pickerDialog.show();
    });

    mBinding.query.setOnClickListener(v -> {
      if (mSiteSelected == null) {
        ToastUtils.show(R.string.site_not_select);
      } else {
        requestData();
      }
    });
    // Queries at once when a site is already known, so the list fills without pressing query.
    if (mSiteSelected != null) {
      mBinding.site.setText(mSiteSelected.getName());
      requestData();
    }
  }

  private void requestData() {
    // The end time carries both the picked day and the picked time.
    String endTime = TimeUtils.getYearMonthDayTime(mDateSelected);
    AppBizService.get().requestSiteArtworkStatistic(mSiteSelected.getId(), endTime, this);
    // Dismissed in onBizResult when the statistic result arrives, whether it succeeded or failed.
    showLoading();
  }

  public void refreshData() {
    AppBizService.get().requestStatistic(this);
  }

  @Override
  public void onBizResult(BizResult bizResult) {
    // every result is also passed on to the registered callback
    if (mBizCallback != null) {
      // Forwarded before local handling, so the owner gets every result, including platform detail
      // ones.
      mBizCallback.onBizResult(bizResult);
    }
    switch (bizResult.getId()) {
      case BusinessId.Platform.MSG_REQ_DETAIL:
        onGetPlatformDetail(bizResult);
        break;
      case BusinessId.Site.MSG_REQ_ARTWORK_STATISTIC:
        dismissLoading();
        break;
      default:
        break;
    }
  }

  private void onGetPlatformDetail(BizResult bizResult) {
    if (bizResult.getSucceed()) {
      RspPlatformDetail rspPlatformDetail = bizResult.getData();
      if (rspPlatformDetail.getData() != null) {
        // Any exception from a missing artwork entry or url is dropped and the image is left
        // unchanged.
        try {
          String url = rspPlatformDetail.getData().getArtwork().getUrl();
          mBinding.artworkImg.setImageURI(Uri.parse(url));
        } catch (Exception e) {
        }
      }
    }
  }

  private void renderSiteInfo(final RspHome.DataBean.SiteBean site) {

    if (site == null) {
      return;
    }

  }

  private void renderStatistic(final List<RspHome.DataBean.StatisticBean> statistics) {
    if (AppUtils.isCollectionEmpty(statistics)) {
      return;
    }

  }

  public void setBizCallback(BizCallback bizCallback) {
    this.mBizCallback = bizCallback;
  }

  @Override
  public void onDateSelected(int dateId, int dateType, String[] values) {
    // An out-of-range date only shows a toast; mDateSelected and the shown date stay unchanged.
    if (DateUtils.outOFdateRange(dateType, values)) {
      com.template.apptemplate.component.utils.ToastUtils.show(mActivity, R.string.date_out_range);

    } else {
      String valueOfCalender = DateUtils.getValueOfCalender(values);
      Date date = DateUtils.getDateOfCalender(dateType, valueOfCalender);
      // The picked day is combined with the current mDateSelected, and the text shows the picker's
      // own formatted value.
      mDateSelected = TimeUtils.setDateForDate(date, mDateSelected);
      mBinding.artworkDate.setText(valueOfCalender);
    }
  }

  public void setUpdateTime(String updateTime) {
    mBinding.updateTime.setText("更新时间：" + updateTime);
  }

  public void showLoading() {
    // Stops a second show when query is tapped again while a request is still running.
    if (!mLoading.isShowing()) {
      mLoading.show();
    }
  }

  public void dismissLoading() {
    mLoading.dismiss();
  }

  @Subscribe
  public void onEvent(SiteSelectEvent event) {
    Site site = event.getData();
    onGetSite(site);
  }

  private void onGetSite(final Site site) {

    // A null site leaves the current selection unchanged.
    if (site != null) {
      this.mSiteSelected = site;
      mBinding.site.setText(site.getName());
    }
  }

  public void onDestroy() {
    // Called by the owner when its view is destroyed.
    dismissLoading();
    EventBus.getDefault().unregister(this);
  }

  private class TimeListener implements TimePickerDialog.OnTimeSetListener {
    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
      StringBuilder stringBuilder = new StringBuilder();
      if (hour < 10) {
        stringBuilder.append("0");
      }
      stringBuilder.append(hour).append(":");
      if (minute < 10) {
        stringBuilder.append("0");
      }
      stringBuilder.append(minute).append(":");
      stringBuilder.append("00");
      mBinding.artworkTime.setText(stringBuilder.toString());
    }
  }
}
