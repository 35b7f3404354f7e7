/*
 * Holds one show's details parsed from JSON, with each field mapped from its JSON key by Gson's
 * SerializedName, and is marked for Parceler so ShowDetails$$Parcelable can copy it field by
 * field. Most methods are plain accessors. getSeasons sorts the season list in place, and
 * getEpisodes and getNumberOfFullEpisodes index into that sorted list by position.
 */
package com.quarevia.ifcapp.model;

import android.text.Html;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.parceler.Parcel;

/**
 * Represents an individual show's details.
 */
@Parcel
public class ShowDetails {

    @SerializedName("num_of_extras")
    private int numOfExtras = 0;
    @SerializedName("num_of_episodes")
    private int numOfEpisodes = 0;
    @SerializedName("num_of_clips")
    private int numOfClips = 0;

    @SerializedName("Images")
    private ImageItem images;

    @SerializedName("Seasons")
    private ArrayList<Seasons> seasons;

    @SerializedName("is_in_season")
    private boolean isInSeason;

    @SerializedName("sub_title")
    private String sub_title;

    @SerializedName("Sponsorship")
    private SponsorshipData sponsorship;

    @SerializedName("Description")
    private String description;

    /**
     * Name holds the title returned by getTitle and changed by setTitle.
     */
    @SerializedName("Name")
    private String Name;

    @SerializedName("Synopsis")
    private String synopsis;

    @SerializedName("IsVisible")
    private boolean IsVisible;

    /**
     * The JSON key WebUrl lands in showLink.
     */
    @SerializedName("WebUrl")
    private String showLink;

    @SerializedName("order")
    private int order;
    
    public String getDescription() {
		return description;
	}

    public String getShowLink() {
        return showLink;
    }

	public SponsorshipData getSponsorship() {
		return sponsorship;
	}
	
	/**
	 * Converts any HTML in the synopsis to plain text with Html.fromHtml; a null synopsis stays
	 * null.
	 */
	public String getSynopsis() {
		return (this.synopsis != null) ? Html.fromHtml(this.synopsis).toString() : null;
	}
	
    public int getNumOfExtras() {
		return numOfExtras;
	}

	public void setNumOfExtras(int numOfExtras) {
		this.numOfExtras = numOfExtras;
	}

	public int getNumOfEpisodes() {
		return numOfEpisodes;
	}

	public void setNumOfEpisodes(int numOfEpisodes) {
		this.numOfEpisodes = numOfEpisodes;
	}

	public int getNumOfClips() {
		return numOfClips;
	}

	public void setNumOfClips(int numOfClips) {
		this.numOfClips = numOfClips;
	}

	public String getTitle() {
		return Name;
	}

	public void setTitle(String title) {
		this.Name = title;
	}

	public String getSub_title() {
		return sub_title;
	}

	public void setSub_title(String sub_title) {
		this.sub_title = sub_title;
	}

	/**
	 * Asks the ImageItem for a URL suited to the given width, or returns an empty string when the
	 * show has no images.
	 */
	public String getFeaturedImage(int imageWidth) {
		return images != null ? images.getImageUrl(imageWidth) : "";
	}

	public ArrayList<ContentItem> getClips(int seasonPosition) {
		return seasons != null && seasons.size() > seasonPosition ? getEpisodes(seasonPosition) : null;
    }

	public ArrayList<ContentItem> getExtras(int seasonPosition) {
		return  seasons != null && seasons.size() > seasonPosition ? getEpisodes(seasonPosition) : null;
	}

	public ArrayList<Seasons> getSeasons() {

		if (seasons == null) {
			return null;
		}
		// Sorts the shared list in place on every call, highest season number first, compared as
		// numbers. Any index into seasons therefore means a position in this descending order.
		Collections.sort(seasons, new Comparator<Seasons>() {
			// Both season numbers must parse as integers, since Integer.parseInt throws
			// NumberFormatException otherwise.
			public int compare(Seasons lhs, Seasons rhs) {
				return Integer.compare(Integer.parseInt(rhs.getSeasonNumber()), Integer.parseInt(lhs.getSeasonNumber()));
			}
		});

		return seasons;
	}

	public boolean isVisible() {
		return IsVisible;
	}

	public void setVisible(boolean isVisible) {
		IsVisible = isVisible;
	}
	
	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public String getSeasonNumber(int position) {
		return "";
	}

	/**
	 * Returns the episodes of the season at that position in descending season order, or a new
	 * empty list for a negative or too-large position; each getSeasons call re-sorts the list
	 * first.
	 */
	public ArrayList<ContentItem> getEpisodes(int seasonPostion) {
		return seasonPostion >= 0 && seasonPostion < getSeasons().size() ? getSeasons().get(seasonPostion).getEpisodes() : new ArrayList<ContentItem>();
	}
	/**
	 * Counts the episodes whose isFullEpisode returns true. Example: a season with three episodes,
	 * two of which report true, gives 2, and a position outside the list gives 0.
	 */
	public int getNumberOfFullEpisodes(int seasonPosition){
		int fullEpisodeCount=0;
		ArrayList<ContentItem>Episodes=getEpisodes(seasonPosition);
		for(ContentItem episode:Episodes){
			if (episode.isFullEpisode()) {
				fullEpisodeCount++;
			}
		}
		return fullEpisodeCount;
	}
}
