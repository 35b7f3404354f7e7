package com.quarevia.ifcapp.chromecast;

/**
 * Session Listener for the ChromecastSessionManagerListener
 */
public interface ChromecastSessionListener {
    /**
     * onSessionStarted is also called on resume, and onSessionFailed on both start and resume
     * failures.
     */
    void onSessionEnded();
    void onSessionEnding();
    void onSessionFailed();
    void onSessionStarted();
}
