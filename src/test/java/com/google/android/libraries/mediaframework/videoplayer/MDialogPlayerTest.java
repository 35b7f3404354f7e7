package com.google.android.libraries.mediaframework.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rentario.android.Session;
import com.rentario.android.SessionContext;
import com.rentario.android.Stream;
import com.rentario.android.StreamContext;
import com.rentario.android.stream.AdBreak;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Throwaway check of the SSAI stream and MDialogPlayer against a local SSAI service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MDialogPlayerTest {

    private static final int STREAM_MS = 1245000; // 1200 s content + 15 s pre-roll + 30 s mid-roll

    private HttpServer server;
    private String base;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final List<String> events = new ArrayList<String>();
    private MDialogPlayer player;
    private Stream stream;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
                server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        base = "http://localhost:" + server.getAddress().getPort() + "/ssai";
        server.createContext("/ssai", this::answer);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void answer(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getPath();
        requests.add(ex.getRequestURI().toString());
        String body;
        int status = 200;
        if (path.equals("/ssai/streams/missing")) {
            status = 404;
            body = "unknown asset missing";
        } else if (path.equals("/ssai/streams/key1")) {
            body = "{\"stream_id\":\"s1\",\"asset_key\":\"key1\",\"hls\":{\"href\":\"" + base + "/streams/key1/hls?stream_id=s1\"},"
                    + "\"subtitles\":{\"href\":\"" + base + "/subtitles/key1\"},"
                    + "\"tracking\":{\"href\":\"" + base + "/track?stream_id=s1&event=session&session=${SESSION_ID}&device=${DEVICE}&cb=${CACHE_BUST}\"}}";
        } else if (path.equals("/ssai/streams/key1/hls")) {
            body = "{\"manifest\":{\"href\":\"" + base + "/manifests/key1.m3u8\"},\"duration\":1245.0,\"ad_breaks\":["
                    + adBreak(0, 15, "preroll", 0) + "," + adBreak(615, 30, "midroll", 1) + "]}";
        } else if (path.equals("/ssai/subtitles/key1.ttml")) {
            body = "<tt xmlns=\"http://www.w3.org/ns/ttml\"><body><div><p begin=\"00:00:01.000\" end=\"00:00:09.000\">Hello<br/>there</p></div></body></tt>";
        } else if (path.equals("/ssai/track")) {
            status = 204;
            body = null;
        } else {
            status = 404;
            body = "?";
        }
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, body == null ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String adBreak(int start, int duration, String position, int i) {
        String track = base + "/track?stream_id=s1&event=%s&break=" + i + "&session=${SESSION_ID}&cb=${CACHE_BUST}";
        return "{\"start_time\":" + start + ",\"duration\":" + duration + ",\"position\":\"" + position + "\",\"tag\":\"t" + i + "\","
                + "\"tracking\":{\"start\":[\"" + String.format(track, "break_start") + "\"],\"end\":[\"" + String.format(track, "break_end") + "\"]}}";
    }

    private Stream newStream(String assetKey) {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        SessionContext ctx = new SessionContext(app);
        ctx.setSubDomain(base);
        ctx.setApiKey("placeholder-api-key");
        ctx.setApplicationKey("placeholder-application-key");
        ctx.setPlayerType(SessionContext.MDLGMediaPlayer.ExoPlayer);
        ctx.setCurrentConnectionStatus(SessionContext.ConnectionStatus.WIFI_CONNECTION);
        ctx.setApplicationVersion("1.6.12");
        StreamContext streamContext = new StreamContext();
        streamContext.setAssetKey(assetKey);
        HashMap<String, String> tracking = new HashMap<String, String>();
        tracking.put("BUSINESS_NAME", "Test");
        streamContext.setTrackingData(tracking);
        HashMap<String, String> ads = new HashMap<String, String>();
        ads.put("mvpd", "none");
        streamContext.setAdDecisionServerData(ads);
        return Session.getSession(ctx).getStream(streamContext);
    }

    private void startPlayer(String assetKey, int startMs) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "/manifests/key1.m3u8"),
                new ShadowMediaPlayer.MediaInfo(STREAM_MS, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        stream = newStream(assetKey);
        player = new MDialogPlayer(activity, container, startMs, stream.getSubtitlesURL(), "title", stream, 0, false);
        assertEquals(0, player.getMediaPlayerControl().getCurrentPosition());
        player.setDelegate(new Recorder());
        for (int i = 0; i < 200 && !events.contains("loaded") && !events.contains("error"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
    }

    private void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Advances the clock like the controls fragment's 200 ms ticks, which forward the position. */
    private void advance(int ms) {
        for (int t = 0; t < ms; t += 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            int position = player.getMediaPlayerControl().getCurrentPosition();
            if (position > 0) {
                stream.playerTimeUpdated(position);
            }
        }
    }

    /** Does what VideoActivity's delegate does with the player. */
    private class Recorder implements MDialogPlayer.MDialogPlayerDelegate {
        public void onAdPlaybackStarted(AdBreak adBreak) { events.add("adStart " + adBreak.getStartTime()); }
        public void onAdPlaybackEnded(float p) { events.add("adEnd " + (int) p); player.seekMediaPlayerToPosition(p); }
        public void onVideoBuffering() { events.add("buffering"); }
        public void onVideoPlaybackStarted() { events.add("started"); }
        public void onVideoPlaybackEnded() { events.add("ended"); }
        public void onVideoResumed() { events.add("resumed"); }
        public void onStreamLoaded() { events.add("loaded"); player.pause(); player.play(); }
        public void onAdProgress(int s) { events.add("adProgress " + s); }
        public void onSkipAd(int ms) { events.add("skip " + ms); player.seekMediaPlayerToPosition(ms); }
        public void onSubtitleAvailable() { events.add("subtitles"); }
        public void onVideoError() { events.add("error"); }
    }

    @Test
    public void playsPreRollThenScrubOverMidRollPlaysItFirst() {
        startPlayer("key1", 0);
        assertTrue(events.toString(), events.contains("loaded"));
        assertEquals(base + "/subtitles/key1.ttml", stream.getSubtitlesURL());
        assertEquals(2, stream.getAdBreaks().size());
        assertEquals(Collections.singletonList(615), stream.getMidRollStartTimes());
        assertEquals(15, stream.getStreamTimeWithAds(0));
        assertEquals(645, stream.getStreamTimeWithAds(600));
        assertEquals(600, stream.getStreamTimeWithoutAds(620));
        assertEquals(STREAM_MS, player.getMediaPlayerControl().getDuration());
        String first = requests.get(0);
        assertTrue(first, first.startsWith("/ssai/streams/key1?") && first.contains("api_key=placeholder-api-key")
                && first.contains("BUSINESS_NAME=Test") && first.contains("mvpd=none"));

        advance(1000);
        assertTrue(events.toString(), events.contains("started") && events.contains("adStart 0") && events.contains("adProgress 15"));
        assertEquals(0, player.getContentProgress());
        advance(15000);
        assertTrue(events.toString(), events.stream().anyMatch(e -> e.startsWith("adEnd 15")));
        assertTrue(!stream.getAdBreaks().get(0).isUnwatched());
        advance(5000);
        long content = player.getContentProgress();
        assertTrue("content " + content, content >= 5000 && content <= 7000);

        // Scrub as VideoActivity does to content 900 s: the unwatched mid-roll before it plays first.
        int target = stream.getStreamTimeWithAds(900) * 1000;
        AdBreak mid = stream.getNearestPreviousAdBreak(target / 1000);
        assertEquals(615, mid.getStartTime());
        player.seekMediaPlayerToPosition(mid.getStartTime() * 1000);
        player.positionHasBeenScrubbed(target);
        advance(1000);
        assertTrue(events.toString(), events.contains("adStart 615") && events.contains("adProgress 30"));
        advance(31000);
        assertTrue(events.toString(), events.contains("adEnd " + target));
        advance(2000);
        content = player.getContentProgress();
        assertTrue("content " + content, content >= 900000 && content <= 905000);

        // Back into the watched mid-roll: it is skipped.
        player.seekMediaPlayerToPosition(620000);
        advance(1000);
        assertTrue(events.toString(), events.contains("skip 645000"));

        player.seekMediaPlayerToPosition(STREAM_MS - 1000);
        advance(2000);
        assertTrue(events.toString(), events.contains("ended"));
        player.release();
        player.release();
        assertEquals(0, player.getMediaPlayerControl().isPlaying() ? 1 : 0);
        assertNotNull(player.getStream());

        sleep(500);
        List<String> pings = new ArrayList<String>(requests);
        assertTrue(pings.toString(), pings.stream().anyMatch(r -> r.contains("event=session") && !r.contains("${")));
        assertEquals(pings.toString(), 2, pings.stream().filter(r -> r.contains("event=break_start")).count());
        assertEquals(pings.toString(), 2, pings.stream().filter(r -> r.contains("event=break_end")).count());
    }

    @Test
    public void startsFromContentPositionWithoutPlayingEarlierBreaks() {
        startPlayer("key1", 2000);
        advance(600);
        assertTrue(events.toString(), events.contains("started") && !events.contains("adStart 0"));
        int position = player.getMediaPlayerControl().getCurrentPosition();
        assertTrue("position " + position, position >= 17000 && position < 18000);
        long content = player.getContentProgress();
        assertTrue("content " + content, content >= 2000 && content < 3000);
        player.enableCaptions();
        TextView subtitles = (TextView) container.findViewById(com.google.android.libraries.mediaframework.R.id.subtitles);
        for (int i = 0; i < 50 && subtitles.getText().length() == 0; i++) {
            sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Hello\nthere", subtitles.getText().toString());
        player.disableCaptions();
        assertEquals(android.view.View.GONE, container.findViewById(com.google.android.libraries.mediaframework.R.id.subtitleContainer).getVisibility());
        player.pause();
        player.resume();
        assertTrue(events.contains("resumed"));
        player.release();
        stream.destroy();
        int before = requests.size();
        stream.playerTimeUpdated(1000);
        sleep(200);
        assertEquals(before, requests.size());
    }

    @Test
    public void unknownAssetReportsError() {
        startPlayer("missing", 0);
        assertTrue(events.toString(), events.contains("error"));
        assertEquals(0, player.getContentProgress());
        player.release();
        player.release();
    }
}
