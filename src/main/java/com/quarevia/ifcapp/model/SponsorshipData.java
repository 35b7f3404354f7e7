/*
 * Holds sponsorship display data read from the JSON keys Url, Image and Color, exposed through
 * getters only. The @Parcel annotation lets SponsorshipData$$Parcelable copy its private fields.
 */
package com.quarevia.ifcapp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class SponsorshipData {

    @SerializedName("Url")
    private String clickTargetUrl;

    @SerializedName("Image")
    private String imageUrl;

    @SerializedName("Color")
    private String backgroundColor;

    public String getClickTargetUrl() {
        return clickTargetUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
