/*
 * Drives the analyse and contrast pages end to end and checks each chart against what the backend
 * returns for the same query. Each test logs in and launches the app. It opens a page and fills in
 * site, parameter and dates through the app's own pickers, then presses the query button and waits
 * for the chart to get data. It then asks the backend directly, with the app's token, and compares
 * the lines series by series. The helpers find views by walking the visible tree of the top
 * fragment, turn picker wheels by their displayed text, and read the chart's data by reflection.
 * Toasts are checked and then reset, so the next check sees only a newer one.
 */
package com.dorvotro.iotms.analyse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorvotro.iotms.AppTestCase;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.data.DataManager;
import com.dorvotro.iotms.protocol.response.RspSiteParamList;
import com.dorvotro.iotms.service.AppBizService;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The charts of the analyse and contrast pages, driven through the home header and a site
 * detail, their pickers and the stand-in; each line is compared with what the stand-in computes.
 */
public class ChartsTest extends AppTestCase {

    /**
     * Every test picks this parameter; pickParam waits until a visible TextView shows exactly this
     * text before tapping it.
     */
    private static final String POWER = "有功功率(kW)";

    /** A user touches the screen: lists show from their top, not scrolled to a selected footer */
    @Before
    public void touchMode() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    @Test
    public void analyseStatisticsShowsThePeriodsBuckets() throws Exception {
        loggedIn();
        launch();
        click(activity.findViewById(R.id.analyse_entry));
        // pickSite returns the id that DataManager holds as selected after the tap, so the backend
        // query below asks about the same site the page used.
        int site = pickSite(R.id.site, 0);
        pickParam(R.id.param);
        shown(R.id.date_button_month).performClick();
        click(shown(R.id.date));
        // The wheels are turned in order, year then month, and the date field must then read in
        // the year-month form asserted next.
        pick("2024", "03");
        assertEquals("2024-03", ((TextView) shown(R.id.date)).getText().toString());
        click(shown(R.id.request));
        waitFor("the chart", () -> chartData() != null);
        // Type 2 with the first of the month matches the month button; the chart must hold one
        // line whose Y values equal each returned item's "value" in order.
        assertLines(query("/v1.0/statement/list", "site_id", site, "type", 2, "alias", "p",
                "time_begin", "2024-03-01 00:00:00").getAsJsonArray());
    }

    @Test
    public void analyseRecordsShowsTheRecordsInTheRange() throws Exception {
        loggedIn();
        launch();
        click(activity.findViewById(R.id.analyse_entry));
        // tap climbs from the matching text to the nearest ancestor with a click listener, so the
        // label need not be clickable itself.
        tap("切换采集");
        int site = pickSite(R.id.site, 0);
        pickParam(R.id.param);
        // Both ends fall on 2024-03-05, from 08:00 to 12:00; the query below repeats exactly that
        // range.
        pickTime(R.id.date1, R.id.time1, 8);
        pickTime(R.id.date2, R.id.time2, 12);
        click(shown(R.id.query));
        waitFor("the chart", () -> chartData() != null);
        JsonArray records = query("/v1.0/record/list", "site_id", site, "alias", "p",
                "time_begin", "2024-03-05 08:00:00", "time_end", "2024-03-05 12:00:00").getAsJsonArray();
        assertLines(records);
        // X is minutes from the first record
        SimpleDateFormat rfc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        long first = rfc.parse(time(records, 0)).getTime();
        ILineDataSet line = chartData().getDataSets().get(0);
        for (int i = 0; i < records.size(); i++) {
            // Each X is the record's distance from the first in minutes, as a float: a record 90
            // minutes after the first is 5400000 ms, which gives X 90.0; a delta of 0 demands an
            // exact match.
            assertEquals((rfc.parse(time(records, i)).getTime() - first) / 60000f, line.getEntryForIndex(i).getX(), 0);
        }
    }

    @Test
    public void contrastByTimeShowsTwoDaysOfTheSite() throws Exception {
        loggedIn();
        launch();
        // Opens the online site list from the home header, and the first row opens that site's
        // detail, where the contrast entry is.
        click(activity.findViewById(R.id.site_online_layout));
        tapRow(0);
        click(shown(R.id.contrast_entry));
        // The site is reached by row, not by id, so its name is read from the page and siteId
        // looks up its id at the backend.
        String name = ((TextView) shown(R.id.site)).getText().toString();
        pickParam(R.id.param);
        click(shown(R.id.date1));
        pick("2024", "03", "05");
        click(shown(R.id.date2));
        pick("2024", "03", "06");
        click(shown(R.id.contrast));
        waitFor("the chart", () -> chartData() != null);
        int site = siteId(name);
        // Both queries below share these keys; day2 ends at 23:59:59 so the whole second day is
        // covered.
        Object[] days = {"site_id", site, "alias", "p", "type", 1,
                "day1", "2024-03-05 00:00:00", "day2", "2024-03-06 23:59:59"};
        JsonObject records = query("/v1.0/record/compare/time", days).getAsJsonObject();
        assertLines(records.getAsJsonArray("day1"), records.getAsJsonArray("day2"));
        // The second line carries the second day's date as its label.
        assertEquals("2024-03-06", chartData().getDataSets().get(1).getLabel());

        pickType(1);
        click(shown(R.id.contrast));
        // The record chart is still set, so the wait is on an entry count of 24 rather than on
        // non-null data, which would pass at once on the old lines.
        waitFor("the statistics", () -> chartData().getDataSets().get(0).getEntryCount() == 24);
        JsonObject statements = query("/v1.0/statement/compare/time", days).getAsJsonObject();
        assertLines(statements.getAsJsonArray("day1"), statements.getAsJsonArray("day2"));
    }

    @Test
    public void contrastBySiteShowsBothSites() throws Exception {
        loggedIn();
        launch();
        click(activity.findViewById(R.id.contrast_entry));
        tap("切换站点");
        // Rows 0 and 1 give two different sites, so the two lines come from separate series.
        int site1 = pickSite(R.id.site1, 0);
        int site2 = pickSite(R.id.site2, 1);
        pickParam(R.id.param);
        pickTime(R.id.date1, R.id.time1, 8);
        pickTime(R.id.date2, R.id.time2, 12);
        click(shown(R.id.query));
        waitFor("the chart", () -> chartData() != null);
        JsonObject records = query("/v1.0/record/compare/site", "site_id1", site1, "site_id2", site2,
                "alias", "p", "time_begin", "2024-03-05 08:00:00", "time_end", "2024-03-05 12:00:00")
                .getAsJsonObject();
        assertLines(records.getAsJsonArray("site1"), records.getAsJsonArray("site2"));

        pickType(1);
        shown(R.id.date_button_month).performClick();
        click(shown(R.id.date));
        pick("2024", "03");
        click(shown(R.id.contrast));
        // As above, the old record chart is still set; 31 entries, as many as March has days, mark
        // the new statistics.
        waitFor("the statistics", () -> chartData().getDataSets().get(0).getEntryCount() == 31);
        JsonObject statements = query("/v1.0/statement/compare/site", "site_id1", site1, "site_id2", site2,
                "alias", "p", "type", 2, "time_begin", "2024-03-01 00:00:00").getAsJsonObject();
        assertLines(statements.getAsJsonArray("site1"), statements.getAsJsonArray("site2"));
    }

    @Test
    public void checksRefuseWhatIsMissingOrOutOfRange() {
        loggedIn();
        launch();
        click(activity.findViewById(R.id.analyse_entry));
        // With nothing picked the site is checked first, then the parameter once a site is set.
        click(shown(R.id.request));
        assertToast(R.string.site_not_select);
        pickSite(R.id.site, 0);
        click(shown(R.id.request));
        assertToast(R.string.param_not_select);
        pickParam(R.id.param);
        // A year with buckets, then one before the devices reported: the chart is cleared
        shown(R.id.date_button_year).performClick();
        click(shown(R.id.date));
        pick("2024");
        click(shown(R.id.request));
        waitFor("the chart", () -> chartData() != null);
        click(shown(R.id.date));
        pick("2023");
        click(shown(R.id.request));
        // The reply arrives asynchronously, so the test waits for the no-data toast before
        // checking that the chart data went back to null.
        waitFor("the reply", () -> activity.getString(R.string.no_data).equals(latestToast()));
        assertNull(chartData());
        // A day after today, unless today is the last of the year, which the pickers end on
        shown(R.id.date_button_day).performClick();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // DAY_OF_YEAR 1 means tomorrow is 1 January, i.e. today is 31 December; the wheels cannot
        // reach the next year, so the check is skipped then.
        if (tomorrow.get(Calendar.DAY_OF_YEAR) > 1) {
            String today = ((TextView) shown(R.id.date)).getText().toString();
            click(shown(R.id.date));
            // Splitting yyyy-MM-dd gives the three wheel values: year, month, day.
            pick(new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()).split("-"));
            assertToast(R.string.date_out_range);
            // A refused date leaves the field at the date it showed before.
            assertEquals(today, ((TextView) shown(R.id.date)).getText().toString());
        }

        // Contrast by site needs both sites, for the parameters and for the query
        activity.onBackPressed();
        // Lets the back navigation finish before the contrast entry is looked up on the home page.
        settle();
        click(activity.findViewById(R.id.contrast_entry));
        tap("切换站点");
        pickSite(R.id.site1, 0);
        // Only site1 is picked, so opening the parameters and querying must each refuse for lack
        // of a site.
        click(shown(R.id.param));
        assertToast(R.string.site_not_select);
        click(shown(R.id.query));
        assertToast(R.string.site_not_select);
    }

    @Test
    public void parametersKeptForTwoSitesStayApartFromAnothersWhoseIdJoinsTheirs() {
        ArrayList<RspSiteParamList.DataBean> pair = new ArrayList<>();
        ArrayList<RspSiteParamList.DataBean> single = new ArrayList<>();
        DataManager.get().setSiteParamList(pair, 1, 2);
        DataManager.get().setSiteParamList(single, 12);
        // assertSame checks that the very list objects come back, so if the keys for (1, 2) and
        // for (12) coincided, one lookup would return the other's list.
        assertSame(pair, DataManager.get().getSiteParamList(1, 2));
        assertSame(single, DataManager.get().getSiteParamList(12));
    }

    // ---- driving the pages

    private View page() {
        // The top of the back stack is expected to be a support Fragment; its root view is where
        // every search starts.
        return ((Fragment) top()).getView();
    }

    /** The first shown view with the id on the top page */
    private View shown(int id) {
        // The search is depth-first and skips hidden subtrees, so a hidden view with the same id
        // further up the tree is passed over.
        return find(page(), v -> v.getId() == id);
    }

    /** Clicks the shown text on the top page, or the nearest parent that takes the click */
    private void tap(String text) {
        View view = find(page(), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        assertNotNull(text, view);
        // The loop needs a clickable ancestor somewhere above the text; once it passes the root
        // view the parent is no longer a View and the cast fails.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Opens the site picker from the view and picks the row; the picked site's id */
    private int pickSite(int id, int row) {
        click(shown(id));
        tapRow(row);
        // Reads the choice back from DataManager, so this relies on the picker setting the
        // selected site when a row is tapped.
        return DataManager.get().getSelectedSite().getId();
    }

    /** Taps the row of the site list on top, once it is loaded */
    private void tapRow(int row) {
        // The click goes to the row's R.id.layout child rather than to the list row itself.
        click(loadedRow((ListView) shown(R.id.swipe_target), row).findViewById(R.id.layout));
    }

    private void pickParam(int id) {
        click(shown(id));
        // The parameters load asynchronously after the click, so the tap waits until the text is
        // visible.
        waitFor("the parameters", () -> find(page(), v -> v instanceof TextView
                && POWER.equals(((TextView) v).getText().toString())) != null);
        tap(POWER);
    }

    /** 2024-03-05 at the hour, through the date and the time picker */
    private void pickTime(int dateId, int timeId, int hour) {
        click(shown(dateId));
        pick("2024", "03", "05");
        click(shown(timeId));
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The time dialog has no wheels for pick to turn, so the hour is set directly, with minute
        // 0, and then confirmed.
        dialog.updateTime(hour, 0);
        click(dialog.getButton(TimePickerDialog.BUTTON_POSITIVE));
    }

    /** Turns the latest picker's wheels to the values shown, and confirms */
    private void pick(String... values) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // The condition collects every wheel and never holds
        find(dialog.getWindow().getDecorView(), v -> v instanceof NumberPicker && !wheels.add((NumberPicker) v));
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            String[] shown = wheel.getDisplayedValues();
            // With displayed values the wheel value is the list index plus the minimum: months
            // "01".."12" with a minimum of 1 turn "03" into index 2, value 3; without them the
            // text is parsed, so "2024" sets 2024.
            wheel.setValue(shown == null ? Integer.parseInt(values[i])
                    : wheel.getMinValue() + Arrays.asList(shown).indexOf(values[i]));
        }
        // The wheel dialogs are platform AlertDialogs, unlike the type dialog, which is the
        // support v7 one.
        click(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Picks 采集数据 (0) or 统计数据 (1) in the contrast page's type dialog */
    private void pickType(int index) {
        click(activity.findViewById(R.id.type));
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The item click goes straight to the list with a null view; settle then lets the page
        // react before the next step.
        dialog.getListView().performItemClick(null, index, index);
        settle();
    }

    private static View find(View view, Predicate<View> condition) {
        // An invisible view cuts off its whole subtree, so children of a GONE layout are never
        // matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (condition.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), condition);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The latest toast says that, and is then forgotten */
    private void assertToast(int id) {
        assertEquals(activity.getString(id), latestToast());
        // Resetting means a later assertToast or latestToast cannot pass on this toast.
        ShadowToast.reset();
    }

    // ---- what the chart holds, and what the stand-in computes

    /** The data the shown chart was last given */
    private LineData chartData() {
        try {
            Field data = LineChart.class.getDeclaredField("mData");
            data.setAccessible(true);
            // The chart keeps its data in a non-public field, read reflectively from the visible
            // chart view; any reflection failure fails the test as an AssertionError.
            return (LineData) data.get(shown(R.id.data_analyze_linechart));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** One line per series, holding the series' values in order */
    private void assertLines(JsonArray... series) {
        LineData data = chartData();
        // There must be one data set per series passed in, in the same order.
        assertEquals(series.length, data.getDataSetCount());
        for (int s = 0; s < series.length; s++) {
            // An empty series would make the comparison pass trivially, so each must hold at least
            // one item.
            assertTrue(series[s].size() > 0);
            List<Float> expected = new ArrayList<>();
            List<Float> shown = new ArrayList<>();
            for (int i = 0; i < series[s].size(); i++) {
                expected.add(series[s].get(i).getAsJsonObject().get("value").getAsFloat());
            }
            ILineDataSet line = data.getDataSets().get(s);
            for (int i = 0; i < line.getEntryCount(); i++) {
                shown.add(line.getEntryForIndex(i).getY());
            }
            // List equality checks both the count and the order of the Y values against the
            // backend's values.
            assertEquals(expected, shown);
        }
    }

    private static String time(JsonArray records, int i) {
        return records.get(i).getAsJsonObject().get("reported_at").getAsString();
    }

    /** The id of the stand-in's site of that name */
    private int siteId(String name) throws Exception {
        // The first 30 sites filtered by name; the id of the first one returned is taken.
        JsonArray sites = query("/v1.0/site/list", "offset", 0, "limit", 30, "status", 0,
                "statistic", 0, "name", name).getAsJsonArray();
        return sites.get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** The data of the stand-in's reply to the query, asked with the app's token */
    private JsonElement query(String path, Object... keysAndValues) throws Exception {
        HttpUrl.Builder url = HttpUrl.parse(backend.getBaseUrl() + path).newBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Arguments come as key, value pairs; each value is turned into a string, so ints like
            // the site id go in as decimal text.
            url.addQueryParameter((String) keysAndValues[i], String.valueOf(keysAndValues[i + 1]));
        }
        Request request = new Request.Builder().url(url.build())
                .header("token", AppBizService.get().getToken()).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        // Returns the reply's "data" member, which is an array or an object depending on the
        // endpoint.
        return new JsonParser().parse(body).getAsJsonObject().get("data");
    }
}
