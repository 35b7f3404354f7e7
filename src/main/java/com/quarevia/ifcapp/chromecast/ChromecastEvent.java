package com.quarevia.ifcapp.chromecast;

import android.util.Log;

import com.quarevia.ifcapp.IFCApplication;

/**
 * ChromecastEvent
 *
 * Other objects can use this event to know the current cast state of the player & content.
 *
 */
public class ChromecastEvent {

    /**
     * Data payload
     */
    public Object data;

    /**
     * State
     */
    public ChromecastEventType eventType;

    /**
     * Constructor
     * 
     * @param type
     */
    public ChromecastEvent(ChromecastEventType type) {
        // data stays null unless the sender sets it before posting.
        this.eventType = type;
    }

    /**
     * Tag for logging
     */
    public static final String TAG = ChromecastEvent.class.getSimpleName();

    /**
     * Static method that posts an event on the event bus
     * 
     * @param event
     */
    public static void sendEvent(ChromecastEvent event) {
        // Subscribers receive the event before it is logged. A null eventType makes the log line
        // throw after delivery has already happened.
        IFCApplication.EVENT_BUS.post(event);
        Log.d(TAG, event.eventType.toString());
    }

}
