/*
 * Stand-in for the video feed (feed_host: GET /f/<account>/<feed>?form=json): the entries of the
 * pids in byPid (a|b), or a search (q=...) for the text in the query's title and show clauses,
 * optionally one page of them (range=first-last), answered from the catalogue in the feed's JSON form.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.obj;

final class VideoFeed implements HttpHandler {

    /** A title or show clause of the search query: title.tight:"T", ifc$show.tight:"+T", title.tight:"-T". */
    private static final Pattern CLAUSE = Pattern.compile("(?:title|ifc\\$show)\\.tight:\"([^\"]*)\"");

    private final Catalogue mCatalogue;

    VideoFeed(Catalogue catalogue) {
        mCatalogue = catalogue;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        if (path.length != 4) {
            StubServer.text(exchange, 404, "no feed at " + exchange.getRequestURI().getPath());
            return;
        }
        Map<String, String> query = StubServer.query(exchange);
        List<Catalogue.Video> found = new ArrayList<>(mCatalogue.videos);
        if (query.containsKey("byPid")) {
            List<String> pids = Arrays.asList(query.get("byPid").split("\\|"));
            found.removeIf(video -> !pids.contains(video.pid));
        }
        if (query.containsKey("q")) {
            Set<String> terms = searchTerms(query.get("q"));
            found.removeIf(video -> !matches(video, terms));
            found.sort(Comparator.comparingInt((Catalogue.Video video) -> number(video.seasonNumber()))
                    .thenComparingInt(video -> number(video.episodeNumber())).reversed());
        }
        int total = found.size();
        int first = 1;
        if (query.containsKey("range")) { // a page "first-last", 1-based and inclusive
            String[] range = query.get("range").split("-");
            first = Integer.parseInt(range[0]);
            found = found.subList(Math.min(first - 1, total), Math.min(Integer.parseInt(range[1]), total));
        }
        JsonArray entries = new JsonArray();
        for (Catalogue.Video video : found) {
            entries.add(entry(video));
        }
        StubServer.json(exchange, 200, obj("title", path[3], "startIndex", first, "itemsPerPage", entries.size(),
                "entryCount", entries.size(), "totalResults", total, "entries", entries));
    }

    /** The quoted texts of the title and show clauses, without their +/- signs, in lower case. */
    private static Set<String> searchTerms(String q) {
        Set<String> terms = new LinkedHashSet<>();
        Matcher clause = CLAUSE.matcher(q);
        while (clause.find()) {
            String term = clause.group(1);
            if (term.startsWith("+") || term.startsWith("-")) {
                term = term.substring(1);
            }
            if (!term.trim().isEmpty()) {
                terms.add(term.trim().toLowerCase(Locale.ROOT));
            }
        }
        return terms;
    }

    private static boolean matches(Catalogue.Video video, Set<String> terms) {
        for (String term : terms) {
            if (video.title.toLowerCase(Locale.ROOT).contains(term)
                    || video.showName().toLowerCase(Locale.ROOT).contains(term)) {
                return true;
            }
        }
        return false;
    }

    private static int number(String text) {
        return text.isEmpty() ? -1 : Integer.parseInt(text);
    }

    /** A video as a feed entry (VideoData keys). */
    private static JsonObject entry(Catalogue.Video video) {
        boolean movie = "movie".equals(video.kind);
        JsonArray content = new JsonArray();
        content.add(obj("plfile$url", video.manifestUrl(), "plfile$streamingUrl", video.manifestUrl(),
                "plfile$duration", (double) video.seconds, "plfile$contentType", "video"));
        JsonArray thumbnails = new JsonArray();
        thumbnails.add(obj("plfile$url", Catalogue.image(video.id), "plfile$width", 640, "plfile$height", 360,
                "plfile$contentType", "image"));
        JsonArray ratings = new JsonArray();
        ratings.add(obj("scheme", movie ? "urn:mpaa" : "urn:v-chip", "rating", video.ratingValue()));
        return obj("title", video.title, "description", video.description, "guid", video.guid(),
                "plmedia$pid", video.pid, "plmedia$publicUrl", video.manifestUrl(),
                "plmedia$defaultThumbnailUrl", Catalogue.image(video.id),
                "ifc$show", video.showName(), "ifc$season", video.seasonNumber(), "ifc$episode", video.episodeNumber(),
                "ifc$videoCategory", video.category(), "ifc$videoType", video.videoType(),
                "ifc$rating", video.ratingValue(), "ifc$featured", false,
                "media$content", content, "media$thumbnails", thumbnails, "media$ratings", ratings,
                "amc$captions", obj("href", StubServer.BASE_URL + "/ssai/subtitles/" + video.guid() + ".ttml"),
                "media$expirationDate", 0);
    }
}
