/*
 * Builds one bottom tab in code: a centred column of a 24 dp icon over a 12 sp title, with a count
 * badge laid over the top. Checking the tab sets the view's checked and selected states. Because
 * the column, icon and title duplicate their parent's state, the icon's drawable and the title's
 * colour list switch with it.
 */
package com.dorvotro.iotms.main;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.DrawableRes;
import android.view.Gravity;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.template.apptemplate.component.utils.DisplayMetricsUtil;

/**
 * One tab of BottomBar: its icon over its title, and at the top a red badge with the number of
 * new items while there are any. A checked tab has the checked (and selected) state, which its
 * icon drawable and title colour follow.
 */
public class BottomBarTab extends FrameLayout implements Checkable {

    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    /**
     * Title colours: opaque blue when checked, opaque grey otherwise.
     */
    private static final int COLOR_CHECKED = 0xff29a7ff;
    private static final int COLOR_UNCHECKED = 0xff808080;

    private final TextView mBadge;
    private boolean mChecked;

    public BottomBarTab(Context context, @DrawableRes int icon, String title) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        // Lets the column pass the tab's checked state down to the icon and title.
        column.setDuplicateParentStateEnabled(true);

        ImageView iconView = new ImageView(context);
        iconView.setImageResource(icon);
        iconView.setDuplicateParentStateEnabled(true);
        int iconSize = DisplayMetricsUtil.dip2px(24);
        column.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(12);
        // State lists match in order: a checked tab takes the first colour, and the empty set
        // matches every other state.
        titleView.setTextColor(new ColorStateList(new int[][]{CHECKED_STATE, {}},
                new int[]{COLOR_CHECKED, COLOR_UNCHECKED}));
        titleView.setDuplicateParentStateEnabled(true);
        column.addView(titleView);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int badgeHeight = DisplayMetricsUtil.dip2px(16);
        GradientDrawable badgeShape = new GradientDrawable();
        badgeShape.setColor(0xffff3b30);
        // A radius of half the height rounds the ends, and a minimum width equal to the height
        // makes a single digit a circle.
        badgeShape.setCornerRadius(badgeHeight / 2f);
        mBadge = new TextView(context);
        mBadge.setBackground(badgeShape);
        mBadge.setTextColor(0xffffffff);
        mBadge.setTextSize(10);
        mBadge.setGravity(Gravity.CENTER);
        mBadge.setMinWidth(badgeHeight);
        mBadge.setPadding(badgeHeight / 4, 0, badgeHeight / 4, 0);
        mBadge.setVisibility(View.GONE);
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, badgeHeight,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // With centre gravity, this margin moves the badge 24 dp right of centre, beside the icon.
        badgeParams.leftMargin = DisplayMetricsUtil.dip2px(24);
        badgeParams.topMargin = DisplayMetricsUtil.dip2px(2);
        addView(mBadge, badgeParams);
    }

    /**
     * Shows num on the badge (above 99 as "99+"); 0 or less hides it.
     */
    public void setNum(int num) {
        if (num > 0) {
            // For example 7 shows "7" and 150 shows "99+".
            mBadge.setText(num > 99 ? "99+" : String.valueOf(num));
            mBadge.setVisibility(View.VISIBLE);
        } else {
            mBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Skipping an unchanged value avoids a needless drawable-state refresh.
        if (mChecked != checked) {
            mChecked = checked;
            setSelected(checked);
            // Rebuilds the drawable state through onCreateDrawableState, which adds state_checked
            // when the tab is checked.
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved because mergeDrawableStates writes into the array and cannot
        // grow it.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }
}
