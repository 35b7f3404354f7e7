/*
 * Parses one feed item with Gson and checks the span getColSpan returns for it, using the
 * Robolectric application as context. A "clip" item must keep the col_span of 1 given in its JSON.
 */
package com.quarevia.ifcapp.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How wide a feed item is drawn in the browse grid. */
@RunWith(RobolectricTestRunner.class)
public class ContentItemTest {

    @Test
    public void aTypeTheGridDoesNotListKeepsItsOwnSpan() {
        ContentItem clip = new Gson().fromJson("{\"type\":\"clip\",\"col_span\":\"1\"}", ContentItem.class);
        assertEquals(1, clip.getColSpan(RuntimeEnvironment.getApplication()));
    }
}
