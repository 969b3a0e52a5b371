/*
 * Static helpers shared across the app. They cover Gson conversion, and input checks that show a
 * toast and return false. They size a ListView or GridView to its full content height, compare
 * dotted version strings for the upgrade checks, prefix relative URLs, widen a view's touch area,
 * run a key-driven XOR stream transform, set up a LineChart, and read the app's label, market id
 * and login state. The version checks read the current version name from AppConfig and act on the
 * sign that compareVersion returns.
 */
package com.dorvotro.iotms.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;
import com.template.apptemplate.AppConfig;
import com.template.apptemplate.component.utils.DisplayMetricsUtil;
import com.template.apptemplate.component.utils.LogUtils;
import com.template.apptemplate.component.utils.ResourceUtils;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.application.CustomApplication;
import com.dorvotro.iotms.chart.CustomMarkerView;
import com.dorvotro.iotms.chart.MyYAxisValueFormatter;
import com.dorvotro.iotms.service.AppBizService;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Collection;

public class AppUtils {
    private static final String TAG = "AppUtils";

    /**
     * A null collection counts as empty, so callers need no separate null check.
     */
    public static boolean isCollectionEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * A new Gson with default settings is built on each call, so field naming and null handling
     * follow Gson's defaults.
     */
    public static String getJsonFromClass(Object object) {
        return new Gson().toJson(object);
    }

    public static <T> T getClassFromJson(String json, Class<T> c) {
        return new Gson().fromJson(json, c);
    }

    /**
     * The text is trimmed before the test, so a field holding only spaces fails. On failure the
     * caller's label is put in front of the fixed "cannot be empty" toast.
     */
    public static boolean isViewStrNotNull(Context context, TextView v, String message) {
        boolean flag = true;
        if (TextUtils.isEmpty(v.getText().toString().trim())) {
            ToastUtils.show(message + "不能为空!");
            flag = false;
        }

        return flag;
    }

    /**
     * Unlike the TextView check, nothing is trimmed here, so a value of only spaces passes.
     */
    public static boolean isStrNotNull(String value, String stringName) {
        boolean flag = true;
        if (TextUtils.isEmpty(value)) {
            ToastUtils.show(stringName + "不能为空!");
            flag = false;
        }

        return flag;
    }

    /**
     * Measures every adapter item with unspecified size specs and adds up their heights. The
     * result lets the ListView show all rows without scrolling inside a scrolling parent. Returns
     * early if no adapter has been set yet.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider per gap between items. For example, 3 items of 100px with 2px dividers
        // give 300 + 2*2 = 304.
        params.height = totalHeight + listView.getDividerHeight() * (listView.getCount() - 1);// listView.getDividerHeight()获取子项间分隔符的高度
        // params.height设置ListView完全显示需要的高度

        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) params;
        // The params are cast to MarginLayoutParams, so the ListView's parent must supply
        // margin-capable params. All four margins are then cleared.
        mlp.setMargins(0, 0, 0, 0);

        // Setting the params again makes the new height take effect and triggers a relayout.
        listView.setLayoutParams(params);
    }

    /**
     * Only the first item is measured, and every row is taken to have its height. The row count
     * comes from the caller's totalCount, not from the adapter.
     */
    public static void setGridViewHeightBasedOnChildren(GridView gridView, int totalCount, int column) {
        // 获取gridview的adapter
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        // 有多少列，未确定时使用传入的列数
        int columns = gridView.getNumColumns();
        LogUtils.i("getNumColumns ", columns + "");
        // -1 means the column count is not known yet, so the caller's column count is used
        // instead.
        if (columns == -1) {
            columns = column;
         }

        int itemHeight=0;

        // If item 0 can't be built or measured, for example with an empty adapter, itemHeight
        // stays 0. The height then comes only from padding and spacing.
        try {
            View listItem = listAdapter.getView(0, null, gridView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            itemHeight = listItem.getMeasuredHeight(); // 单个子项的高度
        }catch (Exception e){

        }

        // 计算行数
        int x = totalCount % columns;
        int y = totalCount / columns;
        // This is a rounding-up division: 7 items in 3 columns give 7/3 = 2 rows plus one partial
        // row, so 3.
        if (x != 0) {
            y = y + 1;
        }

        int verticalSpacing = 0;
        int paddingBottom = gridView.getPaddingBottom();
        int paddingTop = gridView.getPaddingTop();

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            // getVerticalSpacing was added in API Level 16
            verticalSpacing = gridView.getVerticalSpacing();
            // Spacing is counted once per gap between rows, so 3 rows with 10px spacing add 20px.
            verticalSpacing *= (y - 1);
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // For example, 3 rows of 120px, with 8px top and bottom padding and 20px of spacing, give
        // 396px.
        params.height = y * itemHeight + paddingBottom + paddingTop + verticalSpacing;

        gridView.setLayoutParams(params);
    }


    /**
     * Returns 1 if version1 is newer, -1 if it is older and 0 if they are equal. An empty argument
     * is treated as equal. Dot-separated parts are compared as numbers, so "1.2.10" beats "1.2.9"
     * because 10 > 9.
     */
    public static int compareVersion(String version1, String version2) {
        if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
            return 0;
        }

        if (TextUtils.equals(version1, version2)) {
            return 0;
        }

        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");

        int left = 0, right = 0;
        int minLen = Math.min(versionArr1.length, versionArr2.length);
        int maxLen = Math.max(versionArr1.length, versionArr2.length);
        int i = 0;
        for (i = 0; i < minLen; i++) {
            left = 0;
            right = 0;
            String s1 = versionArr1[i];
            String s2 = versionArr2[i];
            try {
                left = Integer.valueOf(s1);
                right = Integer.valueOf(s2);
            } catch (NumberFormatException e) {
                LogUtils.e(TAG, "compareVersion() e = " + e.getMessage());
            }
            if (left > right) {
                return 1;
            } else if (left < right) {
                return -1;
            }
        }
        // When all the shared parts match, the first positive extra part decides in favour of the
        // longer version. "1.2" vs "1.2.1" gives -1, while "1.2" vs "1.2.0" gives 0.
        if (minLen == maxLen) {
            return 0;
        } else {
            String temp[] = versionArr1.length > versionArr2.length ? versionArr1 : versionArr2;
            for (i = minLen; i < maxLen; i++) {
                // A part that is not a number counts as 0, as in the loop above
                right = 0;
                try {
                    right = Integer.valueOf(temp[i]);
                } catch (NumberFormatException e) {
                    LogUtils.e(TAG, "compareVersion() e = " + e.getMessage());
                }
                if (right > 0) {
                    // This reference comparison tells which of the two arrays was the longer one.
                    return temp == versionArr1 ? 1 : -1;
                }
            }
        }
        return 0;
    }

    /**
     * Null or empty input gives "". Anything starting with "http", which includes "https", is
     * returned unchanged. Other values get the fixed host put in front with no separator, so a
     * path must begin with "/".
     */
    public static String convertUrl(String url) {
        String convertedUrl = "";
        if (TextUtils.isEmpty(url)) {
            convertedUrl = "";
        } else {
            if (!url.startsWith("http")) {
                convertedUrl = "http://api.server.example" + url;
            } else {
                convertedUrl = url;
            }
        }
        return convertedUrl;
    }

    /**
     * Passing 0 selects the 50px default of the overload below.
     */
    public static void setExpandedHitArea(View view) {
        setExpandedHitArea(view, 0);
    }

    public static void setExpandedHitArea(View view, int expandedArea) {
        // A value of zero or less falls back to 50. The unit is raw pixels, because it is applied
        // directly to the hit Rect.
        final int extraTappingArea = expandedArea > 0 ? expandedArea : 50;

        View parent = (View) view.getParent();
        // Posted on the parent so it runs after layout; before layout, getHitRect would report
        // empty bounds. The view must already have a View parent.
        parent.post(() -> {
            Rect rect = new Rect();
            view.getHitRect(rect);

            // For example, a hit rect of (100,100,200,150) widened by 50 becomes (50,50,250,200).
            rect.top -= extraTappingArea;
            rect.left -= extraTappingArea;
            rect.right += extraTappingArea;
            rect.bottom += extraTappingArea;

            // A parent holds one TouchDelegate, so calling this for a second child of the same
            // parent replaces the first one.
            parent.setTouchDelegate(new TouchDelegate(rect, view));
        });
    }

    public static boolean isFileExist(String filePath) {
        boolean flag = false;
        // A directory also counts as existing. Any exception, such as from a null path, leaves the
        // result false.
        try {
            File f = new File(filePath);
            if (f.exists()) {
                flag = true;
            }
        } catch (Exception e) {
        }

        return flag;
    }

    public static boolean isDebug() {
        return AppConfig.get().app().isDebuggable();
    }

    /**
     * Only null, empty and length are checked. Any 11-character string passes, digits or not.
     */
    public static boolean isMobileNumberValid(String mobileNumber) {
        boolean flag = true;
        if (TextUtils.isEmpty(mobileNumber) || mobileNumber.length() != 11) {
            ToastUtils.show(R.string.mobile_invalid_not_11);
            flag = false;
        }

        return flag;
    }

    public static String getDownLoadNumInfo(int downloadNum) {
        String resultString = "";
        int tenThousand = 10000;
        // 9999 gives "9999人下载". 12345 becomes 1.2345, which is formatted to one decimal as
        // "1.2万人下载".
        if (downloadNum < tenThousand) {
            resultString = downloadNum + "人下载";
        } else {
            float num = downloadNum / (float) tenThousand;
            DecimalFormat df = new DecimalFormat("0.0");
            resultString = df.format(num) + "万人下载";
        }

        return resultString;
    }

    public static String getMarketId() {
        String marketId = "";

        String packageName = CustomApplication.get().getPackageName();

        ApplicationInfo info = null;
        try {
            // The meta-data bundle is only filled in because GET_META_DATA is requested here.
            info = CustomApplication.get().getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // A missing or empty "marketId" entry falls back to the package name. If the lookup fails
        // or there is no meta-data bundle, the result stays "".
        if (info != null && info.metaData != null) {
            marketId = info.metaData.getString("marketId");
            if (TextUtils.isEmpty(marketId)) {
                marketId = packageName;
            }
        }

        return marketId;
    }
    public static boolean isLogin(){
        // Being logged in means only that AppBizService holds a non-empty token.
        if (TextUtils.isEmpty(AppBizService.get().getToken())){
            return false;
        }else {
            Log.i("login","token present");
            return true;
        }

    }

    /**
     * aInput 将要加密的字符串
     * aKey 密钥字符串
     */
    public static String parseOrCreateRC4(String aInput, String aKey) {
        // Builds a 256-entry permutation iS from the key, then walks it to get one keystream value
        // per input char and XORs it into that char. The keystream depends only on the key and the
        // position, and XOR undoes itself. So running the output through again with the same key
        // restores the input, which is why one method serves both directions.
        int[] iS = new int[256];
        byte[] iK = new byte[256];
        for(int i=0;i<256;i++)
            iS[i]=i;
        // The key is repeated across all 256 slots, so key "ab" fills them a, b, a, b, and so on.
        for(short i= 0;i<256;i++)
            iK[i]=(byte)aKey.charAt((i % aKey.length()));
        int j=0;
        // Each step swaps iS[i] with a slot picked from the running sum of table and key values,
        // mixing the identity table with the key.
        for(int i=0;i<255;i++) {
            j=(j+iS[i]+iK[i])%256;
            int temp=iS[i];
            iS[i]=iS[j];
            iS[j]=temp;
        }
        int i=0;
        j=0;
        char[] iInputChar= aInput.toCharArray();
        char[] iOutputChar= new char[iInputChar.length];
        // Each char advances i, moves j by iS[i], swaps the two entries and reads iS at their sum
        // mod 256. The keystream value is below 256, so only the low 8 bits of each char can
        // change.
        for(short x=0;x<iInputChar.length;x++) {
            i=(i+1)%256;
            j=(j+iS[i])%256;
            int temp=iS[i];
            iS[i]=iS[j];
            iS[j]=temp;
            int t=(iS[i]+iS[j]%256)%256;
            int iY=iS[t];
            char iCY=(char)iY;
            iOutputChar[x]=(char)( iInputChar[x] ^ iCY) ;
        }
        // The output may hold non-printable chars, so it is a raw string rather than display text.
        return new String(iOutputChar);
    }
    public static void showNetworkErrorToast(){
        ToastUtils.show("请求失败，请检查网络或者稍后重试");
    }
    public static void initChart(Context context, LineChart lineChart, IAxisValueFormatter xAxisValueFormatter) {
        //初始化chart
        Description description = new Description();
        description.setTextColor(Color.parseColor("#505050"));
        description.setTextSize(13);
        // The description is centred horizontally at half the screen width and sits 40px down.
        description.setPosition(DisplayMetricsUtil.getScreenWidth() / 2, 40);
        description.setTextAlign(Paint.Align.CENTER);
        description.setText("分析图");
        lineChart.setDescription(description);

        lineChart.setDrawGridBackground(false);

        lineChart.setTouchEnabled(true);

        // enable scaling and dragging
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(false);

        lineChart.setBackgroundColor(Color.WHITE);// 设置背景

        Legend legend = lineChart.getLegend();
        // 设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm 即可
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(6f);
        legend.setTextColor(Color.parseColor("#505050"));

        // The X animation runs for 1000 ms.
        lineChart.animateX(1000);

        // X轴设定
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#505050"));
        xAxis.setLabelCount(5);
        // Granularity 1 keeps X labels at least one unit apart, so zooming in does not repeat
        // labels for fractional steps.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(xAxisValueFormatter);
        YAxis leftAxis = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();

        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(false);
        // Passing true forces exactly 8 evenly spaced labels instead of rounded ones.
        leftAxis.setLabelCount(8, true);

        leftAxis.setValueFormatter(new MyYAxisValueFormatter());
        leftAxis.setTextColor(Color.parseColor("#505050"));
        leftAxis.setSpaceTop(50);
        leftAxis.setSpaceBottom(50);
        leftAxis.setAxisMinimum(0);


        // 不显示右侧Y轴
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawLabels(false); // no axis labels
        rightAxis.setLabelCount(4, true);

        lineChart.setNoDataText(ResourceUtils.getString(R.string.no_data));

        Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(Utils.convertDpToPixel(25f));
        // The info paint draws the chart's no-data text, so that message appears as 25dp amber
        // centred text.
        lineChart.setPaint(infoPaint, LineChart.PAINT_INFO);

        // The marker shows entry details when a value is highlighted by touch.
        CustomMarkerView mv = new CustomMarkerView(context, R.layout.content_marker_view, "#505050");
        lineChart.setMarker(mv); // Set the marker to the chart

    }
    public static boolean isShowUpgrade(String latestVersion) {
        // Same result as isOldVersion: true only when the server's latest version is newer than
        // the installed one.
        return isOldVersion(latestVersion);
    }

    // 是否是需要强制升级的版本
    public static boolean isTooLowVersion(String lowestVersion) {
        String curVersion = AppConfig.get().app().getVersionName();
        // A negative result means the installed version is below the minimum. For example, "1.2.0"
        // against "1.3" gives -1, so an upgrade is forced. An empty minimum compares as equal and
        // forces nothing.
        int result = AppUtils.compareVersion(curVersion, lowestVersion);
        if (result < 0) {
            return true;
        } else {
            return false;
        }
    }

    // latestVersion是否比当前版本高
    public static boolean isOldVersion(String latestVersion) {
        boolean isShowUpgrade = false;
        if (!TextUtils.isEmpty(latestVersion)) {
            String curVersion = AppConfig.get().app().getVersionName();
            // The latest version is passed first, so "2.0" against an installed "1.9.9" gives 1
            // and shows the upgrade.
            int result = AppUtils.compareVersion(latestVersion, curVersion);
            if (result > 0) {
                isShowUpgrade = true;
            }
        }

        return isShowUpgrade;
    }
    public static String getAppName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = CustomApplication.get().getPackageManager();
            // The label is read from this package's own ApplicationInfo, so it is the manifest
            // label of the running app.
            applicationInfo = packageManager.getApplicationInfo(CustomApplication.get().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        String applicationName =
                (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }

}
