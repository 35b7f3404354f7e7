/*
 * Tests drawer item 3 of the main screen, the recently watched list, after filling the store
 * through real playback or a direct save. Playback goes through an episode page or a search, then
 * runs a player until its content progress passes 20 s, then closes the player. A row's panel has
 * Resume and Restart buttons that start the player with an index and a restart flag; startPoint
 * builds that player and reads where its content begins. The store's singleton is cleared before
 * each test and again wherever a test needs it to reload.
 */
package com.quarevia.ifcapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.adobe.adobepass.accessenabler.models.Mvpd;

import com.google.android.libraries.mediaframework.videoplayer.MDialogPlayer;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.activity.EpisodeActivity;
import com.quarevia.ifcapp.activity.MainActivity;
import com.quarevia.ifcapp.activity.UserTaps;
import com.quarevia.ifcapp.activity.VideoActivity;
import com.quarevia.ifcapp.managers.auth.AuthenticationManager;
import com.quarevia.ifcapp.managers.recentlywatched.RecentlyWatchedManager;
import com.quarevia.ifcapp.model.ContentItem;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

import stubserver.AppHost;
import stubserver.MediaHost;
import stubserver.StubServer;

/** Drawer 3, the recently watched list, and its Resume / Restart panel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-mdpi")
public class RecentlyWatchedFragmentTest {

    /** Before the app starts: the sign-in service reads its providers from the server then. */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        MediaHost.registerStreams();
        // Clearing the singleton keeps any item list held by an earlier test from being reused.
        forgetStore();
    }

    @Test
    public void listsWhatWasWatchedNewestFirstAndResumesOrRestarts() {
        // Pinewood Motel plays first and The Lantern Hour second, so the latter must head the
        // list.
        leave(play(EpisodeActivity.createIntent(RuntimeEnvironment.getApplication(), "pinewood-motel-s1e1")));
        leave(play(EpisodeActivity.createIntent(RuntimeEnvironment.getApplication(), "lantern-hour-s1e1")));
        forgetStore(); // the list now comes from recently_watched.json

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        RecyclerView list = (RecyclerView) openDrawerItem(main.get(), 3).findViewById(R.id.recentlyWatchedRecyclerView);
        // Three texts per row, newest row first.
        assertEquals(Arrays.asList("The Lantern Hour", "The First Flame", "S1, EP1", "Pinewood Motel", "Check-In", "S1, EP1"),
                AppHost.texts(list));
        int saved = RecentlyWatchedManager.getInstance(main.get()).getContentItem().get(0).getPosition();
        // Over a second saved, so the resume check below cannot pass by starting at zero.
        assertTrue(saved > 1000);

        Intent resume = tapPanelButton(main, list, R.id.resumeButton);
        // Index 0 is the first row; the default of -1 would mean the extra is missing.
        assertEquals(0, resume.getIntExtra("INDEX", -1));
        assertFalse(resume.getBooleanExtra("RESTART", true));
        // Within 1500 ms, because startPoint works in whole seconds.
        assertEquals(saved, startPoint(main, resume), 1500);

        Intent restart = tapPanelButton(main, list, R.id.restartButton);
        assertEquals(0, restart.getIntExtra("INDEX", -1));
        assertTrue(restart.getBooleanExtra("RESTART", false));
        // Restart must begin at exactly 0, whatever position was saved.
        assertEquals(0, startPoint(main, restart));
    }

    @Test
    public void anEmptyListSaysSo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        View frame = openDrawerItem(main, 3);
        // The frame holds only the empty-list message and no rows.
        assertEquals(Collections.singletonList(main.getString(R.string.recently_watched_empty)), AppHost.texts(frame));
    }

    @Test
    public void listsAnItemSavedWithoutImagesOrEpisodeNumber() {
        // As VideoActivity saves a video that came without an item (played from search): the item
        // is built from the video's data, so it has no images, and an extra has no episode number.
        ContentItem extra = new ContentItem("At the desk.", "2", "", "Behind the Front Desk", "Pinewood Motel");
        // A third of a 180 s item has been watched.
        extra.setDuration(180000);
        extra.setPosition(60000);
        RecentlyWatchedManager.getInstance(RuntimeEnvironment.getApplication()).saveContentItem(extra);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        View list = openDrawerItem(main, 3).findViewById(R.id.recentlyWatchedRecyclerView);
        // Only two texts: no line of season and episode numbers appears for an item without an
        // episode number.
        assertEquals(Arrays.asList("Pinewood Motel", "Behind the Front Desk"), AppHost.texts(list));
    }

    @Test
    public void aMoviePlayedFromSearchAndPausedResumesFromItsRow() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        // A provider is set on the shared authentication manager before the search and playback.
        AuthenticationManager.getInstance().setProvider(new Mvpd("northwire", "Northwire Cable", null, null));
        EditText field = main.get().findViewById(R.id.navigation_drawer).findViewById(R.id.searchEditText);
        field.setText("paper kites");
        // IME_ACTION_SEARCH acts as the keyboard's search key and starts the search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The results list may not exist yet, so its presence is checked before its texts, for up
        // to 20 s.
        assertTrue(AppHost.waitFor(() -> main.get().findViewById(R.id.search_results_recyclerView) != null
                && AppHost.texts(main.get().findViewById(R.id.search_results_recyclerView)).contains("Paper Kites"), 20000));
        UserTaps.tapRow((RecyclerView) main.get().findViewById(R.id.search_results_recyclerView), 0);

        // The main screen is paused as the player is about to cover it, and resumed once the
        // player is gone.
        main.pause();
        ActivityController<VideoActivity> video =
                Robolectric.buildActivity(VideoActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().visible();
        assertTrue(AppHost.waitFor(() -> player(video) != null && player(video).getContentProgress() > 20000, 30000));
        // Playback is paused before the player is closed; the row must then resume from the saved
        // position.
        video.get().findViewById(R.id.playPauseButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        leave(video);
        main.resume();

        RecyclerView list = (RecyclerView) openDrawerItem(main.get(), 3).findViewById(R.id.recentlyWatchedRecyclerView);
        // The movie's row shows only its title.
        assertEquals(Arrays.asList("Paper Kites"), AppHost.texts(list));
        ContentItem saved = RecentlyWatchedManager.getInstance(main.get()).getContentItem().get(0);
        assertEquals("PPK001", saved.getPid());
        assertEquals(saved.getPosition(), startPoint(main, tapPanelButton(main, list, R.id.resumeButton)), 1500);
    }

    private static void forgetStore() {
        // Writes null into the private static _instance by reflection, so the next getInstance
        // call cannot return the old manager.
        ReflectionHelpers.setStaticField(RecentlyWatchedManager.class, "_instance", null);
    }

    static View openDrawerItem(Activity main, int position) {
        ListView drawer = (ListView) main.findViewById(R.id.navigation_drawer_list);
        // The row view is taken by child index, so position must be a row shown on screen; the
        // same number is passed as the id.
        drawer.performItemClick(drawer.getChildAt(position), position, position);
        // Idling runs the work the click posted before content_frame is read.
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.content_frame);
    }

    /** The episode page's play button, then the player until 20 s of content have played. */
    private static ActivityController<VideoActivity> play(Intent episodePage) {
        EpisodeActivity episode = Robolectric.buildActivity(EpisodeActivity.class, episodePage).setup().get();
        View play = episode.findViewById(R.id.fullEpisodePlayBtn);
        assertTrue(AppHost.waitFor(play::isShown, 20000));
        play.performClick();
        ActivityController<VideoActivity> video =
                Robolectric.buildActivity(VideoActivity.class, shadowOf(episode).getNextStartedActivity()).setup();
        // Over 20 s of content progress, so the position the test relies on is well past zero.
        assertTrue(AppHost.waitFor(() -> player(video) != null && player(video).getContentProgress() > 20000, 30000));
        return video;
    }

    private static void leave(ActivityController<VideoActivity> video) {
        // Pause, stop and destroy take the player through the full path of leaving it.
        video.pause().stop().destroy();
    }

    private static MDialogPlayer player(ActivityController<VideoActivity> video) {
        // Reads a private field by reflection; it is null until the activity has made its player,
        // which is why callers check for null first.
        return ReflectionHelpers.getField(video.get(), "mVideoPlayer");
    }

    /** Opens the first row's panel and taps one of its buttons. */
    private static Intent tapPanelButton(ActivityController<MainActivity> main, RecyclerView list, int button) {
        View row = list.getChildAt(0);
        // The panel starts hidden and a tap on clickView must open it.
        assertFalse(row.findViewById(R.id.resumeView).isShown());
        row.findViewById(R.id.clickView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row is fetched again after the tap, since the tap can rebind the list into different
        // child views.
        row = list.getChildAt(0);
        assertTrue(row.findViewById(R.id.resumeView).isShown());
        row.findViewById(button).performClick();
        return shadowOf(main.get()).getNextStartedActivity();
    }

    /** The content position the player starts from, once the stream is prepared; then back to the list. */
    private static long startPoint(ActivityController<MainActivity> main, Intent intent) {
        main.pause();
        ActivityController<VideoActivity> video = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        // A duration above 0 marks the stream as prepared, so content progress now reflects the
        // start point.
        assertTrue(AppHost.waitFor(() -> player(video) != null
                && player(video).getMediaPlayerControl().getDuration() > 0, 30000));
        MDialogPlayer player = player(video);
        // Content progress in ms is cut to whole seconds, passed through getStreamTimeWithoutAds
        // and multiplied back by 1000, so up to a second is lost on the way; callers allow 1500 ms
        // for that.
        long start = player.getStream().getStreamTimeWithoutAds((int) (player.getContentProgress() / 1000)) * 1000L;
        leave(video);
        main.resume();
        // Idling after the resume lets the list settle before the next tap reads its rows.
        shadowOf(Looper.getMainLooper()).idle();
        return start;
    }
}
