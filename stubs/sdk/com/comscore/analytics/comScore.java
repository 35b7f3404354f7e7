// Stand-in for the comScore Android SDK (not served by any registry here): the app-level calls
// are kept in the public list comScore.events ("name" or "name value"; the publisher secret is
// kept as set, not its value) and logged.
package com.comscore.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class comScore {

    private static final String TAG = "comScore";

    /** Every app-level call, oldest first. */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public static void setAppContext(Context context) {
        record("setAppContext " + context.getPackageName());
    }

    public static void setCustomerC2(String customerC2) {
        record("setCustomerC2 " + customerC2);
    }

    public static void setPublisherSecret(String publisherSecret) {
        record("setPublisherSecret");
    }

    public static void setAppName(String appName) {
        record("setAppName " + appName);
    }

    public static void enableAutoUpdate(int intervalSeconds, boolean foregroundOnly) {
        record("enableAutoUpdate " + intervalSeconds + " " + foregroundOnly);
    }

    public static void setDebug(boolean debug) {
        record("setDebug " + debug);
    }

    public static void onEnterForeground() {
        record("onEnterForeground");
    }

    public static void onExitForeground() {
        record("onExitForeground");
    }

    private static void record(String event) {
        events.add(event);
        Log.d(TAG, event);
    }
}
