/*
 * Shared intent keys, content filter lists and fixed values used across the app for video, sign-in
 * and ad tile alignment.
 */
package com.quarevia.ifcapp.utils;

import java.util.Arrays;
import java.util.List;

public class IFCConstants {
    public static final String VIDEO_CATEGORY_AUTH = "tve-auth";
    public static final String INTENT_EPISODES_MORE_VIDEOS = "MORE";
    public static final String INTENT_EXTRA_VIDEO_URL_KEY = "URL";
    public static final String INTENT_EXTRA_VIDEO_DATA_KEY = "VIDEO";
    public static final String INTENT_EXTRA_RECENT_INDEX = "INDEX";
    public static final String INTENT_EXTRA_RECENT_RESTART = "RESTART";
    public static final String INTENT_SHOW_PAUSE_STATE = "SHOW_PAUSE_STATE";
    /**
     * Arrays.asList gives a fixed-size list, so set works but add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> EXTRAS_FILTER = Arrays.asList("extra", "promo", "special", "trailer",
            "behind the scenes", "webisode", "web exclusive", "sneak peek", "clip", "show clip");
    public static final List<String> EPISODES_FILTER = Arrays.asList("episode", "full episode");
    /**
     * Holds the same text as the second entry of EPISODES_FILTER.
     */
    public static final String FULL_EPISODES = "full episode";
    public static final String ARG_SI_WEB_VIEW_URI_KEY = "SIGNIN_WEBVIEW_URI_KEY";
    public static final String EPISODE_IMAGE_BASE_URL = "file:///android_asset/fakedata/Images/";
    //This constant is subtracted from each tile index in order to align them to their corresponding AD Data location
    public static final int GOOGLE_ADS_TILES_OFFSET = 4;
    public static final String EXTRA_PID = "pid";
}
