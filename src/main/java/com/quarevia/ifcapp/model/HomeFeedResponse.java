/*
 * Gson-mapped feed model whose data.content_items list holds ContentItem entries; @Parcel marks it
 * and ContentItems for Parceler.
 */
package com.quarevia.ifcapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class HomeFeedResponse {

    @SerializedName("data")
    private ContentItems data = new ContentItems();

    public HomeFeedResponse() {
        data.contentItems = new ArrayList<>();
    }

    @Parcel
    public static class ContentItems {
        @SerializedName("content_items")
        private ArrayList<ContentItem> contentItems;

    }

    /**
     * An index past the end returns null (size 3, index 3); a negative index reaches get and
     * throws.
     */
    public ContentItem getItem(int index) {
        return (data.contentItems.size() - 1) >= index ? data.contentItems.get(index) : null;
    }

    public ArrayList<ContentItem> getItems() {
        return data.contentItems;
    }

}
