/*
 * Holds one related video as Gson reads it from the "related" object of RelatedDetailsResponse,
 * and carries it between components as a Parcelable. writeToParcel writes the eight strings in a
 * fixed order, and CREATOR rebuilds the object through the Parcel constructor, which reads them
 * back in that same order. A field added to one side must go in at the same position on the other,
 * or every later field shifts.
 */
package com.quarevia.ifcapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The video offered to play next. It travels to AutoAdvanceActivity as an intent extra.
 */
public class RelatedVideo implements Parcelable {

    /**
     * The JSON keys mix cases ("PID", "title", "Show"), and Gson matches them exactly, so a key
     * spelled any other way leaves its field null.
     */
    @SerializedName("PID")
    private String pid;

    @SerializedName("title")
    private String title;

    @SerializedName("Show")
    private String show;

    @SerializedName("Description")
    private String description;

    @SerializedName("FeaturedImage")
    private String featureImage;

    /**
     * E.g. "Season 2".
     */
    @SerializedName("SeasonLabel")
    private String seasonLabel;

    @SerializedName("SeasonNumber")
    private String seasonNumber;

    @SerializedName("EpisodeNumber")
    private String episodeNumber;

    /**
     * Gson uses this no-argument constructor to create the object before it sets the fields.
     */
    public RelatedVideo() {
    }

    protected RelatedVideo(Parcel in) {
        // Same order as writeToParcel.
        pid = in.readString();
        title = in.readString();
        show = in.readString();
        description = in.readString();
        featureImage = in.readString();
        seasonLabel = in.readString();
        seasonNumber = in.readString();
        episodeNumber = in.readString();
    }

    public String getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public String getShow() {
        return show;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Image URL.
     */
    public String getFeatureImage() {
        return featureImage;
    }

    public String getSeasonLabel() {
        return seasonLabel;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so fields absent from the JSON come through the parcel
        // as null.
        dest.writeString(pid);
        dest.writeString(title);
        dest.writeString(show);
        dest.writeString(description);
        dest.writeString(featureImage);
        dest.writeString(seasonLabel);
        dest.writeString(seasonNumber);
        dest.writeString(episodeNumber);
    }

    /**
     * Android finds CREATOR by name to rebuild the object from a Parcel, and uses newArray for
     * typed arrays.
     */
    public static final Creator<RelatedVideo> CREATOR = new Creator<RelatedVideo>() {
        public RelatedVideo createFromParcel(Parcel in) {
            return new RelatedVideo(in);
        }

        public RelatedVideo[] newArray(int size) {
            return new RelatedVideo[size];
        }
    };
}
