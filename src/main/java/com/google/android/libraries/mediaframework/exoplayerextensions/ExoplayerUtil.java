/*
 * Builds an HTTP user-agent string from the app's package name, its installed version name and the
 * Android release.
 */
package com.google.android.libraries.mediaframework.exoplayerextensions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Helpers for the app's media requests.
 */
public class ExoplayerUtil {

    /**
     * "<package>/<versionName> (Linux;Android <release>)".
     */
    public static String getUserAgent(Context context) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package still gets a user agent, with "?" in place of the version.
            versionName = "?";
        }
        return context.getPackageName() + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
