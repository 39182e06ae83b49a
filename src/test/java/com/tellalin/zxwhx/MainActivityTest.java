/*
 * Starts the main screen against the ApiServer from TestApp.server(). It checks that the system
 * config loaded at start lands in JGApplication with the server's values, and that the bottom bar
 * then has five tabs with 报价 at index 3.
 */
package com.tellalin.zxwhx;

import static com.tellalin.zxwhx.TestApp.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.ConfigSystemBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApp.server();
    }

    @Test
    public void startLoadsTheSystemConfigThenShowsTheTabs() throws Exception {
        MainActivity activity = open(MainActivity.class);

        // The config is read from the application-wide holder, not from the activity, so it must
        // already be stored once open() returns.
        ConfigSystemBean.DataBean config = JGApplication.getConfigSystem().getData();
        assertTrue(config.getFuturesModule());
        assertTrue(config.getAdBlockSwitch());
        assertEquals(3, config.getAdBlockDays());
        assertEquals(5, activity.mTabMain.getTabCount());
        assertEquals("报价", activity.mTabMain.getTabAt(3).getText());
    }
}
