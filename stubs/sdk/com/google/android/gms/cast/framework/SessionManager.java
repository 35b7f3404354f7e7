// Stand-in for the Google Cast framework (not served by any registry here): starts and ends the
// session with the cast device and tells its listeners, on the main looper. The listeners are
// added and removed with one argument, as the app calls them.
package com.google.android.gms.cast.framework;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.cast.CastStatusCodes;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Sessions here always connect, one main-looper post after onSessionStarting, and always end with
 * CastStatusCodes.SUCCESS; onSessionStartFailed and the resume and suspend callbacks are never
 * called, unlike the library, which reports failed starts.
 */
public class SessionManager {

    private static final String TAG = "CastSessionManager";

    private final CastContext mCastContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<SessionManagerListener<CastSession>> mListeners = new ArrayList<SessionManagerListener<CastSession>>();
    private CastSession mSession;

    SessionManager(CastContext castContext) {
        mCastContext = castContext;
    }

    public void addSessionManagerListener(SessionManagerListener<CastSession> listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeSessionManagerListener(SessionManagerListener<CastSession> listener) {
        mListeners.remove(listener);
    }

    public CastSession getCurrentCastSession() {
        return mSession;
    }

    void startSession() {
        final CastSession session = new CastSession(mCastContext.getDevice(), UUID.randomUUID().toString());
        mSession = session;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "Connecting to " + session.getCastDevice().getFriendlyName());
                mCastContext.notifyCastStateChanged();
                for (SessionManagerListener<CastSession> listener : listeners()) {
                    listener.onSessionStarting(session);
                }
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mSession != session) {
                            return;
                        }
                        session.setConnected(true);
                        Log.d(TAG, "Connected to " + session.getCastDevice().getFriendlyName());
                        mCastContext.notifyCastStateChanged();
                        for (SessionManagerListener<CastSession> listener : listeners()) {
                            listener.onSessionStarted(session, session.getSessionId());
                        }
                    }
                });
            }
        });
    }

    /**
     * Takes no stopCasting argument, unlike the library's endCurrentSession(boolean).
     */
    void endCurrentSession() {
        final CastSession session = mSession;
        if (session == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mSession != session) {
                    return;
                }
                for (SessionManagerListener<CastSession> listener : listeners()) {
                    listener.onSessionEnding(session);
                }
                mSession = null;
                session.setConnected(false);
                Log.d(TAG, "Disconnected from " + session.getCastDevice().getFriendlyName());
                mCastContext.notifyCastStateChanged();
                for (SessionManagerListener<CastSession> listener : listeners()) {
                    listener.onSessionEnded(session, CastStatusCodes.SUCCESS);
                }
            }
        });
    }

    private List<SessionManagerListener<CastSession>> listeners() {
        return new ArrayList<SessionManagerListener<CastSession>>(mListeners);
    }
}
