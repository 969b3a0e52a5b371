/*
 * Works the statistics and artwork pages through their pickers and buttons, then builds the rows
 * the UI should show from the backend's own JSON and compares them. Each test logs in, launches
 * and opens an entry. pickRow, pick and pickTime act on the list on top or the latest dialog,
 * while get fetches the same data over HTTP with the app's current token, so expected values come
 * from the backend rather than constants. Lists are read through their adapters with rows and
 * texts, and assertShows waits for a match before asserting equality, so a mismatch reports both
 * lists.
 */
package com.dorvotro.iotms.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorvotro.iotms.AppTestCase;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.service.AppBizService;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The reports of the home header's 统计报表 (statements and collected records) and its 工艺图
 * (artwork), driven as a user does, against what the backend stand-in computes.
 */
public class SheetAndArtworkTest extends AppTestCase {

    /**
     * Parses backend timestamps such as ...T08:30:00+0800; the Z letter reads an offset written
     * without a colon.
     */
    private static final DateTimeFormatter RFC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    /**
     * Computed once per test instance, so every use within a test refers to the same day.
     */
    private final LocalDate yesterday = LocalDate.now().minusDays(1);

    @Test
    public void statementsByDayMonthAndYear() throws Exception {
        open(R.id.statistic_entry);
        View panel = view(R.id.statistic_panel);
        JsonObject site = siteAt(0);
        click(panel.findViewById(R.id.site));
        pickRow(0);
        // The panel's parameter rows are expected in the order of this list, asked with
        // hidden=true, so row 0 picked above is params.get(0).
        JsonArray params = get("/v1.0/site/parameter/list?hidden=true&site_id=" + id(site)).getAsJsonArray("data");
        click(panel.findViewById(R.id.param));
        pickRow(0);
        JsonObject param = params.get(0).getAsJsonObject();
        // The panel's first four texts are the site label, the site name, the parameter label and
        // the parameter's name with its symbol in brackets.
        assertEquals(Arrays.asList("站点：", site.get("name").getAsString(), "参数：",
                param.get("name").getAsString() + "(" + param.get("symbol").getAsString() + ")"), texts(panel).subList(0, 4));
        ListView list = (ListView) panel.findViewById(R.id.list_view);

        // An instant parameter by day: hours, and the average in the footer.
        click(panel.findViewById(R.id.date));
        // The day picker has three wheels, so pick takes year, month and day in that order.
        pick(yesterday.getYear(), yesterday.getMonthValue(), yesterday.getDayOfMonth());
        click(panel.findViewById(R.id.request));
        // Type 1 is the day statement: hourly rows, and for an instant parameter a footer holding
        // only the average.
        assertShows(statement(site, params.get(0), 1, yesterday + " 00:00:00"), list);

        // A meter reading by month (days) and by year (months): interval and total.
        click(panel.findViewById(R.id.param));
        // Row 3 is the meter-reading parameter; its instant flag being false makes statement
        // expect the 时段累计 and 总累计 footer.
        pickRow(3);
        LocalDate lastMonth = LocalDate.now().minusMonths(1).withDayOfMonth(1);
        // Month mode gives a two-wheel picker (year, month), and the statement begins on the first
        // of that month.
        panel.findViewById(R.id.date_button_month).performClick();
        click(panel.findViewById(R.id.date));
        pick(lastMonth.getYear(), lastMonth.getMonthValue());
        click(panel.findViewById(R.id.request));
        assertShows(statement(site, params.get(3), 2, lastMonth + " 00:00:00"), list);

        int lastYear = LocalDate.now().getYear() - 1;
        // Year mode gives a single wheel; type 3 rows start on the first of January.
        panel.findViewById(R.id.date_button_year).performClick();
        click(panel.findViewById(R.id.date));
        pick(lastYear);
        click(panel.findViewById(R.id.request));
        assertShows(statement(site, params.get(3), 3, lastYear + "-01-01 00:00:00"), list);

        // The picker reaches no later than this year, so tomorrow is only a future date before 31 December.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        if (tomorrow.getYear() == LocalDate.now().getYear()) {
            panel.findViewById(R.id.date_button_day).performClick();
            click(panel.findViewById(R.id.date));
            pick(tomorrow.getYear(), tomorrow.getMonthValue(), tomorrow.getDayOfMonth());
            // The out-of-range day is refused with a toast, and the field keeps the year-mode
            // value it showed before, written as year-01-01.
            assertEquals(activity.getString(R.string.date_out_range), latestToast());
            assertEquals(lastYear + "-01-01", ((TextView) panel.findViewById(R.id.date)).getText().toString());
        }

        // Another site keeps none of this site's parameters.
        click(panel.findViewById(R.id.site));
        pickRow(1);
        // Picking another site resets the parameter field to its not-selected text, and a request
        // then only toasts.
        assertEquals(activity.getString(R.string.param_not_select),
                ((TextView) panel.findViewById(R.id.param)).getText().toString());
        click(panel.findViewById(R.id.request));
        assertEquals(activity.getString(R.string.param_not_select), latestToast());
    }

    @Test
    public void collectedRecordsBetweenTwoTimes() throws Exception {
        open(R.id.statistic_entry);
        // The toolbar's right title switches from statements to the collected-records panel.
        click(view(R.id.toolbar_right_title));
        View panel = view(R.id.statistic_record_panel);
        JsonObject site = siteAt(0);
        click(panel.findViewById(R.id.site));
        pickRow(0);
        click(panel.findViewById(R.id.param));
        pickRow(1);
        // The record panel's parameters are expected in the order of the list asked with
        // hidden=false, so row 1 of the UI is index 1.
        JsonElement param = get("/v1.0/site/parameter/list?hidden=false&site_id=" + id(site)).getAsJsonArray("data").get(1);

        click(panel.findViewById(R.id.date2));
        pick(yesterday.getYear(), yesterday.getMonthValue(), yesterday.getDayOfMonth());
        click(panel.findViewById(R.id.query));
        // With only the end date changed, the query is refused with the time_valid message.
        assertEquals(activity.getString(R.string.time_valid), latestToast());

        // A begin date 31 days before the end is refused with time_out_range.
        LocalDate monthBefore = yesterday.minusDays(31);
        click(panel.findViewById(R.id.date1));
        pick(monthBefore.getYear(), monthBefore.getMonthValue(), monthBefore.getDayOfMonth());
        click(panel.findViewById(R.id.query));
        assertEquals(activity.getString(R.string.time_out_range), latestToast());

        click(panel.findViewById(R.id.date1));
        pick(yesterday.getYear(), yesterday.getMonthValue(), yesterday.getDayOfMonth());
        pickTime(panel.findViewById(R.id.time1), 20, 30);
        pickTime(panel.findViewById(R.id.time2), 23, 0);
        click(panel.findViewById(R.id.query));
        // Same site, alias and window as the UI's query, 20:30 to 23:00 yesterday; the times are
        // URL-encoded because they contain a space and colons.
        JsonArray records = get("/v1.0/record/list?site_id=" + id(site) + "&alias=" + alias(param)
                + "&time_begin=" + enc(yesterday + " 20:30:00") + "&time_end=" + enc(yesterday + " 23:00:00"))
                .getAsJsonArray("data");
        List<List<String>> expected = new ArrayList<>();
        for (JsonElement r : records) {
            // Each record row shows its time as MM-dd HH:mm and its value as Java's double text,
            // so a value of 5 shows as 5.0.
            expected.add(Arrays.asList(time(r, "reported_at").format(DateTimeFormatter.ofPattern("MM-dd HH:mm")),
                    String.valueOf(r.getAsJsonObject().get("value").getAsDouble())));
        }
        // More than one record makes the comparison cover real rows and not only the footer.
        assertTrue(expected.size() > 1);
        // The list ends with the no_more footer.
        expected.add(Arrays.asList(activity.getString(R.string.no_more)));
        assertShows(expected, (ListView) panel.findViewById(R.id.list_view));
    }

    @Test
    public void artworkImageAndLatestValuesByGroup() throws Exception {
        loggedIn();
        launch();
        // The window is shown only while the artwork image loads; see showWindow.
        showWindow(true);
        click(activity.findViewById(R.id.artwork_entry));
        View root = ((Fragment) top()).getView();
        String url = get("/v1.0/platform/detail").getAsJsonObject("data").getAsJsonObject("artwork").get("url").getAsString();
        // The backend records the paths it served, and the image URL without the base URL is that
        // path.
        waitFor("the artwork image", () -> backend.hasServed(url.substring(backend.getBaseUrl().length())));
        showWindow(false);
        // The drawee controller's text includes uri= and the URL; the trailing comma stops a
        // longer URL with the same start from matching.
        assertTrue(String.valueOf(((SimpleDraweeView) root.findViewById(R.id.artwork_img)).getController())
                .contains("uri=" + url + ","));

        click(root.findViewById(R.id.query));
        // Querying before any site is picked only toasts site_not_select.
        assertEquals(activity.getString(R.string.site_not_select), latestToast());

        JsonObject site = siteAt(5);
        click(root.findViewById(R.id.site));
        pickRow(5);
        click(root.findViewById(R.id.artwork_date));
        pick(yesterday.getYear(), yesterday.getMonthValue(), yesterday.getDayOfMonth());
        pickTime(root.findViewById(R.id.artwork_time), 10, 30);
        click(root.findViewById(R.id.query));
        // time_end is the date and time picked above; the reply lists groups, each with its
        // parameters.
        JsonObject artwork = get("/v1.0/site/artwork/record?site_id=" + id(site) + "&time_end=" + enc(yesterday + " 10:30:00"));
        List<List<String>> expected = new ArrayList<>();
        for (JsonElement g : artwork.getAsJsonArray("data")) {
            // Expected rows: one per group holding its name, then one per parameter with "key:"
            // and the value followed by its symbol.
            expected.add(Arrays.asList(g.getAsJsonObject().get("group").getAsString()));
            for (JsonElement p : g.getAsJsonObject().getAsJsonArray("parameters")) {
                JsonObject o = p.getAsJsonObject();
                expected.add(Arrays.asList(o.get("key").getAsString() + ":",
                        o.get("value").getAsString() + o.get("symbol").getAsString()));
            }
        }
        // More than three rows ensures the check covers group and parameter rows.
        assertTrue(expected.size() > 3);
        ExpandableListView list = (ExpandableListView) root.findViewById(R.id.expandable_list);
        // The adapter is filled after the reply arrives, so the test waits until it has groups.
        waitFor("groups", () -> list.getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<List<String>> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // Group views are built as expanded and child views as not last, each with no view to
            // reuse, and read through texts.
            shown.add(texts(adapter.getGroupView(i, true, null, list)));
            for (int j = 0; j < adapter.getChildrenCount(i); j++) {
                shown.add(texts(adapter.getChildView(i, j, false, null, list)));
            }
        }
        assertEquals(expected, shown);
        // The update-time label shows updated_at reformatted as yyyy-MM-dd HH:mm:ss after the 更新时间
        // prefix.
        assertEquals("更新时间：" + time(artwork, "updated_at").format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                ((TextView) root.findViewById(R.id.update_time)).getText().toString());
    }

    /** Logs in, launches and opens the home header's entry */
    private void open(int entry) {
        loggedIn();
        launch();
        click(activity.findViewById(entry));
    }

    /**
     * Shows or hides the window as a device's window manager does. Robolectric keeps it hidden, so
     * that Fresco fetches no image; while shown, the paused clock makes any running animation draw
     * frames without end, so it is shown only as long as needed.
     */
    private void showWindow(boolean shown) {
        // dispatchAppVisibility is not public API, so it is called by reflection on the decor
        // view's ViewRootImpl; settle then runs the work this sets off.
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(),
                "dispatchAppVisibility", ClassParameter.from(boolean.class, shown));
        settle();
    }

    private View view(int id) {
        return ((Fragment) top()).getView().findViewById(id);
    }

    /** The rows of the statement as the list should show them, footer last */
    private List<List<String>> statement(JsonObject site, JsonElement param, int type, String begin) throws Exception {
        // The statement rows and the statistic footer values both come from this single reply.
        JsonObject rsp = get("/v1.0/statement/list?site_id=" + id(site) + "&type=" + type + "&alias=" + alias(param)
                + "&time_begin=" + enc(begin));
        List<List<String>> rows = new ArrayList<>();
        // Row labels by type: 1 gives hours such as 08时, 2 gives days such as 05日, 3 gives months
        // such as 03月.
        String pattern = type == 1 ? "HH时" : type == 2 ? "dd日" : "MM月";
        for (JsonElement s : rsp.getAsJsonArray("data")) {
            rows.add(Arrays.asList(time(s, "statement_period").format(DateTimeFormatter.ofPattern(pattern)),
                    String.valueOf(s.getAsJsonObject().get("value").getAsDouble())));
        }
        assertTrue(rows.size() > 1);
        JsonObject statistic = rsp.getAsJsonArray("statistic").get(0).getAsJsonObject();
        // The footer depends on the parameter's instant flag: the average alone, or the period
        // total followed by the overall total.
        rows.add(param.getAsJsonObject().get("instant").getAsBoolean()
                ? Arrays.asList("平均值", statistic.get("interval").getAsString())
                : Arrays.asList("时段累计", statistic.get("interval").getAsString(), "总累计", statistic.get("total").getAsString()));
        return rows;
    }

    private static void assertShows(List<List<String>> expected, ListView list) {
        try {
            // waitFor retries until the list matches; when it gives up, its AssertionError is
            // replaced by assertEquals so the failure shows expected and actual rows.
            waitFor("rows", () -> expected.equals(rows(list)));
        } catch (AssertionError e) {
            assertEquals(expected, rows(list));
        }
    }

    /** The texts of every row the list's adapter makes, its footers included */
    private static List<List<String>> rows(ListView list) {
        List<List<String>> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built with no view to reuse, and its texts are read.
            rows.add(texts(adapter.getView(i, null, list)));
        }
        return rows;
    }

    /** Taps the row at the position of the list on top, once it is loaded */
    private void pickRow(int position) {
        // The first ListView under the top fragment is the picker list; loadedRow waits for the
        // position, and the first clickable view in that row, the row itself included, is tapped.
        click(clickable(loadedRow(find(((Fragment) top()).getView(), ListView.class).get(0), position)));
    }

    private static View clickable(View view) {
        for (View v : find(view, View.class)) {
            if (v.isClickable()) {
                return v;
            }
        }
        return null;
    }

    /** Turns the wheels of the open picker dialog to the values (as the wheels show them) and confirms */
    private static void pick(int... values) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            String[] shown = wheel.getDisplayedValues();
            // Wheels with displayed values show zero-padded text, so the value is looked up as
            // text and offset by the wheel's minimum; with minimum 1 and 01, 02, … shown, 5 is
            // found as "05" at index 4 and set as 1 + 4. Wheels without displayed values take the
            // number directly.
            wheel.setValue(shown == null ? values[i] : wheel.getMinValue() + Arrays.asList(shown)
                    .indexOf(values[i] < 10 ? "0" + values[i] : String.valueOf(values[i])));
        }
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void pickTime(View field, int hour, int minute) {
        click(field);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the dialog's time directly; the positive button then passes it to the
        // field.
        dialog.updateTime(hour, minute);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The views of the type under the view, itself first, in layout order */
    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Depth-first with the parent before its children, so a matching view itself comes first.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The stand-in's reply to a GET, asked with the app's token */
    private JsonObject get(String pathAndQuery) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.getBaseUrl() + pathAndQuery).openConnection();
        // Sends whatever token the service holds at the moment, so the reply matches what the
        // logged-in app sees.
        connection.setRequestProperty("token", AppBizService.get().getToken());
        // The body is read as UTF-8 and the reader is closed by try-with-resources; an error
        // status makes getInputStream throw.
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** The site at the position of the site picker's first page */
    private JsonObject siteAt(int position) throws Exception {
        // Same query as the site picker's first page (offset 0, 30 per page, status 0), so
        // position n here is the row n picked in the UI.
        return get("/v1.0/site/list?offset=0&limit=30&status=0&statistic=1").getAsJsonArray("data").get(position).getAsJsonObject();
    }

    private static int id(JsonObject site) {
        return site.get("id").getAsInt();
    }

    private static String alias(JsonElement param) {
        return param.getAsJsonObject().get("alias").getAsString();
    }

    private static ZonedDateTime time(JsonElement item, String key) {
        return ZonedDateTime.parse(item.getAsJsonObject().get(key).getAsString(), RFC);
    }

    private static String enc(String value) throws Exception {
        // Encodes a space as + and a colon as %3A.
        return URLEncoder.encode(value, "UTF-8");
    }
}
