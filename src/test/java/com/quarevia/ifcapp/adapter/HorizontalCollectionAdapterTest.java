/*
 * Binds one holder of the horizontal collection adapter to three items in turn and compares the
 * row's visible texts after each bind. Items A and B carry season and episode numbers and C
 * carries none. The last bind therefore shows whether B's numbers line is cleared when a recycled
 * row gets an item without numbers.
 */
package com.quarevia.ifcapp.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quarevia.ifcapp.model.ContentItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.AppHost;

/** A recycled row of the episode page's lists shows its new item's season and episode. */
@RunWith(RobolectricTestRunner.class)
public class HorizontalCollectionAdapterTest {

    @Test
    public void reboundRowShowsItsOwnNumbersOrNone() {
        // No description appears in any expected list, neither A's "a", B's empty one nor C's "c",
        // so the row is expected to show only the name and the numbers.
        ArrayList<ContentItem> items = new Gson().fromJson("[{\"Name\":\"A\",\"Description\":\"a\",\"SeasonNumber\":\"1\",\"EpisodeNumber\":\"1\"},"
                + "{\"Name\":\"B\",\"Description\":\"\",\"SeasonNumber\":\"1\",\"EpisodeNumber\":\"2\"},"
                + "{\"Name\":\"C\",\"Description\":\"c\"}]", new TypeToken<ArrayList<ContentItem>>() { }.getType());
        HorizontalCollectionAdapter adapter = new HorizontalCollectionAdapter(RuntimeEnvironment.getApplication(), items);
        HorizontalCollectionAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);

        // SeasonNumber "1" and EpisodeNumber "1" come out as "S1, EP1"; B's "1" and "2" give "S1,
        // EP2".
        adapter.onBindViewHolder(row, 0);
        assertEquals(Arrays.asList("A", "S1, EP1"), AppHost.texts(row.itemView));
        adapter.onBindViewHolder(row, 1);
        assertEquals(Arrays.asList("B", "S1, EP2"), AppHost.texts(row.itemView));
        adapter.onBindViewHolder(row, 2);
        assertEquals(Arrays.asList("C"), AppHost.texts(row.itemView));
    }
}
