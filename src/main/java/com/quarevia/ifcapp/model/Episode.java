/*
 * Models one episode record that Gson decodes from JSON and that moves between Android components
 * as a Parcelable. fromJson fills the annotated fields by their JSON keys. The Parcel constructor
 * and writeToParcel must handle the same fields in the same order, and any field outside that
 * sequence returns to its default after a round trip. Season and episode numbers stay as raw
 * strings and are parsed on each read. availableUntil is a seconds timestamp string; it is
 * compared with the device clock to decide full-episode status and days remaining.
 */
package com.quarevia.ifcapp.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.quarevia.ifcapp.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class Episode implements Parcelable {

    @SerializedName("Id")
    private String id;
    @SerializedName("ShowName")
    private String show;
    @SerializedName("Title")
    private String title;
    @SerializedName("FeatureImage")
    private FeatureImage featureImage;
    @SerializedName("NumOfExtras")
    private Integer numOfExtras = 0;
    @SerializedName("EpisodeNumber")
    private String episodeNo;
    @SerializedName("SeasonNumber")
    private String seasonNo;
    @SerializedName("SeasonLabel")
    private String seasonLabel;
    @SerializedName("Synopsis")
    private String synopsis;
    private String videoUrl;
    private Integer position = 0;
    private Integer length = 0;
    private String type;
    @SerializedName("AvailableUntil")
    private String availableUntil;
    @SerializedName("Extras")
    private ArrayList<Extra> extras;
    @SerializedName("FullEpisode")
    private FullEpisodeData fullEpisodeData;
    @SerializedName("GoogleVideoLink")
    private String googleVideoLink;
    /**
     * When true, this removes the fullEpisodeData route in isFullEpisode. It is not written to the
     * parcel, so it is false after a round trip.
     */
    private boolean isPromoVideo;
    @SerializedName("EpisodeLink")
    private String episodeLink;
    @SerializedName("FeaturedImage")
    private String promoVideoImage;
    @SerializedName("PID")
    private String promoVideoPid;
    /**
     * Fallback for getShowColor when colorHex is absent or parses to 0. Unlike colorHex, this
     * value is written to the parcel.
     */
    private int showColor;
    @SerializedName("ColorHex")
    private String colorHex;
    @SerializedName("EpisodeSelected")
    private int episodeSelected = 0;

    private boolean isWebisode = false;
    private boolean isGroupWebisode = false;
    /**
     * Starts as an empty list rather than null, but the setter may replace it with any value.
     * Neither this list nor the two webisode flags are written to the parcel.
     */
    private ArrayList<Episode> websisodeParts = new ArrayList<>();
    @SerializedName("WebisodeHeroText")
    private String webisodeHeroText;

    public ArrayList<Episode> getWebsisodeParts() {
        return websisodeParts;
    }

    public void setWebsisodeParts(ArrayList<Episode> websisodeParts) {
        this.websisodeParts = websisodeParts;
    }

    public boolean isWebisode() {
        return this.isWebisode;
    }

    public void setIsWebisode(boolean isWebisode) {
        this.isWebisode = isWebisode;
    }

    public String getWebisodeHeroText() {
        return webisodeHeroText;
    }

    public void setWebisodeHeroText(String webisodeHeroText) {
        this.webisodeHeroText = webisodeHeroText;
    }

    public boolean isGroupWebisode() {
        return this.isGroupWebisode;
    }

    public void setIsGroupWebisode(boolean isWebisode) {
        this.isGroupWebisode = isWebisode;
    }

    @SerializedName("FullEpisodeCategory")
    private String fullEpisodeCategory;

    public Episode() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field in one
     * method but not the other shifts every later value into the wrong field.
     */
    public Episode(Parcel in) {
        this.id = in.readString();
        this.show = in.readString();
        this.title = in.readString();
        this.featureImage = in.readParcelable(FeatureImage.class.getClassLoader());
        this.numOfExtras = in.readInt();
        this.episodeNo = in.readString();
        this.seasonNo = in.readString();
        this.synopsis = in.readString();
        this.type = in.readString();
        this.videoUrl = in.readString();
        this.availableUntil = in.readString();
        this.position = in.readInt();
        this.length = in.readInt();
        // The class loader lets each parceled element of the list be rebuilt as an Extra.
        this.extras = in.readArrayList(Extra.class.getClassLoader());
        this.fullEpisodeData = in.readParcelable(FullEpisodeData.class.getClassLoader());
        this.googleVideoLink = in.readString();
        this.promoVideoImage = in.readString();
        this.promoVideoPid = in.readString();
        this.showColor = in.readInt();
        this.episodeLink = in.readString();
        this.episodeSelected = in.readInt();
        this.fullEpisodeCategory = in.readString();
        this.webisodeHeroText = in.readString();
    }

    /**
     * Scans linearly and returns the index of the first episode whose id equals the given one. A
     * null list or id, or no match, gives -1, and entries with a null id are skipped.
     */
    public static int getItemIndexWithId(String id, ArrayList<Episode> episodeArray) {
        if (episodeArray != null && id != null) {
            for (int i = 0; i < episodeArray.size(); i++) {
                if (episodeArray.get(i).getId() != null && episodeArray.get(i).getId().equals(id)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the first episode whose id matches by TextUtils.equals, so a null id matches the
     * first entry with a null id. The list must be non-null, and no match gives null.
     */
    public static Episode getItemWithId(String id, ArrayList<Episode> episodeArray) {
        for (Episode episode : episodeArray) {
            if (TextUtils.equals(episode.getId(), id)) {
                return episode;
            }
        }
        return null;
    }

    /**
     * Builds a colon-separated path from the processed show name, adding season and episode only
     * when they parse as integers. For example, seasonNo "02" and episodeNo "5" give the show part
     * followed by ":s2:ep5". A non-numeric season drops the ":s" part but keeps ":ep".
     */
    public String getBreadCrumbPath() {
        String pathBreadCrumb = DisplayUtils.regExForGA(getShow());
        if (getSeasonNo() != null) {
            pathBreadCrumb = pathBreadCrumb + ":s" + getSeasonNo();
        }
        if (getEpisodeNo() != null) {
            return pathBreadCrumb + ":ep" + getEpisodeNo();
        }
        return pathBreadCrumb;
    }

    /**
     * Based on the extras list itself, independently of the numOfExtras count.
     */
    public boolean hasExtras() {
        return this.extras != null && this.extras.size() > 0;
    }

    public String getAvailableUntil() {
        return this.availableUntil;
    }

    public void setAvailableUntil(String availableUntil) {
        this.availableUntil = availableUntil;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public FeatureImage getFeatureImage() {
        return this.featureImage;
    }

    public void setFeatureImage(FeatureImage featureImage) {
        this.featureImage = featureImage;
    }

    /**
     * An explicit JSON null leaves the field null, and that null is reported here as 0.
     */
    public Integer getNumOfExtras() {
        return this.numOfExtras != null ? this.numOfExtras : 0;
    }

    public void setNumOfExtras(Integer numOfExtras) {
        this.numOfExtras = numOfExtras;
    }

    /**
     * Parses the stored string on every call. A null or non-numeric value such as "5a" is caught
     * and yields null, so callers must handle a null Integer.
     */
    public Integer getEpisodeNo() {
        Integer episodeNum = null;
        try {
            episodeNum = Integer.parseInt(this.episodeNo);
        } catch (NumberFormatException nfe) {
        }
        return episodeNum;
    }

    /**
     * The argument must be non-null, because toString is called on it to store the decimal string.
     */
    public void setEpisodeNo(Integer episodeNo) {
        this.episodeNo = episodeNo.toString();
    }

    public Integer getSeasonNo() {
        Integer seasonNum = null;
        try {
            seasonNum = Integer.parseInt(this.seasonNo);
        } catch (NumberFormatException nfe) {
        }
        return seasonNum;
    }

    public void setSeasonNo(Integer seasonNo) {
        this.seasonNo = seasonNo.toString();
    }

    public String getSeasonLabel() {
        return this.seasonLabel;
    }

    public void setSeasonLabel(String seasonLabel) {
        this.seasonLabel = seasonLabel;
    }


    /**
     * Strips HTML markup and decodes entities in the stored synopsis; no synopsis gives "".
     */
    public String getSynopsis() {
        return this.synopsis != null ? Html.fromHtml(this.synopsis).toString() : "";
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Integer getPosition() {
        return this.position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Integer getLength() {
        return this.length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public void setExtras(ArrayList<Extra> extras) {
        this.extras = extras;
    }

    public boolean isFullEpisode() {
        // True when either source marks the item as a full episode. The first source is
        // fullEpisodeData with a pid on an item not flagged as promo. The second is an
        // availableUntil that is non-null, non-empty and contains no "false" anywhere in the text.
        return (this.fullEpisodeData != null && this.fullEpisodeData.getPid() != null && !isPromoVideo()) || (this.availableUntil != null && !this.availableUntil.contains("false") && !this.availableUntil.isEmpty()) ? true : false;

    }

    public FullEpisodeData getFullEpisodeData() {
        return fullEpisodeData;
    }

    public void setFullEpisodeData(FullEpisodeData fullEpisodeData) {
        this.fullEpisodeData = fullEpisodeData;
    }

    public String getGoogleVideoLink() {
        return googleVideoLink;
    }

    public void setGoogleVideoLink(String googleVideoLink) {
        this.googleVideoLink = googleVideoLink;
    }

    public boolean isPromoVideo() {
        return isPromoVideo;
    }

    public void setIsPromoVideo(boolean isPromoVideo) {
        this.isPromoVideo = isPromoVideo;
    }

    public String getEpisodeLink() {
        return episodeLink;
    }

    public void setEpisodeLink(String episodeLink) {
        this.episodeLink = episodeLink;
    }

    public ArrayList<Extra> getExtras() {
        return extras;
    }

    /**
     * Creates a new Gson per call and maps one JSON object onto the fields, so the fields without
     * an annotation follow their own names as keys.
     */
    public static Episode fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, Episode.class);
    }

    /**
     * Turns availableUntil, in seconds since the epoch, into a "N days left" caption by rounding
     * the remaining time to whole days. For example, 36 hours left gives round(1.5) = 2, so "2
     * days left". A value containing "false" yields "". Otherwise availableUntil must be non-null
     * and numeric for parseLong.
     */
    public String getAvailableTime() {

        String timeString = "";
        if (!this.availableUntil.contains("false")) {
            long availableTime = Long.parseLong(availableUntil);
            // Converts device time from milliseconds to seconds so it is on the same scale as
            // availableUntil.
            long currentTime = (Calendar.getInstance().getTime().getTime() / DateUtils.SECOND_IN_MILLIS);
            long sec = (availableTime - currentTime);
            long days = Math.round(sec / 60.0 / 60.0 / 24.0);

            // An expiry already passed always returns "", because its rounded day count is never
            // positive. An expiry less than 12 hours ahead rounds to 0 but is still in the future,
            // so it shows "0 days left".
            if (days <= 0 && currentTime > availableTime) {
                return "";
            } else {
                timeString = String.format("%1$s days left", days);
            }
        }
        return timeString;
    }

    /**
     * Uses the same rounding as getAvailableTime plus one, with no clamping. For example, 36 hours
     * left gives round(1.5)+1 = 3, and an expiry 3 days past gives -3+1 = -2. Only a value equal
     * to "false" ignoring case is skipped and gives 0, unlike the contains test in
     * getAvailableTime.
     */
    public long getDaysLeft() {
        long days = 0;
        if (!availableUntil.equalsIgnoreCase("false")) {
            long availableTime = Long.parseLong(availableUntil);
            long currentTime = (Calendar.getInstance().getTime().getTime() / DateUtils.SECOND_IN_MILLIS);
            long sec = (availableTime - currentTime);
            days = Math.round(sec / 60.0 / 60.0 / 24.0) + 1;
        }
        return days;
    }

    public String getPromoVideoImage() {
        return promoVideoImage;
    }

    public void setPromoVideoImage(String promoVideoImage) {
        this.promoVideoImage = promoVideoImage;
    }

    public String getPromoVideoPid() {
        return promoVideoPid;
    }

    public void setPromoVideoPid(String promoVideoPid) {
        this.promoVideoPid = promoVideoPid;
    }

    /**
     * @return Color in int based on the hex color, falling back to the stored show color
     */
    public int getShowColor() {
        // colorHex is stored without the leading '#', so "1A2B3C" is parsed as "#1A2B3C". Text
        // that Color.parseColor cannot read makes it throw IllegalArgumentException.
        int color = 0;
        if (colorHex != null) {
            color = Color.parseColor("#" + colorHex);
        }
        // A parsed value of exactly 0, such as "00000000" (fully transparent black), counts as no
        // color and is replaced by showColor. Opaque black "000000" parses to 0xFF000000 and is
        // kept.
        if (color == 0) {
            color = showColor;
        }
        return color;
    }

    public void setShowColor(int color){
        this.showColor = color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here defines the parcel layout that the Parcel constructor reads back.
     * seasonLabel, isPromoVideo, colorHex, the webisode flags and websisodeParts are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.show);
        dest.writeString(this.title);
        dest.writeParcelable(this.featureImage, 0);
        // writeInt unboxes the Integer fields, so position and length must be non-null here; a
        // null numOfExtras is written as 0, as its getter reads it.
        dest.writeInt(getNumOfExtras());
        dest.writeString(this.episodeNo);
        dest.writeString(this.seasonNo);
        dest.writeString(this.synopsis);
        dest.writeString(this.type);
        dest.writeString(this.videoUrl);
        dest.writeString(this.availableUntil);
        dest.writeInt(this.position);
        dest.writeInt(this.length);
        // writeList stores each element with its class name, so readArrayList can rebuild it
        // through the Extra class loader.
        dest.writeList(this.extras);
        dest.writeParcelable(this.fullEpisodeData, 0);
        dest.writeString(this.googleVideoLink);
        dest.writeString(this.promoVideoImage);
        dest.writeString(this.promoVideoPid);
        dest.writeInt(this.showColor);
        dest.writeString(this.episodeLink);
        dest.writeInt(this.episodeSelected);
        dest.writeString(this.fullEpisodeCategory);
        dest.writeString(this.webisodeHeroText);
    }

    public String getFullEpisodeCategory() {
        return this.fullEpisodeCategory;
    }

    public void setFullEpisodeCategory(String fullEpisodeCategory) {
        this.fullEpisodeCategory = fullEpisodeCategory;
    }

    public int getEpisodeSelected() {
        return episodeSelected;
    }

    public void setEpisodeSelected(int episodeSelected) {
        this.episodeSelected = episodeSelected;
    }

    /**
     * Android reads this static field to rebuild Episode objects and arrays from a parcel, and
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<Episode> CREATOR = new Parcelable.Creator<Episode>() {

        @Override
        public Episode createFromParcel(Parcel in) {
            return new Episode(in);
        }

        @Override
        public Episode[] newArray(int size) {
            return new Episode[size];
        }
    };

    /**
     * If applicable, return a friendly season title.
     *
     * @return friendly or backup caption
     */
    public String getSeasonTitle(String seasonPlaceHolder) {
        // seasonLabel is used only when it is non-empty and differs from the raw seasonNo string.
        // Label "Finale" with seasonNo "4" returns "Finale". Label "4", or no label, formats the
        // placeholder instead, so "Season %s" gives "Season 4".
        if (!TextUtils.isEmpty(this.seasonLabel) && !TextUtils.equals(this.seasonLabel, this.seasonNo)) {
            return this.seasonLabel;
        } else {
            return String.format(seasonPlaceHolder, this.seasonNo);
        }
    }
}
