/*
 * Sends each link in LINKS to MainActivity twice: once as the starting intent of a new activity
 * and once as a new intent to an activity already running. Both must start the same screen with
 * the same string and integer extras. The started screen is then built, and the test waits for its
 * texts to include the row's expected text. A row with empty text must start nothing. A second
 * test checks that recreating MainActivity does not start the linked screen a second time.
 */
package com.quarevia.ifcapp.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.activity.MainActivity;

import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.AppHost;
import stubserver.MediaHost;
import stubserver.StubServer;

/** Each kind of link reaches its screen on the catalogue's item through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * The app's own scheme and host; most rows append their query to it.
     */
    private static final String APP = "IFCMOBILEAPP://open?";

    /** A link, how it arrives (data, or the extra it is put under), and a text its screen shows ("" none). */
    private static final String[][] LINKS = {
        {APP + "type=show&id=pinewood-motel", "data", "Pinewood Motel"},
        {APP + "type=season&id=pinewood-motel&season_number=2", "data", "Season 2"},
        {APP + "type=episode&id=lantern-hour-s1e2", "data", "Moth Season"},
        {APP + "type=movie&id=harbor-lights", "data", "Harbor Lights"},
        {APP + "type=video&id=PWM101", "data", "Ad"},
        {"https://links.example/open?type=show&id=lantern-hour", "data", "The Lantern Hour"},
        {APP + "type=episode&id=open-mic-shorts-s1e2", "deeplink", "Two Drink Minimum"},
        {APP + "type=movie&id=paper-kites", "deep_link", "Paper Kites"},
        {APP + "type=season&id=lantern-hour&season_number=1", "ll_deep_link_url", "Season 1"},
        {APP + "type=season&id=pinewood-motel", "data", "Pinewood Motel"},
        {APP + "type=season&id=pinewood-motel&season_number=two", "data", "Pinewood Motel"},
        {APP + "type=show", "data", ""},
        {APP + "id=pinewood-motel", "data", ""},
    };

    private static Intent link(String[] row) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Only the literal "data" puts the link into the intent's data. Any other second column
        // becomes an extra key holding the link, e.g. "deep_link" gives the extra deep_link.
        return "data".equals(row[1]) ? intent.setData(Uri.parse(row[0])) : intent.putExtra(row[1], row[0]);
    }

    /** The screen an intent names, with its string and number extras. */
    private static String describe(Intent intent) {
        // When nothing was started, the result is "nothing", so the cold and running paths can
        // still be compared as text.
        if (intent == null) {
            return "nothing";
        }
        // The TreeMap sorts the keys, so equal extras print alike whatever order they were added
        // in. Extras of other types are left out.
        TreeMap<String, Object> extras = new TreeMap<>();
        for (String key : intent.getExtras().keySet()) {
            Object value = intent.getExtras().get(key);
            if (value instanceof String || value instanceof Integer) {
                extras.put(key, value);
            }
        }
        // E.g. a ShowActivity intent with showId prints as the class name followed by
        // {showId=pinewood-motel}.
        return intent.getComponent().getClassName() + extras;
    }

    @Test
    public void everyLinkOpensItsScreenOnAColdStartAndWhileRunning() throws Exception {
        StubServer.start();
        MediaHost.registerStreams();
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
        // Drops whatever the activity's own start queued, so the next read belongs to the first
        // link.
        shadowOf(running.get()).clearNextStartedActivities();
        for (String[] row : LINKS) {
            MainActivity cold = Robolectric.buildActivity(MainActivity.class, link(row)).setup().get();
            Intent opened = shadowOf(cold).getNextStartedActivity();
            running.newIntent(link(row));
            // The link itself is the failure message, naming the row that went wrong.
            assertEquals(row[0], describe(opened), describe(shadowOf(running.get()).getNextStartedActivity()));
            if (row[2].isEmpty()) {
                // With no expected text, the cold start must start nothing; the check above
                // already required the running path to match it.
                assertEquals(row[0], null, opened);
                continue;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(opened.getComponent().getClassName());
            View root = Robolectric.buildActivity(screen, opened).setup().visible().get().getWindow().getDecorView();
            // Allows up to 20 s for the screen to load its data. On failure, the message lists the
            // texts that were found.
            assertTrue(row[0] + " " + AppHost.texts(root),
                    AppHost.waitFor(() -> AppHost.texts(root).contains(row[2]), 20000));
        }
    }

    @Test
    public void aLinkOpensItsScreenOnceThoughTheMainScreenIsRecreated() {
        StubServer.start();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, link(LINKS[0])).setup();
        assertEquals("com.quarevia.ifcapp.activity.ShowActivity{showId=pinewood-motel}",
                describe(shadowOf(main.get()).getNextStartedActivity()));
        main.recreate(); // as on a rotation
        // null shows that the recreated activity did not start the screen again from the same
        // link.
        assertEquals(null, shadowOf(main.get()).getNextStartedActivity());
    }
}
