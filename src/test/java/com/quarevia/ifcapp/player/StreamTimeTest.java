package com.quarevia.ifcapp.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quarevia.ifcapp.IFCApplication;
import com.rentario.android.Stream;
import com.rentario.android.StreamContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppHost;
import stubserver.StubServer;

/**
 * The SSAI stream's time rules, on the app's session against the stub server's stream for PWM101
 * (1320 s of content; a 15 s pre-roll at 0 and a 30 s mid-roll at stream second 615).
 */
@RunWith(RobolectricTestRunner.class)
public class StreamTimeTest {

    @Test
    public void streamAndContentTimesAdBreaksAndTheirPings() {
        StubServer server = StubServer.start();
        StreamContext context = new StreamContext();
        context.setAssetKey("asset-pwm101");
        context.setTrackingData(new HashMap<String, String>());
        context.setAdDecisionServerData(new HashMap<String, String>());
        Stream stream = ((IFCApplication) RuntimeEnvironment.getApplication()).session.getStream(context);
        boolean[] loaded = new boolean[1];
        stream.setLoadListener(new Stream.LoadListener() {
            public void onStreamLoaded(Stream s) {
                loaded[0] = true;
            }

            public void onStreamFailed(String message) {
            }
        });
        assertTrue(AppHost.waitFor(() -> loaded[0], 10000));

        // Content second -> stream second: a break placed at a content second plays before it.
        assertEquals(15, stream.getStreamTimeWithAds(0));
        assertEquals(614, stream.getStreamTimeWithAds(599));
        assertEquals(645, stream.getStreamTimeWithAds(600));
        assertEquals(1365, stream.getStreamTimeWithAds(1320));
        // Stream second -> content second; inside a break, the content second it is placed at.
        assertEquals(0, stream.getStreamTimeWithoutAds(10));
        assertEquals(599, stream.getStreamTimeWithoutAds(614));
        assertEquals(600, stream.getStreamTimeWithoutAds(620));
        assertEquals(600, stream.getStreamTimeWithoutAds(645));
        assertEquals(1320, stream.getStreamTimeWithoutAds(1365));

        assertEquals(0, stream.getNearestPreviousAdBreak(614).getStartTime());
        assertEquals(615, stream.getNearestPreviousAdBreak(615).getStartTime());
        assertEquals(615, stream.getNearestPreviousAdBreak(900).getStartTime());
        assertEquals(Collections.singletonList(615), stream.getMidRollStartTimes());

        // Each break is pinged once as the player enters it and once as it leaves it.
        int before = server.trackingHits().size();
        for (int ms : new int[] {1000, 2000, 16000, 20000, 620000, 640000, 700000, 1000}) {
            stream.playerTimeUpdated(ms);
        }
        AppHost.waitFor(() -> server.trackingHits().size() >= before + 4, 5000);
        AppHost.waitFor(() -> false, 500);
        List<String> pings = new ArrayList<>();
        for (String hit : server.trackingHits().subList(before, server.trackingHits().size())) {
            assertTrue(hit, !hit.contains("${"));
            pings.add(hit.replaceAll(".*event=(\\w+)&break=(\\d).*", "$1 $2"));
        }
        Collections.sort(pings);
        assertEquals(Arrays.asList("break_end 0", "break_end 1", "break_start 0", "break_start 1"), pings);
    }
}
