/*
 * Drives the app's search through its screens under Robolectric against the stub server. Before
 * each test, the server is started and a visible MainActivity is built. Each search types a query
 * into the navigation drawer's field, then waits until the results fragment exists and its
 * progress bar is no longer visible. Helpers read the titles of the laid-out rows, press the
 * filter buttons and tap rows. Each tap is then checked against the next intent the activity
 * started: the episode page for a full episode, VideoActivity for anything that plays. The last
 * test calls SearchDataFactory directly to check paging by start index.
 */
package com.quarevia.ifcapp.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.activity.EpisodeActivity;
import com.quarevia.ifcapp.activity.MainActivity;
import com.quarevia.ifcapp.activity.UserTaps;
import com.quarevia.ifcapp.activity.VideoActivity;
import com.quarevia.ifcapp.dataaccess.SearchDataFactory;
import com.quarevia.ifcapp.fragment.SearchResultsFragment;
import com.quarevia.ifcapp.model.ContentItem;
import com.quarevia.ifcapp.model.SearchResults;
import com.quarevia.ifcapp.model.VideoData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.AppHost;
import stubserver.StubServer;

/** Search from the drawer's field, the results page, its filters, taps and the retry view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-port-mdpi")
public class SearchTest {

    private MainActivity mActivity;

    @Before
    public void setUp() {
        StubServer.start();
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    @Test
    public void searchShowsMatchesFiltersOpensAndRetries() {
        search("lantern");
        View page = page().getView();
        List<String> texts = AppHost.texts(page);
        // The counts in the labels, 4 episodes and 2 extras, add up to the six adapter items
        // checked below.
        assertTrue(texts.toString(), texts.containsAll(List.of("Episodes (4)", "Extras (2)",
                "The Lantern Hour", "Smoke Signals", "S2, EP2", "Season Two Sneak Peek")));
        assertFalse(texts.toString(), texts.toString().contains("Movies ("));
        assertEquals(6, list().getAdapter().getItemCount());

        // The episodes filter toggles: the first click leaves the four episodes, and the second
        // click brings back all six rows.
        click(R.id.episodes_button);
        assertEquals(List.of("Smoke Signals", "Wick and Wire", "Moth Season", "The First Flame"), rows());
        click(R.id.episodes_button);
        assertEquals(6, list().getAdapter().getItemCount());

        tap(0); // S2 EP2, a full episode: the episode page, asked for by pid
        Intent episode = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(EpisodeActivity.class.getName(), episode.getComponent().getClassName());
        // The Detail extra carries a Parceler-wrapped ContentItem, and its id is the pid the
        // episode page is asked for.
        ContentItem item = Parcels.unwrap(episode.getParcelableExtra("Detail"));
        assertEquals("LTH202", item.getId());
        // The episode page is built from that intent and must draw the fetched episode title
        // within 20 s.
        EpisodeActivity episodePage = Robolectric.buildActivity(EpisodeActivity.class, episode).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(episodePage.getWindow().getDecorView())
                .contains("Smoke Signals"), 20000));

        tap(2); // the season 2 extra plays
        assertPlays("Season Two Sneak Peek");

        search("paper kites");
        // This reuses the view captured for the first search, so it holds only while a new search
        // refreshes the same fragment view rather than replacing it.
        texts = AppHost.texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("Movies (1)", "Extras (1)", "Paper Kites",
                "Paper Kites: Making Of")));
        click(R.id.movies_button);
        assertEquals(List.of("Paper Kites"), rows());
        tap(0);
        assertPlays("Paper Kites");

        search("zebra");
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_results_view).getVisibility());

        // Stopping the server makes the next search fail, so the page shows its retry view. The
        // finally block restarts the server even if the search's wait assertion throws, so the
        // Retry click below reaches a live server.
        StubServer.start().stop();
        try {
            search("motel");
        } finally {
            StubServer.start();
        }
        assertTrue(AppHost.texts(page).toString(), AppHost.texts(page).contains("Retry"));
        page.findViewById(R.id.retry_button).performClick();
        waitForResults();
        assertTrue(AppHost.texts(page).contains("Pinewood Motel"));
        assertFalse(AppHost.texts(page).contains("Retry"));
    }

    /** Taps index the rows shown, after a filter was turned off and after a new search. */
    @Test
    public void filtersAndNewSearchesKeepTapsOnTheRowsShown() {
        search("lantern");
        click(R.id.extras_button);
        assertEquals(List.of("Season Two Sneak Peek", "Lighting the Set"), rows());
        for (int i = 0; i < 2; i++) {
            // an extra drawn in a row that showed an episode has no full-episode badge
            assertEquals(View.GONE, list().getChildAt(i).findViewById(R.id.full_episode_text_view).getVisibility());
        }
        // Turning the filter off again must make taps index the full list, where row 2 is the
        // sneak peek, as in the first test.
        click(R.id.extras_button);
        tap(2);
        assertPlays("Season Two Sneak Peek");

        click(R.id.extras_button); // on again, then a new search from the drawer
        search("paper kites");
        // A movie and an extra both show, so the extras filter that was switched on just before
        // does not carry over to the new search.
        assertEquals(List.of("Paper Kites", "Paper Kites: Making Of"), rows());
        tap(1);
        assertPlays("Paper Kites: Making Of");
    }

    /** A start index asks for the page that begins there. */
    @Test
    public void aLaterPageStartsAtItsIndex() {
        List<SearchResults> pages = new ArrayList<>();
        SearchDataFactory.SearchDataFactoryCallback callback = new SearchDataFactory.SearchDataFactoryCallback() {
            @Override
            public void OnSearchResultsReceived(SearchResults response) {
                pages.add(response);
            }

            // A failure adds no page, so the wait below times out and its assertion fails.
            @Override
            public void OnSearchResultsFailed() {
            }
        };
        new SearchDataFactory(mActivity).search("lantern", 1, callback);
        assertTrue(AppHost.waitFor(() -> pages.size() == 1, 20000));
        new SearchDataFactory(mActivity).search("lantern", 5, callback);
        assertTrue(AppHost.waitFor(() -> pages.size() == 2, 20000));
        assertEquals(6, pages.get(0).getEntries().size());
        assertEquals(2, pages.get(1).getEntries().size());
        // The start index is 1-based. Start 1 returns results 1 to 6, and start 5 returns results
        // 5 and 6. So the entry at list index 4 of the first page is the first entry of the second
        // page.
        assertEquals(pages.get(0).getEntries().get(4).getPid(), pages.get(1).getEntries().get(0).getPid());
    }

    /** Types the text into the drawer's search field and presses the keyboard's search key. */
    private void search(String text) {
        EditText field = mActivity.findViewById(R.id.navigation_drawer).findViewById(R.id.searchEditText);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForResults();
    }

    private void waitForResults() {
        // Right after the editor action, the fragment may not be added yet or may have no view, so
        // the checks guard against null before they read the progress bar.
        assertTrue(AppHost.waitFor(() -> page() != null && page().getView() != null
                && page().getView().findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE, 20000));
        // With a condition that never becomes true, this call serves as a fixed 300 ms pause, so
        // work the app posts after hiding the progress bar can run before the page is read.
        AppHost.waitFor(() -> false, 300);
    }

    private SearchResultsFragment page() {
        return (SearchResultsFragment) mActivity.getSupportFragmentManager().findFragmentByTag(SearchResultsFragment.TAG);
    }

    private RecyclerView list() {
        return page().getView().findViewById(R.id.search_results_recyclerView);
    }

    /** The title lines of the rows shown (the show for an episode or extra, the title for a movie). */
    private List<String> rows() {
        List<String> titles = new ArrayList<>();
        // This walks the RecyclerView's laid-out children, not its adapter items, so it lists only
        // rows on screen; the tall screen set in the class's Config gives room for the rows these
        // tests read.
        for (int i = 0; i < list().getChildCount(); i++) {
            TextView sub = list().getChildAt(i).findViewById(R.id.subtitle_text_view);
            TextView title = list().getChildAt(i).findViewById(R.id.title_text_view);
            titles.add((sub.getVisibility() == View.VISIBLE ? sub : title).getText().toString());
        }
        return titles;
    }

    private void click(int buttonId) {
        page().getView().findViewById(buttonId).performClick();
        AppHost.waitFor(() -> false, 200);
    }

    private void tap(int row) {
        UserTaps.tapRow(list(), row);
    }

    private void assertPlays(String title) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call sees
        // the start that followed the one read before, such as the episode intent taken earlier in
        // the first test.
        Intent next = shadowOf(mActivity).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(title, ((VideoData) Parcels.unwrap(next.getParcelableExtra("VIDEO"))).getTitle());
    }
}
