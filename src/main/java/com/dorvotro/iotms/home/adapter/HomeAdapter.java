/*
 * Supplies home_item rows for a list of strings, inflating a row only when none is available to
 * recycle. No item data is bound, so each row shows the layout exactly as inflated.
 */
package com.dorvotro.iotms.home.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.AppBaseAdapter;
import com.dorvotro.iotms.databinding.HomeItemBinding;

public class HomeAdapter extends AppBaseAdapter<String> {

    private int mPosition;

    public HomeAdapter(@NonNull Activity activity) {
        super(activity);
    }

    public HomeAdapter(@NonNull Activity activity, int position) {
        super(activity);
        this.mPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A binding is created only for new rows and kept in the view's tag; reused views are
        // returned unchanged.
        if (convertView == null) {
            HomeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.home_item, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }
        return convertView;
    }
}
