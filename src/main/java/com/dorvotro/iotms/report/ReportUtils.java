/*
 * Builds ReportEvent objects from an event id and an action, and holds the string constants used
 * for event ids, actions, parameter keys and page names. reportUseDurationInfo is the one
 * assembled report: it turns a UseDurationInfo duration into whole minutes, rounds down to ten,
 * stores the result under KEY.DURATION and passes the event to ReportManager.get().report. Every
 * constant's value equals its field name, so a string arriving in a report maps straight back to
 * its constant.
 */
package com.dorvotro.iotms.report;

import android.support.annotation.NonNull;

import com.dorvotro.iotms.model.UseDurationInfo;

public class ReportUtils {

    public static void reportUseDurationInfo(UseDurationInfo info) {

        // A null info sends nothing, so no event is created or logged.
        if (info == null) {
            return;
        }
        ReportEvent reportEvent = getReportEvent(EventID.DURATION, Action.USE_DURATION_WHOLE_DAY);
        // If getDuration returns an integer type, each division truncates: 2,345,000 becomes 2345,
        // then 39, then 3, then 30.
        reportEvent.addParam(KEY.DURATION, String.valueOf(info.getDuration() / 1000 / 60 / 10 * 10));//以分钟为单位
        ReportManager.get().report(reportEvent);
    }

    /**
     * Never returns null; the event keeps the default sample rate of 100 and has no params until
     * addParam is called.
     */
    @NonNull
    public static ReportEvent getReportEvent(String eventID, String action) {
        ReportEvent event = new ReportEvent();
        event.setEventID(eventID);
        event.setAction(action);
        return event;
    }

    /**
     * Values passed to ReportEvent.setEventID; DURATION is the one used in this class.
     */
    public static final class EventID {
        public static final String PLAYER = "PLAYER";
        public static final String MINE_PAGE = "MINE_PAGE";
        public static final String CATEGORY_PAGE = "CATEGORY_PAGE";
        public static final String RECOMMEND = "RECOMMEND";
        public static final String MANAGER_PAGE = "MANAGER_PAGE";
        public static final String BUS_CINEMA = "BUS_CINEMA";
        public static final String DRIVER_CENTER = "DRIVER_CENTER";
        public static final String DURATION = "DURATION";
    }

    /**
     * Values passed to ReportEvent.setAction, and the text ReportManager.report logs as "report
     * id".
     */
    public static final class Action {

        /**
         * 视频播放
         */
        public static final String PLAYER_ONPLAY = "PLAYER_ONPLAY";
        /**
         * 视频播放错误
         */
        public static final String PLAYER_ONERROR = "PLAYER_ONERROR";
        /**
         * 视频播放暂停
         */
        public static final String PLAYER_ONPAUSE = "PLAYER_ONPAUSE";
        /**
         * 视频播放缓冲
         */
        public static final String PLAYER_ONLOADING = "PLAYER_ONLOADING";
        /**
         * 视频播放单次播放时长
         */
        public static final String PLAYER_PLAYING_DURATION = "PLAYER_PLAYING_DURATION";

        /**
         * 视频流播放错误
         */
        public static final String PLAYER_STREAM_ONERROR = "PLAYER_STREAM_ONERROR";

        /**
         * 视频流准备完成
         */
        public static final String PLAYER_STREAM_ONPREPARED = "PLAYER_STREAM_ONPREPARED";

        /**
         * 视频流播放时长
         */
        public static final String PLAYER_STREAM_PLAYING_DURATION = "PLAYER_STREAM_PLAYING_DURATION";

        /**
         * 视频播放播放完成
         */
        public static final String PLAYER_ONCOMPLETED = "PLAYER_ONCOMPLETED";
        /**
         * 我的页面_注册临停用户状态页面显示
         */
        public static final String MINE_REGISTER_SUCCEED_STATUS = "MINE_REGISTER_SUCCEED_STATUS";

        /**
         * 我的页面_申请临时司机按钮点击次数
         */
        public static final String MINE_REGISTER_CLICK = "MINE_REGISTER_CLICK";
        /**
         * 我的页面_检查更新按钮点击次数
         */
        public static final String MINE_UPDATE_CLICK = "MINE_UPDATE_CLICK";

        /**
         * 我的页面_赚积分按钮点击次数
         */
        public static final String MINE_EARN_SCORE_CLICK = "MINE_EARN_SCORE_CLICK";
        /**
         * 分类页面_下载按钮点击次数
         */
        public static final String CATEGORY_DOWNLOAD_CLICK = "CATEGORY_DOWNLOAD_CLICK";
        /**
         * 分类页面_下载成功后，成功界面的页面显示次数
         */
        public static final String CATEGORY_DOWNLOAD_SUCCEED_STATUS = "CATEGORY_DOWNLOAD_SUCCEED_STATUS";

        /**
         * Follows the same CATEGORY_ prefix as the neighbouring category page actions.
         */
        public static final String CATEGORY_INSTALL_CLICK = "CATEGORY_INSTALL_CLICK";
        /**
         * 分类页面_打开按钮点击次数
         */
        public static final String CATEGORY_OPEN_CLICK = "CATEGORY_OPEN_CLICK";

        /**
         * 推荐页面_下载按钮点击次数
         */
        public static final String RECOMMEND_DOWNLOAD_CLICK = "RECOMMEND_DOWNLOAD_CLICK";
        /**
         * These three use the RECOMMEND_ prefix of the recommend page action above them.
         */
        public static final String RECOMMEND_DOWNLOAD_SUCCEED_STATUS = "RECOMMEND_DOWNLOAD_SUCCEED_STATUS";
        public static final String RECOMMEND_INSTALL_CLICK = "RECOMMEND_INSTALL_CLICK";
        public static final String RECOMMEND_OPEN_CLICK = "RECOMMEND_OPEN_CLICK";

        /**
         * 应用管理_删除点击次数
         */
        public static final String MANAGER_PACKAGE_DELETE_CLICK = "MANAGER_PACKAGE_DELETE_CLICK";
        /**
         * 应用管理_安装点击次数
         */
        public static final String MANAGER_PACKAGE_INSTALL_CLICK = "MANAGER_PACKAGE_INSTALL_CLICK";
        /**
         * 应用管理_打开点击次数
         */
        public static final String MANAGER_PACKAGE_OPEN_CLICK = "MANAGER_PACKAGE_OPEN_CLICK";
        /**
         * 应用管理_下载安装点击次数
         */
        public static final String MANAGER_DOWNLOAD_INSTALL_CLICK = "MANAGER_DOWNLOAD_INSTALL_CLICK";
        /**
         * 位于公共汽车页面_赚积分按钮点击次数
         */
        public static final String CINEMA_EARN_SCORE_CLICK = "CINEMA_EARN_SCORE_CLICK";
        /**
         * 车载影院_支付状态页面Fragment显示
         */
        public static final String CINEMA_PAID_STATUS = "CINEMA_PAID_STATUS";

        /**
         * 启动播放页面Fragment显示
         */
        public static final String CINEMA_START_PLAY_STATUS = "CINEMA_START_PLAY_STATUS";

        /**
         * 播放之前页面Fragment显示
         */
        public static final String CINEMA_CHILD_FRAGMENT_SHOW = "CINEMA_CHILD_FRAGMENT_SHOW";

        /**
         * 司机端页面申请按钮点击次数
         */
        public static final String DRIVER_APPLY_CLICK = "DRIVER_APPLY_CLICK";
        /**
         * 司机端页面注册按钮点击次数
         */
        public static final String DRIVER_REGISTER_CLICK = "DRIVER_REGISTER_CLICK";
        /**
         * 司机端页面查看账户详情点击次数
         */
        public static final String DRIVER_ACCOUNT_DETAIL_CLICK = "DRIVER_ACCOUNT_DETAIL_CLICK";
        /**
         * 司机段页面结束行程点击次数
         */
        public static final String DRIVER_END_TRIP_CLICK = "DRIVER_END_TRIP_CLICK";
        /**
         * 全天使用时长
         */
        public static final String USE_DURATION_WHOLE_DAY = "USE_DURATION_WHOLE_DAY";
    }

    /**
     * Property names stored through ReportEvent.addParam, which requires non-null values to go
     * with them.
     */
    public static final class KEY {
        /**
         * Used by reportUseDurationInfo; the value is in minutes rounded down to a multiple of
         * 10.
         */
        public static final String DURATION = "DURATION";
        /**
         * Each value matches its field name and becomes a Properties key once passed to addParam.
         */
        public static final String VIDEO_ID = "VIDEO_ID";
        public static final String CATEGORY = "CATEGORY";
        public static final String VIDEO_NAME = "VIDEO_NAME";
        public static final String VIDEO_CHANNEL = "VIDEO_CHANNEL";
        public static final String VIDEO_DELAY = "VIDEO_DELAY";
        public static final String NETWORK = "NETWORK";
    }

    /**
     * Page identifiers; each value matches its field name, so the string can be compared directly
     * against the constant.
     */
    public static final class PageName {

        /**
         * 播放页
         */
        public static final String CINEMA = "CINEMA";

        /**
         * 我的页面
         */
        public static final String MINE = "MINE";
        /**
         * 分类页面
         */
        public static final String CATEGORY = "CATEGORY";
        /**
         * 推荐页面
         */
        public static final String RECOMMEND = "RECOMMEND";
        /**
         * 安装包管理页面
         */
        public static final String MANAGER = "MANAGER";
        /**
         * 下载中页页面
         */
        public static final String DOWNLOAD_MANAGER= "DOWNLOAD_MANAGER";
        /**
         * 安装管理页面
         */
        public static final String PACKAGE_MANAGER = "PACKAGE_MANAGER";
        /**
         * 注册页面
         */
        public static final String REGISTER = "REGISTER";
        /**
         * 影院页面
         */
        public static final String STREAM = "STREAM";

        /**
         * 关于我们 安全须知页面
         */
        public static final String SAFETY_INSTRUCTION = "SAFETY_INSTRUCTION";

        /**
         * 司机端页面
         */
        public static final String DRIVER_SIGN_IN = "DRIVER_SIGN_IN";

        /**
         * "我的"页面点击司机登录注册按钮
         */
        public static final String DRIVER_FILL_INFO = "DRIVER_FILL_INFO";

        /**
         * 司机端--我的
         */
        public static final String DRIVER_SIGNED_IN = "DRIVER_SIGNED_IN";

        /**
         * 司机收益页面
         */
        public static final String DRIVER_ACCOUNT_DETAIL = "DRIVER_ACCOUNT_DETAIL";
        /**
         * 反馈提交页面
         */
        public static final String FEEDBACK="FEEDBACK";
        /**
         * 视频播放记录页面
         */
        public static final String VIDEO_RECORD = "VIDEO_RECORD";

        /**
         * 积分记录页面
         */
        public static final String SCORE_RECORD = "SCORE_RECORD";
        /**
         * 积分规则页面
         */
        public static final String DRIVER_AWARD_RULE = "DRIVER_AWARD_RULE";

        /**
         * 积分队列新手指引页面
         */
        public static final String DRIVER_GUIDER = "DRIVER_GUIDER";
    }
}
