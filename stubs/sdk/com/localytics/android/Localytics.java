// Stand-in for the Localytics Android SDK (not served by any registry here): each call is kept in
// the public list Localytics.events ("name arguments {attributes}") and logged.
package com.localytics.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Nothing is sent anywhere: each call only appends its text to events and logs it, so upload,
 * openSession and closeSession have no effect beyond that record, unlike the SDK, which uploads
 * and manages sessions.
 */
public class Localytics {

    private static final String TAG = "Localytics";

    public enum ProfileScope {
        APPLICATION
    }

    /** Every call, oldest first. */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public static void autoIntegrate(Application application) {
        record("autoIntegrate " + application.getPackageName());
    }

    public static void setLoggingEnabled(boolean enabled) {
        record("setLoggingEnabled " + enabled);
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        record("onNewIntent " + activity.getClass().getSimpleName() + " " + (intent != null ? intent.getData() : null));
    }

    public static void handleTestMode(Intent intent) {
        record("handleTestMode " + (intent != null ? intent.getData() : null));
    }

    public static void registerPush(String senderId) {
        record("registerPush " + senderId);
    }

    public static void openSession() {
        record("openSession");
    }

    public static void closeSession() {
        record("closeSession");
    }

    public static void upload() {
        record("upload");
    }

    public static void setCustomDimension(int dimension, String value) {
        record("setCustomDimension " + dimension + " " + value);
    }

    public static void tagCustomerLoggedIn(Customer customer, String methodName, Map<String, String> attributes) {
        record("tagCustomerLoggedIn " + (customer != null ? customer.getCustomerId() : null) + " " + methodName
                + " " + sorted(attributes));
    }

    public static void tagCustomerLoggedOut(Map<String, String> attributes) {
        record("tagCustomerLoggedOut " + sorted(attributes));
    }

    public static void tagContentViewed(String contentName, String contentId, String contentType,
                                        Map<String, String> attributes) {
        record("tagContentViewed " + contentName + " " + contentId + " " + contentType + " " + sorted(attributes));
    }

    public static void tagSearched(String queryText, String contentType, long resultCount, Map<String, String> attributes) {
        record("tagSearched " + queryText + " " + contentType + " " + resultCount + " " + sorted(attributes));
    }

    public static void tagShared(String contentName, String contentId, String contentType, String methodName,
                                 Map<String, String> attributes) {
        record("tagShared " + contentName + " " + contentId + " " + contentType + " " + methodName + " " + sorted(attributes));
    }

    public static void tagEvent(String eventName, Map<String, String> attributes, long customerValueIncrease) {
        record("tagEvent " + eventName + " " + sorted(attributes) + " " + customerValueIncrease);
    }

    public static void tagEvent(String eventName, Map<String, String> attributes) {
        record("tagEvent " + eventName + " " + sorted(attributes));
    }

    public static void addProfileAttributesToSet(String attribute, String[] values, ProfileScope scope) {
        record("addProfileAttributesToSet " + attribute + " " + Arrays.toString(values) + " " + scope);
    }

    /** Attributes in name order; TreeMap takes no null name, so those are left as given. */
    private static Object sorted(Map<String, String> attributes) {
        if (attributes == null || attributes.containsKey(null)) {
            return attributes;
        }
        return new TreeMap<String, String>(attributes);
    }

    private static void record(String event) {
        events.add(event);
        Log.d(TAG, event);
    }
}
