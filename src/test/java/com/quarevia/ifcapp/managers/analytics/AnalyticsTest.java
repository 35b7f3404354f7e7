/*
 * Checks what the app's screens pass to the analytics classes under Robolectric, by reading the
 * lists those classes record into: Tracker.sent, comScore.events, StreamingTag.events and
 * Localytics.events. Before each test, setUp starts the server, registers the media streams,
 * resets ComScoreManager's pid and clears every recorded list, so each test sees only what its own
 * steps produced. Expected Google Analytics hits are rebuilt by hit() and compared as whole maps.
 * Any extra or missing parameter therefore fails the comparison.
 */
package com.quarevia.ifcapp.managers.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.ListView;

import com.comscore.analytics.comScore;
import com.comscore.streaming.StreamingTag;
import com.google.android.gms.analytics.Tracker;
import com.localytics.android.Localytics;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.activity.MainActivity;
import com.quarevia.ifcapp.activity.VideoActivity;
import com.quarevia.ifcapp.managers.auth.AuthenticationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import stubserver.AppHost;
import stubserver.MediaHost;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Source of the resource strings used by both tests and by hit().
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StubServer.start();
        MediaHost.registerStreams();
        ComScoreManager.resetPID(); // as in a fresh process
        // These lists are class-level and outlive a test, so they are emptied before every test.
        Tracker.sent.clear();
        comScore.events.clear();
        StreamingTag.events.clear();
        Localytics.events.clear();
    }

    @Test
    public void drawerTapReachesGoogleAnalyticsAndTheScreenReachesComScoreAndLocalytics() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ListView menu = (ListView) controller.get().findViewById(R.id.navigation_drawer_list);
        // The drawer fills in after setup. Waiting for more than one child ensures that row 1
        // exists before it is clicked.
        assertTrue(AppHost.waitFor(() -> menu.getChildCount() > 1, 5000));
        assertEquals(Collections.singletonList("onEnterForeground"), comScore.events);
        // Only the first Localytics event is checked, so later entries do not affect this test.
        assertEquals("onNewIntent MainActivity null", Localytics.events.get(0));

        // Cleared again so that the screen's startup hits drop out and only the tap's hit is left
        // to compare.
        Tracker.sent.clear();
        // Taps the row at position 1, which the expected label shows to be the movie entry.
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        assertEquals(Collections.singletonList(hit("hamburger", "hamburger", "click", "menu:movie")), Tracker.sent);
        // Pausing the activity is what adds onExitForeground after the earlier onEnterForeground.
        controller.pause();
        assertEquals(Arrays.asList("onEnterForeground", "onExitForeground"), comScore.events);
    }

    @Test
    public void videoStartReachesGoogleAnalyticsAndTheComScoreStreamingTag() {
        Robolectric.buildActivity(VideoActivity.class, VideoActivity.newIntent(app, "PWM101")).setup();
        // Allows up to a minute for the four streaming events: creation, the ad, stop and the
        // content part.
        assertTrue(AppHost.waitFor(() -> StreamingTag.events.size() == 4, 60000));

        // The play button hit must be the very first hit, before the VideoStart and ad hits.
        assertEquals(hit("video", "video | tve-unauth", "PWM101 | check-in", "OnPlayButtonClicked"), Tracker.sent.get(0));
        // Keying by label keeps one category and action per label, so the order of the later hits
        // does not matter. For a repeated label, only the last hit's values are kept.
        Map<String, String> labels = new HashMap<>();
        for (Map<String, String> hit : Tracker.sent) {
            labels.put(hit.get("&el"), hit.get("&ec") + " / " + hit.get("&ea"));
        }
        assertEquals("video | tve-unauth / PWM101 | check-in", labels.get("VideoStart"));
        assertEquals("video | tve-unauth / PWM101 | check-in", labels.get("adEvent.adStart"));
        assertEquals("video | tve-unauth / PWM101 | check-in", labels.get("adEvent.adComplete"));
        // Playback adds no comScore foreground events beyond the first onEnterForeground.
        assertEquals(Collections.singletonList("onEnterForeground"), comScore.events);

        // The tag of this pid, the 15 s pre-roll, then the content (the player's duration, ads in).
        Map<String, String> tag = new TreeMap<>();
        // Each of these keys is expected to carry the same literal text in both the ad event and
        // the content event.
        for (String unknown : new String[] {"ns_st_st", "ns_st_ge", "ns_st_ti", "ns_st_ia", "ns_st_ce", "ns_st_ddt", "ns_st_tdt"}) {
            tag.put(unknown, "*null");
        }
        tag.put("ns_st_ci", "asset-pwm101");
        // Each pair of keys here and below carries the same value under two names.
        tag.put("c3", app.getString(R.string.comscore_app_name));
        tag.put("ns_st_pu", app.getString(R.string.comscore_app_name));
        tag.put("c4", "Pinewood Motel");
        tag.put("ns_st_pr", "Pinewood Motel");
        tag.put("c6", "Check-In");
        tag.put("ns_st_ep", "Check-In");
        tag.put("ns_st_sn", "1");
        tag.put("ns_st_en", "1");
        tag.put("ns_st_cl", "15000");
        // The ad's text is captured while ns_st_cl is 15000. TreeMap prints its keys in sorted
        // order, so the text is stable. The same map is then reused for the content part, with
        // only ns_st_cl changed to 1365000.
        String ad = "playVideoAdvertisement " + tag;
        tag.put("ns_st_cl", "1365000");
        // The four events must arrive exactly in this order.
        assertEquals(Arrays.asList("new StreamingTag", ad, "stop", "playVideoContentPart " + tag), StreamingTag.events);
    }

    /** A hit as GoogleAnalyticsManager sends it, signed out or with the current provider's id. */
    private Map<String, String> hit(String screen, String category, String action, String label) {
        Map<String, String> hit = new HashMap<>();
        // Every expected hit is an event hit, and its tracking id comes from the resource so that
        // it follows the configured key.
        hit.put("&t", "event");
        hit.put("&tid", app.getString(R.string.google_analytics_public_key));
        hit.put("&an", "IFC TVE Mobile App-UI Centric");
        hit.put("&cd", screen);
        hit.put("&ec", category);
        hit.put("&ea", action);
        hit.put("&el", label);
        // &cd1 and &cd2 are read when hit() is called, so the sign-in state at that moment decides
        // them. With no current provider, &cd2 is "none".
        hit.put("&cd1", GoogleAnalyticsManager.getInstance().getGaUid());
        hit.put("&cd2", AuthenticationManager.getInstance().getCurrentProvider() != null
                ? AuthenticationManager.getInstance().getCurrentProvider().getId() : "none");
        return hit;
    }
}
