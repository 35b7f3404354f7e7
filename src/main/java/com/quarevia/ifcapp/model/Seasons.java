package com.quarevia.ifcapp.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.parceler.Parcel;

@Parcel
public class Seasons {

    @SerializedName("SeasonNumber")
    private String seasonNumber;

    @SerializedName("Episodes")
    private ArrayList<ContentItem> episodes;

    @SerializedName("Extras")
    private ArrayList<ContentItem> extras;

    public String getSeasonNumber() {
        return seasonNumber;
    }

    /**
     * A null list yields a fresh empty list that is not stored, so adding to it leaves this object
     * unchanged.
     */
    public ArrayList<ContentItem> getExtras() {
        return extras != null ? extras : new ArrayList();
    }

    /**
     * Sorts the stored list in place on every call, highest episode number first. A null or empty
     * list is replaced by a stored empty list.
     */
    public ArrayList<ContentItem> getEpisodes() {

        if (episodes != null && episodes.size() > 0) {
            Collections.sort(episodes, new Comparator<ContentItem>() {
                @Override
                public int compare(ContentItem lhs, ContentItem rhs) {

                    // An entry that fails any of these checks has no episode number. Such entries
                    // sort after the numbered ones and keep their order among themselves.
                    boolean lhsNumbered = lhs != null && lhs.getEpisodeNo() != null && TextUtils.isDigitsOnly(lhs.getEpisodeNumber());
                    boolean rhsNumbered = rhs != null && rhs.getEpisodeNo() != null && TextUtils.isDigitsOnly(rhs.getEpisodeNumber());
                    if (lhsNumbered && rhsNumbered) {
                        // Passing rhs before lhs reverses the natural order. For episodes 2 and 5,
                        // 5 sorts first.
                        return compareEpisodes(rhs.getEpisodeNo(), lhs.getEpisodeNo());
                    }
                    return lhsNumbered == rhsNumbered ? 0 : (lhsNumbered ? -1 : 1);

                }
            });
        } else {
            episodes = new ArrayList<>();
        }

        return episodes;
    }

    // We are comparing two Episodes by their episode no,
    // parameters rhs and lhs are episode no.s
    private int compareEpisodes(String rhs, String lhs) {

        int numberSelf = Integer.parseInt(rhs);
        int numberOther = Integer.parseInt(lhs);

        return numberSelf == numberOther ? 0 : (numberSelf > numberOther ? 1 : -1);
    }

    public class ComedyDetails extends ArrayList<ContentItem> {

    }


}
