/*
 * Keeps only the rating string of a ratings entry, so Gson ignores other keys such as "scheme".
 * The object parcels that one string: writeToParcel writes it and the Parcel constructor reads it
 * back.
 */
package com.quarevia.ifcapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One "media$ratings" entry of a video feed entry, e.g. {"scheme":"urn:v-chip","rating":"tv-14"}.
 */
public class VideoRating implements Parcelable {

    @SerializedName("rating")
    private String rating;

    /**
     * Gson uses this no-argument constructor.
     */
    public VideoRating() {
    }

    protected VideoRating(Parcel in) {
        rating = in.readString();
    }

    public String getRating() {
        return rating;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rating);
    }

    public static final Creator<VideoRating> CREATOR = new Creator<VideoRating>() {
        public VideoRating createFromParcel(Parcel in) {
            return new VideoRating(in);
        }

        public VideoRating[] newArray(int size) {
            return new VideoRating[size];
        }
    };
}
