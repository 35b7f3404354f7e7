/*
 * Drives MainActivity under Robolectric at a fixed phone size and checks the screens that drawer
 * taps start. Each test opens a drawer item through the openDrawerItem helper of
 * RecentlyWatchedFragmentTest. Web pages are checked by building the started WebViewActivity and
 * reading the URL its WebView last loaded. The About screen is checked by building AboutActivity
 * and reading its texts. StubServer is started before each test, before MainActivity is built.
 */
package com.quarevia.ifcapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.activity.AboutActivity;
import com.quarevia.ifcapp.activity.MainActivity;
import com.quarevia.ifcapp.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import stubserver.AppHost;
import stubserver.StubServer;

/** Drawer 5, Settings, its pages and About; drawer 4, the schedule page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-mdpi")
public class SettingsFragmentTest {

    /**
     * Built anew for each test after the server is up, so every test starts from a fresh main
     * screen.
     */
    private MainActivity mMain;

    @Before
    public void setUp() {
        StubServer.start();
        mMain = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    @Test
    public void eachRowOpensItsPageAndAboutShowsNameAndVersion() {
        RecentlyWatchedFragmentTest.openDrawerItem(mMain, 5);
        // rows and pages are parallel arrays: the row at index i must open the page at the same
        // index, e.g. R.id.cookieButton expects the address ending in pages/cookies.
        int[] rows = {R.id.faqButton, R.id.privacyButton, R.id.cookieButton, R.id.termsButton};
        String[] pages = {"faq", "privacy", "cookies", "terms"};
        for (int i = 0; i < rows.length; i++) {
            // getNextStartedActivity takes the intent off the queue, so each click's intent is
            // read before the next click is made.
            mMain.findViewById(rows[i]).performClick();
            assertEquals("http://localhost:18089/pages/" + pages[i], loadedUrl(shadowOf(mMain).getNextStartedActivity()));
        }

        mMain.findViewById(R.id.aboutButton).performClick();
        Intent about = shadowOf(mMain).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        // The content view must hold exactly these two texts, in this order: the app name, then
        // the version line.
        assertEquals(Arrays.asList(screen.getString(R.string.app_name), "Version 1.6.12"), AppHost.texts(screen.findViewById(android.R.id.content)));
    }

    @Test
    public void scheduleOpensItsPageAndUpOrBackClosesIt() {
        RecentlyWatchedFragmentTest.openDrawerItem(mMain, 4);
        Intent schedule = shadowOf(mMain).getNextStartedActivity();
        // Drawer item 4 starts the web page directly, with no settings screen in between.
        assertEquals("http://localhost:18089/pages/schedule", loadedUrl(schedule));

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, schedule).setup().get();
        // Up and back are each tried on their own instance, because the first instance is left
        // finishing.
        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(page.isFinishing());
        page = Robolectric.buildActivity(WebViewActivity.class, schedule).setup().get();
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /** Builds the started WebViewActivity and reads the address its web view was asked to load. */
    private static String loadedUrl(Intent started) {
        // Fails here first if some other screen was started, so a wrong target is not reported as
        // a wrong address.
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        // getLastLoadedUrl returns the address given to the web view, so the check does not depend
        // on the page's content.
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }
}
