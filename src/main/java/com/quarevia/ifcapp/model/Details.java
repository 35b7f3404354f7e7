/*
 * Holds the data for a show's details screen: a title, subtitle and image URL, plus three optional
 * ContentItem groupings that Gson fills from the JSON keys named in the annotations. Parceler's
 * @Parcel annotation makes it the type that Details$$Parcelable carries in a Parcel.
 */
package com.quarevia.ifcapp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * This will hold information needed by the API for the Show Details
 */

@Parcel
public class Details {

    /**
     * Gson maps the JSON key "others" onto this field. Like clips and more_episodes, it is null
     * when the key is absent.
     */
    @SerializedName("others")
    private ContentItem others;


    //This may be null
    @SerializedName("clips")
    private ContentItem clips;

    @SerializedName("more_episodes")
    private ContentItem more_episodes;

    @SerializedName("title")
    private String title;

    @SerializedName("sub_title")
    private String sub_title;

    @SerializedName("image_url")
    private String image_url;

    public ContentItem getOthers() {
        return others;
    }

    public void setOthers(ContentItem others) {
        this.others = others;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public ContentItem getMore_episodes() {
        return more_episodes;
    }

    public void setMore_episodes(ContentItem more_episodes) {
        this.more_episodes = more_episodes;
    }

    public ContentItem getClips() {
        return clips;
    }

    public void setClips(ContentItem clips) {
        this.clips = clips;
    }

    /**
     * Reads the title straight from clips with no null check, so it needs clips to be non-null;
     * the same applies to the two title getters below.
     */
    public String getClipTitle() {
        return clips.getTitle();
    }

    public String getMoreEpisodeTitle() {
        return more_episodes.getTitle();
    }

    public String getOthersTitle() {
        return others.getTitle();
    }

    /**
     * Counts how many of the three groupings are present, giving a value from 0 to 3. For example,
     * with clips and others set and more_episodes null, the result is 2.
     */
    public int episodeTypeCount() {
        int totalCount = 0;
        if (clips != null) {
            totalCount = totalCount + 1;
        }
        if (more_episodes != null) {
            totalCount = totalCount + 1;
        }
        if (others != null) {
            totalCount = totalCount + 1;
        }
        return totalCount;
    }
}
