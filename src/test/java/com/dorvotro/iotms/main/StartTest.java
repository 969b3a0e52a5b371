package com.dorvotro.iotms.main;

import static org.junit.Assert.assertTrue;

import com.dorvotro.iotms.AppTestCase;
import com.dorvotro.iotms.home.LoginMobileFragment;

import org.junit.Test;

public class StartTest extends AppTestCase {

    @Test
    public void firstRunShowsTheLoginOfTheSavedType() {
        launch();
        assertTrue(String.valueOf(activity.getTopFragment()), activity.getTopFragment() instanceof LoginMobileFragment);
        System.out.println(texts(activity.getWindow().getDecorView()));
    }

    @Test
    public void withATokenTheMainTabsShow() {
        loggedIn();
        launch();
        assertTrue(String.valueOf(activity.getTopFragment()), activity.getTopFragment() instanceof MainTabFragment);
        System.out.println(texts(activity.getWindow().getDecorView()));
    }
}
