package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Stand-in for the IoTMS backend's database: users, companies, areas, sites with their
 * parameters, error codes, exception records (alerts), notifications, the app version and the
 * about-us page, plus the sessions and SMS codes. {@link #reset()} restores the initial data; the
 * public methods are what tests read and set. Callers synchronize on this object.
 */
public class BackendData {

    public static final String USERNAME = "admin";
    public static final String PASSWORD = "123456";
    public static final String MOBILE = "13800138000";
    static final long SMS_CODE_LIFETIME = 5 * 60 * 1000L;

    static final class User {
        int id;
        int roleType;
        String username, password, mobile, realname, roleName, permissionName, avatar;
        long createdAt;
    }

    static final class Area {
        final String code, name, parentCode;

        Area(String code, String name, String parentCode) {
            this.code = code;
            this.name = name;
            this.parentCode = parentCode;
        }
    }

    /** A measured parameter; base, amp and season shape the generated values. */
    static final class Param {
        final String group, name, alias, symbol;
        final boolean signed, instant;
        final double base, amp, season;

        Param(String group, String name, String alias, String symbol, boolean signed,
              boolean instant, double base, double amp, double season) {
            this.group = group;
            this.name = name;
            this.alias = alias;
            this.symbol = symbol;
            this.signed = signed;
            this.instant = instant;
            this.base = base;
            this.amp = amp;
            this.season = season;
        }
    }

    static final class Site {
        int id;
        String name, areaCode, address, description;
        double scale;
        boolean online;
        /** Time the site stopped reporting; Long.MAX_VALUE while online. */
        long offlineSince = Long.MAX_VALUE;
        final List<Param> params = new ArrayList<>();
    }

    static final class ErrorCodeDef {
        final int code, type;
        final String name;

        ErrorCodeDef(int code, int type, String name) {
            this.code = code;
            this.type = type;
            this.name = name;
        }
    }

    static final class Alert {
        int id, siteId, type, errorCode;
        String name, description;
        long updatedAt;
        boolean cleared;
    }

    static final class Notification {
        int id;
        String title, content;
        long createdAt;
        final Set<Integer> readBy = new HashSet<>();
    }

    static final class SmsCode {
        final String code;
        final long expiresAt;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    static final Param[] PARAMS = {
            new Param("电力", "有功功率", "p", "kW", false, true, 60, 40, 0),
            new Param("电力", "电压", "ua", "V", false, true, 220, 6, 0),
            new Param("电力", "电流", "ia", "A", false, true, 90, 60, 0),
            new Param("电力", "有功电能", "ep", "kWh", false, false, 60, 0, 0),
            new Param("环境", "温度", "temp", "℃", true, true, 8, 6, 12),
            new Param("环境", "湿度", "humi", "%RH", false, true, 60, 20, 0),
            new Param("用水", "瞬时流量", "flow", "m³/h", false, true, 20, 15, 0),
            new Param("用水", "累计流量", "water", "m³", false, false, 20, 0, 0),
    };
    static final String[] COMPANIES = {"杭州能源科技有限公司", "江南水务集团", "南方智慧电力有限公司"};
    static final String ABOUT_US = "<h3>物联网监控平台</h3><p>实时监测站点的电力、环境与用水数据，"
            + "提供报表、曲线、对比、组态与告警推送。</p><p>客服电话：400-000-0000</p>";

    final List<User> users = new ArrayList<>();
    final List<Area> areas = new ArrayList<>();
    final List<Site> sites = new ArrayList<>();
    final List<ErrorCodeDef> errorCodes = Arrays.asList(
            new ErrorCodeDef(1001, 1, "通讯中断"), new ErrorCodeDef(1002, 1, "电源故障"),
            new ErrorCodeDef(1003, 1, "传感器故障"), new ErrorCodeDef(1004, 1, "设备掉线"),
            new ErrorCodeDef(2001, 2, "数据超上限"), new ErrorCodeDef(2002, 2, "数据超下限"),
            new ErrorCodeDef(2003, 2, "数据突变"));
    final List<Alert> alerts = new ArrayList<>();
    final List<Notification> notifications = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, SmsCode> smsCodes = new HashMap<>();
    String currentVersion, minVersion, upgradeTitle, upgradeSummary;
    /** A path on this server, or an absolute URL. */
    String upgradeUrl;

    public BackendData() {
        reset();
    }

    /** Restores the initial data; sessions and SMS codes are dropped too. */
    public synchronized void reset() {
        users.clear();
        areas.clear();
        sites.clear();
        alerts.clear();
        notifications.clear();
        tokens.clear();
        smsCodes.clear();
        currentVersion = "1.0.2";
        minVersion = "1.0.0";
        upgradeTitle = "发现新版本";
        upgradeSummary = "1. 优化报表与曲线\n2. 修复已知问题";
        upgradeUrl = "/static/iotms.apk";
        addUser(1, USERNAME, PASSWORD, MOBILE, "系统管理员", "超级管理员", "全部权限", 1);
        addUser(2, "operator", "654321", "13900139000", "张运维", "运维人员", "查看站点", 2);
        // the operator has set no avatar
        users.get(0).avatar = "/static/avatar.png";
        addAreas();
        long now = System.currentTimeMillis();
        addSites(now);
        addAlerts(Math.floorDiv(now, SampleGenerator.STEP) * SampleGenerator.STEP);
        addNotifications(now - now % 60000);
    }

    /** Sets the version the server offers and the oldest version it still accepts. */
    public synchronized void setAppVersion(String currentVersion, String minVersion) {
        this.currentVersion = currentVersion;
        this.minVersion = minVersion;
    }

    /** The last SMS code issued to the mobile, or null. */
    public synchronized String getLastSmsCode(String mobile) {
        SmsCode code = smsCodes.get(mobile);
        return code == null ? null : code.code;
    }

    public synchronized boolean hasNotification(int id) {
        return notification(id) != null;
    }

    public synchronized boolean isNotificationRead(String username, int id) {
        Notification n = notification(id);
        User user = userByName(username);
        return n != null && user != null && n.readBy.contains(user.id);
    }

    public synchronized boolean hasAlert(int id) {
        return alert(id) != null;
    }

    public synchronized boolean isAlertCleared(int id) {
        Alert a = alert(id);
        return a != null && a.cleared;
    }

    User userByName(String username) {
        return first(users, u -> u.username.equals(username));
    }

    User userByMobile(String mobile) {
        return first(users, u -> u.mobile.equals(mobile));
    }

    User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return first(users, u -> id != null && u.id == id);
    }

    Site site(int id) {
        return first(sites, s -> s.id == id);
    }

    Alert alert(int id) {
        return first(alerts, a -> a.id == id);
    }

    Notification notification(int id) {
        return first(notifications, n -> n.id == id);
    }

    Area area(String code) {
        return first(areas, a -> a.code.equals(code));
    }

    private static <T> T first(List<T> list, Predicate<T> match) {
        for (T t : list) {
            if (match.test(t)) {
                return t;
            }
        }
        return null;
    }

    /** Whether the area code is the given area or lies inside it. */
    boolean inArea(String code, String areaCode) {
        for (Area a = area(code); a != null; a = a.parentCode == null ? null : area(a.parentCode)) {
            if (a.code.equals(areaCode)) {
                return true;
            }
        }
        return false;
    }

    /** The status bit mask: 1 online, 2 alarm (an uncleared exception record). */
    int status(Site site) {
        int status = site.online ? 1 : 0;
        for (Alert a : alerts) {
            if (a.siteId == site.id && !a.cleared) {
                return status | 2;
            }
        }
        return status;
    }

    private void addUser(int id, String username, String password, String mobile, String realname,
                         String roleName, String permissionName, int roleType) {
        User u = new User();
        u.id = id;
        u.username = username;
        u.password = password;
        u.mobile = mobile;
        u.realname = realname;
        u.roleName = roleName;
        u.permissionName = permissionName;
        u.roleType = roleType;
        u.createdAt = LocalDateTime.of(2023, 6, 1, 9, 0).atZone(ZoneId.systemDefault())
                .toInstant().toEpochMilli();
        users.add(u);
    }

    private void addAreas() {
        String[][] tree = {
                {"330000", "浙江省"}, {"330100", "杭州市"}, {"330102", "上城区"}, {"330106", "西湖区"},
                {"330110", "余杭区"}, {"330200", "宁波市"}, {"330203", "海曙区"}, {"330212", "鄞州区"},
                {"320000", "江苏省"}, {"320100", "南京市"}, {"320102", "玄武区"}, {"320115", "江宁区"},
                {"320500", "苏州市"}, {"320506", "吴中区"}, {"320508", "姑苏区"},
                {"440000", "广东省"}, {"440100", "广州市"}, {"440106", "天河区"}, {"440113", "番禺区"},
                {"440300", "深圳市"}, {"440304", "福田区"}, {"440305", "南山区"},
        };
        for (String[] a : tree) {
            String code = a[0];
            String parent = code.endsWith("0000") ? null
                    : code.endsWith("00") ? code.substring(0, 2) + "0000" : code.substring(0, 4) + "00";
            areas.add(new Area(code, a[1], parent));
        }
    }

    /** 70 sites over the 13 districts; every 4th is offline, every 5th gets alarms. */
    private void addSites(long now) {
        List<Area> districts = new ArrayList<>();
        for (Area a : areas) {
            if (!a.code.endsWith("00")) {
                districts.add(a);
            }
        }
        String[] roads = {"人民路", "解放路", "中山路", "建设路", "文化路"};
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (int i = 1; i <= 70; i++) {
            Area district = districts.get((i - 1) % districts.size());
            Area city = area(district.parentCode);
            Site s = new Site();
            s.id = i;
            s.params.addAll(Arrays.asList(PARAMS).subList(0, 4));
            if (i % 2 == 0) {
                s.params.addAll(Arrays.asList(PARAMS).subList(4, 6));
            }
            if (i % 3 == 0) {
                s.params.addAll(Arrays.asList(PARAMS).subList(6, 8));
            }
            String kind = i % 3 == 0 ? "泵站" : i % 2 == 0 ? "综合站" : "配电房";
            s.name = String.format("%s%s%02d", district.name, kind, i);
            s.areaCode = district.code;
            s.address = area(city.parentCode).name + city.name + district.name
                    + roads[i % roads.length] + (i * 7) + "号";
            StringBuilder names = new StringBuilder();
            for (Param p : s.params) {
                names.append(names.length() == 0 ? "" : "、").append(p.name);
            }
            s.description = "<p><b>" + s.name + "</b></p><p>所属公司：" + COMPANIES[i % COMPANIES.length]
                    + "</p><p>监测参数：" + names + "</p>";
            s.scale = 0.6 + (i % 7) * 0.1;
            s.online = i % 4 != 0;
            if (!s.online) {
                s.offlineSince = today - ((i / 4) % 5 + 1) * 86400000L + (i % 24) * 3600000L;
            }
            sites.add(s);
        }
    }

    /** Alarm sites get an uncleared device and data record; others some cleared ones. */
    private void addAlerts(long base) {
        for (Site s : sites) {
            int i = s.id;
            if (i % 5 == 0) {
                addAlert(s, 1, 1001 + (i / 5) % 4, false, base);
                addAlert(s, 2, 2001 + (i / 5) % 3, false, base);
            }
            if (i % 3 == 0) {
                addAlert(s, 1, 1001 + i % 4, true, base);
            }
            if (i % 4 == 1) {
                addAlert(s, 2, 2001 + i % 3, true, base);
            }
        }
    }

    private void addAlert(Site s, int type, int errorCode, boolean cleared, long base) {
        Alert a = new Alert();
        a.id = alerts.size() + 1;
        a.siteId = s.id;
        a.type = type;
        a.errorCode = errorCode;
        String error = "";
        for (ErrorCodeDef e : errorCodes) {
            if (e.code == errorCode) {
                error = e.name;
            }
        }
        Param p = s.params.get(a.id % s.params.size());
        a.name = type == 1 ? error : p.name + error;
        a.description = type == 1 ? s.name + "：" + error + "，请检查现场设备。"
                : s.name + "：" + p.name + error + "，请及时处理。";
        a.updatedAt = base - (a.id * 97L + 13) * 60000L;
        a.cleared = cleared;
        alerts.add(a);
    }

    /** 25 notifications, one every 7 hours; every 4th is read by every user. */
    private void addNotifications(long base) {
        String[] titles = {"系统维护通知", "站点告警汇总", "月度能耗报告", "平台功能更新", "安全提醒"};
        for (int id = 1; id <= 25; id++) {
            Notification n = new Notification();
            n.id = id;
            n.title = titles[id % titles.length] + " #" + id;
            n.content = "<h4>" + n.title + "</h4><p>尊敬的用户：这是第 " + id
                    + " 条平台通知，请登录查看<b>站点</b>与<b>告警</b>详情。</p>";
            n.createdAt = base - ((25 - id) * 7L * 60 + 30) * 60000L;
            if (id % 4 == 0) {
                for (User u : users) {
                    n.readBy.add(u.id);
                }
            }
            notifications.add(n);
        }
    }
}
