/*
 * Holds an episode extra's PID and title, filled by Gson through the SerializedName keys and
 * passed between Android components as a Parcelable through CREATOR.
 */
package com.quarevia.ifcapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An extra of an episode: {"PID":"...","title":"..."}.
 */
public class Extra implements Parcelable {

    @SerializedName("PID")
    private String pid;

    @SerializedName("title")
    private String title;

    public Extra() {
    }

    protected Extra(Parcel in) {
        // Same order as writeToParcel.
        pid = in.readString();
        title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go in pid-then-title order; the Parcel constructor reads them back in that
        // order, so adding a field needs a matching read and write.
        dest.writeString(pid);
        dest.writeString(title);
    }

    public static final Creator<Extra> CREATOR = new Creator<Extra>() {
        public Extra createFromParcel(Parcel in) {
            return new Extra(in);
        }

        public Extra[] newArray(int size) {
            return new Extra[size];
        }
    };
}
