/*
 * Holds one page of search results: paging counters, a title and a list of VideoData entries, and
 * offers filtered views of those entries. Gson fills the list from the "entries" key. The @Parcel
 * annotation pairs it with SearchResults$$Parcelable, which reads and writes these private fields
 * by their names, so renaming a field must be matched there. Each filtered getter builds a new
 * list on every call by testing each entry with a single VideoData predicate.
 */
package com.quarevia.ifcapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class SearchResults {
    private Integer totalCount;
    private Integer startIndex;
    private Integer itemsPerPage;
    private Integer entryCount;
    private String title;

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Integer getEntryCount() {
        return entryCount;
    }

    public void setEntryCount(Integer entryCount) {
        this.entryCount = entryCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself, so changes through it change this object.
     */
    public List<VideoData> getEntries() {
        return entries;
    }

    public void setEntries(List<VideoData> entries) {
        this.entries = entries;
    }

    /**
     * Appends to the current list in place, keeping the existing entries in front.
     */
    public void addEntries(List<VideoData> entries) {
        this.entries.addAll(entries);
    }

    public void clearEntries() {
        entries.clear();
    }

    @SerializedName("entries")
    private List<VideoData> entries = new ArrayList<>();


    /**
     * Returns a new list that keeps the entries' order; editing it does not change entries.
     */
    public List<VideoData> getExtraEntries() {
        List<VideoData> tempList = new ArrayList<>();
        for (VideoData item : entries) {
            if (item.isExtra()) {
                tempList.add(item);
            }
        }
        return tempList;
    }

    public List<VideoData> getEpisodeEntries() {
        List<VideoData> tempList = new ArrayList<>();
        for (VideoData item : entries) {
            if (item.isEpisode()) {
                tempList.add(item);
            }
        }
        return tempList;
    }

    public List<VideoData> getMovieEntries() {
        List<VideoData> tempList = new ArrayList<>();
        for (VideoData item : entries) {
            if (item.isMovie()) {
                tempList.add(item);
            }
        }
        return tempList;
    }

    public List<VideoData> getClipEntries() {
        List<VideoData> tempList = new ArrayList<>();
        for (VideoData item : entries) {
            if (item.isClip()) {
                tempList.add(item);
            }
        }

        return tempList;
    }
}
