/*
 * Search list adapter that keeps a full item list and shows only items whose search text contains
 * the typed key. Rows are drawn and tapped as in the plain search adapter: the key is coloured
 * blue, and a tap posts a SearchSelectedEventMessage and pops the fragment. Filtering goes through
 * an Android Filter: performFiltering runs on a worker thread and also records the key used for
 * highlighting. publishResults then hands the matches to setData. Adding original data always
 * re-runs the filter with the last key.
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
import android.widget.Filter;

import com.template.apptemplate.component.utils.ResourceUtils;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.common.AppBaseAdapter;
import com.dorvotro.iotms.databinding.SearchItemBinding;
import com.dorvotro.iotms.eventbus.SearchSelectedEventMessage;
import com.dorvotro.iotms.select.SearchData;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;

public class SearchFilterAdapter<T extends SearchData> extends AppBaseAdapter<T> {

    protected SupportActivity mActivity;
    /**
     * Full unfiltered data; the displayed list is replaced on each filter pass. Changed and read
     * under its own lock, as the filter reads it on its own thread.
     */
    protected ArrayList<T> mOriginalDatas = new ArrayList<>();
    /**
     * One filter per adapter.
     */
    private NameFilter mNameFilter = new NameFilter();
    private int mId;
    /**
     * Written by performFiltering on the filter thread, and null until the first pass, which reads
     * as "no key".
     */
    protected String mKey;

    public SearchFilterAdapter(@NonNull Activity activity) {
        super(activity);
        // Throws ClassCastException for any activity that is not a SupportActivity.
        mActivity = (SupportActivity) activity;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchItemBinding binding;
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

    private void renderView(SearchItemBinding binding, T data) {
        String item = data.getSearchContent();
        if (item != null) {
            binding.title.setText(item);
            // Case-sensitive, and only the first match is coloured: "tank tank" with key "tank"
            // colours characters 0 to 4.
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

            // Re-set on each bind so a recycled row posts its current item. mId is read at tap
            // time.
            binding.itemLayout.setOnClickListener((view) -> {
                EventBus.getDefault().post(new SearchSelectedEventMessage(mId, data));
                FragmentUtils.pop(mActivity);
            });

        } else {
            // A recycled row keeps nothing of the item it showed before
            binding.title.setText(null);
            binding.itemLayout.setOnClickListener(null);
        }
    }

    /**
     * Asynchronous: it returns before matching is done, and the rows change only when
     * publishResults runs. A null or empty name shows every item.
     */
    public void filter(String name) {
        mNameFilter.filter(name);
    }

    /**
     * Replaces the full list, then goes through addOriginalData so the current key is reapplied.
     */
    public void setOriginalData(ArrayList<T> data){
        synchronized (mOriginalDatas) {
            mOriginalDatas.clear();
        }
        addOriginalData(data);
    }

    public void setId(int id){
        this.mId = id;
    }

    /**
     * Counts the full list, not the rows currently shown.
     */
    public int getOriginalCount() {
        return mOriginalDatas.size();
    }

    /**
     * Null or empty input adds nothing but still re-filters and notifies.
     */
    public void addOriginalData(ArrayList<T> datas) {
        if (!AppUtils.isCollectionEmpty(datas)) {
            synchronized (mOriginalDatas) {
                mOriginalDatas.addAll(datas);
            }
        }
        // Reapplies the last key so new items that match it show at once. With a null key the
        // whole list is shown.
        filter(mKey);
        // Fires right away with the old displayed rows; the filtered rows arrive later through
        // setData.
        notifyDataSetChanged();
    }

    class NameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence data) {
            FilterResults result = new FilterResults();

            // No key: the result is the mOriginalDatas list object itself, not a filtered copy.
            if (TextUtils.isEmpty(data)) {
                mKey = "";
                result.values = mOriginalDatas;
            }
            else {
                mKey = data.toString();
                ArrayList<SearchData> filterList = new ArrayList<>();

                // Holds the same lock the setters use, so the list cannot change while it is being
                // scanned.
                synchronized (mOriginalDatas) {
                    for (T item : mOriginalDatas){
                        // Match is case-sensitive substring; an item with null search content
                        // matches no key.
                        if (item.getSearchContent() != null && item.getSearchContent().contains(data))
                            filterList.add(item);
                    }
                }
                result.values = filterList;
            }

            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread. The cast is unchecked but holds, since performFiltering only
            // stores items of type T.
            List<T> filtered = (List<T>) results.values;
            setData(filtered);
        }
    }

}
