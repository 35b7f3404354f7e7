package com.quarevia.ifcapp.utils;

/**
 * The flag is a String, so callers compare its text, e.g. with Boolean.parseBoolean.
 */
public class LocalyticsConstants {
    // Whether Localytics is enabled.
    public static final String LOC_ENABLED = "true";
}
