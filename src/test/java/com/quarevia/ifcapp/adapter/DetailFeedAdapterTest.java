/*
 * Checks that the detail feed adapter binds its section rows by adapter position, not by whatever
 * a recycled holder last showed. Both tests share one Gson-parsed response with one clip and one
 * movie, which gives the adapter three items. The first test rebinds a single holder across the
 * two section positions and reads its title after each bind. The second lays the list out inside a
 * real activity, rebinds the episodes row's holder to the movies position and taps the first tile
 * of its inner list. It then expects exactly one started activity, and that activity must carry
 * the movie.
 */
package com.quarevia.ifcapp.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.quarevia.ifcapp.activity.UserTaps;
import com.quarevia.ifcapp.model.ContentItem;
import com.quarevia.ifcapp.model.DetailFeedResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The detail feed's section rows: each row keeps its own section, and a tap opens that section's item. */
@RunWith(RobolectricTestRunner.class)
public class DetailFeedAdapterTest {

    /**
     * The ids c1 and m1 are how the tap test tells the two sections apart; the empty descriptions
     * play no part in the checks.
     */
    private final DetailFeedResponse mResponse = new Gson().fromJson("{\"data\":{"
            + "\"AllVideoEpisodes\":[{\"id\":\"c1\",\"Name\":\"Clip\",\"Description\":\"\"}],"
            + "\"RandomMovies\":[{\"id\":\"m1\",\"Name\":\"Movie\",\"Description\":\"\"}]}}", DetailFeedResponse.class);

    @Test
    public void clipsAndMoviesEachKeepTheirRowWhenRebound() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DetailFeedAdapter adapter = new DetailFeedAdapter(host, mResponse, 10f);
        assertEquals(3, adapter.getItemCount());
        // View type 1 builds a section row; the same holder is then bound three times, so a title
        // left over from the previous bind would show up.
        DetailFeedAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), 1);

        adapter.onBindViewHolder(row, 2);
        assertEquals("More Movies", row.titleTextView.getText().toString());
        adapter.onBindViewHolder(row, 1);
        assertEquals("More episode", row.titleTextView.getText().toString());
        adapter.onBindViewHolder(row, 2);
        assertEquals("More Movies", row.titleTextView.getText().toString());
    }

    @Test
    public void aRowReboundToAnotherSectionOpensItsOwnItem() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().visible().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        DetailFeedAdapter adapter = new DetailFeedAdapter(host, mResponse, 10f);
        list.setAdapter(adapter);
        host.setContentView(list);
        // Idling the main looper lets the list lay out its rows; without it
        // findViewHolderForAdapterPosition(1) below finds nothing.
        shadowOf(Looper.getMainLooper()).idle();

        DetailFeedAdapter.ViewHolder row = (DetailFeedAdapter.ViewHolder) list.findViewHolderForAdapterPosition(1);
        // Binding position 2 into the holder laid out for position 1 imitates recycling; the tap
        // must then open the movie m1, not the clip c1.
        adapter.onBindViewHolder(row, 2);
        UserTaps.tapRow(row.collectionView, 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("m1", ((ContentItem) Parcels.unwrap(next.getParcelableExtra("Detail"))).getId());
        // A second started activity would mean one tap opened more than one screen.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
