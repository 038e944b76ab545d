/*
 * Tests JSBridge's static calls against a real AppActivity under Robolectric: the ads, the ad
 * switches, the insert cycle, the banner, stored settings and the hand-offs to the SDK. Work that
 * JSBridge posts to the main looper stays pending until runLooper idles it, so several tests check
 * the state both before and after. The helper shown finds placeholders by their text.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.mmhy.mmsdk.MMSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest
{
    private AppActivity activity;

    @Before
    public void start() {
        // Constants are static and keep their values between tests, so each test starts with both
        // ad switches open and no login.
        Constants.FULLAD_OPEN = Constants.INSERTAD_OPEN = true;
        Constants.IS_LOGIN_SUCCESS = false;
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static void runLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view showing this text, if one is up. */
    private View shown(String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // Only the first match counts, and isShown is false when any ancestor is hidden, as with a
        // GONE banner slot.
        return views.isEmpty() || !views.get(0).isShown() ? null : views.get(0);
    }

    @Test
    public void deviceIdIsTheSdksOnEveryCall() {
        assertEquals(MMSDK.getUUID(), JSBridge.getDeviceId());
        assertEquals(JSBridge.getDeviceId(), JSBridge.getMMDeviceId());
    }

    /** The script's call puts up the ad's placeholder once the main looper runs, not before. */
    private void assertShows(Runnable scriptCall, String ad) {
        scriptCall.run();
        // Nothing is up before the looper runs, which shows the call posts its work instead of
        // showing the ad at once.
        assertNull(shown(ad));
        runLooper();
        assertNotNull(shown(ad));
    }

    @Test
    public void showVideoShowsAVideoAd() {
        assertShows(JSBridge::showVideo, "Video ad");
    }

    @Test
    public void showFullAdShowsAFullScreenAd() {
        assertShows(JSBridge::showFullAd, "Full-screen ad");
    }

    @Test
    public void showInsertShowsAnInsertAd() {
        assertShows(JSBridge::showInsert, "Insert ad");
    }

    @Test
    public void showSplashShowsASplashAd() {
        assertShows(JSBridge::showSplash, "Splash ad");
    }

    @Test
    public void switchesClosedBeforeThePostedWorkRunsShowNoAd() {
        JSBridge.showFullAd();
        JSBridge.showInsert();
        // The switches close after the calls but before the posted work runs. No ad showing means
        // each switch is read inside that work.
        JSBridge.setFullAdOpen(false);
        JSBridge.setInsertAdOpen(false);
        runLooper();
        assertNull(shown("Full-screen ad"));
        assertNull(shown("Insert ad"));
    }

    @Test
    public void insertIsLoadedAtStartUsedUpWhenShownAndReloadedWhenClosed() {
        // Trace: the start-up load leaves the flag true, showing clears it, and tapping the
        // placeholder closes it and posts a new load, which sets the flag again once the looper
        // runs.
        assertTrue(JSBridge.isLoadInsertSuc());
        JSBridge.showInsert();
        runLooper();
        assertFalse(JSBridge.isLoadInsertSuc());
        shown("Insert ad").performClick();
        runLooper();
        assertNull(shown("Insert ad"));
        assertTrue(JSBridge.isLoadInsertSuc());
    }

    @Test
    public void bannerLoadsIntoTheSlotAndShowsAndHides() {
        JSBridge.newLoadBanner();
        runLooper();
        View banner = shown("Banner ad");
        assertNotNull(banner);
        JSBridge.hideBanner();
        runLooper();
        // The banner stays attached. Hiding only sets the slot GONE, so showing brings back the
        // same view.
        assertFalse(banner.isShown());
        JSBridge.showBanner();
        runLooper();
        assertTrue(banner.isShown());
    }

    @Test
    public void startInstallsBuglysCrashHandler() {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith("com.tencent.bugly"));
    }

    @Test
    public void bannerRefreshCountIsTheValueTruncatedToAnInt() {
        // Java's float-to-int cast truncates toward zero and maps NaN to 0, so 2.9 gives 2 and
        // -1.5 gives -1. Both spellings of the setter are checked.
        JSBridge.setBannerRefreshCount(2.9f);
        assertEquals(2, Constants.BANNER_FRESH_COUNT);
        JSBridge.setBannerFreshCount(-1.5f);
        assertEquals(-1, Constants.BANNER_FRESH_COUNT);
        JSBridge.setBannerRefreshCount(Float.NaN);
        assertEquals(0, Constants.BANNER_FRESH_COUNT);
    }

    @Test
    public void abtIsStored() {
        JSBridge.setABT("B");
        assertEquals("B", Constants.ABT);
    }

    @Test
    public void nativeBannerSwitchIsStored() {
        JSBridge.setNativeBannerShow(true);
        assertTrue(Constants.NATIVE_BANNER_SHOW);
    }

    @Test
    public void loginLatches() {
        assertFalse(JSBridge.isLoginSucess());
        JSBridge.loginSuccess();
        assertTrue(JSBridge.isLoginSucess());
    }

    @Test
    public void publisherConfigIsHandedOn() {
        // Assigning the public fields overrides the values MMSDK read from system properties.
        MMSDK.strConfig = "config";
        MMSDK.strNotice = "notice";
        MMSDK.strLimitConfig = "limits";
        assertEquals("config", JSBridge.getMMStrConfig());
        assertEquals("notice", JSBridge.getMMStrNotice());
        assertEquals("limits", JSBridge.getMMStrLimitConfig());
    }

    @Test
    public void registrationReachesTheSdkOnTheMainLooper() {
        JSBridge.mmRegistered();
        // No MMSDK log appears before the looper runs, so the registration is posted.
        assertTrue(ShadowLog.getLogsForTag("MMSDK").isEmpty());
        runLooper();
        assertTrue(ShadowLog.getLogsForTag("MMSDK").get(0).msg.contains(MMSDK.getUUID()));
    }

    /** 24dp at xxhdpi: the device's own height in pixels, not a fixed number. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void statusBarHeightIsTheDevices() {
        // xxhdpi scales dp by 3, so 24dp is 72 pixels; a delta of 0 demands the exact value.
        assertEquals(72, JSBridge.getStatusBarHeight(), 0);
    }
}
