/*
 * Tests the show page's season spinner, its Episodes, Extras and About tabs, its episode grid and
 * what the grid's taps start. The first test loads a show from the stub server through a tile. Two
 * tests hand ShowFragment.setShow a ShowDetails built with Gson under an id the server doesn't
 * know. These check the order of seasons and episodes and which season a deep link picks. Separate
 * tests rebind one ShowFeedAdapter row with and without an image, and restore a page from state
 * saved before its show arrived. The helpers read titles from the episode grid and season numbers
 * from the spinner's items.
 */
package com.quarevia.ifcapp.activity;

import static com.quarevia.ifcapp.activity.UserTaps.extra;
import static com.quarevia.ifcapp.activity.UserTaps.tapRow;
import static com.quarevia.ifcapp.activity.UserTaps.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.adapter.ShowFeedAdapter;
import com.quarevia.ifcapp.fragment.ShowFragment;
import com.quarevia.ifcapp.model.ContentItem;
import com.quarevia.ifcapp.model.Seasons;
import com.quarevia.ifcapp.model.ShowDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.AppHost;
import stubserver.StubServer;

/** The show page's seasons, tabs and episode grid, and what its taps open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-port")
public class ShowPageTest {

    private ShowActivity mShow;

    @Before
    public void setUp() {
        StubServer.start();
    }

    @Test
    public void seasonsTabsAndEpisodesOpenTheirScreens() {
        // Only the id and name are known up front; the seasons, tabs and episodes all come from
        // the server.
        ContentItem tile = new Gson().fromJson("{\"id\":\"pinewood-motel\",\"Name\":\"Pinewood Motel\"}", ContentItem.class);
        mShow = Robolectric.buildActivity(ShowActivity.class,
                ShowActivity.createIntent(RuntimeEnvironment.getApplication(), tile, "show")).setup().get();
        TabLayout tabs = (TabLayout) mShow.findViewById(R.id.showFilterTabSelector);
        // Both the tabs and the episodes must be present before the asserts.
        AppHost.waitFor(() -> tabs.getTabCount() > 0 && !episodes().isEmpty(), 10000);

        // Seasons list newest first. The top item, season 2, is the one whose episodes show at the
        // start.
        assertEquals(Arrays.asList("2", "1"), seasons());
        assertEquals(Arrays.asList("Episodes", "Extras", "About"),
                Arrays.asList(tabs.getTabAt(0).getText(), tabs.getTabAt(1).getText(), tabs.getTabAt(2).getText()));
        assertEquals(Arrays.asList("Late Checkout", "Vacancy"), episodes());

        ((Spinner) mShow.findViewById(R.id.seasonSpinner)).setSelection(1);
        AppHost.waitFor(() -> episodes().contains("Check-In"), 5000);
        // Episodes also show in descending episode order, so Check-In, tapped below as s1e1, comes
        // second.
        assertEquals(Arrays.asList("Ice Machine", "Check-In"), episodes());
        // Rows: the header spacer, the sponsorship, then the episodes.
        tapRow(list(), 3);
        assertEquals("pinewood-motel-s1e1", opened(EpisodeActivity.class, "Detail").getId());

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        AppHost.waitFor(() -> episodes().contains("Meet the Night Clerk"), 5000);
        tapRow(list(), 2);
        // Extras open the player with their PID under "URL" instead of an episode page.
        assertEquals("PWM1X1", opened(VideoActivity.class, "URL").getPid());
    }

    @Test
    public void seasonsSortAsNumbersAndTheDeepLinkedSeasonIsPicked() {
        // Builds eleven seasons of one episode each as JSON text. Season n holds episode "en",
        // named "Opener n", with episode number 1.
        StringBuilder seasons = new StringBuilder();
        for (int season = 1; season <= 11; season++) {
            seasons.append(season > 1 ? "," : "").append("{\"SeasonNumber\":\"").append(season)
                    .append("\",\"Episodes\":[{\"id\":\"e").append(season).append("\",\"Name\":\"Opener ").append(season)
                    .append("\",\"SeasonNumber\":\"").append(season).append("\",\"EpisodeNumber\":\"1\"}]}");
        }
        ShowDetails details = new Gson().fromJson("{\"Name\":\"Long Runner\",\"Images\":{},\"Seasons\":["
                + seasons + "]}", ShowDetails.class);
        // An id the server doesn't know: the page stays empty until the show is handed over as
        // ShowActivity does with a loaded one.
        mShow = Robolectric.buildActivity(ShowActivity.class,
                ShowActivity.createIntent(RuntimeEnvironment.getApplication(), "long-runner", 10)).setup().get();
        ((ShowFragment) mShow.getSupportFragmentManager().findFragmentById(R.id.layout_main)).setShow(details, "show", 10);
        // The 10 given to createIntent and setShow is the season to open on. The episodes appear
        // once the fragment has used it.
        AppHost.waitFor(() -> !episodes().isEmpty(), 5000);

        // Seasons sort by number, descending. Sorted as text, "9" would come first, with "11" and
        // "10" only after "2".
        assertEquals(Arrays.asList("11", "10", "9", "8", "7", "6", "5", "4", "3", "2", "1"), seasons());
        // The deep-linked season 10 is selected instead of the top season, 11.
        assertEquals("10", ((Seasons) ((Spinner) mShow.findViewById(R.id.seasonSpinner)).getSelectedItem()).getSeasonNumber());
        assertEquals(Arrays.asList("Opener 10"), episodes());
    }

    @Test
    public void episodesWithoutANumberSortAfterTheNumberedOnes() {
        // The episode numbers are 2, "Special" and 5, in that order. The numbered ones must sort
        // descending and the non-number must go last.
        ShowDetails details = new Gson().fromJson("{\"Name\":\"Odd Numbers\",\"Images\":{},\"Seasons\":[{"
                + "\"SeasonNumber\":\"1\",\"Episodes\":[{\"Name\":\"Two\",\"EpisodeNumber\":\"2\"},"
                + "{\"Name\":\"Special\",\"EpisodeNumber\":\"Special\"},{\"Name\":\"Five\",\"EpisodeNumber\":\"5\"}]}]}",
                ShowDetails.class);
        mShow = Robolectric.buildActivity(ShowActivity.class,
                ShowActivity.createIntent(RuntimeEnvironment.getApplication(), "odd-numbers", 1)).setup().get();
        ((ShowFragment) mShow.getSupportFragmentManager().findFragmentById(R.id.layout_main)).setShow(details, "show", 1);
        AppHost.waitFor(() -> !episodes().isEmpty(), 5000);

        assertEquals(Arrays.asList("Five", "Two", "Special"), episodes());
    }

    @Test
    public void aReboundEpisodeRowWithoutAnImageShowsNone() {
        // Only the first item has a FeaturedImage, and it points at the stub server.
        ArrayList<ContentItem> items = new Gson().fromJson("[{\"Name\":\"Check-In\",\"FeaturedImage\":\"" + StubServer.BASE_URL
                + "/images/pinewood-motel-s1e1.png\"},{\"Name\":\"Vacancy\"}]", new TypeToken<ArrayList<ContentItem>>() { }.getType());
        ShowFeedAdapter adapter = new ShowFeedAdapter(RuntimeEnvironment.getApplication(), items);
        // One view holder is created and bound twice, as a recycled row would be.
        ShowFeedAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);

        // Adapter positions run one past the list indexes here: position 1 binds the item with an
        // image, position 2 the one without.
        adapter.onBindViewHolder(row, 1);
        // The image loads asynchronously; waitFor's result says whether the drawable showed up
        // within ten seconds.
        assertTrue(AppHost.waitFor(() -> row.imageView.getDrawable() != null, 10000));
        adapter.onBindViewHolder(row, 2);
        // Rebinding the same holder to an item with no image must clear the earlier picture rather
        // than keep it.
        assertNull(row.imageView.getDrawable());
    }

    @Test
    public void aPageRecreatedBeforeItsShowCameShowsItOnceItComes() {
        // The state a page saves on a rotation while its show is still on its way (this id the
        // server doesn't know, so it never comes).
        Bundle saved = new Bundle();
        // saveInstanceState writes what a rotation would save into the bundle. At that point the
        // show has not arrived.
        Robolectric.buildActivity(ShowActivity.class,
                ShowActivity.createIntent(RuntimeEnvironment.getApplication(), "long-runner")).setup().saveInstanceState(saved);
        // A page for a known show, set up from that bundle, must still load and show its episodes.
        mShow = Robolectric.buildActivity(ShowActivity.class,
                ShowActivity.createIntent(RuntimeEnvironment.getApplication(), "pinewood-motel")).setup(saved).get();
        AppHost.waitFor(() -> !episodes().isEmpty(), 10000);
        assertEquals(Arrays.asList("Late Checkout", "Vacancy"), episodes());
    }

    private RecyclerView list() {
        return (RecyclerView) mShow.findViewById(R.id.episodeRecyclerView);
    }

    /**
     * Titles of the episode grid's rows, read through UserTaps.titles.
     */
    private List<String> episodes() {
        return titles(list());
    }

    /** The season numbers in the spinner, top to bottom. */
    private List<String> seasons() {
        // Reads the spinner's adapter items rather than views, so every season counts even while
        // the dropdown is closed.
        Spinner spinner = (Spinner) mShow.findViewById(R.id.seasonSpinner);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            numbers.add(((Seasons) spinner.getItemAtPosition(i)).getSeasonNumber());
        }
        return numbers;
    }

    /**
     * Pops the next started intent, checks its target screen, and returns the item under the given
     * key.
     */
    private ContentItem opened(Class<?> screen, String key) {
        Intent next = shadowOf(mShow).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return extra(next, key);
    }
}
