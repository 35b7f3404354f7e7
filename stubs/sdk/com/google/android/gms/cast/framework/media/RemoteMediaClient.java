// Stand-in for the Google Cast framework (not served by any registry here): the cast device's
// media player. It keeps the loaded MediaInfo, the player state and the position; while it plays
// the position moves on with SystemClock.uptimeMillis() and a status goes to the listeners each
// second; at the end of the stream it goes IDLE with IDLE_REASON_FINISHED. The device plays no
// ads and has no receiver-side custom status. The app's MediaInfo carries no duration, so every
// stream lasts DEFAULT_STREAM_DURATION_MS. Listeners and result callbacks are called on the main
// looper.
package com.google.android.gms.cast.framework.media;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RemoteMediaClient {

    private static final String TAG = "RemoteMediaClient";

    /** 20 minutes. */
    private static final long DEFAULT_STREAM_DURATION_MS = 20 * 60 * 1000;
    private static final long STATUS_INTERVAL_MS = 1000;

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

    public PendingResult<MediaChannelResult> load(MediaInfo mediaInfo, boolean autoplay, long position) {
        mMediaInfo = mediaInfo;
        long start = Math.max(0, Math.min(position, getStreamDuration()));
        setState(autoplay ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED,
                MediaStatus.IDLE_REASON_NONE, start);
        Log.d(TAG, "Loaded " + mediaInfo.toJson() + " at " + start + " ms");
        notifyMetadata();
        notifyStatus();
        scheduleTick();
        return result(CastStatusCodes.SUCCESS);
    }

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
        return mMediaInfo != null ? DEFAULT_STREAM_DURATION_MS : 0;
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
