package com.dorvotro.iotms.common;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's list adapters: holds the shown rows and the activity that inflates them.
 */
public abstract class AppBaseAdapter<T> extends BaseAdapter {

    protected Activity mActivity;
    protected List<T> mDataList = new ArrayList<>();

    public AppBaseAdapter(@NonNull Activity activity) {
        mActivity = activity;
    }

    /**
     * Shows the given list itself (not a copy); null shows no rows.
     */
    public void setData(List<T> data) {
        // The given list is kept, not copied, so later addData calls append to the caller's own
        // list.
        mDataList = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) {
            mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes whenever rows before it are added or removed.
        return position;
    }
}
