// Stand-in for Google Analytics v4 in Google Play services (not served by any registry here):
// each hit sent is kept, with the tracker's fields ("&tid" tracking id, "&an" app name, "&cd"
// screen name), in the public list Tracker.sent, and logged.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    static final String TAG = "GoogleAnalytics";

    /** Every hit sent by any tracker, oldest first. */
    public static final List<Map<String, String>> sent = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private final Map<String, String> mFields = new HashMap<String, String>();
    private boolean mExceptionReporting;
    private boolean mAdvertisingIdCollection;
    private boolean mAutoActivityTracking;

    Tracker(String trackingId) {
        mFields.put("&tid", trackingId);
    }

    public void enableExceptionReporting(boolean enable) {
        mExceptionReporting = enable;
    }

    public void enableAdvertisingIdCollection(boolean enable) {
        mAdvertisingIdCollection = enable;
    }

    public void enableAutoActivityTracking(boolean enable) {
        mAutoActivityTracking = enable;
    }

    public void setAppName(String appName) {
        mFields.put("&an", appName);
    }

    public void setScreenName(String screenName) {
        mFields.put("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> params = new HashMap<String, String>(mFields);
        params.putAll(hit);
        sent.add(params);
        Log.d(TAG, "Hit " + params);
    }
}
