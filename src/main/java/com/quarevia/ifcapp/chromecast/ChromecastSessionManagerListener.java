/*
 * Turns Cast framework session callbacks into two outputs: calls on the ChromecastSessionListener
 * given at construction and ChromecastEvent posts on the application bus. Starting and resuming
 * post Selected; started and resumed both call onSessionStarted and post Connected; either failure
 * calls onSessionFailed and posts Error; ended calls onSessionEnded and posts Disconnected. Ending
 * only notifies the listener, and suspension only logs.
 */
package com.quarevia.ifcapp.chromecast;

import com.adobe.adobepass.accessenabler.utils.Log;
import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

/**
 * Listener for Session Manager events in the Chromecast mechanism
 */
public class ChromecastSessionManagerListener implements SessionManagerListener<CastSession> {
    private static final String TAG = ChromecastSessionManagerListener.class.getSimpleName();

    /**
     * Called without a null check by every callback except starting, resuming and suspended, so it
     * must be non-null for those to work.
     */
    private ChromecastSessionListener mSessionListener;

    public ChromecastSessionManagerListener(ChromecastSessionListener listener) {
        mSessionListener = listener;
    }

    @Override
    public void onSessionStarting(CastSession castSession) {
        Log.d(TAG, "onSessionStarting");
        ChromecastEvent.sendEvent(new ChromecastEvent(ChromecastEventType.Selected));
    }

    @Override
    public void onSessionStarted(CastSession castSession, String sessionId) {
        Log.d(TAG, "onSessionStarted: sessionId: " + sessionId);
        mSessionListener.onSessionStarted();
        ChromecastEvent.sendEvent(new ChromecastEvent(ChromecastEventType.Connected));
    }

    @Override
    public void onSessionStartFailed(CastSession castSession, int error) {
        mSessionListener.onSessionFailed();
        Log.d(TAG, "onSessionStartFailed: " + CastStatusCodes.getStatusCodeString(error));
        ChromecastEvent.sendEvent(new ChromecastEvent(ChromecastEventType.Error));
    }

    @Override
    public void onSessionEnding(CastSession castSession) {
        Log.d(TAG, "onSessionEnding");
        mSessionListener.onSessionEnding();
    }

    @Override
    public void onSessionEnded(CastSession castSession, int error) {
        Log.d(TAG, "onSessionEnded: " + CastStatusCodes.getStatusCodeString(error));
        mSessionListener.onSessionEnded();
        ChromecastEvent.sendEvent(new ChromecastEvent(ChromecastEventType.Disconnected));
    }

    @Override
    public void onSessionResuming(CastSession castSession, String sessionId) {
        Log.d(TAG, "onSessionResuming: Session ID: " + sessionId);
        ChromecastEvent.sendEvent(new ChromecastEvent(ChromecastEventType.Selected));
    }

    /**
     * A resumed session is reported exactly like a freshly started one, so receivers cannot tell
     * the two apart from these calls; wasSuspended is only logged.
     */
    @Override
    public void onSessionResumed(CastSession castSession, boolean wasSuspended) {
        mSessionListener.onSessionStarted();
        Log.d(TAG, "onSessionResumed: was Resumed: " + wasSuspended);
        ChromecastEvent.sendEvent(new ChromecastEvent(ChromecastEventType.Connected));
    }

    @Override
    public void onSessionResumeFailed(CastSession castSession, int error) {
        mSessionListener.onSessionFailed();
        ChromecastEvent.sendEvent(new ChromecastEvent(ChromecastEventType.Error));
        Log.d(TAG, "onSessionResumeFailed: " + CastStatusCodes.getStatusCodeString(error));
    }

    /**
     * No listener call or event here, so receivers keep the last state they saw until another
     * callback posts one.
     */
    @Override
    public void onSessionSuspended(CastSession castSession, int error) {
        Log.d(TAG, "onSessionSuspended: " + CastStatusCodes.getStatusCodeString(error));
    }
}
