/*
 * Parcelable holder for a captions link read by Gson from "href". Instances are rebuilt from a
 * Parcel through CREATOR, which calls the protected constructor.
 */
package com.quarevia.ifcapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CaptionsHref implements Parcelable {

    @SerializedName("href")
    private String mHref;

    public String getHref() {
        return mHref;
    }

    protected CaptionsHref(Parcel in) {
        // Must read in the same order writeToParcel writes; with a single string, that order is
        // simply the href.
        mHref = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mHref);
    }

    @SuppressWarnings("unused")
    public static final Creator<CaptionsHref> CREATOR = new Creator<CaptionsHref>() {
        @Override
        public CaptionsHref createFromParcel(Parcel in) {
            return new CaptionsHref(in);
        }

        @Override
        public CaptionsHref[] newArray(int size) {
            return new CaptionsHref[size];
        }
    };
}
