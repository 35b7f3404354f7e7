// Stand-in for the Adobe Pass AccessEnabler Android SDK (not served by any registry here):
// its logger, which writes to android.util.Log.
package com.adobe.adobepass.accessenabler.utils;

public class Log {

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
