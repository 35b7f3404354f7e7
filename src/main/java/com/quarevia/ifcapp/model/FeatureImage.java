/*
 * Carries one image URL parsed from the JSON key url and rebuilt from a Parcel through CREATOR, so
 * it can travel inside other parcelable models.
 */
package com.quarevia.ifcapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An image object of the show, season and episode models: {"url":"..."}.
 */
public class FeatureImage implements Parcelable {

    @SerializedName("url")
    private String url;

    public FeatureImage() {
    }

    protected FeatureImage(Parcel in) {
        // The single string written by writeToParcel; a null url round-trips as null.
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    public static final Creator<FeatureImage> CREATOR = new Creator<FeatureImage>() {
        public FeatureImage createFromParcel(Parcel in) {
            return new FeatureImage(in);
        }

        public FeatureImage[] newArray(int size) {
            return new FeatureImage[size];
        }
    };
}
