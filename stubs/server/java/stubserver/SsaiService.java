/*
 * Stand-in for the SSAI stream service (sub_domain = <base>/ssai): a stream for an asset key (a
 * catalogue video's guid), its HLS form with the ad breaks (a pre-roll, and a mid-roll at content
 * second 600), the tracking pings it keeps, and each stream's manifest and subtitles.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static stubserver.StubServer.obj;

final class SsaiService implements HttpHandler {

    private static final String BASE = StubServer.BASE_URL + "/ssai";

    private final Catalogue mCatalogue;
    private final List<String> mTrackingHits;
    /** Stream id to asset key, for each stream handed out. */
    private final Map<String, String> mStreams = new ConcurrentHashMap<>();
    private final AtomicInteger mLastStream = new AtomicInteger();

    SsaiService(Catalogue catalogue, List<String> trackingHits) {
        mCatalogue = catalogue;
        mTrackingHits = trackingHits;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // The path arrives decoded, so a key sent with %20 reads with its spaces.
        String path = exchange.getRequestURI().getPath().substring("/ssai/".length());
        if (path.equals("track")) {
            String hit = exchange.getRequestURI().getRawQuery();
            mTrackingHits.add(hit == null ? "" : hit);
            exchange.sendResponseHeaders(204, -1);
            return;
        }
        int slash = path.indexOf('/');
        String kind = slash < 0 ? "" : path.substring(0, slash);
        String key = path.substring(slash + 1);
        if (kind.equals("streams") && key.endsWith("/hls")) {
            kind = "hls";
            key = key.substring(0, key.length() - "/hls".length());
        } else if (kind.equals("manifests") && key.endsWith(".m3u8")) {
            key = key.substring(0, key.length() - ".m3u8".length());
        } else if (kind.equals("subtitles") && key.endsWith(".ttml")) {
            key = key.substring(0, key.length() - ".ttml".length());
        } else if (!kind.equals("streams")) {
            StubServer.text(exchange, 404, "not found");
            return;
        }
        Catalogue.Video video = mCatalogue.videoByGuid(key);
        if (video == null) {
            StubServer.text(exchange, 404, "unknown asset " + key);
        } else if (kind.equals("streams")) {
            stream(exchange, video);
        } else if (kind.equals("hls")) {
            hls(exchange, video, StubServer.query(exchange).get("stream_id"));
        } else if (kind.equals("manifests")) {
            send(exchange, "application/vnd.apple.mpegurl", manifest(video));
        } else {
            send(exchange, "application/ttml+xml", subtitles(video));
        }
    }

    private void stream(HttpExchange exchange, Catalogue.Video video) throws IOException {
        String id = "stream-" + mLastStream.incrementAndGet();
        mStreams.put(id, video.guid());
        String key = encoded(video);
        StubServer.json(exchange, 200, obj("stream_id", id, "asset_key", video.guid(),
                "hls", obj("href", BASE + "/streams/" + key + "/hls?stream_id=" + id),
                "subtitles", obj("href", BASE + "/subtitles/" + key),
                "tracking", obj("href", BASE + "/track?stream_id=" + id
                        + "&event=session&session=${SESSION_ID}&device=${DEVICE}&cb=${CACHE_BUST}")));
    }

    private void hls(HttpExchange exchange, Catalogue.Video video, String id) throws IOException {
        if (id == null || !video.guid().equals(mStreams.get(id))) {
            StubServer.text(exchange, 404, "unknown stream " + id);
            return;
        }
        JsonArray adBreaks = new JsonArray();
        List<int[]> breaks = video.adBreaks();
        for (int i = 0; i < breaks.size(); i++) {
            JsonArray start = new JsonArray();
            start.add(trackingUrl(id, "break_start", i));
            JsonArray end = new JsonArray();
            end.add(trackingUrl(id, "break_end", i));
            adBreaks.add(obj("start_time", breaks.get(i)[0], "duration", breaks.get(i)[1],
                    "position", i == 0 ? "preroll" : "midroll", "tag", i == 0 ? "pre" : "mid-" + i,
                    "tracking", obj("start", start, "end", end)));
        }
        StubServer.json(exchange, 200, obj("manifest", obj("href", video.manifestUrl()),
                "duration", (double) video.streamSeconds(), "ad_breaks", adBreaks));
    }

    private static String trackingUrl(String id, String event, int adBreak) {
        return BASE + "/track?stream_id=" + id + "&event=" + event + "&break=" + adBreak
                + "&session=${SESSION_ID}&cb=${CACHE_BUST}";
    }

    /** A VOD playlist: the ads and the content parts between them, one segment each. */
    private static String manifest(Catalogue.Video video) {
        StringBuilder segments = new StringBuilder();
        int longest = 0;
        int contentDone = 0;
        int adsDone = 0;
        int adBreak = 0;
        for (int[] ad : video.adBreaks()) {
            int contentAt = ad[0] - adsDone;
            if (contentAt > contentDone) {
                segments.append(segment(video, "content-" + contentDone, contentAt - contentDone));
                longest = Math.max(longest, contentAt - contentDone);
                contentDone = contentAt;
            }
            segments.append(segment(video, "ad-" + adBreak++, ad[1]));
            longest = Math.max(longest, ad[1]);
            adsDone += ad[1];
        }
        if (video.seconds > contentDone) {
            segments.append(segment(video, "content-" + contentDone, video.seconds - contentDone));
            longest = Math.max(longest, video.seconds - contentDone);
        }
        return "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-TARGETDURATION:" + longest + "\n"
                + segments + "#EXT-X-ENDLIST\n";
    }

    private static String segment(Catalogue.Video video, String name, int seconds) {
        return "#EXTINF:" + seconds + ".0,\n" + encoded(video) + "/" + name + ".ts\n";
    }

    /** Two cues in stream time: the title after the pre-roll, and the end. */
    private static String subtitles(Catalogue.Video video) {
        int end = video.streamSeconds();
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tt xmlns=\"http://www.w3.org/ns/ttml\"><body><div>\n"
                + cue(Catalogue.PREROLL_SECONDS, Catalogue.PREROLL_SECONDS + 5, video.title)
                + cue(end - 5, end, "End of " + video.title)
                + "</div></body></tt>\n";
    }

    private static String cue(int begin, int end, String text) {
        return "<p begin=\"" + clock(begin) + "\" end=\"" + clock(end) + "\">" + StubServer.escape(text) + "</p>\n";
    }

    private static String clock(int seconds) {
        return String.format("%02d:%02d:%02d.000", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static String encoded(Catalogue.Video video) {
        return video.guid().replace(" ", "%20");
    }

    private static void send(HttpExchange exchange, String contentType, String body) throws IOException {
        StubServer.send(exchange, 200, contentType, body.getBytes(StandardCharsets.UTF_8));
    }
}
