// Stand-in for Google Play services Cast (not served by any registry here): the cast device's
// player state at one moment.
package com.google.android.gms.cast;

import org.json.JSONObject;

/**
 * Keeps the constructor's values unchanged, where the real MediaStatus is built and updated by the
 * library from the cast receiver's status messages.
 */
public class MediaStatus {

    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;
    public static final int PLAYER_STATE_BUFFERING = 4;

    public static final int IDLE_REASON_NONE = 0;
    public static final int IDLE_REASON_FINISHED = 1;
    public static final int IDLE_REASON_CANCELED = 2;
    public static final int IDLE_REASON_ERROR = 4;

    private final int mPlayerState;
    private final int mIdleReason;
    private final JSONObject mCustomData;
    private final MediaInfo mMediaInfo;

    public MediaStatus(int playerState, int idleReason, JSONObject customData, MediaInfo mediaInfo) {
        mPlayerState = playerState;
        mIdleReason = idleReason;
        mCustomData = customData;
        mMediaInfo = mediaInfo;
    }

    public int getPlayerState() {
        return mPlayerState;
    }

    public int getIdleReason() {
        return mIdleReason;
    }

    public JSONObject getCustomData() {
        return mCustomData;
    }

    public MediaInfo getMediaInfo() {
        return mMediaInfo;
    }
}
