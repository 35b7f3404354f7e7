package com.quarevia.ifcapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * A caption file: its MIME type (e.g. "text/vtt") and URL.
 */
public class CaptionItem {

    @SerializedName("type")
    private String type;

    @SerializedName("src")
    private String src;

    public String getType() {
        return type;
    }

    public String getSrc() {
        return src;
    }
}
