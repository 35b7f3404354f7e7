/*
 * Plays videos in VideoActivity under Robolectric at a landscape size. The player is reached
 * either through an episode page's play button or straight from a pid, with media registered by
 * MediaHost and the clock moved on by play(). Tests watch the player's views, the analytics lists
 * (Tracker.sent, comScore.events, StreamingTag.events) and the items RecentlyWatchedManager saves.
 * The server starts once for the class; before each test, streams are registered and
 * ChromeCastController is initialised. The lists and saved items are shared across tests, so each
 * test reads only what its own steps added, by noting list sizes first or removing its own item.
 */
package com.quarevia.ifcapp.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.comscore.analytics.comScore;
import com.comscore.streaming.StreamingTag;
import com.google.android.gms.analytics.Tracker;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.activity.AutoAdvanceActivity;
import com.quarevia.ifcapp.activity.EpisodeActivity;
import com.quarevia.ifcapp.activity.SignInProviderActivity;
import com.quarevia.ifcapp.activity.VideoActivity;
import com.quarevia.ifcapp.chromecast.ChromeCastController;
import com.quarevia.ifcapp.chromecast.ChromecastEvent;
import com.quarevia.ifcapp.chromecast.ChromecastEventType;
import com.quarevia.ifcapp.managers.auth.AuthenticationManager;
import com.quarevia.ifcapp.managers.recentlywatched.RecentlyWatchedManager;
import com.quarevia.ifcapp.model.ContentItem;
import com.quarevia.ifcapp.model.RelatedVideo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.AppHost;
import stubserver.MediaHost;
import stubserver.StubServer;

/** The player, from the episode page or a pid, against the stub server and the host's MediaPlayer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-mdpi")
public class PlayerTest {

    /**
     * The caption view's id comes from the media framework library's resources, not the app's R.
     */
    private static final int SUBTITLES = com.google.android.libraries.mediaframework.R.id.subtitles;

    /** Before the app starts: the sign-in service reads its providers from the server then. */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        MediaHost.registerStreams();
        // As the app's first screen does before any player opens.
        ChromeCastController.getInstance().initialize(RuntimeEnvironment.getApplication());
    }

    /** Lets the host's clock, and so the player, run on by ms. */
    private static void play(int ms) {
        // Idles in 100 ms steps so that tasks falling due in between run in order. The total
        // rounds up to a multiple of 100: play(250) idles 300 ms, and play(0) idles nothing.
        for (int t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Taps play on the episode page of the catalogue item id and opens the player it starts. */
    private static ActivityController<VideoActivity> playFromEpisodePage(String id) {
        EpisodeActivity page = Robolectric.buildActivity(EpisodeActivity.class,
                EpisodeActivity.createIntent(RuntimeEnvironment.getApplication(), id)).setup().visible().get();
        // Waits for the details layout to show before tapping play, for up to 20 s.
        assertTrue(AppHost.waitFor(() -> page.findViewById(R.id.details_layout_main).getVisibility() == View.VISIBLE, 20000));
        page.findViewById(R.id.fullEpisodePlayBtn).performClick();
        // The player is built from the intent the click started. The controller is returned so
        // that callers can pause, stop and destroy it.
        return Robolectric.buildActivity(VideoActivity.class, shadowOf(page).getNextStartedActivity()).setup().visible();
    }

    private static ActivityController<VideoActivity> playPid(String pid) {
        return Robolectric.buildActivity(VideoActivity.class,
                VideoActivity.newIntent(RuntimeEnvironment.getApplication(), pid)).setup().visible();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A finger dragged on the seek bar, let go at the given fraction of its track. */
    private static void scrub(View seekBar, float fraction) {
        // x is the fraction's point inside the padded track. E.g. 0.5 on a bar 400 px wide with 20
        // px of padding on each side gives 20 + 0.5 * 360 = 200.
        float x = seekBar.getPaddingLeft() + fraction * (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight());
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, with no move in between.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, seekBar.getHeight() / 2f, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, seekBar.getHeight() / 2f, 0));
    }

    private static int count(List<String> events, int from, String event) {
        int n = 0;
        // Counts the events from index from onward that begin with the given text, iterating over
        // a copy of the list.
        for (String e : new ArrayList<>(events).subList(from, events.size())) {
            n += e.startsWith(event) ? 1 : 0;
        }
        return n;
    }

    private static ContentItem saved(String pid) {
        return RecentlyWatchedManager.getInstance(RuntimeEnvironment.getApplication()).findContentItemByPid(pid);
    }

    @Test
    public void freeEpisodePlaysFromItsPageThroughAdsPauseAndEnd() {
        // Only hits after this index are read at the end, so hits from earlier tests are not
        // counted.
        int hits = Tracker.sent.size();
        ActivityController<VideoActivity> player = playFromEpisodePage("pinewood-motel-s1e1");
        VideoActivity video = player.get();

        // The pre-roll: the ad label and the controls counting the break down.
        assertTrue(AppHost.waitFor(() -> shown(video, R.id.adText), 20000));
        play(2000);
        // Two seconds into the 15 s pre-roll, the countdown must read 0:13 or 0:14.
        assertTrue(text(video, R.id.timeTextView), text(video, R.id.timeTextView).matches("0:1[34]"));
        assertTrue(AppHost.waitFor(() -> !shown(video, R.id.adText), 20000));
        play(1000);
        // Content time uses the longer 00:00:00 format and reads 0 or 1 second a moment into the
        // content.
        assertTrue(text(video, R.id.timeTextView), text(video, R.id.timeTextView).matches("00:00:0[01]"));

        // A tap shows the controls; captions go on and off.
        video.findViewById(R.id.tapView).performClick();
        video.findViewById(R.id.subtitleButton).performClick();
        assertTrue(AppHost.waitFor(() -> "Check-In".equals(text(video, SUBTITLES)), 3000));
        video.findViewById(R.id.subtitleButton).performClick();
        // The second tap hides the whole caption container, not just its text.
        assertTrue(!shown(video, com.google.android.libraries.mediaframework.R.id.subtitleContainer));

        // Pause shows the overlay with this video and the next one.
        video.findViewById(R.id.playPauseButton).performClick();
        // Idles half a second so the pause overlay can appear.
        play(500);
        assertTrue(shown(video, R.id.more_episodes_list));
        List<String> texts = AppHost.texts(video.findViewById(R.id.more_episodes_list));
        assertTrue(texts.toString(), texts.contains("Check-In") && texts.contains("Ice Machine"));
        video.findViewById(R.id.playPauseButton).performClick();
        assertTrue(!shown(video, R.id.more_episodes_list));

        // A scrub to the end plays the unwatched mid-roll first, then the end closes the player.
        scrub(video.findViewById(R.id.seekBar), 0.998f);
        assertTrue(AppHost.waitFor(() -> shown(video, R.id.adText), 5000));
        // Allows up to 45 s for the mid-roll and the rest of the content to play out and the
        // activity to finish itself.
        assertTrue(AppHost.waitFor(video::isFinishing, 45000));
        player.pause().stop().destroy();
        // A video played to its end is saved with position 0.
        assertEquals(0, saved("PWM101").getPosition());

        // Each quarter is reported once, the skipped ones too.
        List<String> progress = new ArrayList<>();
        for (Map<String, String> hit : new ArrayList<>(Tracker.sent).subList(hits, Tracker.sent.size())) {
            // String.valueOf turns a missing label into "null", so hits without &el do not break
            // startsWith.
            if (String.valueOf(hit.get("&el")).startsWith("OnMediaProgress")) {
                progress.add(hit.get("&el"));
            }
        }
        // The 25, 50 and 75 marks were passed by the scrub, yet each must still appear exactly
        // once, in order.
        assertEquals("[OnMediaProgress | 0, OnMediaProgress | 25, OnMediaProgress | 50, OnMediaProgress | 75, "
                + "OnMediaProgress | 100]", progress.toString());
    }

    @Test
    public void backDuringAnAdLeavesNothingRunningOnTheMainThread() {
        ActivityController<VideoActivity> player = playPid("PWM101");
        assertTrue(AppHost.waitFor(() -> shown(player.get(), R.id.adText), 20000));
        player.get().onBackPressed();
        player.pause().stop().destroy();
        // Two seconds after destroy, a 300 ms loop would have been scheduled several times had it
        // kept running.
        play(2000);
        // the ad label's loop (every 300 ms) has ended with the screen
        long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
        // The next scheduled time is 0 when nothing is queued; otherwise the next task must be
        // more than a second away, which no 300 ms loop allows.
        assertTrue("next task at " + next, next == 0 || next > SystemClock.uptimeMillis() + 1000);
    }

    @Test
    public void resumePointIsSavedOnLeavingAndUsedOnTheNextLaunch() {
        // Removes any LTH201 entry left by an earlier test, so that this first launch begins with
        // the pre-roll.
        RecentlyWatchedManager.getInstance(RuntimeEnvironment.getApplication()).getContentItem()
                .removeIf(item -> "LTH201".equals(item.getPid()));
        ActivityController<VideoActivity> player = playFromEpisodePage("lantern-hour-s2e1");
        VideoActivity video = player.get();
        assertTrue(AppHost.waitFor(() -> shown(video, R.id.adText), 20000));
        assertTrue(AppHost.waitFor(() -> !shown(video, R.id.adText), 20000));
        play(5000);

        // Leaving saves the content position (ads out) once, and tells comScore once.
        int exits = comScore.events.size();
        player.pause();
        int position = saved("LTH201").getPosition();
        // About 5 s of content was played, so the saved position must fall between 4500 and 6000
        // ms.
        assertTrue("saved " + position, position >= 4500 && position <= 6000);
        // This single pause must add exactly one onExitForeground.
        assertEquals(1, count(comScore.events, exits, "onExitForeground"));
        int tags = StreamingTag.events.size();
        player.resume();
        // Resuming must add exactly one content-part event after the noted index.
        assertEquals(1, count(StreamingTag.events, tags, "playVideoContentPart"));
        player.pause().stop().destroy();

        // The next launch starts there, without the pre-roll.
        VideoActivity again = playFromEpisodePage("lantern-hour-s2e1").get();
        assertTrue(AppHost.waitFor(() -> text(again, R.id.timeTextView).startsWith("00:00:"), 20000));
        // The time reads 00:00:ss, so the seconds start at index 6.
        int seconds = Integer.parseInt(text(again, R.id.timeTextView).substring(6));
        // E.g. a saved 5200 ms allows 5 to 7 seconds on the relaunched player.
        assertTrue("at " + seconds, seconds >= position / 1000 && seconds <= position / 1000 + 2);
        assertTrue(!shown(again, R.id.adText));
    }

    @Test
    public void whileCastingLeavingThePlayerSavesNothingLocally() {
        ActivityController<VideoActivity> player = playFromEpisodePage("lantern-hour-s1e1");
        VideoActivity video = player.get();
        assertTrue(AppHost.waitFor(() -> shown(video, R.id.adText), 20000));
        assertTrue(AppHost.waitFor(() -> !shown(video, R.id.adText), 20000));
        play(3000);
        View castButton = video.findViewById(R.id.media_route_button);
        // This click starts casting; the same click in the finally block stops it again, even if
        // an assertion fails.
        castButton.performClick();
        try {
            // Casting counts as started once the Chromecast video fragment is visible.
            assertTrue(AppHost.waitFor(() -> video.getFragmentManager().findFragmentById(R.id.chromeCastVideoView).isVisible(), 5000));
            play(1000);
            // The entry is removed only after casting has started, so any item found afterwards
            // must have come from the pause.
            RecentlyWatchedManager.getInstance(RuntimeEnvironment.getApplication()).getContentItem().removeIf(item -> "LTH101".equals(item.getPid()));
            player.pause();
            assertEquals(null, saved("LTH101"));
        } finally {
            castButton.performClick();
            play(500);
        }
    }

    @Test
    public void providerVideosNeedSignInAndPlaySignedIn() {
        // Signed out, a TVE-Auth episode and a Movies-Auth movie open the sign-in screen.
        for (String pid : new String[] {"PWM102", "HBL001"}) {
            VideoActivity video = playPid(pid).get();
            // The queue is only peeked at while waiting, so the intent is still there to be read
            // and checked next.
            assertTrue(pid, AppHost.waitFor(() -> shadowOf(video).peekNextStartedActivity() != null, 20000));
            assertEquals(SignInProviderActivity.class.getName(),
                    shadowOf(video).getNextStartedActivity().getComponent().getClassName());
        }

        // Signed in with a provider, the same episode is authorized and plays.
        AuthenticationManager.getInstance().setProvider(new Mvpd("northwire", "Northwire Cable", null, null));
        try {
            // Runs the main looper for half a second before the player opens.
            play(500);
            VideoActivity video = playPid("PWM102").get();
            assertTrue(AppHost.waitFor(() -> shown(video, R.id.adText), 20000));
            // No screen was started, so this playback did not go to sign-in.
            assertEquals(null, shadowOf(video).peekNextStartedActivity());
        } finally {
            // Clearing the provider in finally keeps the signed-in state out of later tests, even
            // when an assertion fails.
            AuthenticationManager.getInstance().setProvider(null);
        }
    }

    @Test
    public void newIntentPlaysAndTheRelatedVideoIsKnown() {
        VideoActivity video = playPid("OMS101").get();
        assertTrue(AppHost.waitFor(() -> shown(video, R.id.adText), 20000));

        // When the cast content ends, auto-advance offers the next episode.
        ChromecastEvent.sendEvent(new ChromecastEvent(ChromecastEventType.ContentFinished));
        // The intent is read without idling, so the event must start the next screen while
        // sendEvent runs.
        Intent next = shadowOf(video).getNextStartedActivity();
        assertEquals(AutoAdvanceActivity.class.getName(), next.getComponent().getClassName());
        // The next video arrives as a parcelable extra under "extra.related", and OMS102 must
        // follow OMS101.
        RelatedVideo related = next.getParcelableExtra("extra.related");
        assertEquals("OMS102", related.getPid());
    }

    @Test
    public void unknownPidShowsTheErrorPanelWhoseButtonClosesIt() {
        VideoActivity video = playPid("NOSUCH1").get();
        assertTrue(AppHost.waitFor(() -> shown(video, R.id.errorMsgPanel), 20000));
        assertEquals(video.getString(R.string.video_activity_error_cannot_play), text(video, R.id.errorMessageText));
        // The error panel's close button finishes the activity.
        video.findViewById(R.id.closeButton).performClick();
        assertTrue(video.isFinishing());
    }
}
