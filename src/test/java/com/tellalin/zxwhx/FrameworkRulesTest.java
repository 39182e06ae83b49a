/*
 * Robolectric tests pin down behaviour of the shared framework helpers. They cover how API URLs
 * are built from the zxwhx.server system property, how an int is toasted, the timing window of the
 * double-click guard, and how a file type is told from a path.
 */
package com.tellalin.zxwhx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.elvaza.framelibrary.utils.FormatUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.tellalin.zxwhx.config.InterfaceUrl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The shared rules that every screen's jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkRulesTest {

    @Before
    public void setUp() throws Exception {
        // Sets up the test server as the other test classes do; nothing here uses the returned
        // instance.
        TestApp.server();
    }

    @Test
    public void requestsGoToTheConfiguredServerNotTheGivenHost() {
        // The given path is appended as is, so its leading slash follows the slashes already
        // ending the prefix.
        assertEquals(System.getProperty("zxwhx.server") + "/fiberapi///supply/getList",
                InterfaceUrl.getInterfaceUrl("/supply/getList"));
        assertTrue(InterfaceUrl.FILE_HANDLE.startsWith(System.getProperty("zxwhx.server") + "/"));
    }

    @Test
    public void aNumberIsToastedAsItsDigitsNotAsAResource() {
        // The int 32 is shown as the text "32", not looked up as a string resource id.
        ToastUtil.showLong(RuntimeEnvironment.getApplication(), 32);
        assertEquals("32", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondTapInsideTheSharedWindowIsADoubleClick() {
        // Moves the clock two seconds on, so no earlier tap counts: the first call is not a double
        // click and a second call at the same instant is, while one second later the window has
        // passed again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        assertFalse(NoDoubleClickUtils.isDoubleClick());
        assertTrue(NoDoubleClickUtils.isDoubleClick());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertFalse(NoDoubleClickUtils.isDoubleClick());
    }

    @Test
    public void videosAreToldFromPicturesByTheirNames() {
        // The extension is matched without regard to case and with the query string ignored; a
        // path with no extension is a plain file.
        assertEquals("video", FormatUtils.getFileType("http://127.0.0.1/files/a.MP4?t=1"));
        assertEquals("image", FormatUtils.getFileType("/sdcard/DCIM/b.jpeg"));
        assertEquals("file", FormatUtils.getFileType("http://127.0.0.1/files/c"));
    }
}
