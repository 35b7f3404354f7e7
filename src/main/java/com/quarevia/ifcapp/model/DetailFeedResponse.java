/*
 * Holds a detail reply whose data, Success and Status keys Gson maps to fields; getDetails returns
 * its content item.
 */
package com.quarevia.ifcapp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class DetailFeedResponse {

    @SerializedName("data")
    private ContentItem data = new ContentItem();

    @SerializedName("Success")
    private boolean success;

    @SerializedName("Status")
    private Integer status;

    public ContentItem getDetails() {
        return data;
    }



}
