/*
 * Describes one season of a show, filled by Gson from the keys Label, Number, FeatureImage,
 * Episodes, EpisodeOrder and Webisodes, and passed between Android components as a Parcelable.
 * getEpisodes sorts the stored episode list in place by episode number, in a direction taken from
 * EpisodeOrder or else from the caller's flag. The counting methods walk the episodes or the
 * webisode id list. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, with the four public flags packed into one boolean array.
 */
package com.quarevia.ifcapp.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Season implements Parcelable {

    @SerializedName("Label")
    private String label;

    @SerializedName("Number")
    private String number;

    @SerializedName("FeatureImage")
    private FeatureImage featureImage;

    @SerializedName("Episodes")
    private ArrayList<Episode> episodes;

    @SerializedName("EpisodeOrder")
    private String mEpisodeOrder;

    @SerializedName("Webisodes")
    private Webisode webisodes;

    private String titleWebSeason;

    private String titleHeroWebSeason;

    public String getTitleWebSeason() {
        return titleWebSeason;
    }

    public void setTitleWebSeason(String titleWebSeason) {
        this.titleWebSeason = titleWebSeason;
    }

    public String getTitleHeroWebSeason() {
        return titleHeroWebSeason;
    }

    public void setTitleHeroWebSeason(String titleHeroWebSeason) {
        this.titleHeroWebSeason = titleHeroWebSeason;
    }


    /**
     * This public flag and the three below travel through the parcel as one boolean array, not as
     * separate fields.
     */
    public boolean hasPromoVideo;

    public boolean isWebisode = false;
    public boolean isShowing = false;

    public Webisode getWebisodes() {
        return webisodes;
    }

    public void setWebisodes(Webisode webisodes) {
        this.webisodes = webisodes;
    }

    public boolean hasExclusivePromoVideos;

    public Season() {
    }

    public String getEpisodeOrder() {
        return mEpisodeOrder;
    }

    /**
     * @return The number
     */
    public String getNumber() {
        return number;
    }

    /**
     * @param number The Number
     */
    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * @return The featureImage
     */
    public FeatureImage getFeatureImage() {
        return featureImage;
    }

    /**
     * @param featureImage The FeatureImage
     */
    public void setFeatureImage(FeatureImage featureImage) {
        this.featureImage = featureImage;
    }

    /**
     * @return The episodes
     */
    public ArrayList<Episode> getEpisodes(boolean isFeaturedSeason) {

        // Sorts the stored list itself, so every later caller sees the new order. A null or empty
        // list is returned untouched.
        final boolean reverseOrder = shouldBeReverseOrder(isFeaturedSeason);
        if (episodes != null && episodes.size() > 0) {
            Collections.sort(episodes, new Comparator<Episode>() {
                @Override
                public int compare(Episode lhs, Episode rhs) {
                    // A pair where either episode or either episode number is null compares as
                    // equal, so only fully numbered episodes are ordered against each other.
                    int result = 0;

                    if (reverseOrder) {
                        if (lhs != null && rhs != null && lhs.getEpisodeNo() != null && rhs.getEpisodeNo() != null) {
                            result = rhs.getEpisodeNo().compareTo(lhs.getEpisodeNo());
                        }
                    } else {
                        if (lhs != null && rhs != null && lhs.getEpisodeNo() != null && rhs.getEpisodeNo() != null) {
                            result = lhs.getEpisodeNo().compareTo(rhs.getEpisodeNo());
                        }
                    }

                    return result;
                }
            });
        }

        return episodes;
    }

    private boolean shouldBeReverseOrder(boolean isFeaturedSeason) {
        // A non-empty EpisodeOrder decides the direction, and only the exact text "DESC" makes it
        // descending. Otherwise the caller's flag decides. For example, "ASC" gives ascending even
        // for a featured season, while a null order on a featured season gives descending.
        return !TextUtils.isEmpty(mEpisodeOrder) ? mEpisodeOrder.equals("DESC") : isFeaturedSeason;
    }

    /**
     * @param episodes The Episodes
     */
    public void setEpisodes(ArrayList<Episode> episodes) {
        this.episodes = episodes;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getNumberOfFullEpisodes() {
        int count = 0;
        for (Episode episode : episodes) {
            if (episode.isFullEpisode()) {
                count++;
            }
        }

        return count;
    }

    public int getNumberOfExtras() {
        int count = 0;
        for (Episode episode : episodes) {
            // Each episode adds its own extras count, plus one more if the episode itself is a
            // promo.
            count += episode.getNumOfExtras();
            if (episode.isPromoVideo()) {
                count++;
            }
        }

        return count;

    }

    public int getNumberOfWebisodes() {
        int count = 0;
        // A null id list counts as 0 webisodes instead of failing on size().
        if (webisodes.getWebisodeVideosId() == null ) {
            count = 0;
        } else {
            count = webisodes.getWebisodeVideosId().size();
        }

        return count;
    }

    public String getSeasonTitle(String seasonPlaceHolder) {
         // The label is used when it is non-empty and differs from the number; otherwise the
         // number is put into the caller's format string. For example, with placeholder "Season
         // %s", label "2" and number "2" give "Season 2", while label "Finale" gives "Finale".
         return !TextUtils.isEmpty(label) && ! TextUtils.equals(label,number) ? label : String.format(seasonPlaceHolder, number);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order of the writes must match the reads in the Parcel constructor below.
        parcel.writeString(number);
        // Nested parcelables are written with flags 0 instead of the caller's flags.
        parcel.writeParcelable(featureImage, 0);
        // writeList stores each element with type information, and the constructor reads it back
        // with readArrayList using Episode's class loader.
        parcel.writeList(episodes);
        parcel.writeString(label);
        parcel.writeString(mEpisodeOrder);
        parcel.writeParcelable(webisodes, 0);
        parcel.writeString(titleWebSeason);
        parcel.writeString(titleHeroWebSeason);
        // Array order is hasPromoVideo, isWebisode, isShowing, hasExclusivePromoVideos; the
        // constructor reads indices 0 to 3 in that same order.
        parcel.writeBooleanArray(new boolean[] {hasPromoVideo, isWebisode, isShowing, hasExclusivePromoVideos});
    }

    public Season(Parcel in) {
        number = in.readString();
        featureImage = in.readParcelable(FeatureImage.class.getClassLoader());
        episodes = in.readArrayList(Episode.class.getClassLoader());
        label = in.readString();
        mEpisodeOrder = in.readString();
        webisodes = in.readParcelable(Webisode.class.getClassLoader());
        titleWebSeason = in.readString();
        titleHeroWebSeason = in.readString();
        // createBooleanArray reads the length that writeBooleanArray stored before the values, so
        // exactly the four written flags come back.
        boolean[] flags = in.createBooleanArray();
        hasPromoVideo = flags[0];
        isWebisode = flags[1];
        isShowing = flags[2];
        hasExclusivePromoVideos = flags[3];
    }

    /**
     * Android finds this field by name to rebuild a Season through the Parcel constructor.
     */
    public static final Parcelable.Creator<Season> CREATOR
            = new Parcelable.Creator<Season>() {
        public Season createFromParcel(Parcel in) {
            return new Season(in);
        }

        public Season[] newArray(int size) {
            return new Season[size];
        }
    };
}
