package com.dorvotro.iotms.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.template.apptemplate.component.utils.DisplayMetricsUtil;

/**
 * A row of tabs, one per page of a ViewPager, titled with the pages' titles. Tapping a tab shows
 * its page; the tab of the page shown is highlighted (and selected).
 */
public class TabSwitchView extends LinearLayout {

    private static final int BLUE = 0xff29a7ff;
    private static final int WHITE = 0xffffffff;

    public TabSwitchView(Context context) {
        this(context, null);
    }

    public TabSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Tabs of equal width, each as wide as the widest title, so that no title wraps
        setMeasureWithLargestChildEnabled(true);
    }

    /**
     * Builds the tabs from the pager's adapter, which must be set before.
     */
    public void setViewPager(final ViewPager pager) {
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // With no adapter there are no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = DisplayMetricsUtil.dip2px(6);
        for (int i = 0; i < count; i++) {
            // A per-iteration copy of i for the click lambda.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            // Width 0 with weight 1 makes the tabs share the row's width equally.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the highlight on the selected page, whether it was reached by a swipe or a tap.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // onPageSelected fires only on later changes, so the page shown now is highlighted here.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            // A position with no tab, beyond the count, leaves every tab unselected.
            boolean selected = i == position;
            // Selected: white on blue; the others blue on white, all in a blue frame.
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(selected ? BLUE : WHITE);
            shape.setStroke(DisplayMetricsUtil.dip2px(1), BLUE);
            tab.setBackground(shape);
            tab.setTextColor(selected ? WHITE : BLUE);
            tab.setSelected(selected);
        }
    }
}
