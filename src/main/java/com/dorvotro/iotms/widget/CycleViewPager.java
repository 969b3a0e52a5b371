package com.dorvotro.iotms.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ViewPager that cycles: for an adapter of n pages it shows n + 2, page i (1..n) being the
 * adapter's page i - 1, with a copy of the last page at 0 and of the first at n + 1. When a scroll
 * settles on a copy, the pager jumps to the page it copies, so the pages go round. It starts at
 * page 1.
 */
public class CycleViewPager extends ViewPager {

    public CycleViewPager(Context context) {
        this(context, null);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                PagerAdapter adapter = getAdapter();
                if (state != SCROLL_STATE_IDLE || adapter == null) {
                    return;
                }
                // The adapter's count includes both copies, so this is the real page count: with 3
                // real pages getCount() is 5, count is 3, and the copies sit at 0 and 4.
                int count = adapter.getCount() - 2;
                if (getCurrentItem() == 0) {
                    // The jump is not animated, so the swap from the copy to the page it copies is
                    // not seen.
                    setCurrentItem(count, false);
                } else if (getCurrentItem() == count + 1) {
                    setCurrentItem(1, false);
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter == null ? null : new CycleAdapter(adapter));
        if (adapter != null && adapter.getCount() > 0) {
            // Starts on the first real page. An empty adapter gives the wrapper no pages, so no
            // item is set.
            setCurrentItem(1, false);
        }
    }

    /**
     * Shows the pages of an adapter with a copy at each end.
     */
    private static class CycleAdapter extends PagerAdapter {
        private final PagerAdapter mAdapter;

        CycleAdapter(PagerAdapter adapter) {
            mAdapter = adapter;
        }

        private int toReal(int position) {
            int count = mAdapter.getCount();
            // Maps 1..n to 0..n-1, 0 to n-1 and n+1 to 0. For n = 3: 0 goes to 2, 1 to 0, and 4 to
            // 0. Adding count keeps position 0 from going negative.
            return (position - 1 + count) % count;
        }

        @Override
        public int getCount() {
            int count = mAdapter.getCount();
            return count == 0 ? 0 : count + 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return mAdapter.instantiateItem(container, toReal(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            mAdapter.destroyItem(container, toReal(position), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return mAdapter.isViewFromObject(view, object);
        }
    }
}
