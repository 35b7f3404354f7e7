/*
 * Holds the URLs of one image at several sizes, mapped from hyphenated JSON keys, and picks one by
 * target width. The @Parcel annotation lets Parceler wrap it for parcels.
 */
package com.quarevia.ifcapp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ImageItem {

    /**
     * Thresholds are strictly greater-than, so width 1000 gives ultraWideLargeImage. A width of
     * exactly 720 or less falls through to wideMediumImage.
     */
    public String getImageUrl(int imageWidth) {
        if (imageWidth > 1440) {
            return heroImage;
        } else if (imageWidth > 1280) {
            return wideHdImage;
        } else if(imageWidth > 960) {
            return ultraWideLargeImage;
        } else if (imageWidth > 853) {
            return wideLargeImage;

        } else if (imageWidth > 720) {

            return ultraWideMediumImage;
        }
        return wideMediumImage;
    }

    @SerializedName("mobile-wide-hd")
    private String wideHdImage;
    @SerializedName("mobile-ultrawide-medium")
    private String ultraWideMediumImage;
    @SerializedName("mobile-wide-large")
    private String wideLargeImage;
    @SerializedName("mobile-ultrawide-large")
    private String ultraWideLargeImage;
    @SerializedName("mobile-wide-medium")
    private String wideMediumImage;
    @SerializedName("hero")
    private String heroImage;
}
