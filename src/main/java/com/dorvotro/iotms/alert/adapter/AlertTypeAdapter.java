/*
 * Shows error codes as a single-choice list. The chosen code is kept in mSelectedCode. A tap
 * stores the tapped row's code, posts a type-selected event with that row's bean on the event bus,
 * and redraws the list. After the redraw, every row whose code equals the stored one is marked
 * selected.
 */
package com.dorvotro.iotms.alert.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.AppBaseAdapter;
import com.dorvotro.iotms.databinding.AlertTypeItemBinding;
import com.dorvotro.iotms.eventbus.EventId;
import com.dorvotro.iotms.eventbus.EventMessage;
import com.dorvotro.iotms.protocol.response.RspErrorCodeList;

import org.greenrobot.eventbus.EventBus;

/**
 * <p/>
 * <p>
 * 告警数据
 */
public class AlertTypeAdapter extends AppBaseAdapter<RspErrorCodeList.DataBean> {

    /**
     * Starting at 0, no row shows as selected until the first tap, unless a row's error code is 0.
     */
    private int mSelectedCode = 0;

    public AlertTypeAdapter(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AlertTypeItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.alert_type_item, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (AlertTypeItemBinding) convertView.getTag();
        }
        renderView(binding, getItem(position));
        return convertView;
    }

    private void renderView(final AlertTypeItemBinding holder, final RspErrorCodeList.DataBean item) {
        if (item == null) {
            return;
        }
        // Selection is matched by code and not by position, so rows that share a code all show as
        // selected.
        holder.title.setSelected(item.getError_code() == mSelectedCode);
        holder.title.setText(item.getError_name());
        holder.layout.setOnClickListener(view -> {
            mSelectedCode = item.getError_code();
            // The whole bean is posted, so subscribers get the name as well as the code; the
            // redraw then moves the selected mark to the new code.
            EventBus.getDefault().post(new EventMessage(EventId.Alert.TYPE_SELECTED, item));
            notifyDataSetChanged();
        });
    }
}
