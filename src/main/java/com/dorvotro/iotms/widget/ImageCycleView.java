/*
 * Shows an auto-advancing banner of pages in a 16:9 pager spanning the screen width, with an
 * indicator bar and a caption for the current page. The pager works in positions 1..count for real
 * pages; a handler task advances the position after 3 seconds, and each finished scroll or touch
 * release reposts it, while other touch events cancel it. When the adapter reports data, the pager
 * is reset, the indicator is sized to the page count and the cycle starts. Page selection then
 * updates the indicator, caption and optional listener with a zero-based index.
 */
package com.dorvotro.iotms.widget;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.template.apptemplate.component.utils.DisplayMetricsUtil;
import com.dorvotro.iotms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner
 *
 */
public class ImageCycleView extends LinearLayout {

    Context mContext;
    OnPageSelectedListener mOnPageSelectedListener;

    private CycleAdapter mAdapter;

    // ImageCycleView related controls
    private CycleViewPager mBannerPager = null;
    TextView tvImgDescription;

    /**
     * Pager position, not data index; it starts on the first real page.
     */
    private int mImageIndex = 1;//ViewPager image index

    IndicatorView indicatorView;

    private Handler mHandler = new Handler();

    private Runnable mImageTimerTask = new Runnable() {
        @Override
        public void run() {
            if (indicatorView != null && !isEmpty()) {
                mImageIndex++;
                // Wraps past the last real page; with 3 items the index goes 2, 3, then 4 is reset
                // to 1.
                if (mImageIndex ==  mAdapter.getCount() + 1) {
                    mImageIndex = 1;
                }
                // The task does not repost itself; the scroll this starts settles to idle, and
                // GuidePageChangeListener then restarts the timer.
                mBannerPager.setCurrentItem(mImageIndex);
            }
        }
    };

    public boolean isEmpty() {
        return mAdapter == null || mAdapter.getCount() == 0;
    }

    public ImageCycleView(Context context) {
        super(context);
        init(context);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;

        LayoutInflater.from(mContext).inflate(R.layout.banner_content_view, this);

        mBannerPager = findViewById(R.id.pager_banner);
        tvImgDescription = findViewById(R.id.tv_img_description);
        indicatorView = findViewById(R.id.view_indicator);

        mBannerPager.addOnPageChangeListener(new GuidePageChangeListener());
        mBannerPager.setOnTouchListener(new OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        startImageTimerTask();// Start carousel
                        break;
                    default:
                        stopImageTimerTask();
                        break;
                }
                // Returning false lets the pager still handle the touch for swiping.
                return false;
            }
        });

        // Full screen width with a 16:9 aspect ratio
        ViewGroup.LayoutParams params = mBannerPager.getLayoutParams();
        params.width = DisplayMetricsUtil.getScreenWidth();
        // Example: a 1080 px wide screen gives 1080 * 9 / 16 = 607 px height after integer
        // division.
        params.height = params.width * 9 / 16;
        mBannerPager.setLayoutParams(params);
    }


    public void setAdapter(@NonNull CycleAdapter pagerAdapter) {
        mAdapter = pagerAdapter;
        mBannerPager.setAdapter(mAdapter);
        // The observer runs on every notifyDataSetChanged of the adapter, including those from
        // setData; an empty data set leaves the pager, indicator and timer as they are.
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (mAdapter.getCount() != 0) {
                    mBannerPager.setAdapter(mAdapter);
                    indicatorView.setPageNumber(mAdapter.getCount());
                    startImageTimerTask();
                }
            }
        });

        // Fires the observer once right away so data already in the adapter is shown.
        mAdapter.notifyDataSetChanged();
    }

    public void startImageCycle() {
        startImageTimerTask();
    }

    public void stopImageCycle() {
        stopImageTimerTask();
    }

    // Start carousel
    private void startImageTimerTask() {
        // Removing first keeps at most one pending tick, so repeated starts do not speed up the
        // cycle.
        stopImageTimerTask();
        // Image switching every 3 seconds
        mHandler.postDelayed(mImageTimerTask, 3000);
    }

    // Stop carousel
    private void stopImageTimerTask() {
        mHandler.removeCallbacks(mImageTimerTask);
    }

    public void setOnPageSelectedListener(OnPageSelectedListener onPageSelectedListener) {
        this.mOnPageSelectedListener = onPageSelectedListener;
    }

    public interface ImageCycleViewListener {
    }

    //Monitor the image scrolling of ViewPager
    private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                startImageTimerTask();
            }
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int index) {
            // Pages 0 and count + 1 are the wrap-around pages; only real pages update the indicator
            if (index == 0 || index == mAdapter.getCount() + 1) {
                return;
            }
            mImageIndex = index;

            // Converts the pager position to the zero-based data index, so position 1 selects
            // indicator 0 and title 0.
            final int pageIndex = index - 1;
            indicatorView.select(pageIndex);
            tvImgDescription.setText(mAdapter.getTitle(pageIndex));
            if (mOnPageSelectedListener != null) {
                mOnPageSelectedListener.onPageSelected(pageIndex);
            }
        }
    }

    public abstract static class CycleAdapter<T> extends PagerAdapter {
        private List<T> mDatas;
        protected Activity mActivity;

        public CycleAdapter(Activity activity) {
            mActivity = activity;
        }

        @Override
        public int getCount() {
            // Counts only the real data items.
            return mDatas == null ? 0 : mDatas.size();
        }

        @Nullable
        public T getItem(int position) {
            // Out-of-range positions or unset data return null rather than throwing.
            if (mDatas != null && mDatas.size() > position && position >= 0) {
                return mDatas.get(position);
            }
            return null;
        }

        public void setData(List<T> data) {
            // Copies into a fresh list, so later changes to the caller's list are not seen; null
            // gives an empty banner.
            mDatas = new ArrayList<>();
            if (data != null) {
                mDatas.addAll(data);
            }
            this.notifyDataSetChanged();
        }

        public abstract String getTitle(int position);

    }

    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }


}
