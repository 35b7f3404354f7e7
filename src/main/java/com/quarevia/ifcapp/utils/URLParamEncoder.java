package com.quarevia.ifcapp.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class URLParamEncoder {

    private static final Pattern URL_PATTERN = Pattern.compile("https?://[^\\s\"'<>]+", Pattern.CASE_INSENSITIVE);

    /**
     * The first http or https URL in a text, without the sentence punctuation that may follow it.
     * "See http://example.com/help." gives "http://example.com/help". Null when there is none.
     */
    public static String extractUrl(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = URL_PATTERN.matcher(text);
        if (!matcher.find()) {
            return null;
        }
        return matcher.group().replaceAll("[.,;:!?)\\]]+$", "");
    }
}
