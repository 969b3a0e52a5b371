/*
 * Adapts a list of statement entries to list rows, each showing the entry's value and a time text
 * formatted from its period. Rows are recycled by keeping their binding in the view's tag.
 */
package com.dorvotro.iotms.sheet;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.AppBaseAdapter;
import com.dorvotro.iotms.databinding.StatisticItemBinding;
import com.dorvotro.iotms.protocol.response.RspStatementList;
import com.dorvotro.iotms.utils.DateUtils;

public class SheetListAdapter extends AppBaseAdapter<RspStatementList.DataBean> {

    public SheetListAdapter(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StatisticItemBinding binding;
        // A new row is inflated and its binding stored as the tag; a recycled row returns that
        // binding, so every view this adapter hands out carries a StatisticItemBinding tag.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.statistic_item, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (StatisticItemBinding) convertView.getTag();
        }
        // Runs for new and recycled rows alike, so every field of a reused row is overwritten with
        // the current item.
        renderView(binding, getItem(position));
        return convertView;
    }

    private void renderView(StatisticItemBinding binding, RspStatementList.DataBean item) {
        // Appending an empty string turns the value into text, since setText with a bare int would
        // be taken as a resource id.
        binding.value.setText(item.getValue() + "");
        // The entry's type picks how its period is formatted.
        String time = DateUtils.formatTime(item.getType(), item.getStatement_period());
        binding.time.setText(time);
    }

}
