/*
 * Holds one show's details, filled by Gson from the JSON keys named in the SerializedName
 * annotations, and passes them between Android components as a Parcelable. The first call to
 * getSeasons rewrites the season list in place, adding a derived webisode season after each season
 * that lists webisode video IDs. getEpisodes and getEpisodesForWebSeason index into that expanded
 * list, so their argument is a list position, not a season number. getEpisodes also puts promo
 * episodes, built from promoVideos and appExclusivePromoVideos, ahead of the first season's
 * episodes or of a season that has none of its own.
 */
package com.quarevia.ifcapp.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Show implements Parcelable {

    @SerializedName("Id")
    private String id;

    @SerializedName("Name")
    private String title;

    @SerializedName("Synopsis")
    private String synopsis;

    @SerializedName("AiringTime")
    private String showTimes;

    @SerializedName("LogoUri")
    private String logoImageUrl;

    @SerializedName("FeatureImage")
    private FeatureImage featureImage;

    @SerializedName("PromotionalText")
    private String promotionalText;

    @SerializedName("ExtraCount")
    private int numOfExtras = 0;

    @SerializedName("FullEpisodeCount")
    private int numOfEpisodes = 0;

    @SerializedName("Order")
    private int order = 0;

    @SerializedName("IsVisible")
    private boolean isVisible;

    @SerializedName("IsInSeason")
    private boolean isInSeason;

    @SerializedName("PromoVideo")
    private String promoVideo;

    @SerializedName("PromoImage")
    private FeatureImage promoImage;

    @SerializedName("Seasons")
    private ArrayList<Season> seasons;

    @SerializedName("ColorHex")
    private String colorHex;

    @SerializedName("ShowLink")
    private String showLink;

    /**
     * Kept as the raw JSON string. getRecentVideoSeason converts it with getIntFromString, so a
     * missing or non-numeric value reads as 0.
     */
    @SerializedName("RecentVideoSeason")
    private String recentVideoSeason;

    @SerializedName("RecentVideoSeasonCount")
    private String recentVideoSeasonCount;

    @SerializedName("FullEpisodeCategory")
    private String fullEpisodeCategory;

    /**
     * Source entries for the promo episodes that getEpisodes builds. Each one supplies a title, a
     * promo image and a pid.
     */
    @SerializedName("PromoVideos")
    private ArrayList<Episode> promoVideos;

    /**
     * Plain pid strings. getEpisodes turns each one into a promo Episode that has only its pid
     * set.
     */
    @SerializedName("AppExclusivePromoVideos")
    private ArrayList<String> appExclusivePromoVideos;

    private ArrayList<Episode> episodes;

    /**
     * Set once getSeasons has rewritten seasons to include webisode seasons, so later calls return
     * the list without expanding it again.
     */
    private boolean isSeasonPopulated = false;
    private boolean isWebisodesPopulated = false;


    /**
     * Getters and setters
     */

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Strips HTML markup and decodes entities for display (no synopsis gives ""); the field keeps
     * the raw markup, and that raw value is what gets parceled.
     */
    public String getSynopsis() {
        return synopsis != null ? Html.fromHtml(synopsis).toString() : "";
    }

    public void setSynopsis(String synopsis) {

        this.synopsis = synopsis;
    }

    public String getShowTimes() {
        return showTimes;
    }

    public void setShowTimes(String showTimes) {
        this.showTimes = showTimes;
    }

    public String getLogoImageUrl() {
        return logoImageUrl;
    }

    public void setLogoImageUrl(String logoImageUrl) {
        this.logoImageUrl = logoImageUrl;
    }

    public FeatureImage getFeatureImage() {
        return featureImage;
    }

    public void setFeatureImage(FeatureImage featureImage) {
        this.featureImage = featureImage;
    }

    public String getPromotionalText() {
        return promotionalText;
    }

    public void setPromotionalText(String promotionalText) {
        this.promotionalText = promotionalText;
    }

    public int getRecentVideoSeason() {
        return getIntFromString(recentVideoSeason);
    }

    public int getRecentVideoSeasonCount() {
        return getIntFromString(recentVideoSeasonCount);
    }

    /**
     * Parses with Integer.valueOf and falls back to 0 when the string is null or not an integer,
     * since both cases throw NumberFormatException: "4" gives 4, while "4a" or null gives 0.
     */
    private Integer getIntFromString(String stringVal) {
        Integer val = 0;
        try{
            val = Integer.valueOf(stringVal);
        }catch(NumberFormatException ex){
            //Do Nothing
        }
        return val;
    }

    public Integer getNumOfExtras() {
        return numOfExtras;
    }

    /**
     * Caps the displayed count: 21 gives "20+", while 20 or less gives the plain number, e.g. 7
     * gives "7".
     */
    public String getNumOfExtrasLimitedString() {
        if (numOfExtras > 20) {
            return "20+";
        } else {
            return String.format("%1$s", numOfExtras);
        }
    }

    public void setNumOfExtras(Integer numOfExtras) {
        this.numOfExtras = numOfExtras;
    }

    public Integer getNumOfFullEpisodes() {
        return numOfEpisodes;
    }

    public void setNumOfFullEpisodes(Integer numOfEpisodes) {
        this.numOfEpisodes = numOfEpisodes;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public boolean isInSeason() {
        return isInSeason;
    }

    public void setIsInSeason(boolean isInSeason) {
        this.isInSeason = isInSeason;
    }

    public String getPromoVideo() {
        return promoVideo;
    }

    public void setPromoVideo(String promoVideo) {
        this.promoVideo = promoVideo;
    }

    public FeatureImage getPromoImage() {
        return promoImage;
    }

    public void setPromoImage(FeatureImage promoImage) {
        this.promoImage = promoImage;
    }

    public String getShowLink() {
        return showLink;
    }

    public void setShowLink(String showLink) {
        this.showLink = showLink;
    }

    /**
     * On the first call, expands the list in place by following each season with a webisode season
     * when its webisodes list video IDs. For example, [S1 with 3 IDs, S2] becomes [S1, W, S2],
     * where W holds 3 webisode episodes titled "Empty title 1" to "Empty title 3". Returns the
     * stored list object itself, or null when no seasons are set.
     */
    public ArrayList<Season> getSeasons() {
        if (this.seasons == null) {
            return null;
        }

        if (!isSeasonPopulated) {
            ArrayList<Season> webAndSeasons = new ArrayList<>();
            for (Season season : this.seasons) {
                webAndSeasons.add(season);

                if (season.getWebisodes() != null && season.getWebisodes().getWebisodeVideosId() != null) {
                    Season webisodeSeason = new Season();
                    // The number goes through Integer.valueOf, so it must parse as an int, and a
                    // value like "02" is stored as "2".
                    webisodeSeason.setNumber(String.valueOf(Integer.valueOf(season.getNumber())));

                    ArrayList<Episode> webisodesList = new ArrayList<>();
                    for (int i = 0; i < season.getWebisodes().getWebisodeVideosId().size(); i++) {
                        Episode episode = new Episode();
                        episode.setTitle("Empty title " + String.valueOf(i + 1));
                        episode.setId(season.getWebisodes().getWebisodeVideosId().get(i));
                        episode.setIsWebisode(true);
                        webisodesList.add(episode);
                    }
                    webisodeSeason.setEpisodes(webisodesList);
                    webisodeSeason.setFeatureImage(season.getWebisodes().getWebisodeTileImage());
                    webisodeSeason.setTitleHeroWebSeason(season.getWebisodes().getWebisodeHeroText());
                    webisodeSeason.setTitleWebSeason(season.getWebisodes().getWebisodeTileText());
                    webisodeSeason.isWebisode = true;
                    webAndSeasons.add(webisodeSeason);
                }
            }
            // Clearing and refilling keeps the same list object, so a reference already held from
            // setSeasons sees the expanded contents.
            seasons.clear();
            seasons.addAll(webAndSeasons);
            isSeasonPopulated = true;
        }

        return seasons;
    }

    public void setSeasons(ArrayList<Season> seasons) {
        this.seasons = seasons;
    }

    /**
     * The index must be a valid position in the expanded list from getSeasons, and seasons must be
     * set. Returns a one-item list holding a group Episode built from that season's webisode tile
     * text, hero text, tile image and int-parsed number. Returns an empty list when the season has
     * no webisode IDs.
     */
    public ArrayList<Episode> getEpisodesForWebSeason(Integer seasonNumber) {
        Season selectedSeason = getSeasons().get(seasonNumber);
        ArrayList<Episode> groupItem = new ArrayList<>();
        if (selectedSeason.getWebisodes() != null && selectedSeason.getWebisodes().getWebisodeVideosId() != null) {
            Episode episode = new Episode();
            episode.setIsGroupWebisode(true);
            episode.setTitle(selectedSeason.getWebisodes().getWebisodeTileText());
            episode.setWebisodeHeroText(selectedSeason.getWebisodes().getWebisodeHeroText());
            episode.setFeatureImage(selectedSeason.getWebisodes().getWebisodeTileImage());
            episode.setSeasonNo(Integer.valueOf(selectedSeason.getNumber()));

            groupItem.add(0, episode);
        }
        return groupItem;
    }

    public ArrayList<Episode> getEpisodes(Integer seasonNumber) {
        // Returns null when no seasons are set or the index is past the end of the current seasons
        // list. Otherwise the index selects an entry from the expanded list returned by
        // getSeasons.
        if (seasons == null || seasons.size() <= seasonNumber) {
            return null;
        }

        Season selectedSeason = getSeasons().get(seasonNumber);

        // The flag is true only for the first list position.
        ArrayList<Episode> episodes = selectedSeason.getEpisodes(seasonNumber == 0);
        ArrayList<Episode> promoEpisodes = new ArrayList<>();

        // Promo episodes are considered only for the first position or for a season with no
        // episodes of its own.
        if (episodes.size() == 0 || seasonNumber == 0) {
            // The hasPromoVideo flag on the Season stops repeated calls from building these
            // entries again for the same Season object. Each promo Episode copies the source title
            // and promo image, and carries the pid inside a FullEpisodeData.
            if (isPromoVideoExists() && !selectedSeason.hasPromoVideo) {
                for (Episode video : promoVideos) {
                    Episode episode = new Episode();
                    episode.setIsPromoVideo(true);
                    episode.setTitle(video.getTitle());
                    episode.setPromoVideoImage(video.getPromoVideoImage());

                    FullEpisodeData fullEpisodeData = new FullEpisodeData();
                    fullEpisodeData.setPid(video.getPromoVideoPid());
                    episode.setFullEpisodeData(fullEpisodeData);

                    promoEpisodes.add(episode);
                }
                selectedSeason.hasPromoVideo = true;
            }

            // App-exclusive entries are plain pids, so these episodes get no title or image. The
            // hasExclusivePromoVideos flag likewise limits this step to once per Season object.
            if (appExclusivePromoVideos != null && !selectedSeason.hasExclusivePromoVideos) {
                for (String video : appExclusivePromoVideos) {
                    Episode episode = new Episode();
                    episode.setIsPromoVideo(true);

                    FullEpisodeData fullEpisodeData = new FullEpisodeData();
                    fullEpisodeData.setPid(video);
                    episode.setFullEpisodeData(fullEpisodeData);

                    promoEpisodes.add(episode);
                }
                selectedSeason.hasExclusivePromoVideos = true;
            }
        }

        // Regular promos come first, then app-exclusive ones, then the season's episodes. For
        // example, 2 promos, 1 exclusive and 5 episodes give 8 items, starting with the 2 promos.
        if (promoEpisodes.size() > 0) {
            episodes.addAll(0, promoEpisodes);
        }


        return episodes;
    }

    public void setEpisodes(ArrayList<Episode> episodes) {
        this.episodes = episodes;
    }

    public boolean isPromoVideoExists() {
        return promoVideos != null && promoVideos.size() > 0;
    }

    /**
     * Splits the comma-separated promoVideo string and trims each part, so "a, b" gives ["a",
     * "b"]. Returns an empty list when promoVideos is null or empty, or there is no promoVideo
     * string.
     */
    public ArrayList<String> getPromoVideoIds() {
        ArrayList<String> ids = new ArrayList<>();
        if (isPromoVideoExists() && promoVideo != null) {
            List<String> allIds = Arrays.asList(promoVideo.split(","));
            for (String id: allIds) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /**
     * colorHex must be the hex digits without the '#'. For example, "FF0000" gives opaque red, and
     * Color.parseColor throws IllegalArgumentException for text it cannot read.
     */
    public int getShowColor() {
        return Color.parseColor("#"+colorHex);
    }


    /**
     * Parcelable implementation: the Parcel constructor and writeToParcel read/write
     * the fields manually, in the same order.
     */

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * isSeasonPopulated and isWebisodesPopulated are not written, so a Show read back from a
     * parcel starts with both false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(synopsis);
        dest.writeString(showTimes);
        dest.writeString(logoImageUrl);
        // writeParcelable records the object's class name, or a null marker, which readParcelable
        // resolves with the FeatureImage class loader.
        dest.writeParcelable(featureImage, 0);
        dest.writeString(promotionalText);
        dest.writeInt(numOfExtras);
        dest.writeInt(numOfEpisodes);
        dest.writeInt(order);
        dest.writeByte((byte) (isVisible ? 1 : 0));
        dest.writeByte((byte) (isInSeason ? 1 : 0));
        dest.writeString(promoVideo);
        dest.writeParcelable(promoImage, 0);
        // The four lists go through writeList. The constructor reads them back in the same order,
        // using the class loader that matches each element type.
        dest.writeList(seasons);
        dest.writeList(episodes);
        dest.writeList(promoVideos);
        dest.writeList(appExclusivePromoVideos);
        dest.writeString(colorHex);
        dest.writeString(showLink);
        dest.writeString(recentVideoSeason);
        dest.writeString(recentVideoSeasonCount);
        dest.writeString(fullEpisodeCategory);
    }

    /**
     * CREATOR calls this constructor. Because each list field is given a new ArrayList before its
     * read, all four lists come back non-null, and a list written as null comes back empty.
     */
    public Show(Parcel in) {
        id = in.readString();
        title = in.readString();
        synopsis = in.readString();
        showTimes = in.readString();
        logoImageUrl = in.readString();
        featureImage = in.readParcelable(FeatureImage.class.getClassLoader());
        promotionalText = in.readString();
        numOfExtras = in.readInt();
        numOfEpisodes = in.readInt();
        order = in.readInt();
        // A byte written as 1 reads back as true, and any other value as false.
        isVisible        = in.readByte() == 1;
        isInSeason        = in.readByte() == 1;
        promoVideo        = in.readString();
        promoImage        = in.readParcelable(FeatureImage.class.getClassLoader());
        try{
            // readList fills existing lists, so they must not be null
            seasons = new ArrayList<>();
            episodes = new ArrayList<>();
            promoVideos = new ArrayList<>();
            appExclusivePromoVideos = new ArrayList<>();
            in.readList(seasons, Season.class.getClassLoader());
            in.readList(episodes, Episode.class.getClassLoader());
            in.readList(promoVideos, Episode.class.getClassLoader());
            in.readList(appExclusivePromoVideos, String.class.getClassLoader());

        }catch(Exception ex){
        }
        colorHex = in.readString();
        showLink = in.readString();
        recentVideoSeason = in.readString();
        recentVideoSeasonCount = in.readString();
        fullEpisodeCategory = in.readString();
    }

    public String getFullEpisodeCategory() {
        return fullEpisodeCategory;
    }

    public void setFullEpisodeCategory(String fullEpisodeCategory) {
        this.fullEpisodeCategory = fullEpisodeCategory;
    }

    /**
     * Android looks up this static CREATOR field to rebuild Show instances, and arrays of them,
     * from a parcel.
     */
    public static final Parcelable.Creator<Show> CREATOR = new Parcelable.Creator<Show>() {
        @Override
        public Show createFromParcel(Parcel in) {
            return new Show(in);
        }

        @Override
        public Show[] newArray(int size) {
            return new Show[size];
        }
    };
}
