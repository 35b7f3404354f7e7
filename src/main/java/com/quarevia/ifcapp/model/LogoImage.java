/*
 * Holds logo image URLs at four heights, decoded by Gson from height-named JSON keys, and picks
 * one for the device's screen size class. It is also Parcelable, and writeToParcel and the Parcel
 * constructor share one fixed order of the four strings.
 */
package com.quarevia.ifcapp.model;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LogoImage implements Parcelable {

    @SerializedName("height_40px")
    private String height40;
    @SerializedName("height_60px")
    private String height60;
    @SerializedName("height_80px")
    private String height80;
    @SerializedName("height_120px")
    private String height120;

    public String getLogoImage(Context context) {

        // Masking screenLayout keeps only the size-class bits and drops the other layout flags
        // packed into the same int.
        int layout = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;


        // Small screens get the 60px logo, normal and large screens the 80px one, and extra-large
        // screens the 120px one. An undefined size class falls through to 60px.
        switch (layout) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return height60;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return height80;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return height80;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return height120;
        }
        return height60;
    }

    /**
     * Reads the four strings in the same order writeToParcel writes them.
     */
    public LogoImage(Parcel in) {
        this.height40 = in.readString();
        this.height60 = in.readString();
        this.height80 = in.readString();
        this.height120 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.height40);
        dest.writeString(this.height60);
        dest.writeString(this.height80);
        dest.writeString(this.height120);
    }

    public static final Parcelable.Creator<LogoImage> CREATOR = new Parcelable.Creator<LogoImage>() {

        @Override
        public LogoImage createFromParcel(Parcel in) {
            return new LogoImage(in);
        }

        @Override
        public LogoImage[] newArray(int size) {
            return new LogoImage[size];
        }
    };
}
