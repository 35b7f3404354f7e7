/*
 * Stand-in for the network's content API (APIURL: /api/mobile-feeds/v1/list, /details, /related) and
 * its TV-provider service (MVDPI: /api/mvpds/v1/get.mvpds), answering from the catalogue with the
 * keys the app's models read.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.obj;

final class ContentApi implements HttpHandler {

    private final Catalogue mCatalogue;

    ContentApi(Catalogue catalogue) {
        mCatalogue = catalogue;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = StubServer.query(exchange);
        switch (exchange.getRequestURI().getPath()) {
            case "/api/mobile-feeds/v1/list":
                list(exchange, query.get("type"));
                break;
            case "/api/mobile-feeds/v1/details":
                details(exchange, query.get("id"), "pid".equals(query.get("id_type")));
                break;
            case "/api/mobile-feeds/v1/related":
                related(exchange, query.get("episode_pid"));
                break;
            case "/api/mvpds/v1/get.mvpds":
                JsonArray mvpds = new JsonArray();
                for (Catalogue.Provider provider : mCatalogue.providers) {
                    mvpds.add(provider(provider));
                }
                StubServer.json(exchange, 200, obj("success", true, "status", 200, "mvpds", mvpds));
                break;
            default:
                notFound(exchange);
        }
    }

    /** The visible items of a list in order ("movie", or the shows of "show" / "comedy-crib"). */
    private void list(HttpExchange exchange, String type) throws IOException {
        JsonArray items = new JsonArray();
        if ("movie".equals(type)) {
            for (Catalogue.Video movie : mCatalogue.movies) {
                JsonObject item = contentItem(movie);
                item.addProperty("Order", movie.order);
                items.add(item);
            }
        } else if (type != null) {
            for (Catalogue.Show show : mCatalogue.showsInList(type)) {
                items.add(obj("id", show.id, "Name", show.name, "type", "show_tout", "Order", show.order,
                        "IsVisible", true, "Description", show.description, "Images", images(show.id),
                        "WebUrl", Catalogue.webUrl(show.id)));
            }
        }
        if (items.size() == 0) {
            notFound(exchange);
            return;
        }
        StubServer.json(exchange, 200, obj("success", true, "status", 200,
                "data", obj("Sponsorship", sponsorship(mCatalogue.sponsorshipFor(type)), "Items", items)));
    }

    /** A show (ShowDetails keys) or a video (ContentItem keys), in an envelope that both models read. */
    private void details(HttpExchange exchange, String id, boolean byPid) throws IOException {
        Catalogue.Show show = byPid ? null : mCatalogue.show(id);
        Catalogue.Video video = byPid ? mCatalogue.videoByPid(id) : mCatalogue.videoById(id);
        JsonObject data;
        if (show != null) {
            data = showDetails(show);
        } else if (video != null) {
            data = videoDetails(video);
        } else {
            notFound(exchange);
            return;
        }
        StubServer.json(exchange, 200, obj("success", true, "status", 200, "Success", true, "Status", 200, "data", data));
    }

    private JsonObject showDetails(Catalogue.Show show) {
        JsonArray seasons = new JsonArray();
        int episodes = 0;
        int extras = 0;
        for (Catalogue.Season season : show.seasons) {
            seasons.add(obj("SeasonNumber", season.season, "Episodes", contentItems(season.episodes),
                    "Extras", contentItems(season.extras)));
            episodes += season.episodes.size();
            extras += season.extras.size();
        }
        return obj("id", show.id, "Name", show.name, "Description", show.description, "Synopsis", show.description,
                "Images", images(show.id), "Seasons", seasons, "Sponsorship", sponsorship(mCatalogue.sponsorshipFor(show.list)),
                "WebUrl", Catalogue.webUrl(show.id), "IsVisible", true, "order", show.order, "is_in_season", true,
                "num_of_episodes", episodes, "num_of_extras", extras, "num_of_clips", extras);
    }

    /** The video with the other videos of its season, or of its movie and the other movies. */
    private JsonObject videoDetails(Catalogue.Video video) {
        JsonObject data = contentItem(video);
        if (video.season != null) {
            data.add("AllVideoEpisodes", contentItems(Catalogue.without(video.season.episodes, video)));
            data.add("Extras", contentItems(Catalogue.without(video.season.extras, video)));
            data.addProperty("NumOfExtras", Catalogue.without(video.season.extras, video).size());
        } else {
            Catalogue.Video movie = video.movie != null ? video.movie : video;
            data.add("AllVideoEpisodes", contentItems(Catalogue.without(movie.clips, video)));
            data.add("RandomMovies", contentItems(Catalogue.without(mCatalogue.movies, video)));
        }
        return data;
    }

    /** The episode after this one in its show's season, or 404. */
    private void related(HttpExchange exchange, String pid) throws IOException {
        Catalogue.Video video = pid == null ? null : mCatalogue.videoByPid(pid);
        Catalogue.Video next = null;
        if (video != null && "episode".equals(video.kind)) {
            int number = Integer.parseInt(video.episode);
            for (Catalogue.Video other : video.season.episodes) {
                int otherNumber = Integer.parseInt(other.episode);
                if (otherNumber > number && (next == null || otherNumber < Integer.parseInt(next.episode))) {
                    next = other;
                }
            }
        }
        if (next == null) {
            StubServer.json(exchange, 404, obj("success", false, "status", 404));
            return;
        }
        StubServer.json(exchange, 200, obj("success", true, "status", 200, "related", obj("PID", next.pid,
                "title", next.title, "Show", next.showName(), "Description", next.description,
                "FeaturedImage", Catalogue.image(next.id), "SeasonLabel", "Season " + next.seasonNumber(),
                "SeasonNumber", next.seasonNumber(), "EpisodeNumber", next.episodeNumber())));
    }

    private static JsonArray contentItems(List<Catalogue.Video> videos) {
        JsonArray items = new JsonArray();
        for (Catalogue.Video video : videos) {
            items.add(contentItem(video));
        }
        return items;
    }

    /** A video as a ContentItem: episodes and movies carry FullEpisode, extras and clips don't. */
    private static JsonObject contentItem(Catalogue.Video video) {
        boolean full = "episode".equals(video.kind) || "movie".equals(video.kind);
        String type = "episode".equals(video.kind) ? "full_episode" : "movie".equals(video.kind) ? "movie" : "clip";
        JsonObject item = obj("id", video.id, "PID", video.pid, "type", type, "Name", video.title, "title", video.title,
                "Description", video.description, "FeaturedImage", Catalogue.image(video.id),
                "category", video.category(), "WebUrl", Catalogue.webUrl(video.id), "IsVisible", true,
                "Show", video.showName().isEmpty() ? null : video.showName(),
                "SeasonNumber", video.season != null ? video.season.season : null,
                "EpisodeNumber", video.episode, "AiredDate", video.aired);
        if (full) {
            item.add("FullEpisode", obj("PID", video.pid, "category", video.category()));
        }
        return item;
    }

    private static JsonObject images(String name) {
        String url = Catalogue.image(name);
        return obj("hero", url, "mobile-wide-hd", url, "mobile-ultrawide-large", url, "mobile-wide-large", url,
                "mobile-ultrawide-medium", url, "mobile-wide-medium", url);
    }

    private static JsonObject sponsorship(Catalogue.Sponsorship sponsorship) {
        return sponsorship == null ? null : obj("Url", StubServer.BASE_URL + "/pages/sponsor",
                "Image", Catalogue.image("sponsor-" + sponsorship.name), "Color", sponsorship.color);
    }

    private static JsonObject provider(Catalogue.Provider provider) {
        return obj("mvpd", mvpd(provider),
                "nav_logo", Catalogue.image("provider-" + provider.id + "-nav"),
                "picker_logo", Catalogue.image("provider-" + provider.id + "-picker"),
                "is_preferred", provider.preferred,
                "parental_control_error_message", "Your " + provider.displayName
                        + " parental control settings block this video. Change them at " + spUrl(provider),
                "network_error_message", "This video is not part of your " + provider.displayName + " package.");
    }

    /** The provider as the AccessEnabler's Mvpd reads it (also served by /adobe-pass/config). */
    static JsonObject mvpd(Catalogue.Provider provider) {
        return obj("id", provider.id, "displayName", provider.displayName, "spUrl", spUrl(provider),
                "logoUrl", Catalogue.image("provider-" + provider.id));
    }

    private static String spUrl(Catalogue.Provider provider) {
        return StubServer.BASE_URL + "/providers/" + provider.id;
    }

    private static void notFound(HttpExchange exchange) throws IOException {
        StubServer.json(exchange, 404, obj("success", false, "status", 404, "Success", false, "Status", 404));
    }
}
