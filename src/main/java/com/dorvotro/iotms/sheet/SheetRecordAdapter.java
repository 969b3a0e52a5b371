/*
 * Adapts record list items to ListView rows, each showing the time the item was reported and its
 * value. Each row's data binding is stored as the view's tag, so a recycled row reuses it instead
 * of inflating the layout again.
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
import com.dorvotro.iotms.protocol.response.RspRecordList;
import com.dorvotro.iotms.utils.TimeUtils;

public class SheetRecordAdapter extends AppBaseAdapter<RspRecordList.DataBean>{
    public SheetRecordAdapter(@NonNull Activity activity) {
        super(activity);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StatisticItemBinding binding;
        // A fresh row is inflated with a binding kept in its tag; a recycled row takes the binding
        // back from the tag.
        if(convertView==null){
            binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.statistic_item,parent,false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }else{
            binding = (StatisticItemBinding) convertView.getTag();
        }
        renderView(binding,getItem(position));
      return convertView;
    }

    private void renderView(StatisticItemBinding binding, RspRecordList.DataBean item) {
        // reported_at is parsed with TimeUtils.getDateFromRFC and then reformatted with
        // getMMddHHmm for display.
        binding.time.setText(TimeUtils.getMMddHHmm(TimeUtils.getDateFromRFC(item.getReported_at())));
        // The value is shown through String.valueOf, with no formatting or units.
        binding.value.setText(String.valueOf(item.getValue()));
    }
}
