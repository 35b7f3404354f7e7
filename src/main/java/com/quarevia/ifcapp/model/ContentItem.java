/*
 * Holds one piece of content parsed from JSON through Gson's SerializedName keys and passed
 * between components by Parceler through ContentItem$$Parcelable. Items nest: clips, extras,
 * randomMovies, randomExtras and items hold further ContentItems. Many getters fall back from one
 * field to another (name to title, pid to FullEpisode, id to id_for_show) or replace null with an
 * empty value. A static colSpanList, filled by the no-argument constructor when still null, maps
 * item types to grid widths that override an item's own col_span. The auth check compares the
 * item's category, or its full episode's, against a single unauthenticated value.
 */
package com.quarevia.ifcapp.model;

import android.content.Context;
import android.text.Html;

import com.google.gson.annotations.SerializedName;
import com.quarevia.ifcapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.parceler.Parcel;

@Parcel
public class ContentItem {

	public static final String CONTENT_ITEM_TYPE_EPISODE = "full_episode";
	public static final String CONTENT_ITEM_TYPE_CLIP = "clip";
	public static final String CONTENT_ITEM_TYPE_MOVIE = "movie";
	public static final String CONTENT_ITEM_TYPE_SHOW_TOUT = "show_tout";
	public static final String CONTENT_ITEM_TYPE_COLLECTION = "collection";
	public static final String CONTENT_ITEM_TYPE_SLIDE_CLIP = "slide_clip";
	/**
	 * Only this category, compared ignoring case, makes isAuthRequiredForVideo return false.
	 */
	public static final String CATEGORY_FOR_AUTH_VALUE="tve-unauth";

	/**
	 * Static and shared by all instances; maps a type to a span string, either a column count or
	 * "full".
	 */
	private static HashMap<String, String> colSpanList;

	public static final int VIEW_TYPE_CLIP = 0;
	public static final int VIEW_TYPE_MOVIE = 1;
	public static final int VIEW_TYPE_EXTRAS = 2;

	@SerializedName("Sponsorship")
	private SponsorshipData sponsorship;

	@SerializedName("subtitle")
	private String subTitle;

	@SerializedName("type")
	private String type;

	@SerializedName("PID")
	private String pid;

	@SerializedName("Description")
	private String description;

	@SerializedName("FullEpisode")
	private FullEpisodeData FullEpisode;

	@SerializedName("Name")
	private String name;

	@SerializedName("Images")
	private ImageItem images;

	@SerializedName("category")
	private String authCategory;

	/**
	 * Read while type is null or not listed in colSpanList. For a listed type the span comes from
	 * colSpanList and this value is ignored.
	 */
	@SerializedName("col_span")
	private String colSpan = "1";

	@SerializedName("WebUrl")
	private String showLink;

	/**
	 * Has no SerializedName; it is set through setIsFromSearch and carried across parcels.
	 */
	private boolean isFromSearch = false;

	@SerializedName("NumOfExtras")
	private Integer numOfExtras = 0;

	@SerializedName("Extras")
	private ArrayList<ContentItem> extras;

	@SerializedName("AllVideoEpisodes")
	private ArrayList<ContentItem> clips;

	/**
	 * Epoch milliseconds, as compared in getCurrentDaysDiff, where 0 means no expiry.
	 */
	private long expirationDate;

	@SerializedName("AvailableUntil")
	private String availableUntil;

	@SerializedName("Order")
	private Integer order;

	@SerializedName("Show")
	private String show = "";

	@SerializedName("AiredDate")
	private String airedDate;

	@SerializedName("Id")
	private String id_for_show;

	@SerializedName("FeaturedImage")
	private String featuredImage;

	@SerializedName("image_url")
	private String imageUrl;

	@SerializedName("id")
	private String id;

	@SerializedName("IsVisible")
	private boolean isVisible = false;

	@SerializedName("Synopsis")
	private String synopsis;

	@SerializedName("length")
	private int mDuration;

	@SerializedName("SeasonNumber")
	private String seasonNumber;

	@SerializedName("EpisodeNumber")
	private String EpisodeNumber;
	
	private ArrayList<ContentItem> items;

	@SerializedName("episode_no")
	private String episode_no;

	@SerializedName("season_no")
	private String season_no;

	@SerializedName("EpisodeSelected")
	private int episodeSelected = 0;

	@SerializedName("position")
	private int mPosition;

	private int mCurrentPosition;

	@SerializedName("time_code")
	private int timeCode;

	private long mTimeSaved;

	@SerializedName("RandomMovies")
	private ArrayList<ContentItem> randomMovies;

	@SerializedName("RandomExtras")
	private ArrayList<ContentItem> randomExtras;

	@SerializedName("title")
	private String title;

	@SuppressWarnings("unused")
	public int getDuration() {
		return mDuration;
	}

	@SuppressWarnings("unused")
	public void setDuration(int duration) {
		this.mDuration = duration;
	}

	@SuppressWarnings("unused")
	public long getExperationDate() {
		return expirationDate;
	}

	@SuppressWarnings("unused")
	public void setExperationDate(long expirationDate) {
		this.expirationDate = expirationDate;
	}

	/**
	 * Prefers the item's own category and falls back to the full episode's, so an item with
	 * neither a category nor a FullEpisode yields null.
	 */
	public String getAuthCategory() {
		if (authCategory != null) {
			return authCategory;
		}

		if (FullEpisode != null) {
			return FullEpisode.getCategory();
		}

		return null;
	}

	@SuppressWarnings("unused")
	public void setAuthCategory(String authCategory) {
		this.authCategory = authCategory;
	}

	/**
	 * Returns false only for the unauth category; a null category, or any other value, requires
	 * sign-in. For example, "TVE-UNAUTH" is free but "tve-auth" is not.
	 */
	public boolean isAuthRequiredForVideo() {
		if (getAuthCategory() == null) {
			return true;
		} else {
			if (getAuthCategory().equalsIgnoreCase(CATEGORY_FOR_AUTH_VALUE)) {
				return false;
			} else {
				return true;
			}
		}

	}

	@SuppressWarnings("unused")
	public void setColSpan(String colSpan) {
		this.colSpan = colSpan;
	}

	/**
	 * Picks the first non-empty source: clips, then randomMovies, or else a new empty list. A
	 * non-empty result is the field itself, so changes to it affect this item.
	 */
	@SuppressWarnings("unused")
	public ArrayList<ContentItem> extractMoreVideos() {
		if (clips != null && clips.size() > 0) {
			return clips;
		} else if (randomMovies != null && randomMovies.size() > 0) {
			return randomMovies;
		} else {
			return new ArrayList<ContentItem>();
		}
	}

	@SuppressWarnings("unused")
	public void setEpisodeSelected(int episodeSelected) {
		this.episodeSelected = episodeSelected;
	}

	@SuppressWarnings("unused")
	public int getEpisodeSelected() {
		return episodeSelected;
	}

	@SuppressWarnings("unused")
	public String getWebLink() {
		return showLink;
	}

	public boolean isFromSearch() {
		return isFromSearch;
	}

	@SuppressWarnings("unused")
	public void setIsFromSearch(boolean isFromSearch) {
		this.isFromSearch = isFromSearch;
	}

	/**
	 * A null list yields a new empty list on each call, so anything added to that result is not
	 * stored on the item.
	 */
	@SuppressWarnings("unused")
	public ArrayList<ContentItem> getRandomMovies() {
		return randomMovies == null ? new ArrayList<ContentItem>() : randomMovies;
	}

	public SponsorshipData getSponsorship() {
		return sponsorship;
	}

	@SuppressWarnings("unused")
	public void setSponsorship(SponsorshipData sponsorship) {
		this.sponsorship = sponsorship;
	}

	/**
	 * Only the direct pid field counts here, unlike getPid, which also looks in FullEpisode.
	 */
	@SuppressWarnings("unused")
	public boolean isVideoType() {
		return (pid != null) ? true : false;
	}

	@SuppressWarnings("unused")
	public ArrayList<ContentItem> getExtras() {
		return extras != null ? extras : new ArrayList<ContentItem>();
	}

	public String getShow() {
		return show != null ? show : "";
	}

	@SuppressWarnings("unused")
	public ArrayList<ContentItem> getRandomExtras() {
		return randomExtras == null ? new ArrayList<ContentItem>() : randomExtras;
	}

	@SuppressWarnings("unused")
	public ArrayList<ContentItem> getClips() {
		return clips == null ? new ArrayList<ContentItem>() : clips;
	}

	public String getSeasonNumber() {
		return seasonNumber;
	}

	/**
	 * A leading zero is stripped by parsing the value as an Integer, so "07" becomes "7". Such a
	 * value must be numeric, or the Integer constructor throws NumberFormatException.
	 */
	public String getEpisodeNumber() {
		return EpisodeNumber != null && EpisodeNumber.startsWith("0") ? "" + new Integer(EpisodeNumber) : EpisodeNumber;
	}

	public String getSynopsis() {
		return synopsis;
	}

	/**
	 * Falls back to FullEpisode's pid; "" is returned only when both pid and FullEpisode are null.
	 */
	public String getPid() {
		if (pid != null) {
			return pid;
		} else if (FullEpisode != null) {
			return FullEpisode.getPid();
		} else {
			return "";
		}
	}

	@SuppressWarnings("unused")
	public void setPid(String pid) {
		this.pid = pid;
	}

	/**
	 * Null, empty and the text "false" in any letter case all come back as "".
	 */
	@SuppressWarnings("unused")
	public String getAiredDate() {

		return  airedDate == null ? "" : airedDate.equals("")? "" : airedDate.equalsIgnoreCase("false")?"":airedDate;
	}

	@SuppressWarnings("unused")
	public boolean isFullEpisode() {
		return FullEpisode == null ? false : true;
	}

	/**
	 * Tries description, then subtitle, then synopsis, and returns "" when all three are null.
	 */
	public String getDescription() {
		return description != null ? description : subTitle != null ? subTitle : synopsis != null ? synopsis : "";
	}

	@SuppressWarnings("unused")
	public void setDescription(String description) {
		this.description = description;
	}

	public String getName() {
		// Markup is resolved to plain text, e.g. "A &amp; B" becomes "A & B". Falls back to title,
		// then "".
		return name != null ? Html.fromHtml(name).toString() : title != null ? Html.fromHtml(title).toString() : "";
	}

	@SuppressWarnings("unused")
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Prefers the "id" key and falls back to the "Id" key; returns null when both are absent.
	 */
	public String getId() {
		return id != null ? id : id_for_show != null ? id_for_show : null;
	}

	@SuppressWarnings("unused")
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns the first non-null of featuredImage, imageUrl and the size-matched image from
	 * images, or else ""; width matters only in that third case.
	 */
	public String getFeaturedImage(int width) {

		if (featuredImage != null) {
			return featuredImage;
		}
		if (imageUrl != null) {
			return imageUrl;
		}
		if(images != null) {
			return images.getImageUrl(width);
		}


		return "";
	}

	public String getImageUrl(int width){
		return images != null ? images.getImageUrl(width) : "";
	}

	@SuppressWarnings("unused")
	public void setFeaturedImage(String featuredImage) {
		this.featuredImage = featuredImage;
	}

	@SuppressWarnings("unused")
	public Integer getOrder() {
		return order;
	}

	@SuppressWarnings("unused")
	public void setOrder(Integer order) {
		this.order = order;
	}

	@SuppressWarnings("unused")
	public boolean isVisible() {
		return isVisible;
	}

	@SuppressWarnings("unused")
	public void setIsVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

	public String getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Counts whole days from now until expirationDate, truncated toward zero by integer division
	 * over 86,400,000 ms. For example, 36 hours ahead gives 1 and 36 hours past gives -1, while 0
	 * is returned outright when no expiry is set.
	 */
	@SuppressWarnings("unused")
	public int getCurrentDaysDiff() {
		if (expirationDate == 0) {
			return 0;
		}
		long current = Calendar.getInstance().getTimeInMillis();
		return (int) ((expirationDate - current) / (24 * 60 * 60 * 1000));
	}

	@SuppressWarnings("unused")
	public String getSubTitle() {
		return subTitle;
	}

	/**
	 * A "full" span becomes the grid column count resource, and any other span must parse as an
	 * int. For example, a "movie" item gives 2, and an unlisted "clip" with the default colSpan
	 * gives 1.
	 */
	public int getColSpan(Context context) {

		return getColSpanFromMap().equalsIgnoreCase("full") ?
				context.getResources().getInteger(R.integer.home_grid_column_count) : Integer.parseInt(getColSpanFromMap());
	}

	private String getColSpanFromMap(){
		// A type listed in the map takes its span from there; any other item keeps its own.
		return type != null && colSpanList.containsKey(type) ? colSpanList.get(type) : colSpan;
	}

	public ArrayList<ContentItem> getItems() {
		return items;
	}
	
	/**
	 * Prefers EpisodeNumber over episode_no, without the leading-zero handling of
	 * getEpisodeNumber.
	 */
	@SuppressWarnings("unused")
	public String getEpisodeNo() {
		return EpisodeNumber != null ? EpisodeNumber : episode_no != null ? episode_no : null;
	}

	/**
	 * Stores the number as text; episodeNo must not be null because toString is called on it.
	 */
	@SuppressWarnings("unused")
	public void setEpisodeNo(Integer episodeNo) {
		this.episode_no = episodeNo.toString();
	}

	@SuppressWarnings("unused")
	public String getSeasonNo() {
		return seasonNumber != null ? seasonNumber : season_no != null ? season_no : null;
	}
	
	@SuppressWarnings("unused")
	public void setTimeSaved(long currentTime) {
		this.mTimeSaved = currentTime;
	}
	
	public long getTimeSaved() {
		return mTimeSaved;
	}
	
	public int getPosition() {
		return mPosition;
	}

	@SuppressWarnings("unused")
	public void setPosition(int position) {
		this.mPosition = position;
	}

	@SuppressWarnings("unused")
	public void setSeasonNo(Integer seasonNo) {
		this.season_no = seasonNo.toString();
	}

	@SuppressWarnings("unused")
	public String getAvailableUntil() {
		return availableUntil;
	}

	@SuppressWarnings("unused")
	public void setAvailableUntil(String availableUntil) {
		this.availableUntil = availableUntil;
	};

	/**
	 * Returns 0 when numOfExtras holds null, such as after a JSON null or the parcel's null flag.
	 */
	@SuppressWarnings("unused")
	public Integer getNumOfExtras() {
		return numOfExtras != null ? numOfExtras : 0;
	}

	@SuppressWarnings("unused")
	public void setNumOfExtras(Integer numOfExtras) {
		this.numOfExtras = numOfExtras;
	}

	/**
	 * Fills the shared colSpanList on the first call, and later instances reuse it;
	 * readContentItem creates items through this constructor, so unparcelled items fill the map
	 * too.
	 */
	public ContentItem() {

		if (colSpanList == null) {
			colSpanList = new HashMap<String, String>();
			colSpanList.put(CONTENT_ITEM_TYPE_COLLECTION, "full");
			colSpanList.put(CONTENT_ITEM_TYPE_SHOW_TOUT, "full");
			colSpanList.put(CONTENT_ITEM_TYPE_SLIDE_CLIP, "2");
			colSpanList.put(CONTENT_ITEM_TYPE_EPISODE, "2");
			colSpanList.put(CONTENT_ITEM_TYPE_MOVIE, "2");
		}
	}

	/**
	 * Sets only the five given fields; the list fields stay null, which getters such as getExtras
	 * turn into empty lists.
	 */
	public ContentItem(String description, String seasonNumber, String episodeNumber, String name, String show) {
		this.description = description;
		this.seasonNumber = seasonNumber;
		this.EpisodeNumber = episodeNumber;
		this.name = name;
		this.show = show;
	}


}
