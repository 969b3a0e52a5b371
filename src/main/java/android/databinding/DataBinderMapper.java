/*
 * Maps layout resources to their generated data-binding classes, and translates between the forms
 * in which a layout or a bindable property is identified. getLayoutId turns a string tag such as
 * "layout/divider_0" into an R.layout id. getDataBinder then uses that id to choose which
 * generated binding class binds a single inflated View. convertBrIdToString goes the other way for
 * property ids and reads a fixed two-entry name table. No method writes any field; each works only
 * from its arguments and static constants, so one instance serves as well as another.
 */
package android.databinding;

import android.view.View;

import com.dorvotro.iotms.R;
import com.dorvotro.iotms.databinding.AboutUsFragmentBinding;
import com.dorvotro.iotms.databinding.AlertDetailFragmentBinding;
import com.dorvotro.iotms.databinding.AlertFragmentBinding;
import com.dorvotro.iotms.databinding.AlertListFragmentBinding;
import com.dorvotro.iotms.databinding.AlertSiteLayoutBinding;
import com.dorvotro.iotms.databinding.AlertTypeItemBinding;
import com.dorvotro.iotms.databinding.AlertTypeLayoutBinding;
import com.dorvotro.iotms.databinding.AlertTypePanelBinding;
import com.dorvotro.iotms.databinding.AlertTypeSearchFragmentBinding;
import com.dorvotro.iotms.databinding.AnalyseFragmentBinding;
import com.dorvotro.iotms.databinding.AnalysePanelBinding;
import com.dorvotro.iotms.databinding.AnalyseRecordPanelBinding;
import com.dorvotro.iotms.databinding.AppInfoItemBinding;
import com.dorvotro.iotms.databinding.AreaListItemBinding;
import com.dorvotro.iotms.databinding.AreaSelectLayoutBinding;
import com.dorvotro.iotms.databinding.ArtworkFragmentBinding;
import com.dorvotro.iotms.databinding.ArtworkHeadviewBinding;
import com.dorvotro.iotms.databinding.CompanySiteSelectPanelBinding;
import com.dorvotro.iotms.databinding.ContrastFragmentBinding;
import com.dorvotro.iotms.databinding.ContrastSiteFragmentBinding;
import com.dorvotro.iotms.databinding.ContrastTimeFragmentBinding;
import com.dorvotro.iotms.databinding.DataNothingLoadingBinding;
import com.dorvotro.iotms.databinding.DividerBinding;
import com.dorvotro.iotms.databinding.ExpandableGroupBinding;
import com.dorvotro.iotms.databinding.ExpandableItemBinding;
import com.dorvotro.iotms.databinding.FooterViewBinding;
import com.dorvotro.iotms.databinding.HomeFragmentBinding;
import com.dorvotro.iotms.databinding.HomeHeadviewBinding;
import com.dorvotro.iotms.databinding.HomeItemBinding;
import com.dorvotro.iotms.databinding.HomeTopInfoBinding;
import com.dorvotro.iotms.databinding.LoginFragmentBinding;
import com.dorvotro.iotms.databinding.LoginMobileFragmentBinding;
import com.dorvotro.iotms.databinding.MainTabFragmentBinding;
import com.dorvotro.iotms.databinding.ManageFragmentBinding;
import com.dorvotro.iotms.databinding.MeFragmentBinding;
import com.dorvotro.iotms.databinding.MessageDetailFragmentBinding;
import com.dorvotro.iotms.databinding.MessageFragmentBinding;
import com.dorvotro.iotms.databinding.MessageItemBinding;
import com.dorvotro.iotms.databinding.SearchFragmentBinding;
import com.dorvotro.iotms.databinding.SearchItemBinding;
import com.dorvotro.iotms.databinding.SearchSiteFragmentBinding;
import com.dorvotro.iotms.databinding.SheetFooterBinding;
import com.dorvotro.iotms.databinding.SheetFragmentBinding;
import com.dorvotro.iotms.databinding.SheetHeaderBinding;
import com.dorvotro.iotms.databinding.SheetPanelBinding;
import com.dorvotro.iotms.databinding.SheetRecordHeaderBinding;
import com.dorvotro.iotms.databinding.SheetRecordPanelBinding;
import com.dorvotro.iotms.databinding.SiteDetailFragmentBinding;
import com.dorvotro.iotms.databinding.SiteSelectAreaFragmentBinding;
import com.dorvotro.iotms.databinding.SiteSelectFragmentBinding;
import com.dorvotro.iotms.databinding.StatisticItemBinding;
import com.dorvotro.iotms.databinding.StatisticPreviewItemBinding;
import com.dorvotro.iotms.databinding.ToolbarBinding;
import com.dorvotro.iotms.databinding.UserFragmentBinding;
import com.dorvotro.iotms.databinding.WebViewActivityBinding;
import com.dorvotro.iotms.databinding.WebViewFragmentBinding;

/**
 * Package-private, so only code in android.databinding can name this class; the public constructor
 * does not widen that. Every lookup is a plain switch or array read over constants, so concurrent
 * calls change nothing the other calls depend on.
 */
class DataBinderMapper {
    /**
     * A static final int with a constant initializer is a compile-time constant. Any class that
     * reads it gets the value inlined, so changing it takes effect there only after those readers
     * are recompiled.
     */
    final static int TARGET_MIN_SDK = 17;

    /**
     * Takes no arguments and sets nothing; all behaviour lives in the lookup methods, which read
     * no instance state.
     */
    public DataBinderMapper() {
    }

    /**
     * Picks the generated binding class for layoutId and returns whatever its static bind(view,
     * bindingComponent) produces. The view should be the root of a layout inflated from layoutId;
     * the mapper does not check this and passes both view and bindingComponent through unchanged.
     * Example: R.layout.home_item selects HomeItemBinding.bind(view, bindingComponent). An id with
     * no case gives null rather than an exception, so callers must null-check, and callers feeding
     * in getLayoutId's result should treat its 0 as "no layout" before calling.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Java case labels must be constant expressions, and a duplicate label is a compile error,
        // so two layouts sharing one id could not both appear here. Adding a data-bound layout
        // means adding a case here and a matching tag case in getLayoutId; without both, the tag
        // resolves to 0 or the binding comes back null.
        switch(layoutId) {
        case R.layout.about_us_fragment:
            return AboutUsFragmentBinding.bind(view, bindingComponent);
        case R.layout.alert_detail_fragment:
            return AlertDetailFragmentBinding.bind(view, bindingComponent);
        case R.layout.alert_fragment:
            return AlertFragmentBinding.bind(view, bindingComponent);
        case R.layout.alert_list_fragment:
            return AlertListFragmentBinding.bind(view, bindingComponent);
        case R.layout.alert_site_layout:
            return AlertSiteLayoutBinding.bind(view, bindingComponent);
        case R.layout.alert_type_item:
            return AlertTypeItemBinding.bind(view, bindingComponent);
        case R.layout.alert_type_layout:
            return AlertTypeLayoutBinding.bind(view, bindingComponent);
        case R.layout.alert_type_panel:
            return AlertTypePanelBinding.bind(view, bindingComponent);
        case R.layout.alert_type_search_fragment:
            return AlertTypeSearchFragmentBinding.bind(view, bindingComponent);
        case R.layout.analyse_fragment:
            return AnalyseFragmentBinding.bind(view, bindingComponent);
        case R.layout.analyse_panel:
            return AnalysePanelBinding.bind(view, bindingComponent);
        case R.layout.analyse_record_panel:
            return AnalyseRecordPanelBinding.bind(view, bindingComponent);
        case R.layout.app_info_item:
            return AppInfoItemBinding.bind(view, bindingComponent);
        case R.layout.area_list_item:
            return AreaListItemBinding.bind(view, bindingComponent);
        case R.layout.area_select_layout:
            return AreaSelectLayoutBinding.bind(view, bindingComponent);
        case R.layout.artwork_fragment:
            return ArtworkFragmentBinding.bind(view, bindingComponent);
        case R.layout.artwork_headview:
            return ArtworkHeadviewBinding.bind(view, bindingComponent);
        case R.layout.company_site_select_panel:
            return CompanySiteSelectPanelBinding.bind(view, bindingComponent);
        case R.layout.contrast_fragment:
            return ContrastFragmentBinding.bind(view, bindingComponent);
        case R.layout.contrast_site_fragment:
            return ContrastSiteFragmentBinding.bind(view, bindingComponent);
        case R.layout.contrast_time_fragment:
            return ContrastTimeFragmentBinding.bind(view, bindingComponent);
        case R.layout.data_nothing_loading:
            return DataNothingLoadingBinding.bind(view, bindingComponent);
        // For example, getLayoutId("layout/divider_0") returns R.layout.divider, and passing that
        // id here with the inflated divider view routes to DividerBinding.bind.
        case R.layout.divider:
            return DividerBinding.bind(view, bindingComponent);
        case R.layout.expandable_group:
            return ExpandableGroupBinding.bind(view, bindingComponent);
        case R.layout.expandable_item:
            return ExpandableItemBinding.bind(view, bindingComponent);
        case R.layout.footer_view:
            return FooterViewBinding.bind(view, bindingComponent);
        case R.layout.home_fragment:
            return HomeFragmentBinding.bind(view, bindingComponent);
        case R.layout.home_headview:
            return HomeHeadviewBinding.bind(view, bindingComponent);
        case R.layout.home_item:
            return HomeItemBinding.bind(view, bindingComponent);
        case R.layout.home_top_info:
            return HomeTopInfoBinding.bind(view, bindingComponent);
        case R.layout.login_fragment:
            return LoginFragmentBinding.bind(view, bindingComponent);
        case R.layout.login_mobile_fragment:
            return LoginMobileFragmentBinding.bind(view, bindingComponent);
        case R.layout.main_tab_fragment:
            return MainTabFragmentBinding.bind(view, bindingComponent);
        case R.layout.manage_fragment:
            return ManageFragmentBinding.bind(view, bindingComponent);
        case R.layout.me_fragment:
            return MeFragmentBinding.bind(view, bindingComponent);
        case R.layout.message_detail_fragment:
            return MessageDetailFragmentBinding.bind(view, bindingComponent);
        case R.layout.message_fragment:
            return MessageFragmentBinding.bind(view, bindingComponent);
        case R.layout.message_item:
            return MessageItemBinding.bind(view, bindingComponent);
        case R.layout.search_fragment:
            return SearchFragmentBinding.bind(view, bindingComponent);
        case R.layout.search_item:
            return SearchItemBinding.bind(view, bindingComponent);
        case R.layout.search_site_fragment:
            return SearchSiteFragmentBinding.bind(view, bindingComponent);
        case R.layout.sheet_footer:
            return SheetFooterBinding.bind(view, bindingComponent);
        case R.layout.sheet_fragment:
            return SheetFragmentBinding.bind(view, bindingComponent);
        case R.layout.sheet_header:
            return SheetHeaderBinding.bind(view, bindingComponent);
        case R.layout.sheet_panel:
            return SheetPanelBinding.bind(view, bindingComponent);
        case R.layout.sheet_record_header:
            return SheetRecordHeaderBinding.bind(view, bindingComponent);
        case R.layout.sheet_record_panel:
            return SheetRecordPanelBinding.bind(view, bindingComponent);
        case R.layout.site_detail_fragment:
            return SiteDetailFragmentBinding.bind(view, bindingComponent);
        case R.layout.site_select_area_fragment:
            return SiteSelectAreaFragmentBinding.bind(view, bindingComponent);
        case R.layout.site_select_fragment:
            return SiteSelectFragmentBinding.bind(view, bindingComponent);
        case R.layout.statistic_item:
            return StatisticItemBinding.bind(view, bindingComponent);
        case R.layout.statistic_preview_item:
            return StatisticPreviewItemBinding.bind(view, bindingComponent);
        case R.layout.toolbar:
            return ToolbarBinding.bind(view, bindingComponent);
        case R.layout.user_fragment:
            return UserFragmentBinding.bind(view, bindingComponent);
        // Layouts named for an activity and for a fragment go through the same switch; the mapper
        // draws no distinction between them.
        case R.layout.web_view_activity:
            return WebViewActivityBinding.bind(view, bindingComponent);
        case R.layout.web_view_fragment:
            return WebViewFragmentBinding.bind(view, bindingComponent);
        }
        // Reached for any id not listed above; an unknown layout is reported through null, not by
        // throwing.
        return null;
    }

    /**
     * Overload for a binding that spans several root views. It ignores all three arguments and
     * returns null for every input, so none of the layouts mapped above can be bound through an
     * array of views; only the single-View overload produces bindings.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Converts a layout tag to its R.layout id, or 0 when the tag is null or not one of the known
     * strings. Only the exact spelling "layout/<name>_0" is recognised: "layout/divider_0" gives
     * R.layout.divider, while "layout/divider_1", "divider_0" or "Layout/divider_0" all give 0,
     * because equals compares every character, case included.
     */
    int getLayoutId(String tag) {
        // Checked first because calling hashCode on a null tag would throw NullPointerException;
        // null is treated like any unknown tag.
        if (tag == null) {
            return 0;
        }
        // Dispatch on the tag's hash first, then confirm with equals()
        final int code = tag.hashCode();
        // Each case label is tied to exactly one tag literal, and the label must equal that
        // literal's hashCode. If a layout is renamed, the label and the literal have to change
        // together; otherwise the tag never reaches its equals check and falls through to 0. The
        // labels run in ascending order, which the switch does not require.
        switch(code) {
            // Example: for "layout/expandable_group_0" control lands here, equals succeeds, and
            // R.layout.expandable_group is returned. A different string that happens to share this
            // hash also lands here, fails equals, and leaves the switch.
            case -2022921430: {
                if(tag.equals("layout/expandable_group_0")) {
                    return R.layout.expandable_group;
                }
                // Using break rather than return lets a colliding but unequal tag drop out of the
                // switch to the shared return 0 at the end, instead of being matched to the wrong
                // layout.
                break;
            }
            case -1878558542: {
                if(tag.equals("layout/app_info_item_0")) {
                    return R.layout.app_info_item;
                }
                break;
            }
            case -1776508846: {
                if(tag.equals("layout/analyse_fragment_0")) {
                    return R.layout.analyse_fragment;
                }
                break;
            }
            case -1694033350: {
                if(tag.equals("layout/alert_list_fragment_0")) {
                    return R.layout.alert_list_fragment;
                }
                break;
            }
            case -1612360025: {
                if(tag.equals("layout/alert_detail_fragment_0")) {
                    return R.layout.alert_detail_fragment;
                }
                break;
            }
            case -1611386347: {
                if(tag.equals("layout/footer_view_0")) {
                    return R.layout.footer_view;
                }
                break;
            }
            case -1606995092: {
                if(tag.equals("layout/sheet_record_panel_0")) {
                    return R.layout.sheet_record_panel;
                }
                break;
            }
            case -1594345098: {
                if(tag.equals("layout/manage_fragment_0")) {
                    return R.layout.manage_fragment;
                }
                break;
            }
            case -1438607873: {
                if(tag.equals("layout/home_item_0")) {
                    return R.layout.home_item;
                }
                break;
            }
            case -1400458020: {
                if(tag.equals("layout/login_fragment_0")) {
                    return R.layout.login_fragment;
                }
                break;
            }
            case -1386895356: {
                if(tag.equals("layout/analyse_panel_0")) {
                    return R.layout.analyse_panel;
                }
                break;
            }
            case -1341752477: {
                if(tag.equals("layout/sheet_header_0")) {
                    return R.layout.sheet_header;
                }
                break;
            }
            case -1317053885: {
                if(tag.equals("layout/site_select_area_fragment_0")) {
                    return R.layout.site_select_area_fragment;
                }
                break;
            }
            case -1309108442: {
                if(tag.equals("layout/artwork_headview_0")) {
                    return R.layout.artwork_headview;
                }
                break;
            }
            case -1162250999: {
                if(tag.equals("layout/alert_fragment_0")) {
                    return R.layout.alert_fragment;
                }
                break;
            }
            case -1140562695: {
                if(tag.equals("layout/contrast_fragment_0")) {
                    return R.layout.contrast_fragment;
                }
                break;
            }
            case -1081473104: {
                if(tag.equals("layout/sheet_panel_0")) {
                    return R.layout.sheet_panel;
                }
                break;
            }
            case -714711493: {
                if(tag.equals("layout/alert_type_search_fragment_0")) {
                    return R.layout.alert_type_search_fragment;
                }
                break;
            }
            case -694081167: {
                if(tag.equals("layout/home_headview_0")) {
                    return R.layout.home_headview;
                }
                break;
            }
            case -673597101: {
                if(tag.equals("layout/search_fragment_0")) {
                    return R.layout.search_fragment;
                }
                break;
            }
            case -659419163: {
                if(tag.equals("layout/divider_0")) {
                    return R.layout.divider;
                }
                break;
            }
            case -536733135: {
                if(tag.equals("layout/artwork_fragment_0")) {
                    return R.layout.artwork_fragment;
                }
                break;
            }
            case -453064921: {
                if(tag.equals("layout/sheet_record_header_0")) {
                    return R.layout.sheet_record_header;
                }
                break;
            }
            case -402125013: {
                if(tag.equals("layout/data_nothing_loading_0")) {
                    return R.layout.data_nothing_loading;
                }
                break;
            }
            case -313739202: {
                if(tag.equals("layout/message_fragment_0")) {
                    return R.layout.message_fragment;
                }
                break;
            }
            case -261206580: {
                if(tag.equals("layout/main_tab_fragment_0")) {
                    return R.layout.main_tab_fragment;
                }
                break;
            }
            case -216598461: {
                if(tag.equals("layout/company_site_select_panel_0")) {
                    return R.layout.company_site_select_panel;
                }
                break;
            }
            case -67818385: {
                if(tag.equals("layout/statistic_preview_item_0")) {
                    return R.layout.statistic_preview_item;
                }
                break;
            }
            case 78294140: {
                if(tag.equals("layout/home_fragment_0")) {
                    return R.layout.home_fragment;
                }
                break;
            }
            case 168280817: {
                if(tag.equals("layout/sheet_footer_0")) {
                    return R.layout.sheet_footer;
                }
                break;
            }
            case 203758267: {
                if(tag.equals("layout/contrast_time_fragment_0")) {
                    return R.layout.contrast_time_fragment;
                }
                break;
            }
            case 204696080: {
                if(tag.equals("layout/user_fragment_0")) {
                    return R.layout.user_fragment;
                }
                break;
            }
            case 210309508: {
                if(tag.equals("layout/home_top_info_0")) {
                    return R.layout.home_top_info;
                }
                break;
            }
            case 312606602: {
                if(tag.equals("layout/web_view_activity_0")) {
                    return R.layout.web_view_activity;
                }
                break;
            }
            case 317067558: {
                if(tag.equals("layout/sheet_fragment_0")) {
                    return R.layout.sheet_fragment;
                }
                break;
            }
            case 363701846: {
                if(tag.equals("layout/search_item_0")) {
                    return R.layout.search_item;
                }
                break;
            }
            case 419510712: {
                if(tag.equals("layout/alert_type_panel_0")) {
                    return R.layout.alert_type_panel;
                }
                break;
            }
            case 473480785: {
                if(tag.equals("layout/area_select_layout_0")) {
                    return R.layout.area_select_layout;
                }
                break;
            }
            case 483560107: {
                if(tag.equals("layout/about_us_fragment_0")) {
                    return R.layout.about_us_fragment;
                }
                break;
            }
            case 519370695: {
                if(tag.equals("layout/toolbar_0")) {
                    return R.layout.toolbar;
                }
                break;
            }
            case 701641191: {
                if(tag.equals("layout/search_site_fragment_0")) {
                    return R.layout.search_site_fragment;
                }
                break;
            }
            case 937352705: {
                if(tag.equals("layout/contrast_site_fragment_0")) {
                    return R.layout.contrast_site_fragment;
                }
                break;
            }
            case 1135792833: {
                if(tag.equals("layout/message_item_0")) {
                    return R.layout.message_item;
                }
                break;
            }
            case 1355397144: {
                if(tag.equals("layout/statistic_item_0")) {
                    return R.layout.statistic_item;
                }
                break;
            }
            case 1362462780: {
                if(tag.equals("layout/site_detail_fragment_0")) {
                    return R.layout.site_detail_fragment;
                }
                break;
            }
            case 1492787851: {
                if(tag.equals("layout/web_view_fragment_0")) {
                    return R.layout.web_view_fragment;
                }
                break;
            }
            case 1649343954: {
                if(tag.equals("layout/message_detail_fragment_0")) {
                    return R.layout.message_detail_fragment;
                }
                break;
            }
            case 1656111626: {
                if(tag.equals("layout/expandable_item_0")) {
                    return R.layout.expandable_item;
                }
                break;
            }
            case 1693277771: {
                if(tag.equals("layout/alert_site_layout_0")) {
                    return R.layout.alert_site_layout;
                }
                break;
            }
            case 1725304920: {
                if(tag.equals("layout/area_list_item_0")) {
                    return R.layout.area_list_item;
                }
                break;
            }
            case 1735467235: {
                if(tag.equals("layout/me_fragment_0")) {
                    return R.layout.me_fragment;
                }
                break;
            }
            case 1782604465: {
                if(tag.equals("layout/site_select_fragment_0")) {
                    return R.layout.site_select_fragment;
                }
                break;
            }
            case 1908624545: {
                if(tag.equals("layout/alert_type_item_0")) {
                    return R.layout.alert_type_item;
                }
                break;
            }
            case 2046446744: {
                if(tag.equals("layout/analyse_record_panel_0")) {
                    return R.layout.analyse_record_panel;
                }
                break;
            }
            case 2063069112: {
                if(tag.equals("layout/alert_type_layout_0")) {
                    return R.layout.alert_type_layout;
                }
                break;
            }
            case 2129989251: {
                // The value returned here is the same constant getDataBinder switches on, so
                // passing it on with the inflated view selects LoginMobileFragmentBinding.
                if(tag.equals("layout/login_mobile_fragment_0")) {
                    return R.layout.login_mobile_fragment;
                }
                break;
            }
        }
        // Reached when no label matched the hash, or when the matching label's equals check
        // failed. Since 0 is also the result for a null tag, callers cannot tell these cases
        // apart.
        return 0;
    }

    /**
     * Returns the name registered for a bindable-property id, using the id directly as an index
     * into InnerBrLookup.sKeys. With the two current entries, 0 gives "_all", 1 gives "viewModel",
     * and any other value, such as 2 or -1, gives null.
     */
    String convertBrIdToString(int id) {
        // Guards both ends so that a negative or too-large id returns null instead of throwing
        // ArrayIndexOutOfBoundsException. The upper bound follows the array length, so adding a
        // name to sKeys widens the valid range without any change here.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Holder class. The JVM initializes it, and so builds sKeys, only when one of its static
     * fields is first read; that first read is the length check in convertBrIdToString, and the
     * other methods never touch it.
     */
    private static class InnerBrLookup {
        /**
         * The array index is the property id, so each name's position must stay in step with the
         * id it stands for. Inserting a name anywhere but the end would shift every later id onto
         * the wrong string.
         */
        static String[] sKeys = new String[]{
            "_all",
            "viewModel"};
    }
}
