// Stand-in for the Google Cast framework (not served by any registry here): a session with the
// cast device; its RemoteMediaClient is there while it is connected.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession {

    private final CastDevice mCastDevice;
    private final String mSessionId;
    private final RemoteMediaClient mRemoteMediaClient = new RemoteMediaClient();
    private boolean mConnected;

    CastSession(CastDevice castDevice, String sessionId) {
        mCastDevice = castDevice;
        mSessionId = sessionId;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return mConnected ? mRemoteMediaClient : null;
    }

    public CastDevice getCastDevice() {
        return mCastDevice;
    }

    String getSessionId() {
        return mSessionId;
    }

    void setConnected(boolean connected) {
        mConnected = connected;
        if (!connected) {
            // The device's player stops with the session.
            mRemoteMediaClient.stop();
        }
    }
}
