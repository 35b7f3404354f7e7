// Stand-in for the Google Cast framework (not served by any registry here): the cast device's
// media player. On load it is BUFFERING while it learns the stream's length, off the main thread,
// from the SSAI service that the MediaInfo's custom data names (sessionContext.subDomain,
// streamContext.assetKey): the HLS answer's duration less its ad breaks, as the device plays no
// ads. Then it plays or pauses; while it plays the position moves on with
// SystemClock.uptimeMillis() and a status goes to the listeners each second; at the end of the
// stream it goes IDLE with IDLE_REASON_FINISHED (IDLE_REASON_ERROR when the length can't be
// had). It has no receiver-side custom status. Listeners and result callbacks are called on the
// main looper.
package com.google.android.gms.cast.framework.media;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A simulated player driven on the main looper: state, position and duration live in this object
 * and change only through load, play, pause, seek, stop and the one-second tick, instead of coming
 * from a receiver as in the library.
 */
public class RemoteMediaClient {

    private static final String TAG = "RemoteMediaClient";

    private static final long STATUS_INTERVAL_MS = 1000;

    /**
     * Only onStatusUpdated and onMetadataUpdated are ever called here; the other four never fire.
     */
    public interface Listener {
        void onStatusUpdated();

        void onMetadataUpdated();

        void onQueueStatusUpdated();

        void onPreloadStatusUpdated();

        void onSendingRemoteMediaRequest();

        void onAdBreakStatusUpdated();
    }

    public interface MediaChannelResult extends Result {
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<Listener> mListeners = new ArrayList<Listener>();

    private MediaInfo mMediaInfo;
    /** The loaded stream's content length; 0 until it is known. */
    private long mStreamDuration;
    private int mPlayerState = MediaStatus.PLAYER_STATE_IDLE;
    private int mIdleReason = MediaStatus.IDLE_REASON_NONE;
    /** The position at mPositionTime (uptime ms); while playing it moves on from there. */
    private long mPosition;
    private long mPositionTime;
    private long[] mActiveTrackIds = new long[0];

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mPlayerState != MediaStatus.PLAYER_STATE_PLAYING) {
                return;
            }
            long position = getApproximateStreamPosition();
            if (position >= getStreamDuration()) {
                setState(MediaStatus.PLAYER_STATE_IDLE, MediaStatus.IDLE_REASON_FINISHED, getStreamDuration());
                Log.d(TAG, "Finished");
            }
            notifyStatus();
            scheduleTick();
        }
    };

    /**
     * The returned result is SUCCESS at once, before the duration is known; a failed lookup shows
     * only later, as IDLE with IDLE_REASON_ERROR in the status, whereas the library's result
     * reflects the receiver's answer.
     */
    public PendingResult<MediaChannelResult> load(final MediaInfo mediaInfo, final boolean autoplay, final long position) {
        mMediaInfo = mediaInfo;
        mStreamDuration = 0;
        setState(MediaStatus.PLAYER_STATE_BUFFERING, MediaStatus.IDLE_REASON_NONE, 0);
        Log.d(TAG, "Loading " + mediaInfo.toJson());
        notifyMetadata();
        notifyStatus();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final long duration = fetchStreamDuration(mediaInfo.getCustomData());
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onStreamDuration(mediaInfo, duration, autoplay, position);
                    }
                });
            }
        }, "RemoteMediaClient-load").start();
        return result(CastStatusCodes.SUCCESS);
    }

    /** Starts the stream loaded as mediaInfo, unless another load or a stop came first. */
    private void onStreamDuration(MediaInfo mediaInfo, long duration, boolean autoplay, long position) {
        if (mediaInfo != mMediaInfo || mPlayerState != MediaStatus.PLAYER_STATE_BUFFERING) {
            return;
        }
        if (duration <= 0) {
            setState(MediaStatus.PLAYER_STATE_IDLE, MediaStatus.IDLE_REASON_ERROR, 0);
            Log.d(TAG, "Stream length unknown: nothing plays");
            notifyStatus();
            return;
        }
        mStreamDuration = duration;
        long start = Math.max(0, Math.min(position, duration));
        setState(autoplay ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED,
                MediaStatus.IDLE_REASON_NONE, start);
        Log.d(TAG, "Loaded " + duration + " ms at " + start + " ms");
        notifyStatus();
        scheduleTick();
    }

    /** The stream's length in ms from the SSAI service, without its ad breaks; 0 if it can't be had. */
    private static long fetchStreamDuration(JSONObject customData) {
        // The library takes the duration from the receiver's media status; this HTTP lookup is the
        // stub's own.
        try {
            String stream = customData.getJSONObject("sessionContext").getString("subDomain") + "/streams/"
                    + Uri.encode(customData.getJSONObject("streamContext").getString("assetKey"));
            JSONObject hls = getJson(getJson(stream).getJSONObject("hls").getString("href"));
            double seconds = hls.getDouble("duration");
            JSONArray adBreaks = hls.optJSONArray("ad_breaks");
            for (int i = 0; adBreaks != null && i < adBreaks.length(); i++) {
                seconds -= adBreaks.getJSONObject(i).getDouble("duration");
            }
            return (long) (seconds * 1000);
        } catch (Exception e) {
            Log.w(TAG, "stream length unknown", e);
            return 0;
        }
    }

    private static JSONObject getJson(String url) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return new JSONObject(body.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Like pause, seek and stop, this acts only in some states and otherwise does nothing, yet
     * still reports SUCCESS.
     */
    public PendingResult<MediaChannelResult> play() {
        if (mPlayerState == MediaStatus.PLAYER_STATE_PAUSED) {
            setState(MediaStatus.PLAYER_STATE_PLAYING, MediaStatus.IDLE_REASON_NONE, mPosition);
            notifyStatus();
            scheduleTick();
        }
        return result(CastStatusCodes.SUCCESS);
    }

    public PendingResult<MediaChannelResult> pause() {
        if (mPlayerState == MediaStatus.PLAYER_STATE_PLAYING) {
            setState(MediaStatus.PLAYER_STATE_PAUSED, MediaStatus.IDLE_REASON_NONE, getApproximateStreamPosition());
            notifyStatus();
        }
        return result(CastStatusCodes.SUCCESS);
    }

    public PendingResult<MediaChannelResult> seek(long position) {
        if (mMediaInfo != null && mPlayerState != MediaStatus.PLAYER_STATE_IDLE) {
            setState(mPlayerState, mIdleReason, Math.max(0, Math.min(position, getStreamDuration())));
            notifyStatus();
        }
        return result(CastStatusCodes.SUCCESS);
    }

    public PendingResult<MediaChannelResult> stop() {
        if (mMediaInfo != null && mPlayerState != MediaStatus.PLAYER_STATE_IDLE) {
            setState(MediaStatus.PLAYER_STATE_IDLE, MediaStatus.IDLE_REASON_CANCELED, getApproximateStreamPosition());
            notifyStatus();
        }
        return result(CastStatusCodes.SUCCESS);
    }

    public PendingResult<MediaChannelResult> setActiveMediaTracks(long[] trackIds) {
        mActiveTrackIds = trackIds != null ? trackIds.clone() : new long[0];
        Log.d(TAG, "Active tracks " + Arrays.toString(mActiveTrackIds));
        notifyStatus();
        return result(CastStatusCodes.SUCCESS);
    }

    public boolean isPlaying() {
        return mPlayerState == MediaStatus.PLAYER_STATE_PLAYING;
    }

    public boolean isPaused() {
        return mPlayerState == MediaStatus.PLAYER_STATE_PAUSED;
    }

    public long getApproximateStreamPosition() {
        if (mPlayerState != MediaStatus.PLAYER_STATE_PLAYING) {
            return mPosition;
        }
        return Math.min(mPosition + SystemClock.uptimeMillis() - mPositionTime, getStreamDuration());
    }

    public long getStreamDuration() {
        return mStreamDuration;
    }

    public MediaInfo getMediaInfo() {
        return mMediaInfo;
    }

    public MediaStatus getMediaStatus() {
        return mMediaInfo != null ? new MediaStatus(mPlayerState, mIdleReason, null, mMediaInfo) : null;
    }

    public void addListener(Listener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

    private void setState(int playerState, int idleReason, long position) {
        mPlayerState = playerState;
        mIdleReason = idleReason;
        mPosition = position;
        mPositionTime = SystemClock.uptimeMillis();
    }

    /** The next status while playing: in a second, or at the end of the stream if that is sooner. */
    private void scheduleTick() {
        mMainHandler.removeCallbacks(mTick);
        if (mPlayerState == MediaStatus.PLAYER_STATE_PLAYING) {
            long left = getStreamDuration() - getApproximateStreamPosition();
            mMainHandler.postDelayed(mTick, Math.max(0, Math.min(STATUS_INTERVAL_MS, left)));
        }
    }

    private void notifyStatus() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : new ArrayList<Listener>(mListeners)) {
                    listener.onStatusUpdated();
                }
            }
        });
    }

    private void notifyMetadata() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : new ArrayList<Listener>(mListeners)) {
                    listener.onMetadataUpdated();
                }
            }
        });
    }

    private static PendingResult<MediaChannelResult> result(int statusCode) {
        final Status status = new Status(statusCode);
        return new PendingResult<MediaChannelResult>(new MediaChannelResult() {
            @Override
            public Status getStatus() {
                return status;
            }
        });
    }
}
