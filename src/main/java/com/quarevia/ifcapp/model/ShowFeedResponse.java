/*
 * Model holding one ShowDetails, filled by Gson from the show_details key and marked @Parcel so it
 * can cross a Parcel.
 */
package com.quarevia.ifcapp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ShowFeedResponse {

    @SerializedName("show_details")
    private ShowDetails show_details;


    public ShowDetails getShow_details() {
        return show_details;
    }

    public void setShow_details(ShowDetails show_details) {
        this.show_details = show_details;
    }


}
