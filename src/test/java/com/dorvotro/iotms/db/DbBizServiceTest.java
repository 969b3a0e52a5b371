/*
 * Checks that the database cache returns what was saved, through its asynchronous callback. The
 * site list test loads two different lists from the backend, saves both in turn and expects the
 * second back, tagged with the site-list key. The config test saves a config with a marker error
 * code and expects it back under the config key. Lists are compared by a string of their ids and
 * names, so the order of sites matters.
 */
package com.dorvotro.iotms.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dorvotro.iotms.AppTestCase;
import com.dorvotro.iotms.protocol.RspConfig;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.service.AppBizService;
import com.template.apptemplate.service.BizResult;

import org.junit.Test;

/**
 * The cache: a site list from the stand-in, saved as the site search saves it after each load,
 * and a config come back through the callback, each under its own id.
 */
public class DbBizServiceTest extends AppTestCase {

    @Test
    public void theLastSavedSiteListComesBack() {
        loggedIn();
        RspSiteList all = siteList(0);
        RspSiteList online = siteList(1);
        // The two lists must differ, or getting the second one back would not show that the later
        // save replaced the earlier one.
        assertNotEquals(ids(all), ids(online));
        DbBizService.get().saveRspSiteList(all);
        DbBizService.get().saveRspSiteList(online);
        BizResult[] cached = new BizResult[1];
        // The result arrives through the callback, possibly on another thread, so it is kept in an
        // array and the test waits until it is set.
        DbBizService.get().getRspSiteList(result -> cached[0] = result);
        waitFor("the cache", () -> cached[0] != null);
        assertTrue(cached[0].getSucceed());
        assertEquals(BizDataId.DbKey.SITE_LIST, cached[0].getId());
        assertEquals(ids(online), ids(cached[0].getData()));
    }

    @Test
    public void theSavedConfigComesBackUnderItsOwnId() {
        RspConfig config = new RspConfig();
        // 7 is only a marker that lets the config read back be told apart from a fresh one.
        config.setErr_code(7);
        DbBizService.get().saveRspConfigToDb(config);
        BizResult[] cached = new BizResult[1];
        DbBizService.get().getRspConfigFromDb(result -> cached[0] = result);
        waitFor("the cache", () -> cached[0] != null);
        assertEquals(BizDataId.DbKey.CONFIG, cached[0].getId());
        assertEquals(7, ((RspConfig) cached[0].getData()).getErr_code());
    }

    private RspSiteList siteList(int status) {
        RspSiteList[] list = new RspSiteList[1];
        // The request is asynchronous; only the response data is kept, and the wait ends when it
        // is set.
        AppBizService.get().requestSiteList(true, 0, "", status, "", result -> list[0] = result.getData());
        waitFor("the site list", () -> list[0] != null);
        return list[0];
    }

    private static String ids(RspSiteList list) {
        StringBuilder ids = new StringBuilder();
        for (RspSiteList.DataBean site : list.getData()) {
            // Each site adds its id, a space, its name and a comma, so two lists match only with
            // the same sites in the same order.
            ids.append(site.getId()).append(' ').append(site.getName()).append(',');
        }
        return ids.toString();
    }
}
