/*
 * Describes a webisode's tile and hero banner along with the ids of its videos, filled from JSON
 * by Gson and passed between components as a Parcelable. writeToParcel and the Parcel constructor
 * move five fields in one shared order. The parts list is kept only in memory.
 */
package com.quarevia.ifcapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Webisode implements Parcelable{

    @SerializedName("WebisodeVideos")
    private ArrayList<String> webisodeVideosId;

    @SerializedName("WebisodeTileImage")
    private FeatureImage webisodeTileImage;

    @SerializedName("WebisodeTileText")
    private String webisodeTileText;

    @SerializedName("WebisodeHeroImage")
    private FeatureImage webisodeHeroImage;

    @SerializedName("WebisodeHeroText")
    private String webisodeHeroText;

    /**
     * Not parceled, so an instance rebuilt from a Parcel starts with this empty list.
     */
    private ArrayList<Episode> parts = new ArrayList<>();

    /**
     * Reads in exactly the order writeToParcel writes: ids, tile image, tile text, hero image,
     * hero text.
     */
    public Webisode(Parcel in) {
        this.webisodeVideosId = in.readArrayList(String.class.getClassLoader());
        this.webisodeTileImage = in.readParcelable(FeatureImage.class.getClassLoader());
        this.webisodeTileText = in.readString();
        this.webisodeHeroImage = in.readParcelable(FeatureImage.class.getClassLoader());
        this.webisodeHeroText = in.readString();
    }

    public ArrayList<Episode> getParts() {
        return parts;
    }

    public void setParts(ArrayList<Episode> parts) {
        this.parts = parts;
    }

    public ArrayList<String> getWebisodeVideosId() {
        return webisodeVideosId;
    }

    public void setWebisodeVideosId(ArrayList<String> webisodeVideosId) {
        this.webisodeVideosId = webisodeVideosId;
    }

    public FeatureImage getWebisodeTileImage() {
        return webisodeTileImage;
    }

    public void setWebisodeTileImage(FeatureImage webisodeTileImage) {
        this.webisodeTileImage = webisodeTileImage;
    }

    public String getWebisodeTileText() {
        return webisodeTileText;
    }

    public void setWebisodeTileText(String webisodeTileText) {
        this.webisodeTileText = webisodeTileText;
    }

    public FeatureImage getWebisodeHeroImage() {
        return webisodeHeroImage;
    }

    public void setWebisodeHeroImage(FeatureImage webisodeHeroImage) {
        this.webisodeHeroImage = webisodeHeroImage;
    }

    public String getWebisodeHeroText() {
        return webisodeHeroText;
    }

    public void setWebisodeHeroText(String webisodeHeroText) {
        this.webisodeHeroText = webisodeHeroText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // writeList pairs with readArrayList in the constructor, which reads the String entries
        // back using the given class loader.
        dest.writeList(webisodeVideosId);
        // Nested images are written with flags 0 rather than with the flag argument.
        dest.writeParcelable(webisodeTileImage, 0);
        dest.writeString(webisodeTileText);
        dest.writeParcelable(webisodeHeroImage, 0);
        dest.writeString(webisodeHeroText);
    }

    /**
     * Android finds this field by the name CREATOR and uses it to rebuild instances through the
     * Parcel constructor.
     */
    public static final Creator<Webisode> CREATOR
            = new Creator<Webisode>() {

        public Webisode createFromParcel(Parcel in) {
            return new Webisode(in);
        }

        public Webisode[] newArray(int size) {
            return new Webisode[size];
        }

    };
}
