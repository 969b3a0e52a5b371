/*
 * Renders each site row of a searchable list. getView reuses a row binding kept in the view's tag,
 * and renderView fills in the name with the search key highlighted, the parameter lines, the
 * update time, the address and the status icons. It also routes row clicks to the owning fragment
 * and alarm clicks to an alert page. getParam and getTime build their text from the site's
 * statistics and return whatever text they have when reading fails, and subclasses override
 * getParam to change that text.
 */
package com.dorvotro.iotms.site;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.template.apptemplate.component.utils.ResourceUtils;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.alert.AlertFragment;
import com.dorvotro.iotms.analyse.adapter.SearchAdapter;
import com.dorvotro.iotms.databinding.AreaListItemBinding;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.utils.FragmentUtils;
import com.dorvotro.iotms.utils.TimeUtils;

public class SiteListAdapter extends SearchAdapter<SiteListItem> {
    protected final SiteListFragment mFragment;

    /**
     * The fragment receives row clicks through onSiteSelected.
     */
    public SiteListAdapter(@NonNull Activity activity, SiteListFragment fragment) {
        super(activity);
        mFragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaListItemBinding binding;
        // The first inflation stores the binding in the tag, so recycled rows skip both inflation
        // and view lookup.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.area_list_item, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (AreaListItemBinding) convertView.getTag();
        }
        renderView(binding, position);
        return convertView;
    }

    protected void renderView(AreaListItemBinding binding, int position) {
        final RspSiteList.DataBean item = ((SiteListItem) getItem(position)).mData;
        // With a null record the row keeps whatever a recycled view last showed.
        if (item != null) {
            String title = item.getName();
            binding.name.setText(title);
            // Only the first match is coloured. For example, title "North Pump" with key "Pump"
            // colours characters 6 to 10.
            if (!TextUtils.isEmpty(mKey) && title.contains(mKey)) {
                SpannableStringBuilder strB = new SpannableStringBuilder(title);
                strB.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.blue)), title.indexOf(mKey), title.indexOf(mKey) + mKey.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                binding.name.setText(strB);
            }
            String param = getParam(item);
            // Empty parameter text hides the view instead of leaving a blank line.
            if (TextUtils.isEmpty(param)) {
                binding.param.setVisibility(View.GONE);
            } else {
                binding.param.setVisibility(View.VISIBLE);
                binding.param.setText(getParam(item));
            }
            binding.time.setText(getTime(item));


            if (TextUtils.isEmpty(item.getAddress())) {
                binding.address.setVisibility(View.GONE);
            } else {
                binding.address.setVisibility(View.VISIBLE);
                binding.address.setText("地址:" + item.getAddress());
            }


            // Listeners are set on every bind so they capture this position's record, not one from
            // an earlier use of the recycled view.
            binding.layout.setOnClickListener(v -> mFragment.onSiteSelected(item));
            renderStatus(binding, item);
            binding.statusAlarm.setOnClickListener(v -> {
                FragmentUtils.start(AlertFragment.newInstance(item));
            });
        }
    }

    protected String getParam(RspSiteList.DataBean item) {
        StringBuilder b = new StringBuilder();
        try {
            // Each parameter becomes "key：value" followed by its symbol, with lines joined by
            // newlines. If reading fails part way, the lines appended so far are returned.
            for (int j = 0; j < item.getStatistic().getParameters().size(); j++) {
                RspSiteList.DataBean.StatisticBean.ParametersBean data = item.getStatistic().getParameters().get(j);
                String content = data.getKey() + "：" + data.getValue() + data.getSymbol();
                if (j != 0) {
                    b.append("\n");
                }
                b.append(content);

            }
        } catch (Exception e) {
        }
        return b.toString();
    }


    /**
     * All three icons are hidden first, so a recycled row never keeps an icon from another site.
     */
    private void renderStatus(AreaListItemBinding binding, RspSiteList.DataBean item) {
        binding.statusOnline.setVisibility(View.GONE);
        binding.statusAlarm.setVisibility(View.GONE);
        binding.statusOffline.setVisibility(View.GONE);
        // A record with id 0 shows no status icons.
        if (item.getId() == 0) {
            return;
        }
        int status = item.getStatus();
        // Bit 0x01 picks online or offline and bit 0x02 adds the alarm icon. For example, status 3
        // shows online plus alarm, and status 2 shows offline plus alarm.
        if ((status & 0x01) == 0x01) {
            binding.statusOnline.setVisibility(View.VISIBLE);
        } else {
            binding.statusOffline.setVisibility(View.VISIBLE);
        }
        if ((status & 0x02) == 0x02) {
            binding.statusAlarm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses the statistic's RFC update time, formats it and appends a suffix. Any exception
     * returns an empty string.
     */
    public String getTime(RspSiteList.DataBean item) {
        String timeStr = "";
        try {
            long time = TimeUtils.getDateFromRFC(item.getStatistic().getUpdated_at()).getTime();
            timeStr = TimeUtils.getCreateTimeStr(time) + "更新";
        } catch (Exception e) {
        }
        return timeStr;
    }


}
