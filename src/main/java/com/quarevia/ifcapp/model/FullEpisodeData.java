/*
 * Holds the full episode's PID and category as Gson reads them from JSON, and writes both strings
 * to a Parcel so CREATOR can rebuild it elsewhere. Only pid has a setter; category is set only by
 * parsing or unparceling.
 */
package com.quarevia.ifcapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The "FullEpisode" object of a content item: the full episode's pid and category.
 */
public class FullEpisodeData implements Parcelable {

    @SerializedName("PID")
    private String pid;

    @SerializedName("category")
    private String category;

    public FullEpisodeData() {
    }

    protected FullEpisodeData(Parcel in) {
        // Same order as writeToParcel.
        pid = in.readString();
        category = in.readString();
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // pid is written before category; the Parcel constructor must read in this order or the
        // two values swap.
        dest.writeString(pid);
        dest.writeString(category);
    }

    public static final Creator<FullEpisodeData> CREATOR = new Creator<FullEpisodeData>() {
        public FullEpisodeData createFromParcel(Parcel in) {
            return new FullEpisodeData(in);
        }

        public FullEpisodeData[] newArray(int size) {
            return new FullEpisodeData[size];
        }
    };
}
