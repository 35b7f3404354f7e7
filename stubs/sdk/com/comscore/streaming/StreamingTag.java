// Stand-in for the comScore Android SDK (not served by any registry here): playback measurement.
// Each call of any tag is kept in the public list StreamingTag.events ("name" or "name {labels}")
// and logged.
package com.comscore.streaming;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class StreamingTag {

    private static final String TAG = "comScoreStreaming";

    /** Every call of every tag, oldest first. */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public StreamingTag() {
        record("new StreamingTag");
    }

    public void stop() {
        record("stop");
    }

    public void playVideoContentPart(HashMap<String, String> labels) {
        record("playVideoContentPart " + new TreeMap<String, String>(labels));
    }

    public void playVideoAdvertisement(HashMap<String, String> labels) {
        record("playVideoAdvertisement " + new TreeMap<String, String>(labels));
    }

    public void playVideoAdvertisement() {
        record("playVideoAdvertisement");
    }

    private static void record(String event) {
        events.add(event);
        Log.d(TAG, event);
    }
}
