/*
 * Gson-mapped list response whose data object holds a sponsorship and a raw item list, with
 * @Parcel letting Parceler wrap both classes. getContentItem returns the visible items sorted by
 * order, while getItem indexes the unfiltered list.
 */
package com.quarevia.ifcapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.parceler.Parcel;

@Parcel
public class ListDetailsResponse {

    @SerializedName("data")
    private ContentItems data = new ContentItems();

    @SerializedName("success")
    private boolean success;

    @SerializedName("status")
    private Integer status;

    public ListDetailsResponse() {
        data = new ContentItems();
        data.items = new ArrayList<>();
    }

    public ArrayList<ContentItem> getContentItem() {
        ArrayList<ContentItem> contentItem = new ArrayList<>();
        for(ContentItem item : data.items) {
            if(item.isVisible()) {
                contentItem.add(item);
            }
        }

        // Collections.sort is stable, so items with equal order keep their list order: orders 3,
        // 1, 3 come out as 1, 3, 3 with the two 3s unswapped.
        Collections.sort(contentItem,new Comparator<ContentItem>() {
            @Override
            public int compare(ContentItem lhs, ContentItem rhs) {
                return lhs.getOrder()<rhs.getOrder() ? -1 : (lhs.getOrder()>rhs.getOrder() ? 1 : 0);
            }
        });

        return contentItem;
    }

    public SponsorshipData getSponsorship() {
        return data.sponsorship;
    }

    /**
     * Positions count hidden items too, so they can differ from getContentItem's indexes.
     */
    public ContentItem getItem(int position) {
        return data.items.get(position);
    }

    @Parcel
    public static class ContentItems {
        @SerializedName("Sponsorship")
        private SponsorshipData sponsorship;

        @SerializedName("Items")
        private ArrayList<ContentItem> items;
    }
}
