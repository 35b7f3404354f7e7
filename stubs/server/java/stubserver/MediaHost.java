/*
 * Stand-in for a device's media stack knowing the streams it can play (the host side of playback
 * under Robolectric): registers with ShadowMediaPlayer, for every catalogue video, the SSAI
 * manifest address that /ssai/streams/<key>/hls names and the stream's length (content plus ad
 * breaks), so MediaPlayer.setDataSource(manifestUrl) prepares with that duration. Robolectric
 * clears these between tests: call registerStreams() in each test's setup.
 */
package stubserver;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public final class MediaHost {

    private MediaHost() {
    }

    public static void registerStreams() {
        for (Catalogue.Video video : Catalogue.load().videos) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.manifestUrl()),
                    new ShadowMediaPlayer.MediaInfo(video.streamSeconds() * 1000, 0));
        }
    }
}
