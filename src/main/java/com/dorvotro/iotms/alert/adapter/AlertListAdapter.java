/*
 * Shows alert records as list rows and lets the user open, delete or ignore each one. Each row
 * comes from the list and search key held by the base class, and the search key is highlighted in
 * the site name. A click opens the record's detail page, and a long press opens a two-item menu.
 * Delete and ignore each send an asynchronous request to the business service and, on success,
 * post a read event on the event bus. setRead lets outside code mark a row as cleared and redraw
 * the list.
 */
package com.dorvotro.iotms.alert.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.template.apptemplate.component.utils.ResourceUtils;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.alert.AlertDetailFragment;
import com.dorvotro.iotms.alert.AlertItem;
import com.dorvotro.iotms.analyse.adapter.SearchFilterAdapter;
import com.dorvotro.iotms.databinding.AppInfoItemBinding;
import com.dorvotro.iotms.eventbus.EventId;
import com.dorvotro.iotms.eventbus.EventMessage;
import com.dorvotro.iotms.protocol.response.RspExceptionRecordList;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.FragmentUtils;
import com.dorvotro.iotms.utils.TimeUtils;
import com.dorvotro.iotms.utils.ToastUtils;

import java.util.Date;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

/**
 * <p/>
 * <p>
 * 告警数据List
 */
public class AlertListAdapter extends SearchFilterAdapter<AlertItem> {

    /**
     * These labels are both the dialog's item text and the switch's case labels, so the chosen
     * item is matched back by its text.
     */
    private final String MENU_DELETE = "删除";
    private final String MENU_IGNORE = "忽略";


    //==================================== API ========================================

    public AlertListAdapter(@NonNull Activity activity) {
        super(activity);
    }


    /**
     * The binding is inflated once per new view and kept in the view's tag, so a recycled view
     * reuses its binding instead of inflating again.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AppInfoItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.app_info_item, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (AppInfoItemBinding) convertView.getTag();
        }
        renderView(binding, position);
        return convertView;
    }

    private void renderView(final AppInfoItemBinding holder, final int position) {

        // Rendering stops for a row with no data bean, so nothing below is set for it.
        final RspExceptionRecordList.DataBean item = getItem(position).getData();

        if (item == null) {
            return;
        }

        // site_name
        String siteName = item.getSite_name();
        holder.siteName.setText(siteName);

        // Only the first match is coloured, and the match is case-sensitive; for site name "North
        // Pump" and key "Pump", indexOf gives 6 and the span covers 6 to 10.
        if (!TextUtils.isEmpty(mKey) && siteName.contains(mKey)) {
            SpannableStringBuilder s = new SpannableStringBuilder(siteName);
            s.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.blue)), siteName.indexOf(mKey), siteName.indexOf(mKey) + mKey.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.siteName.setText(s);
        }

        //name
        holder.title.setText(item.getName());

        //updated_at
        Date date = TimeUtils.getDateFromRFC(item.getUpdated_at());
        // updated_at is parsed as an RFC date string and shown as month, day and time.
        holder.content.setText(TimeUtils.getMonthDayTime(date));

        // The bean captured for this row goes to the detail page, so the click opens whichever
        // record the view last rendered.
        holder.layout.setOnClickListener(view -> {
            FragmentUtils.start(AlertDetailFragment.newInstance(item));
        });

        // Returning true consumes the long press, so the plain click handler does not also fire.
        holder.layout.setOnLongClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            final String[] menuItem = new String[]{MENU_DELETE, MENU_IGNORE};
            builder.setItems(menuItem, (dialog, which) -> {
                // which is the index of the tapped item, so it picks the label out of menuItem.
                switch (menuItem[which]) {
                    case MENU_DELETE:
                        deleteItem(position);
                        break;
                    case MENU_IGNORE:
                        ignoreItem(item);
                        break;
                }
            });
            builder.show();
            return true;
        });

        // The cleared flag sets the selected state of the title and site name views, which lets
        // read rows be drawn differently.
        boolean isRead = item.isCleared();
        holder.title.setSelected(isRead);
        holder.siteName.setSelected(isRead);
    }


    /**
     * The request is sent only for a record that is not yet cleared, and a failed reply only shows
     * a toast. This method does not change the row's cleared flag; setRead does that.
     */
    private void ignoreItem(final RspExceptionRecordList.DataBean item) {
        if (!item.isCleared()) {
            AppBizService.get().requestExceptionRecordRead(item.getId(), bizResult -> {
                if (bizResult.getSucceed()) {
                    // 成功
                    EventBus.getDefault().post(new EventMessage(EventId.Alert.READ, item.getId()));
                } else {
                    ToastUtils.show(R.string.ignore_failed);
                }
            });
        }
    }

    private void deleteItem(final int position) {
        // Position was captured at render time, so the row is read from the list again at the
        // moment of deletion, and that row is removed when the reply comes.
        final AlertItem row = mDataList.get(position);
        final RspExceptionRecordList.DataBean item = row.getData();
        AppBizService.get().requestExceptionRecordDelete(item.getId(), bizResult -> {
            if (bizResult.getSucceed()) {
                // 成功
                if (!item.isCleared()) {
                    //没有读过的消息 需要更改msg数目
                    EventBus.getDefault().post(new EventMessage(EventId.Alert.READ, item.getId()));
                }
                // By the time the callback runs the list may have changed: the row is removed
                // wherever it now stands, and not at all once a refresh has replaced it.
                mDataList.remove(row);
                // The whole list is redrawn because one row is gone and the positions after it
                // have shifted.
                notifyDataSetChanged();

            } else {
                // On failure the row stays in the list and only a toast is shown.
                ToastUtils.show(R.string.delete_failed);
            }
        });

    }


    /**
     * Marks the first row whose record id matches and redraws the list. It returns without
     * redrawing when there are no rows or no id matches. If ids repeat, only the first matching
     * row is marked.
     */
    public void setRead(int id) {

        if (AppUtils.isCollectionEmpty(mDataList)) {
            return;
        }
        for (AlertItem item : mDataList) {
            if (id == item.getData().getId()) {
                item.getData().setCleared(true);
                notifyDataSetChanged();
                return;
            }
        }
    }

}
