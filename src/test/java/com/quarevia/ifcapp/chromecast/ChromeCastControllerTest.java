/*
 * Connects the shared ChromeCastController to a device through a media route button before each
 * test, then hands it videos built from JSON and checks the remote media client. One test loads a
 * stream whose custom data lists ad breaks and checks where seeks in content time land in stream
 * time. Another casts a movie with no show fields and checks that the controller still knows its
 * pid. The last casts one episode over another, checking that the first load is canceled and its
 * progress not copied.
 */
package com.quarevia.ifcapp.chromecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.app.MediaRouteButton;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.Gson;
import com.quarevia.ifcapp.IFCApplication;
import com.quarevia.ifcapp.model.ContentItem;
import com.quarevia.ifcapp.model.VideoData;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stubserver.AppHost;
import stubserver.StubServer;

/** What the controller hands to the stand-in device and keeps of it. */
@RunWith(RobolectricTestRunner.class)
public class ChromeCastControllerTest {

    private final ChromeCastController mCast = ChromeCastController.getInstance();
    private RemoteMediaClient mDevice;

    @Before
    public void connect() {
        IFCApplication.EVENT_BUS = new Bus(ThreadEnforcer.MAIN); // no subscriber left from another test
        StubServer.start(); // the device asks the SSAI service for each stream's length
        Context app = RuntimeEnvironment.getApplication();
        // The order matters: initialize and setSessionListener come before the route button, whose
        // click opens the session that the one-second idle lets complete.
        mCast.initialize(app);
        mCast.setSessionListener();
        MediaRouteButton button = new MediaRouteButton(app);
        mCast.setupMediaRouteButton(app, button);
        button.performClick();
        idle(Duration.ofSeconds(1));
        // Fetched once the session is up; every test talks to the device through this client.
        mDevice = CastContext.getSharedInstance(app).getSessionManager().getCurrentCastSession().getRemoteMediaClient();
    }

    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** A feed entry; a movie's has no show, season or episode. */
    private static VideoData video(String pid, String more) {
        // The guid is "asset-" plus the lower-cased pid, so video("PWM101", "") gives
        // "asset-pwm101"; more is spliced in before the closing brace and must therefore begin
        // with a comma.
        return new Gson().fromJson("{\"plmedia$pid\":\"" + pid + "\",\"title\":\"T\",\"guid\":\"asset-" + pid.toLowerCase() + "\","
                + "\"media$thumbnails\":[{\"plfile$url\":\"http://localhost:18089/images/" + pid + ".png\"}]" + more + "}",
                VideoData.class);
    }

    private void cast(VideoData video, ContentItem episode) {
        // Each cast starts at position 0 with an empty map of extra parameters.
        mCast.startVideo(video, episode, 0, null, new HashMap<String, String>());
    }

    @Test
    public void aSeekToContentTimeLandsPastTheBreaksBeforeIt() throws Exception {
        MediaInfo info = mCast.buildMediaInfo(video("PWM101", ""), null, null, new HashMap<String, String>());
        // the breaks as the receiver reports them, in stream seconds: a pre-roll and one at content 600 s
        info.getCustomData().put("MDIALOG_CAST_SDK_STATUS", new JSONObject().put("AdBreaks:Loaded", new JSONArray(
                "[{\"startTime\":0,\"position\":\"pre\",\"duration\":30},{\"startTime\":630,\"position\":\"mid\",\"duration\":60}]")));
        // Loaded with autoplay off at 0 s, so the wait below ends once the load has completed and
        // the client reports paused.
        mDevice.load(info, false, 0);
        assertTrue(AppHost.waitFor(mDevice::isPaused, 10000));
        // Each pair is a content time and the stream time it must land at, in ms: 10000 gains the
        // 30 s pre-roll to 40000, and 620000, being past the break at content 600 s, gains 30 s
        // plus 60 s to 710000.
        int[][] seeks = {{10000, 40000}, {100000, 130000}, {620000, 710000}, {700000, 790000}};
        for (int[] seek : seeks) {
            mCast.seekTo(seek[0]);
            assertEquals(seek[1], mDevice.getApproximateStreamPosition());
        }
    }

    @Test
    public void aMovieKeepsItsPidOnceTheDeviceReportsItsMetadata() {
        cast(video("HBL001", ""), null);
        // Two seconds give the device time to report the movie's metadata, which has no show,
        // season or episode fields.
        idle(Duration.ofSeconds(2));
        assertTrue(mCast.isChromecastPlayingVideo("HBL001"));
    }

    @Test
    public void anotherVideoStopsTheCastOneFirstAndGetsNoneOfItsProgress() {
        cast(video("PWM101", ",\"ifc$show\":\"Pinewood Motel\",\"ifc$season\":\"1\",\"ifc$episode\":\"1\""), null);
        assertTrue(AppHost.waitFor(mDevice::isPlaying, 10000));
        // A minute of play gives the first video progress that could wrongly carry over.
        idle(Duration.ofSeconds(60));
        final List<Integer> idleReasons = new ArrayList<>();
        // Added only now, so the collected idle reasons come from the switch, not from the first
        // load; the empty methods just complete the listener interface.
        mDevice.addListener(new RemoteMediaClient.Listener() {
            public void onStatusUpdated() {
                idleReasons.add(mDevice.getMediaStatus().getIdleReason());
            }
            public void onMetadataUpdated() { }
            public void onQueueStatusUpdated() { }
            public void onPreloadStatusUpdated() { }
            public void onSendingRemoteMediaRequest() { }
            public void onAdBreakStatusUpdated() { }
        });
        ContentItem next = new ContentItem();
        next.setPid("PWM102");
        cast(video("PWM102", ",\"ifc$show\":\"Pinewood Motel\",\"ifc$season\":\"1\",\"ifc$episode\":\"2\""), next);
        // next is handed to the controller, yet its position must stay 0 rather than take the
        // minute PWM101 played.
        assertEquals(0, next.getPosition());
        idle(Duration.ofSeconds(2));
        // IDLE_REASON_CANCELED shows that the PWM101 media was stopped before PWM102 began.
        assertTrue(idleReasons.contains(MediaStatus.IDLE_REASON_CANCELED));
        assertTrue(mCast.isChromecastPlayingVideo("PWM102"));
    }
}
