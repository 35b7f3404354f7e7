// Stand-in for Google Analytics v4 in Google Play services (not served by any registry here):
// hands out Trackers; what they send is kept in Tracker.sent.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {

    private static GoogleAnalytics sInstance;

    private int mLocalDispatchPeriod;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    public void setLocalDispatchPeriod(int seconds) {
        mLocalDispatchPeriod = seconds;
        Log.d(Tracker.TAG, "Local dispatch period " + mLocalDispatchPeriod + " s");
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
