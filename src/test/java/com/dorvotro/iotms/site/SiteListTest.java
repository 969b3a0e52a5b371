/*
 * Opens the site list from a Home counter and checks its name search, its province, city and
 * district filter, its paging by 30 and its empty state. All checks read the list adapter: names
 * takes every row's site name except the last row, which is the footer. One test builds a
 * SearchFilterAdapter directly, to check that a row whose text is null matches no key and leaves
 * other rows findable.
 */
package com.dorvotro.iotms.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dorvotro.iotms.AppTestCase;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.analyse.adapter.SearchFilterAdapter;
import com.dorvotro.iotms.select.SearchData;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The site list by status, opened from the Home counters: search, area filter, paging, empty.
 */
public class SiteListTest extends AppTestCase {

    @Test
    public void searchingByNameFiltersTheListAndAnEmptyResultSaysSo() {
        openList(R.id.site_total_layout, "全部站点");
        click(find(R.id.search_unselected_layout));
        EditText edit = find(R.id.search_edit);
        edit.setText("西湖区");
        // The adapter count includes the footer, so minus one leaves six matching sites.
        waitFor("search", () -> list().getAdapter().getCount() - 1 == 6);
        for (String name : names()) {
            assertTrue(name, name.startsWith("西湖区"));
        }
        edit.setText("无此站点");
        // Only the footer remains, and it reads 没有更多了.
        waitFor("empty", () -> list().getAdapter().getCount() == 1);
        assertEquals("没有更多了", footer());
    }

    @Test
    public void aRowWithNoTextMatchesNoKeyAndHidesNoOther() {
        launch();
        SearchFilterAdapter<SearchData> adapter = new SearchFilterAdapter<>(activity);
        ArrayList<SearchData> rows = new ArrayList<>();
        // SearchData is written as a lambda, so its single method gives the row's text; this row
        // gives null.
        rows.add(() -> null);
        rows.add(() -> "西湖区泵站01");
        adapter.setOriginalData(rows);
        adapter.filter("西湖");
        // Of the two rows, only the named one matches 西湖.
        waitFor("the filter", () -> adapter.getCount() == 1);
    }

    @Test
    public void areaFilterGoesProvinceCityDistrictWithCounts() {
        openList(R.id.site_alert_layout, "报警站点");
        // The alert list holds 14 sites, the same count the province menu's 全部 shows.
        waitFor("sites", () -> names().size() == 14);
        assertEquals("全部(14)", pick(R.id.province, "浙江省(6)").get(0));
        // The city menu has three titles, 全部 included.
        assertEquals(3, pick(R.id.city, "杭州市(3)").size());
        List<String> districts = pick(R.id.area, "西湖区(1)");
        assertEquals("[全部(3), 上城区(1), 西湖区(1), 余杭区(1)]", districts.toString());
        assertEquals("[西湖区泵站15]", names().toString());
        // 全部 at the province level drops the filter and empties the lower levels
        pick(R.id.province, "全部(14)");
        click(find(R.id.city));
        // After the reset there is no province, so a click on the city level only toasts.
        assertEquals("未选择省份", latestToast());
    }

    @Test
    public void listLoads30AtATimeThenNoMore() {
        openList(R.id.site_total_layout, "全部站点");
        // The first load brings 30 sites, and the footer invites pulling up for more.
        waitFor("page 1", () -> names().size() == 30);
        assertEquals("上拉加载更多", footer());
        scrollToEnd(list());
        waitFor("page 2", () -> names().size() == 60);
        assertEquals("上拉加载更多", footer());
        scrollToEnd(list());
        // The third load adds only 10, for 70 in all, and the footer switches to 没有更多了.
        waitFor("page 3", () -> names().size() == 70);
        assertEquals("没有更多了", footer());
        // Converting to a set checks that no site repeats across pages.
        assertEquals(70, new HashSet<>(names()).size());
        scrollToEnd(list());
        settle();
        // Scrolling after the end adds no rows.
        assertEquals(70, names().size());
    }

    private void openList(int counter, String title) {
        loggedIn();
        launch();
        click(activity.findViewById(counter));
        assertTrue(String.valueOf((Object) top()), top() instanceof SiteListFragment);
        assertEquals(title, ((TextView) find(R.id.toolbar_mid_title)).getText().toString());
    }

    /** Opens the area menu, checks that 全部 counts the rest, picks the item; the menu titles */
    private List<String> pick(int areaView, String item) {
        // the areas of the level above arrive apart from the list: until then a click only toasts
        PopupMenu before = ShadowPopupMenu.getLatestPopupMenu();
        // Each retry clicks the area view again; a PopupMenu other than the one seen before means
        // the areas have arrived.
        waitFor("the menu for " + item, () -> {
            click(find(areaView));
            return ShadowPopupMenu.getLatestPopupMenu() != before;
        });
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        List<String> titles = new ArrayList<>();
        int sum = 0;
        MenuItem picked = null;
        for (int i = 0; i < menu.getMenu().size(); i++) {
            MenuItem menuItem = menu.getMenu().getItem(i);
            String title = menuItem.getTitle().toString();
            titles.add(title);
            // The first title, 全部, is left out of the sum; 上城区(1), 西湖区(1) and 余杭区(1) add up to 3,
            // which must equal 全部(3).
            sum += i == 0 ? 0 : count(title);
            // picked keeps the item whose title matches item exactly, count included.
            picked = title.equals(item) ? menuItem : picked;
        }
        assertEquals(titles.toString(), count(titles.get(0)), sum);
        // The listener is called with the picked item as a tap on it would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(picked);
        // After the pick, the list must hold exactly the count in the item's title.
        waitFor(item, () -> names().size() == count(item));
        return titles;
    }

    private static int count(String title) {
        // Reads the number between the first '(' and the final character, so 浙江省(6) gives 6; the
        // title must end with ')'.
        return Integer.parseInt(title.substring(title.indexOf('(') + 1, title.length() - 1));
    }

    /** The names of the rows, footer left out */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list().getAdapter().getCount() - 1; i++) {
            // The adapter's items are SiteListItem objects whose mData holds the site.
            names.add(((SiteListItem) list().getAdapter().getItem(i)).mData.getName());
        }
        return names;
    }

    /** The user scrolls to the footer and lets go */
    private String footer() {
        // The footer text, either 上拉加载更多 or 没有更多了 in these tests.
        return ((TextView) find(R.id.footer_view_text)).getText().toString();
    }

    private ListView list() {
        return find(R.id.swipe_target);
    }
}
