/*
 * Stand-in for the network's content store behind its servers (not reachable from here): the stub
 * server's catalogue.json (shows with seasons of episodes and extras, movies with their clips, the
 * TV providers and the sponsorship), read once, and the rules every service derives from it
 * (category, video type, asset key, ad breaks, image and manifest addresses).
 */
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class Catalogue {

    /** Every video starts with a pre-roll; content longer than MIDROLL_AT seconds gets a mid-roll there. */
    static final int PREROLL_SECONDS = 15;
    static final int MIDROLL_SECONDS = 30;
    static final int MIDROLL_AT = 600;

    static final class Provider {
        String id;
        String displayName;
        boolean preferred;
    }

    static final class Sponsorship {
        String name;
        String color;
        List<String> lists;
    }

    static final class Show {
        String id;
        String list;
        String name;
        String description;
        String rating;
        int order;
        List<Season> seasons;
    }

    static final class Season {
        String season;
        List<Video> episodes;
        List<Video> extras;
    }

    /** An episode, an extra, a movie or a movie's clip; kind and the links are set by link(). */
    static final class Video {
        String id;
        String pid;
        String title;
        String description;
        String aired;
        String episode;
        String type;
        String rating;
        int seconds;
        int order;
        boolean free;
        List<Video> clips;

        transient String kind;
        transient Show show;
        transient Season season;
        transient Video movie;

        String guid() {
            return "asset-" + pid.toLowerCase(Locale.ROOT);
        }

        String category() {
            return free ? "tve-unauth" : "movie".equals(kind) ? "Movies-Auth" : "TVE-Auth";
        }

        String videoType() {
            return "episode".equals(kind) ? "Full Episode" : "movie".equals(kind) ? "Movie" : type;
        }

        /** The show's name, or for a movie's clip the movie's title; "" for a movie. */
        String showName() {
            return show != null ? show.name : movie != null ? movie.title : "";
        }

        String seasonNumber() {
            return season != null ? season.season : "";
        }

        String episodeNumber() {
            return episode != null ? episode : "";
        }

        String ratingValue() {
            return show != null ? show.rating : movie != null ? movie.rating : rating;
        }

        /** Ad breaks as {stream start second, duration}. */
        List<int[]> adBreaks() {
            List<int[]> breaks = new ArrayList<>();
            breaks.add(new int[] {0, PREROLL_SECONDS});
            if (seconds > MIDROLL_AT) {
                breaks.add(new int[] {MIDROLL_AT + PREROLL_SECONDS, MIDROLL_SECONDS});
            }
            return breaks;
        }

        /** Content plus ads. */
        int streamSeconds() {
            int total = seconds;
            for (int[] adBreak : adBreaks()) {
                total += adBreak[1];
            }
            return total;
        }

        String manifestUrl() {
            return StubServer.BASE_URL + "/ssai/manifests/" + guid().replace(" ", "%20") + ".m3u8";
        }
    }

    Sponsorship sponsorship;
    List<Provider> providers;
    List<Show> shows;
    List<Video> movies;

    transient List<Video> videos = new ArrayList<>();

    static Catalogue load() {
        try (Reader reader = new InputStreamReader(Catalogue.class.getResourceAsStream("catalogue.json"),
                StandardCharsets.UTF_8)) {
            Catalogue catalogue = new Gson().fromJson(reader, Catalogue.class);
            catalogue.link();
            return catalogue;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void link() {
        for (Show show : shows) {
            for (Season season : show.seasons) {
                if (season.extras == null) {
                    season.extras = new ArrayList<>();
                }
                for (Video episode : season.episodes) {
                    add(episode, "episode", show, season, null);
                }
                for (Video extra : season.extras) {
                    add(extra, "extra", show, season, null);
                }
            }
        }
        for (Video movie : movies) {
            add(movie, "movie", null, null, null);
            if (movie.clips == null) {
                movie.clips = new ArrayList<>();
            }
            for (Video clip : movie.clips) {
                add(clip, "clip", null, null, movie);
            }
        }
        movies.sort(Comparator.comparingInt(m -> m.order));
    }

    private void add(Video video, String kind, Show show, Season season, Video movie) {
        video.kind = kind;
        video.show = show;
        video.season = season;
        video.movie = movie;
        videos.add(video);
    }

    static String image(String name) {
        return StubServer.BASE_URL + "/images/" + name + ".png";
    }

    static String webUrl(String id) {
        return StubServer.BASE_URL + "/watch/" + id;
    }

    Show show(String id) {
        for (Show show : shows) {
            if (show.id.equals(id)) {
                return show;
            }
        }
        return null;
    }

    /** The shows of one list ("show", "comedy-crib") by their order. */
    List<Show> showsInList(String list) {
        List<Show> found = new ArrayList<>();
        for (Show show : shows) {
            if (show.list.equals(list)) {
                found.add(show);
            }
        }
        found.sort(Comparator.comparingInt(s -> s.order));
        return found;
    }

    Video videoById(String id) {
        for (Video video : videos) {
            if (video.id.equals(id)) {
                return video;
            }
        }
        return null;
    }

    Video videoByPid(String pid) {
        for (Video video : videos) {
            if (video.pid.equals(pid)) {
                return video;
            }
        }
        return null;
    }

    Video videoByGuid(String guid) {
        for (Video video : videos) {
            if (video.guid().equals(guid)) {
                return video;
            }
        }
        return null;
    }

    Provider provider(String id) {
        for (Provider provider : providers) {
            if (provider.id.equals(id)) {
                return provider;
            }
        }
        return null;
    }

    /** The sponsorship of a list, or null when that list has none. */
    Sponsorship sponsorshipFor(String list) {
        return sponsorship != null && sponsorship.lists.contains(list) ? sponsorship : null;
    }

    static <T> List<T> without(List<T> list, T left) {
        List<T> rest = new ArrayList<>(list);
        rest.remove(left);
        return Collections.unmodifiableList(rest);
    }
}
