/*
 * Opens EpisodeActivity the way a tile does, with only an id in a ContentItem, and checks what the
 * page fills in from the stub server. The checks cover the title, the season and episode header,
 * the air date and the more-episodes and extras lists. They also cover what taps on those lists,
 * the play button and the share button start. The open helper waits for the more-episodes list
 * before any assert runs. The opened helper pops each queued intent and reads back the item it
 * carries.
 */
package com.quarevia.ifcapp.activity;

import static com.quarevia.ifcapp.activity.UserTaps.extra;
import static com.quarevia.ifcapp.activity.UserTaps.tapRow;
import static com.quarevia.ifcapp.activity.UserTaps.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.model.ContentItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubserver.AppHost;
import stubserver.StubServer;

/** An episode's and a movie's page, their lists' taps, play and share. */
@RunWith(RobolectricTestRunner.class)
public class EpisodePageTest {

    private EpisodeActivity mPage;

    @Before
    public void setUp() {
        StubServer.start();
    }

    @Test
    public void episodeAndMoviePagesOpenWhatIsTappedPlayAndShare() {
        // Only the id is given, so every other field asserted below has to come from the server's
        // answer.
        open("lantern-hour-s1e1");
        TextView title = (TextView) mPage.findViewById(R.id.detailTitle);
        assertEquals("The First Flame", title.getText().toString());
        // getGlobalVisibleRect returns false for a view that is hidden or laid out off screen.
        // This checks that the title is actually visible and not just set.
        assertTrue("the title is on screen", title.getGlobalVisibleRect(new Rect()));
        assertEquals("S1, EP1", text(R.id.seasonEpisodeSubHeader));
        assertEquals("Mar 3, 2015", text(R.id.airedDate));
        assertEquals(Arrays.asList("Moth Season"), titles(list(R.id.more_episodes_collection)));
        tapRow(list(R.id.more_episodes_collection), 0);
        assertEquals("lantern-hour-s1e2", opened(EpisodeActivity.class, "Detail").getId());
        assertEquals(Arrays.asList("Lighting the Set"), titles(list(R.id.more_extras_collection)));
        tapRow(list(R.id.more_extras_collection), 0);
        // An extras row opens the player directly, with the clip's PID under "URL", instead of
        // another detail page.
        assertEquals("LTH1X1", opened(VideoActivity.class, "URL").getPid());
        mPage.findViewById(R.id.fullEpisodePlayBtn).performClick();
        // The full-episode button plays this episode's own PID, which differs from the extra's.
        assertEquals("LTH101", opened(VideoActivity.class, "URL").getPid());
        mPage.findViewById(R.id.shareButton).performClick();
        // The share button starts a chooser, so the share intent itself is the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(mPage).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("The Lantern Hour - The First Flame", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The expected text is the description, then the platform line separator, then the watch
        // link built from the stub server's address and the item id.
        assertEquals("The first caller knows too much." + System.getProperty("line.separator")
                + "http://localhost:18089/watch/lantern-hour-s1e1", share.getStringExtra(Intent.EXTRA_TEXT));

        // A movie with a clip and other movies: the list shows the other movies.
        open("harbor-lights");
        assertEquals("More Movies", text(R.id.more_episodes_text_view));
        assertEquals(Arrays.asList("Static Summer", "Paper Kites"), titles(list(R.id.more_episodes_collection)));
        tapRow(list(R.id.more_episodes_collection), 0);
        assertEquals("static-summer", opened(EpisodeActivity.class, "Detail").getId());
    }

    /** Opens the page as a tile does (the item under "Detail") and waits for its lists. */
    private void open(String id) {
        // Gson builds a ContentItem that holds only the id, and Parcels.wrap turns it into a
        // Parcelable extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpisodeActivity.class)
                .putExtra("Detail", Parcels.wrap(new Gson().fromJson("{\"id\":\"" + id + "\"}", ContentItem.class)));
        mPage = Robolectric.buildActivity(EpisodeActivity.class, intent).setup().get();
        // The page counts as loaded once the more-episodes list has any title. The asserts that
        // follow each open call rely on this, and the server gets up to ten seconds.
        AppHost.waitFor(() -> !titles(list(R.id.more_episodes_collection)).isEmpty(), 10000);
    }

    private RecyclerView list(int id) {
        return (RecyclerView) mPage.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) mPage.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next started intent, checks its target screen, and returns the item under the given
     * key.
     */
    private ContentItem opened(Class<?> screen, String key) {
        Intent next = shadowOf(mPage).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return extra(next, key);
    }
}
