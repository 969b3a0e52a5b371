package com.dorvotro.iotms.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of main tabs along the bottom, one BottomBarTab per item, the first one selected at the
 * start. A tap on another tab selects it and tells the listener; a tap on the selected tab is
 * reported as a reselection. The selection survives a recreation of the view.
 */
public class BottomBar extends LinearLayout {

    private static final String KEY_SUPER = "super";
    private static final String KEY_POSITION = "position";

    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    private int mCurrentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(BottomBarTab tab) {
        // The index is captured when the tab is added. No tab is ever removed, so it stays the
        // tab's position.
        final int position = mTabs.size();
        tab.setOnClickListener(v -> select(position));
        // Only the first tab added starts checked, because mCurrentPosition stays 0 until a tap or
        // a restore.
        tab.setChecked(position == mCurrentPosition);
        mTabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /**
     * The tab at index, or null when there is none.
     */
    public BottomBarTab getTab(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    private void select(int position) {
        if (position == mCurrentPosition) {
            if (mListener != null) {
                mListener.onTabReselected(position);
            }
            return;
        }
        // The old tab is unchecked before the new one is checked. The listener then hears
        // onTabSelected before onTabUnselected for the previous tab.
        int prePosition = mCurrentPosition;
        mCurrentPosition = position;
        mTabs.get(prePosition).setChecked(false);
        mTabs.get(position).setChecked(true);
        if (mListener != null) {
            mListener.onTabSelected(position, prePosition);
            mListener.onTabUnselected(prePosition);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable(KEY_SUPER, super.onSaveInstanceState());
        state.putInt(KEY_POSITION, mCurrentPosition);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable(KEY_SUPER));
        int position = bundle.getInt(KEY_POSITION);
        // A saved position beyond the tabs added so far is ignored, so tabs must be added before
        // the state is restored. Restoring goes through select, so the listener is notified as for
        // a tap.
        if (position != mCurrentPosition && position < mTabs.size()) {
            select(position);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
