/*
 * Holds one video's metadata as read from the JSON keys named in @SerializedName, and turns that
 * raw data into values the app displays. Several getters derive their result from the media
 * content and thumbnail lists rather than from stored fields. The URL, stream URL, length and pid
 * fallback all read the first media content item, and the image URL is chosen from the thumbnails.
 * The videoType string drives the movie, episode, clip and extra checks, and isMovie in turn
 * selects the rating scheme and the rating source getRating uses. VideoData$$Parcelable copies the
 * fields in and out of a Parcel.
 */
package com.quarevia.ifcapp.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.quarevia.ifcapp.utils.IFCConstants;

import java.net.URI;
import java.util.ArrayList;
import java.util.Calendar;

import org.parceler.Parcel;

@Parcel
public class VideoData {

    /**
     * Movies yield urn:mpaa. Everything else, including a null videoType, yields urn:v-chip.
     */
    public String getScheme() {
        return isMovie() ? "urn:mpaa" : "urn:v-chip";
    }

    /**
     * readVideoData in the wrapper calls this constructor before it fills each field.
     */
    public VideoData() {
        // for @Parcel
    }

    @SerializedName("ifc$videoType")
    private String videoType;

    @SerializedName("ifc$shortDescription")
    private String shortDescription;

    @SerializedName("ifc$actor")
    private String actor;

    @SerializedName("media$copyright")
    private String copyright;

    @SerializedName("ifc$featured")
    private boolean featured;

    @SerializedName("ifc$videoCategory")
    private String videoCategory;

    @SerializedName("media$keywords")
    private String keywords;

    @SerializedName("ifc$show")
    private String show;

    @SerializedName("ifc$rating")
    private String rating;

    private String description;

    @SerializedName("plmedia$pid")
    private String pid;

    @SerializedName("ifc$episode")
    private String episode;

    /**
     * Stays 0 when the JSON has no EpisodeSelected key.
     */
    @SerializedName("EpisodeSelected")
    private int episodeSelected = 0;

    public void setEpisodeSelected(int episodeSelected) {
        this.episodeSelected = episodeSelected;
    }

    public int getEpisodeSelected() {
        return episodeSelected;
    }

    @SerializedName("amc$captions")
    private CaptionsHref mCaptionsHref;

    private String title;

    private URI videoUrl;

    @SerializedName("media$ratings")
    private ArrayList<VideoRating> ratings;

    /**
     * Starts empty rather than null, but the getters that index element 0 still need at least one
     * item.
     */
    @SerializedName("media$content")
    private ArrayList<MediaContentItem> mediaContentItems = new ArrayList<MediaContentItem>();

    @SerializedName("media$text")
    private String text;

    @SerializedName("ifc$season")
    private String season;

    /**
     * Uses the first media content item's duration cast to int; the length field is not consulted
     * here. A null or empty list gives 0.
     */
    public int getLength() {
        return mediaContentItems == null || mediaContentItems.isEmpty() ? 0 : (int) mediaContentItems.get(0).getDuration();
    }

    @SerializedName("media$expirationDate")
    private long expirationDate;

    public void setLength(Integer integer) {
        this.length = integer;
    }

    /**
     * Can be set to null through setLength; the wrapper encodes that case with a -1 marker.
     */
    private Integer length = 0;

    @SerializedName("guid")
    private String guid;

    private long position;

    @SerializedName("plmedia$defaultThumbnailUrl")
    private String mDefaultThumbnailUrl = "";

    /**
     * Removes every {ssl:s} token, so a{ssl:s}b becomes ab.
     */
    public String getDefaultThumbnailUrl() {
        return  mDefaultThumbnailUrl.replace("{ssl:s}", "");
    }

    private String adId;

    /**
     * When pid is null, it is cut out of the first media URL between media/ and the first ?. For a
     * URL ending in media/abc123?x=1, the start index falls just after media/ and the end index at
     * the ?, which gives abc123. Both markers must be present, with the ? after media/, or
     * substring throws.
     */
    public String getPid() {
        return pid != null ? pid : mediaContentItems.get(0).getUrl().substring(mediaContentItems.get(0).getUrl().indexOf("media/") + 6, mediaContentItems.get(0).getUrl().indexOf("?"));
    }

    /**
     * Like getUrl, this indexes element 0 and throws on an empty list.
     */
    public String getAkamiaUrl() {
        return mediaContentItems.get(0).getAkamaiStreamURL();
    }

    public String getKeywords() {
        return keywords;
    }

    public String getUrl() {
        return mediaContentItems.get(0).getUrl();
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Never returns null; a missing title becomes an empty string.
     */
    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @SerializedName("media$thumbnails")
    private ArrayList<MediaContentItem> thumbnails = new ArrayList<>();

    public ArrayList<MediaContentItem> getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(ArrayList<MediaContentItem> thumbnails) {
        this.thumbnails = thumbnails;
    }

    private String subtitleUrl;
    private String author;

    public void setSubtitleUrl(String subtitleUrl) {
        this.subtitleUrl = subtitleUrl;
    }

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    public CaptionsHref getCaptionsHref() {
        return mCaptionsHref;
    }

    public String getEpisode() {
        return episode;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    @SerializedName("plmedia$publicUrl")
    private String publicUrl;

    public String getPublicUrl() {
        return publicUrl;
    }

    public void setPublicUrl(String publicUrl) {
        this.publicUrl = publicUrl;
    }

    private String mImageUrl;

    /**
     * Picks the first thumbnail whose width is between 480 and 640 inclusive. Failing that, it
     * takes the first one reporting isImage, and failing that, the last in the list. For widths of
     * 300, 500 and 800, the 500-wide one wins. The choice is also stored in mImageUrl. An empty
     * list returns null and leaves mImageUrl unchanged.
     */
    public String getImageUrl() {
        if (thumbnails.size() > 0) {
            String thumbnailNormalRes = null;
            // Prefer a thumbnail between 480 and 640 pixels wide
            for (MediaContentItem thumbnail : thumbnails) {
                if (thumbnail.getWidth() != null && thumbnail.getWidth() >= 480 && thumbnail.getWidth() <= 640) {
                    thumbnailNormalRes = thumbnail.getUrl();
                    break;
                }
            }

            if (thumbnailNormalRes == null) {
                for (MediaContentItem thumbnail : thumbnails) {
                    if (thumbnail.isImage()) {
                        thumbnailNormalRes = thumbnail.getUrl();
                        break;
                    }
                }
            }

            setImageUrl(thumbnailNormalRes == null ? thumbnails.get(thumbnails.size() - 1).getUrl() : thumbnailNormalRes);
            return (thumbnailNormalRes == null) ? thumbnails.get(thumbnails.size() - 1).getUrl() : thumbnailNormalRes;
        }

        return null;
    }

    public void setImageUrl(String imageURL) {
        mImageUrl = imageURL;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public boolean isFullEpisode() {
        // Matches the whole type ignoring case, unlike isMovie and isClip, which accept the word
        // anywhere in the type.
        return videoType != null && videoType.toLowerCase().equals("full episode");
    }

    public boolean isEpisode() {
        // The lowercased type must appear in the filter collection, so an entry only matches if it
        // is stored in lowercase.
        return videoType == null ? false :  (IFCConstants.EPISODES_FILTER.contains(videoType.toLowerCase()));
    }

    public boolean isExtra() {
        return videoType == null ? false :  IFCConstants.EXTRAS_FILTER.contains(videoType.toLowerCase());
    }

    public String getVideoType() {
        return videoType;
    }
    public boolean isMovie() {
        return videoType == null ? false :  videoType.toLowerCase().contains("movie");
    }

    public boolean isClip() {
        return videoType == null ? false :  videoType.toLowerCase().contains("clip");
    }

    public boolean isAuthRequired() {
        if (videoCategory != null) {
            // The comparison is exact and case-sensitive, so only TVE-Auth and Movies-Auth require
            // authentication.
            return (videoCategory.compareTo("TVE-Auth") == 0 || videoCategory.compareTo("Movies-Auth") == 0);
        }

        return false;
    }

    public String getRating() {
        // A movie with a non-empty rating field uses that field. Otherwise the first entry of
        // ratings is used, or an empty string when that list is null or empty.
        if (isMovie() && !TextUtils.isEmpty(rating)) {
            return rating;
        }

        return ratings != null && ratings.size() > 0 ? ratings.get(0).getRating() : "";
    }

    public String getVideoCategory() {
        return videoCategory == null ? "" : videoCategory;
    }

    public void setVideoCategory(String videoCategory) {
        this.videoCategory = videoCategory;
    }

    public URI getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(URI videoUrl) {
        this.videoUrl = videoUrl;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public long getExperationDate() {
        return expirationDate;
    }

    public void setExperationDate(long expirationDate) {
        this.expirationDate = expirationDate;
    }

    public int getCurrentDaysDiff() {
        // An expiration of 0 is treated as none set and reports 0 days.
        if (expirationDate == 0) {
            return 0;
        }

        Calendar currentDate = Calendar.getInstance();
        long currentTimeMillis = currentDate.getTimeInMillis();

        // Divides the milliseconds until expiration by 86,400,000 per day, truncating toward zero.
        // So 36 hours ahead gives 1, 12 hours either way gives 0, and 36 hours past gives -1.
        return (int) ((expirationDate - currentTimeMillis) / (86400 * 1000));
    }
}
