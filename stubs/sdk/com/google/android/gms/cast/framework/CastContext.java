// Stand-in for the Google Cast framework (not served by any registry here): the cast state of
// the app. One cast device, "Living Room TV", is always present on the network, so the state is
// NOT_CONNECTED, CONNECTING or CONNECTED (never NO_DEVICES_AVAILABLE).
package com.google.android.gms.cast.framework;

import android.content.Context;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;
import java.util.List;

public class CastContext {

    private static CastContext sInstance;

    private final Context mAppContext;
    private final CastDevice mDevice = new CastDevice("Living Room TV");
    private final SessionManager mSessionManager = new SessionManager(this);
    private final List<CastStateListener> mCastStateListeners = new ArrayList<CastStateListener>();

    private CastContext(Context appContext) {
        mAppContext = appContext;
    }

    /** One per application: a new application (as each Robolectric test has) gets a fresh one. */
    public static synchronized CastContext getSharedInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.mAppContext != appContext) {
            sInstance = new CastContext(appContext);
        }
        return sInstance;
    }

    public int getCastState() {
        CastSession session = mSessionManager.getCurrentCastSession();
        if (session == null) {
            return CastState.NOT_CONNECTED;
        }
        return session.isConnected() ? CastState.CONNECTED : CastState.CONNECTING;
    }

    public void addCastStateListener(CastStateListener listener) {
        if (!mCastStateListeners.contains(listener)) {
            mCastStateListeners.add(listener);
        }
    }

    public void removeCastStateListener(CastStateListener listener) {
        mCastStateListeners.remove(listener);
    }

    public SessionManager getSessionManager() {
        return mSessionManager;
    }

    CastDevice getDevice() {
        return mDevice;
    }

    void notifyCastStateChanged() {
        int state = getCastState();
        for (CastStateListener listener : new ArrayList<CastStateListener>(mCastStateListeners)) {
            listener.onCastStateChanged(state);
        }
    }
}
