/*
 * Parses a set of image variants with Gson and checks which URL getImageUrl picks for each width,
 * as a plain JUnit test without Robolectric.
 */
package com.quarevia.ifcapp.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

/** The grids pick an image variant by the width they draw it at. */
public class ImageItemTest {

    @Test
    public void widthPicksTheVariantByStrictBounds() {
        ImageItem images = new Gson().fromJson("{\"hero\":\"h\",\"mobile-wide-hd\":\"whd\","
                + "\"mobile-ultrawide-large\":\"uwl\",\"mobile-wide-large\":\"wl\","
                + "\"mobile-ultrawide-medium\":\"uwm\",\"mobile-wide-medium\":\"wm\"}", ImageItem.class);
        // Each pair of neighbouring widths lies on either side of a bound. 1441 picks hero but
        // 1440 picks the wide HD variant. 721 picks ultrawide medium, while 720, and every width
        // down to 0, picks wide medium.
        assertEquals("h", images.getImageUrl(1441));
        assertEquals("whd", images.getImageUrl(1440));
        assertEquals("uwl", images.getImageUrl(1080));
        assertEquals("wl", images.getImageUrl(900));
        assertEquals("uwm", images.getImageUrl(721));
        assertEquals("wm", images.getImageUrl(720));
        assertEquals("wm", images.getImageUrl(0));
    }
}
