/*
 * Drives casting end to end under Robolectric: an episode page opens the player, the player's cast
 * button connects a session, and the test reads the remote media client that the Cast SDK's shared
 * context hands out. The first test follows one cast through the player's cast view, the episode
 * page's play bar, a reopened player and the end of the session, then checks what Recently Watched
 * kept. The second lets a cast run to its end and follows the auto-advance screen into the next
 * episode. Each test gets a fresh event bus and starts the stub server and streams, while the
 * controller is one shared singleton.
 */
package com.quarevia.ifcapp.chromecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.quarevia.ifcapp.IFCApplication;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.activity.AutoAdvanceActivity;
import com.quarevia.ifcapp.activity.EpisodeActivity;
import com.quarevia.ifcapp.activity.VideoActivity;
import com.quarevia.ifcapp.managers.recentlywatched.RecentlyWatchedManager;
import com.quarevia.ifcapp.model.ContentItem;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;

import stubserver.AppHost;
import stubserver.MediaHost;
import stubserver.StubServer;

/** Casting to the stand-in device "Living Room TV" and auto-advance at the end of a cast. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-mdpi")
public class CastTest {

    /**
     * The shared instance, so its connection state carries across every activity a test builds.
     */
    private final ChromeCastController mCast = ChromeCastController.getInstance();

    @Before
    public void setUp() throws Exception {
        IFCApplication.EVENT_BUS = new Bus(ThreadEnforcer.MAIN); // no subscriber left from another test
        // The server and the registered streams are set up before any page or player is built in
        // the test.
        StubServer.start();
        MediaHost.registerStreams();
    }

    private static RemoteMediaClient device() {
        // Usable only once a session is connected; before castFromPlayer there is no current cast
        // session and the chain fails on null.
        return CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager()
                .getCurrentCastSession().getRemoteMediaClient();
    }

    private static void idle(Duration time) {
        // idleFor moves the main looper's clock forward by the given time and runs every task that
        // falls due, which is how playback time passes for the device in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static View fragmentView(Activity activity, int id) {
        // Finds the fragment in the given container and returns its root view; a container holding
        // no fragment makes this fail on null.
        return activity.getFragmentManager().findFragmentById(id).getView();
    }

    /** Opens the episode page, taps its play button and returns the player it opens. */
    private static ActivityController<VideoActivity> playFromEpisodePage(ActivityController<EpisodeActivity> page) {
        View play = page.get().findViewById(R.id.fullEpisodePlayBtn);
        // A false result after 20 s of waiting fails the test before any tap.
        assertTrue(AppHost.waitFor(play::isShown, 20000));
        assertTrue(page.get().findViewById(R.id.media_route_button).isShown());
        play.performClick();
        // Pausing and stopping the page mimics it going behind the player; the player is then
        // built from the intent the tap started.
        page.pause().stop();
        return Robolectric.buildActivity(VideoActivity.class, shadowOf(page.get()).getNextStartedActivity()).setup();
    }

    private static ActivityController<EpisodeActivity> episodePage(String id) {
        return Robolectric.buildActivity(EpisodeActivity.class,
                EpisodeActivity.createIntent(RuntimeEnvironment.getApplication(), id)).setup();
    }

    /** Taps the player's cast button once its stream has loaded, and waits until the device plays pid. */
    private void castFromPlayer(VideoActivity player, String pid) {
        View castButton = fragmentView(player, R.id.mediaPlayerControl).findViewById(R.id.media_route_button);
        // performClick on a button with no listener does nothing, so the test waits up to 30 s for
        // the player to attach one.
        assertTrue(AppHost.waitFor(castButton::hasOnClickListeners, 30000));
        assertEquals(View.VISIBLE, castButton.getVisibility());
        castButton.performClick();
        // Both must hold: the controller names pid as its video and the remote client reports
        // playing.
        assertTrue(AppHost.waitFor(() -> mCast.isChromecastPlayingVideo(pid) && device().isPlaying(), 10000));
    }

    private static boolean showsPause(View playPauseButton) {
        // Compares the resource id the drawable was created from, so true means the pause icon is
        // shown, i.e. the device is playing.
        return shadowOf(((ImageButton) playPauseButton).getDrawable()).getCreatedFromResId() == R.drawable.ic_player_ui_pause;
    }

    @Test
    public void castsThePlayingVideoAndTheBarFollowsIt() throws Exception {
        ActivityController<EpisodeActivity> page = episodePage("pinewood-motel-s1e1");
        ActivityController<VideoActivity> player = playFromEpisodePage(page);
        castFromPlayer(player.get(), "PWM101");

        MediaInfo info = device().getMediaInfo();
        // Title, pid and the stream's asset key are what the controller put into the media it
        // loaded for PWM101.
        assertEquals("Check-In", info.getMetadata().getString(MediaMetadata.KEY_TITLE));
        assertEquals("PWM101", info.getCustomData().getString("pid"));
        assertEquals("asset-pwm101", info.getCustomData().getJSONObject("streamContext").getString("assetKey"));

        View castView = fragmentView(player.get(), R.id.chromeCastVideoView);
        assertTrue(castView.isShown());
        assertTrue(AppHost.texts(castView).containsAll(Arrays.asList("Season 1, Episode 1", "Check-In")));
        assertEquals("Casting to Living Room TV", ((TextView) castView.findViewById(R.id.castingToText)).getText().toString());
        castView.findViewById(R.id.playPauseButton).performClick();
        idle(Duration.ofSeconds(1));
        // One second of idle time lets the pause reach the device and the icon switch away from
        // pause.
        assertTrue(device().isPaused());
        assertFalse(showsPause(castView.findViewById(R.id.playPauseButton)));
        castView.findViewById(R.id.playPauseButton).performClick();
        idle(Duration.ofSeconds(1));
        assertTrue(device().isPlaying());
        SeekBar seekBar = (SeekBar) castView.findViewById(R.id.seekBar);
        // 600000 ms is ten minutes; setProgress alone does not seek, so onStopTrackingTouch is
        // called by hand as a finger lifting off would.
        seekBar.setProgress(600000);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        // Integer division drops any milliseconds the device reports past 600 s.
        assertEquals(600, device().getApproximateStreamPosition() / 1000);

        // Captions switched on stay on when the player comes back to the front.
        View captions = castView.findViewById(R.id.subtitleButton);
        captions.performClick();
        // Runs the player through onPause and onResume, so the caption state has to survive a
        // round trip to the background.
        player.pause().resume();
        assertTrue(mCast.hasSubtitleEnabled() && captions.isSelected());

        // Back on the episode page, the bar shows what is casting and follows each status.
        player.pause().stop();
        // The page was stopped when the player opened; start and resume bring it back to the
        // front.
        page.start().resume();
        View bar = page.get().findViewById(R.id.chromecast_play_bar);
        assertTrue(bar.isShown());
        assertTrue(AppHost.texts(bar).containsAll(Arrays.asList("Check-In", "Pinewood Motel",
                "Season 1, Episode 1", "Casting to Living Room TV")));
        View barButton = bar.findViewById(R.id.playPauseButton);
        // Three one-second ticks in a row, each of which must leave the icon on pause while the
        // device keeps playing.
        for (int i = 0; i < 3; i++) {
            idle(Duration.ofSeconds(1));
            assertTrue(showsPause(barButton));
        }
        // The bar must not fill the page: the main layout stays taller than it.
        assertTrue(page.get().findViewById(R.id.details_layout_main).getHeight() > bar.getHeight());
        barButton.performClick();
        // Two seconds let the pause reach the device and the next status reach the bar.
        idle(Duration.ofSeconds(2));
        assertTrue(device().isPaused() && !showsPause(barButton));
        barButton.performClick();
        idle(Duration.ofSeconds(2));
        assertTrue(device().isPlaying() && showsPause(barButton));

        // A tap on the bar opens the player, which shows the cast going on.
        bar.findViewById(R.id.tapView).performClick();
        // The page and the first player are closed before a new player is built from this intent,
        // as when one screen replaces another.
        Intent reopen = shadowOf(page.get()).getNextStartedActivity();
        page.pause().stop();
        player.destroy();
        ActivityController<VideoActivity> again = Robolectric.buildActivity(VideoActivity.class, reopen).setup();
        // Five seconds of play move the device past the 600 s point it was sought to.
        idle(Duration.ofSeconds(5));
        assertTrue(device().getApproximateStreamPosition() > 600000);
        assertTrue(fragmentView(again.get(), R.id.chromeCastVideoView).isShown());
        // An ad break ending on the device, with no local player behind this screen.
        ChromecastEvent adEnded = new ChromecastEvent(ChromecastEventType.AdFinished);
        // The event carries 630 as its data; the reopened screen has no local player behind it,
        // yet it must not finish on this event.
        adEnded.data = 630;
        ChromecastEvent.sendEvent(adEnded);
        assertFalse(again.get().isFinishing());

        // Ending the session closes the player and keeps the progress in Recently Watched.
        fragmentView(again.get(), R.id.chromeCastVideoView).findViewById(R.id.media_route_button).performClick();
        // The route button in the cast view ends the session; a second later the controller is
        // disconnected and the player is closing.
        idle(Duration.ofSeconds(1));
        assertFalse(mCast.isConnected());
        assertTrue(again.get().isFinishing());
        // The item is looked up by pid in the shared store; its position must be past the
        // ten-minute seek.
        ContentItem saved = RecentlyWatchedManager.getInstance(page.get()).findContentItemByPid("PWM101");
        assertTrue(saved.getPosition() > 600000);
        assertEquals(1320000, saved.getDuration()); // Check-In's own length: the row shows it half watched
    }

    @Test
    public void theEndOfACastOffersTheRelatedVideoAndPlaysIt() {
        ActivityController<VideoActivity> player = playFromEpisodePage(episodePage("open-mic-shorts-s1e1"));
        castFromPlayer(player.get(), "OMS101");

        // The device ends Bad Crowd at its own length, 300 s.
        assertEquals(300000, device().getStreamDuration());
        // Stops 2 s short of the 300 s end: with the device at, say, 12000 ms, this idles 286000
        // ms to reach 298000 ms, and the player must still be open.
        idle(Duration.ofMillis(300000 - device().getApproximateStreamPosition() - 2000));
        assertFalse(player.get().isFinishing());
        // Three more seconds pass the end, so the player finishes and starts the auto-advance
        // screen.
        idle(Duration.ofSeconds(3));
        assertTrue(player.get().isFinishing());
        Intent offer = shadowOf(player.get()).getNextStartedActivity();
        assertEquals(AutoAdvanceActivity.class.getName(), offer.getComponent().getClassName());
        player.pause().stop().destroy();

        ActivityController<AutoAdvanceActivity> next = Robolectric.buildActivity(AutoAdvanceActivity.class, offer).setup();
        assertTrue(AppHost.texts(next.get().getWindow().getDecorView()).containsAll(Arrays.asList(
                "Open Mic Shorts", "Two Drink Minimum", "Season 1, Episode 2", "Up next in 5 seconds")));
        // Six seconds cover the five-second countdown, after which the screen finishes and starts
        // the player for the next episode.
        idle(Duration.ofSeconds(6));
        assertTrue(next.get().isFinishing());
        Intent play = shadowOf(next.get()).getNextStartedActivity();
        next.pause().stop().destroy();
        // No cast tap this time: the new player is only set up, and the test waits up to 30 s for
        // the controller to report OMS102.
        Robolectric.buildActivity(VideoActivity.class, play).setup();
        assertTrue(AppHost.waitFor(() -> mCast.isChromecastPlayingVideo("OMS102"), 30000));
    }
}
