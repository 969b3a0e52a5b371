/*
 * Shows notification messages as a list, one row per message, built from the filtered list
 * mDataList that is kept alongside the unfiltered mOriginalDatas. Each row highlights the search
 * key in its title, opens a detail page on click and offers delete on a long press. An edit mode,
 * switched by setIsEdit, shows checkboxes and collects the checked messages in mEditingItems.
 * Adding or deleting data changes mOriginalDatas under its lock and then refilters with the
 * current key.
 */
package com.dorvotro.iotms.message.adapter;

import android.app.Activity;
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
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.analyse.adapter.SearchFilterAdapter;
import com.dorvotro.iotms.databinding.MessageItemBinding;
import com.dorvotro.iotms.message.MessageDetailFragment;
import com.dorvotro.iotms.message.model.MessageItem;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.FragmentUtils;
import com.dorvotro.iotms.utils.TimeUtils;
import com.dorvotro.iotms.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 消息Adapter
 */

public class MessageAdapter extends SearchFilterAdapter<MessageItem> {
    /**
     * When true, rows show checkboxes and a click toggles the checkbox instead of opening the
     * message.
     */
    private boolean mEdit;
    /**
     * Draws every row as read without changing the items' own flags.
     */
    private boolean mAllRead;
    /**
     * Messages checked in edit mode, matched by reference because MessageItem does not override
     * equals; emptied whenever edit mode is switched off.
     */
    private ArrayList<MessageItem> mEditingItems = new ArrayList<>();

    public MessageAdapter(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses the binding stored in the row view's tag, so each recycled view is inflated only
        // once.
        MessageItemBinding messageItemBinding;
        if (convertView == null) {
            messageItemBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity),
                    R.layout.message_item, parent, false);
            convertView = messageItemBinding.getRoot();
            convertView.setTag(messageItemBinding);
        } else {
            messageItemBinding = (MessageItemBinding) convertView.getTag();
        }

        renderView(messageItemBinding, position);
        return convertView;
    }

    /**
     * 渲染
     *
     * @param binding
     * @param position
     */
    private void renderView(MessageItemBinding binding, final int position) {
        final MessageItem messageItem = getItem(position);
        if (messageItem == null) return;

        binding.messageTime.setText(TimeUtils.dateStrFormat(messageItem.getTime()));
        String title = messageItem.getTitle();
        binding.messageTitle.setText(title);
        // Only the first occurrence is coloured: for title "Pump alarm" and key "alarm", indexOf
        // gives 5 and the span covers 5 to 10.
        if (!TextUtils.isEmpty(mKey)) {
            if (title.contains(mKey)) {
                SpannableStringBuilder style = new SpannableStringBuilder(title);
                style.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.blue))
                        , title.indexOf(mKey)
                        , title.indexOf(mKey) + mKey.length()
                        , Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                binding.messageTitle.setText(style);
            }
        }
        binding.messageDate.setText(TimeUtils.dateStrFormat(messageItem.getDate()));
        binding.messageContent.setText("阅读全文");

        // In edit mode the click only flips the checkbox, and the checkbox's change listener below
        // updates mEditingItems.
        binding.messageLayout.setOnClickListener(v -> {
            if (!mEdit) {
                FragmentUtils.start(MessageDetailFragment.newInstance(messageItem));
            } else {
                binding.itemCheckBox.setChecked(!binding.itemCheckBox.isChecked());
            }
        });
        // Returning true consumes the long press, so the click listener does not also fire.
        binding.messageLayout.setOnLongClickListener(v -> {
            if (!mEdit) {
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                String[] delete = new String[]{
                        "删除",
                };
                builder.setItems(delete, (dialog, which) -> {
                    // The position is captured when the row is rendered; deleteItem takes the
                    // message at it when the request is sent.
                    deleteItem(position);
                });
                builder.show();
            }
            return true;
        });
        // The selected state marks a read row; mAllRead sets it on every row.
        binding.messageTitle.setSelected(messageItem.isRead() || mAllRead);
        binding.messageContent.setSelected(messageItem.isRead() || mAllRead);
        binding.messageDate.setSelected(messageItem.isRead() || mAllRead);
        binding.itemCheckBox.setVisibility(mEdit ? View.VISIBLE : View.GONE);
        // The listener is cleared first because a recycled checkbox still holds the listener bound
        // to its previous message, and setChecked would otherwise add or remove that message.
        binding.itemCheckBox.setOnCheckedChangeListener(null);
        binding.itemCheckBox.setChecked(mEditingItems.contains(messageItem));
        binding.itemCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mEditingItems.add(messageItem);
            } else {
                mEditingItems.remove(messageItem);
            }
        });
    }

    /**
     * 删除消息
     *
     * @param position
     */
    private void deleteItem(int position) {
        // The message is taken when the request is sent, as the shown list may change before the
        // reply arrives.
        final MessageItem item = mDataList.get(position);
        // On success the message is dropped from the unfiltered data; on failure the lists stay
        // unchanged and a toast is shown.
        AppBizService.get().requestNotificationDelete(item.getId(), result -> {
            if (result.getSucceed()) {
                // Removal goes through mOriginalDatas and the list is refiltered with the
                // current key, so the displayed list is rebuilt rather than edited directly.
                synchronized (mOriginalDatas) {
                    mOriginalDatas.remove(item);
                }
                filter(mKey);
            } else {
                ToastUtils.show(R.string.delete_failed);
            }
        });
    }

    /**
     * 设置阅读
     *
     * @param messageId
     */
    public void setRead(int messageId) {
        // Marks the first message in mDataList with a matching id as read and refreshes once; if
        // no id matches, nothing is redrawn. mOriginalDatas is not searched.
        if (!AppUtils.isCollectionEmpty(mDataList)) {
            for (MessageItem msg : mDataList) {
                if (messageId == msg.getId()) {
                    msg.setRead(true);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void addOriginalData(ArrayList<MessageItem> messageItems) {
        synchronized (mOriginalDatas) {
            mOriginalDatas.addAll(messageItems);
        }
        filter(mKey);
    }

    @Override
    public int getOriginalCount() {
        return mOriginalDatas.size();
    }


    public boolean isEdit() {
        return mEdit;
    }

    /**
     * Leaving edit mode drops all checked messages; the refresh shows or hides the checkboxes on
     * every row.
     */
    public void setIsEdit(boolean edit) {
        mEdit = edit;
        if (!mEdit) {
            mEditingItems.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; rows reflect it when renderView next runs.
     */
    public void setAllRead(boolean allRead) {
        mAllRead = allRead;
    }
}
