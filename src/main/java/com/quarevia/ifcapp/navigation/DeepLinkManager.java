package com.quarevia.ifcapp.navigation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/*
 * Handles interpretation of a deep link and converting to a dispatch intent for the app.
 */

public class DeepLinkManager {

    /*
     * Constants
     */

    // App scheme, https scheme and deep link extra keys
    public final static String SCHEME = "IFCMOBILEAPP";
    public final static String HTTP_SCHEME = "https";
    public final static String DEEP_LINK = "deep_link";
    public final static String DEEPLINK = "deeplink";
    public final static String LL_DEEP_LINK = "ll_deep_link_url";

    /*
     * Public Methods
     */

    // Check if the incoming intent is one that can be parsed into a deep link intent
    public static boolean isDeepLinkIntent(Intent incomingIntent) {
        // A null intent is never a deep link. Otherwise any one of these qualifies: the app scheme
        // on the data URI, a deep link extra, or an https data URI. TextUtils.equals is null-safe
        // and case-sensitive.
        return incomingIntent != null &&
                ((incomingIntent.getData() != null &&
                        TextUtils.equals(SCHEME, incomingIntent.getData().getScheme())) ||
                        containsDeepLinkExtra(incomingIntent) ||
                        isHttpDeepLink(incomingIntent));
    }

    // Check intent for deep link extras
    public static boolean containsDeepLinkExtra(Intent intent) {
        // Only the presence of a key counts. Its value is not read here.
        return intent != null &&
                (intent.hasExtra(DEEPLINK) ||
                        intent.hasExtra(DEEP_LINK) ||
                        intent.hasExtra(LL_DEEP_LINK));
    }

    /**
     * The caller must pass a non-null intent. Only the data URI scheme is checked.
     */
    public static boolean isHttpDeepLink(Intent incomingIntent) {
        return incomingIntent.getData() != null &&
                TextUtils.equals(HTTP_SCHEME, incomingIntent.getData().getScheme());
    }

    // Intent to dispatch for deep link
    public static Intent getDispatchIntent(Context ctx, Intent incomingIntent) {
        // Returns null when the link gives no usable type and id.
        return IntentDispatcher.generateIntent(ctx, incomingIntent);
    }

}
