/*
 * Turns a list of strings into rows of the app_info_item layout, with each row's title set to its
 * string. A row's binding is stored as the row view's tag so that recycled rows skip inflation.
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
import com.dorvotro.iotms.databinding.AppInfoItemBinding;

public class AppInfoListAdapter extends AppBaseAdapter<String> {

    private int mPosition;

    public AppInfoListAdapter(@NonNull Activity activity) {
        super(activity);
    }

    public AppInfoListAdapter(@NonNull Activity activity, int position) {
        super(activity);
        this.mPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppInfoItemBinding binding;
        // A new row is inflated only when there is no view to reuse. Its binding goes into the
        // tag, and the else branch reads it back from there. Any reused view must therefore come
        // from this adapter.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.app_info_item, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (AppInfoItemBinding) convertView.getTag();
        }
        // getItem comes from AppBaseAdapter; the title is rebound on every call because a recycled
        // row still shows its previous item.
        binding.title.setText(getItem(position));
        return convertView;
    }
}
