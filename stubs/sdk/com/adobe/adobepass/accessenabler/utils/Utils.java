// Stand-in for the Adobe Pass AccessEnabler Android SDK (not served by any registry here):
// its string helper.
package com.adobe.adobepass.accessenabler.utils;

import android.text.TextUtils;

import java.util.List;

public class Utils {

    public static String joinStrings(List<String> strings, String separator) {
        return TextUtils.join(separator, strings);
    }
}
