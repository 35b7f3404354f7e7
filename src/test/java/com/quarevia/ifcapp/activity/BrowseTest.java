/*
 * Drives the main screen's drawer grids against the stub server, which StubServer.start brings up
 * before each test. Each grid is awaited by its titles. Each tapped row is checked through the
 * intent the activity queued. Back is checked to return to the shows grid before it finishes the
 * activity. A second test hosts a MainFragment in a bare FragmentActivity to check that a grid
 * keeps its type and its list across recreation.
 */
package com.quarevia.ifcapp.activity;

import static com.quarevia.ifcapp.activity.UserTaps.extra;
import static com.quarevia.ifcapp.activity.UserTaps.tapRow;
import static com.quarevia.ifcapp.activity.UserTaps.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.fragment.MainFragment;
import com.quarevia.ifcapp.model.ContentItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import stubserver.AppHost;
import stubserver.StubServer;

/** The drawer's Shows, Movies and Comedy Crib grids, their taps, and Back. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    private MainActivity mMain;

    @Before
    public void setUp() {
        StubServer.start();
    }

    @Test
    public void drawerGridsOpenTheirPagesAndBackGoesToShowsThenLeaves() {
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = (ListView) mMain.findViewById(R.id.navigation_drawer_list);

        // The main screen opens on the shows grid; this only waits for it to fill.
        grid(Arrays.asList("The Lantern Hour", "Pinewood Motel"));
        // Row 0 of this grid is the sponsor entry, whose tap starts a view intent for the sponsor
        // page. So row 2 here is the second title.
        tapRow(grid(), 0);
        Intent sponsor = shadowOf(mMain).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sponsor.getAction());
        assertEquals("http://localhost:18089/pages/sponsor", sponsor.getDataString());
        tapRow(grid(), 2);
        assertEquals("pinewood-motel", opened(ShowActivity.class, "Show").getId());

        // performItemClick takes (view, position, id). Position 2 swaps the content frame to
        // another grid, whose row 1 is its first title because it also has a leading row.
        drawer.performItemClick(null, 2, 2);
        grid(Arrays.asList("Open Mic Shorts", "Basement Sketches"));
        tapRow(grid(), 1);
        assertEquals("open-mic-shorts", opened(ShowActivity.class, "Show").getId());

        // Position 1's grid opens its items as EpisodeActivity under "Detail" rather than
        // ShowActivity under "Show". Its rows map straight onto titles, so row 2 is the third
        // title.
        drawer.performItemClick(null, 1, 1);
        grid(Arrays.asList("Harbor Lights", "Static Summer", "Paper Kites"));
        tapRow(grid(), 2);
        assertEquals("paper-kites", opened(EpisodeActivity.class, "Detail").getId());

        // The first Back from another grid returns to the shows grid and keeps the activity. Only
        // the second Back finishes it.
        mMain.onBackPressed();
        grid(Arrays.asList("The Lantern Hour", "Pinewood Motel"));
        assertFalse(mMain.isFinishing());
        mMain.onBackPressed();
        assertTrue(mMain.isFinishing());
    }

    /** A grid keeps its own type when another is made after it, and its list when recreated. */
    @Test
    public void aGridKeepsItsTypeAndItsListWhenRecreated() {
        // A bare FragmentActivity hosts the fragment, so what survives recreate depends on the
        // fragment alone and not on MainActivity.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        MainFragment shows = MainFragment.newInstance("show");
        // This movie grid is made after the shows grid but never added; the shows grid must still
        // load show titles.
        MainFragment.newInstance("movie"); // e.g. the next tab's grid
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, shows).commitNow();
        List<String> showTitles = Arrays.asList("The Lantern Hour", "Pinewood Motel");
        AppHost.waitFor(() -> showTitles.equals(titles(grid(host.get()))), 10000);
        assertEquals(showTitles, titles(grid(host.get())));

        host.recreate();
        // The condition never holds, so this only lets half a second pass for any reload the
        // recreated fragment starts.
        AppHost.waitFor(() -> false, 500);
        assertEquals(showTitles, titles(grid(host.get())));
        // The hidden progress bar shows the recreated grid is not left waiting on a load.
        assertFalse(host.get().findViewById(R.id.progress_bar).isShown());
    }

    /**
     * Looked up by id on every call, because a drawer change or recreation replaces the view.
     */
    private static RecyclerView grid(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.home_recycer_view);
    }

    private RecyclerView grid() {
        return grid(mMain);
    }

    /** Waits until the content frame's grid shows these titles. */
    private void grid(List<String> titles) {
        // Polls for up to ten seconds, then asserts, so a timeout fails with both lists in the
        // message.
        AppHost.waitFor(() -> titles.equals(titles(grid())), 10000);
        assertEquals(titles, titles(grid()));
    }

    /**
     * Pops the next started intent, checks that it targets the expected screen, and returns the
     * ContentItem under the given extra key through UserTaps.extra.
     */
    private ContentItem opened(Class<?> screen, String key) {
        Intent next = shadowOf(mMain).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return extra(next, key);
    }
}
