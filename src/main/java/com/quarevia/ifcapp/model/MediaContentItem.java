/*
 * Maps one feed media entry's plfile fields through Gson and round-trips them through a Parcel,
 * with getters for URL, duration, width, stream URL and an image check.
 */
package com.quarevia.ifcapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One "media$content" or "media$thumbnails" entry of a video feed entry.
 */
public class MediaContentItem implements Parcelable {

    @SerializedName("plfile$url")
    private String url;

    /**
     * Seconds.
     */
    @SerializedName("plfile$duration")
    private double duration;

    @SerializedName("plfile$width")
    private Integer width;

    @SerializedName("plfile$contentType")
    private String contentType;

    @SerializedName("plfile$streamingUrl")
    private String streamingUrl;

    public MediaContentItem() {
    }

    protected MediaContentItem(Parcel in) {
        // Same order as writeToParcel.
        url = in.readString();
        duration = in.readDouble();
        // readValue matches writeValue, which records a type tag, so a null width comes back as
        // null rather than 0.
        width = (Integer) in.readValue(Integer.class.getClassLoader());
        contentType = in.readString();
        streamingUrl = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public double getDuration() {
        return duration;
    }

    /**
     * Pixels, or null when the feed gives none.
     */
    public Integer getWidth() {
        return width;
    }

    public boolean isImage() {
        // Case-insensitive, so "Image" and "IMAGE" count; a null contentType gives false.
        return "image".equalsIgnoreCase(contentType);
    }

    public String getAkamaiStreamURL() {
        return streamingUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        // The five fields are written in declaration order and the Parcel constructor reads them
        // in the same order; writeDouble keeps fractional seconds such as 1.5.
        dest.writeDouble(duration);
        dest.writeValue(width);
        dest.writeString(contentType);
        dest.writeString(streamingUrl);
    }

    public static final Creator<MediaContentItem> CREATOR = new Creator<MediaContentItem>() {
        public MediaContentItem createFromParcel(Parcel in) {
            return new MediaContentItem(in);
        }

        public MediaContentItem[] newArray(int size) {
            return new MediaContentItem[size];
        }
    };
}
