/*
 * List adapter whose rows show each item's search text, with the first occurrence of the current
 * key coloured blue. Tapping a row posts a SearchSelectedEventMessage with the adapter's id and
 * the item on the default EventBus, then pops the current fragment through FragmentUtils. The key
 * only highlights and never hides rows. Callers set the id and key; neither setter redraws, so a
 * change shows when rows are next rendered.
 */
package com.dorvotro.iotms.analyse.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.template.apptemplate.component.utils.ResourceUtils;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.AppBaseAdapter;
import com.dorvotro.iotms.databinding.SearchItemBinding;
import com.dorvotro.iotms.eventbus.SearchSelectedEventMessage;
import com.dorvotro.iotms.select.SearchData;
import com.dorvotro.iotms.utils.FragmentUtils;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;

public class SearchAdapter<T extends SearchData> extends AppBaseAdapter<T> {

    /**
     * Cast in the constructor, so passing an activity that is not a SupportActivity throws
     * ClassCastException at construction.
     */
    protected SupportActivity mActivity;
    /**
     * Sent back in every selection event; 0 until setId is called.
     */
    private int mId;
    protected String mKey;

    public SearchAdapter(@NonNull Activity activity) {
        super(activity);
        mActivity = (SupportActivity) activity;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchItemBinding binding;
        // A new row stores its binding as the view tag, so a recycled row can skip inflation and
        // reuse it.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity),
                    R.layout.search_item, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (SearchItemBinding) convertView.getTag();
        }
        renderView(binding, getItem(position));
        return convertView;
    }

    /**
     * Rows whose search content is null show no text and take no tap, whatever a recycled view
     * showed before.
     */
    private void renderView(SearchItemBinding binding, T data) {
        String item = data.getSearchContent();
        if (item != null) {
            binding.title.setText(item);
            // Matching is case-sensitive and only the first occurrence is coloured: for "pump 2
            // pump" with key "pump", characters 0 to 4 turn blue.
            if (!TextUtils.isEmpty(mKey) && item.contains(mKey)) {
                SpannableStringBuilder style = new SpannableStringBuilder(item);
                style.setSpan(
                        new ForegroundColorSpan(ResourceUtils.getColor(R.color.blue)),
                        item.indexOf(mKey),
                        item.indexOf(mKey) + mKey.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                );
                binding.title.setText(style);
            }

            // Set on every bind because rows are recycled. The lambda holds this row's item, but
            // mId is read when tapped, not when bound.
            binding.itemLayout.setOnClickListener((view) -> {
                EventBus.getDefault().post(new SearchSelectedEventMessage(mId, data));
                FragmentUtils.pop(mActivity);
            });

        } else {
            binding.title.setText(null);
            binding.itemLayout.setOnClickListener(null);
        }
    }

    public void setId(int id) {
        this.mId = id;
    }

    /**
     * Does not call notifyDataSetChanged, so rows already on screen keep their old highlight.
     */
    public void setSearchKey(String s) {
        this.mKey = s;
    }

    public String getSearchKey() {
        return mKey;
    }

}
