/*
 * Starts a site picker fragment over the main tabs, plays the user through its labels, list pages
 * and confirm step, and collects what it posts. The test registers itself on the default EventBus
 * after launch, so onEvent stores each SiteSelectEvent in mPicked, where the tests check the name,
 * id and position handed back. Each choice opens a list page on top, and rows reads that list's
 * entries through the SearchData items of its adapter.
 */
package com.dorvotro.iotms.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvotro.iotms.AppTestCase;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.data.DataManager;
import com.dorvotro.iotms.main.MainTabFragment;
import com.dorvotro.iotms.utils.FragmentUtils;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The site pickers that a caller starts (nothing in the tree does yet): area then site, and
 * company then site. The test is the caller and takes the SiteSelectEvent they hand back.
 */
public class SitePickerTest extends AppTestCase {

    /**
     * Events in arrival order; one completed pick must yield exactly one.
     */
    private final List<SiteSelectEvent> mPicked = new ArrayList<>();

    @Subscribe
    public void onEvent(SiteSelectEvent event) {
        mPicked.add(event);
    }

    @Test
    public void areaPickerHandsBackTheSitePickedInTheDistrict() {
        startPicker(SiteSelect2Fragment.newInstance(3), SiteSelectArea2Fragment.class);
        // Tapping the city before a province shows a toast instead of a list.
        click(find(R.id.city));
        assertEquals("未选择省份", latestToast());
        choose(R.id.province, "省", "[浙江省, 江苏省, 广东省]", "浙江省");
        choose(R.id.city, "市", "[杭州市, 宁波市]", "杭州市");
        choose(R.id.area, "区县", "[上城区, 西湖区, 余杭区]", "西湖区");
        choose(R.id.site, "站点选择",
                "[西湖区综合站02, 西湖区泵站15, 西湖区综合站28, 西湖区配电房41, 西湖区泵站54, 西湖区配电房67]",
                "西湖区泵站15");
        // It shows the site for 300 ms, then closes
        assertEquals("西湖区泵站15", ((TextView) find(R.id.site)).getText().toString());
        // Nothing is posted while the chosen site is shown; idling the main looper for 300 ms lets
        // the picker close and post once.
        assertTrue(mPicked.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor("the picker to close", () -> activity.getTopFragment() instanceof MainTabFragment);
        assertEquals(1, mPicked.size());
        assertEquals("西湖区泵站15", mPicked.get(0).getData().getName());
        // The position given to newInstance comes back in the event; this area pick also sets
        // DataManager's selected site to id 15.
        assertEquals(3, mPicked.get(0).getPosition());
        assertEquals(15, DataManager.get().getSelectedSite().getId());
    }

    @Test
    public void companyPickerHandsBackTheSiteOnConfirm() {
        startPicker(SiteSelectCompanyFragment.newInstance(2), SiteSelectCompanyFragment.class);
        // The first company is filled in as the default once companies load.
        waitFor("the first company", () -> "杭州能源科技有限公司".equals(((TextView) find(R.id.company)).getText().toString()));
        choose(R.id.company, "集团选择", "[杭州能源科技有限公司, 江南水务集团, 南方智慧电力有限公司]", "江南水务集团");
        click(find(R.id.toolbar_right_title));
        // Confirming before a site is chosen only toasts.
        assertEquals("请选择站点", latestToast());
        click(find(R.id.site));
        // The chosen company has 70 sites.
        waitFor("sites", () -> rows().size() == 70);
        tap("鄞州区综合站70");
        assertEquals("鄞州区综合站70", ((TextView) find(R.id.site)).getText().toString());
        click(find(R.id.toolbar_right_title));
        // Unlike the area picker, confirming closes at once.
        assertTrue(activity.getTopFragment() instanceof MainTabFragment);
        assertEquals(1, mPicked.size());
        assertEquals(70, mPicked.get(0).getData().getId());
        assertEquals(2, mPicked.get(0).getPosition());
        // Only the caller at position 0 changes the global selection
        assertNull(DataManager.get().getSelectedSite());
    }

    /** Starts the picker from the main tabs, as a caller page does */
    private void startPicker(SupportFragment picker, Class<?> page) {
        loggedIn();
        launch();
        // Registering after launch means only events posted from here on are collected.
        EventBus.getDefault().register(this);
        FragmentUtils.start(picker);
        settle();
        // The class on top is compared exactly: for the area picker it is SiteSelectArea2Fragment,
        // not the class that was started.
        assertEquals(page, activity.getTopFragment().getClass());
    }

    /** Taps the label, checks the list it opens and picks an entry, which closes the list */
    private void choose(int label, String title, String entries, String entry) {
        // The picker's view is kept to detect the return, since tapping an entry closes the list
        // page and brings the same view back on top.
        View picker = activity.getTopFragment().getView();
        click(find(label));
        assertEquals(title, ((TextView) find(R.id.toolbar_mid_title)).getText().toString());
        // A list's toString gives the "[a, b]" form used by entries; it is polled because the
        // entries load later.
        waitFor(entries, () -> rows().toString().equals(entries));
        tap(entry);
        waitFor("back to the picker", () -> activity.getTopFragment().getView() == picker);
        // The site label is not checked here; the area test checks it separately before the picker
        // closes.
        if (label != R.id.site) {
            assertEquals(entry, ((TextView) find(label)).getText().toString());
        }
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        ListView list = find(R.id.swipe_target);
        // The adapter's last item is skipped, so rows holds count - 1 entries; 70 sites mean 71
        // adapter items.
        for (int i = 0; i < list.getAdapter().getCount() - 1; i++) {
            rows.add(((SearchData) list.getAdapter().getItem(i)).getSearchContent());
        }
        return rows;
    }

    /** Taps the entry's row */
    private void tap(String entry) {
        // The index in rows is also the adapter position, since rows reads items from 0 in order.
        click(loadedRow(find(R.id.swipe_target), rows().indexOf(entry)));
    }
}
