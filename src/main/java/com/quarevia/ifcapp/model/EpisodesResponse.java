/*
 * Holds the list decoded from a JSON object whose episodes key is an array of episodes, and
 * carries that list between Android components as a Parcelable. writeToParcel writes the list, and
 * the private Parcel constructor, reached through CREATOR, reads it back.
 */
package com.quarevia.ifcapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class EpisodesResponse implements Parcelable {

    private ArrayList<Episode> episodes;

    public ArrayList<Episode> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(ArrayList<Episode> episodes) {
        this.episodes = episodes;
    }

    public static EpisodesResponse fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, EpisodesResponse.class);
    }

    private EpisodesResponse(Parcel in){
        // Each element is rebuilt through the class loader of EpisodesResponse, which must be able
        // to load Episode.
        this.episodes = in.readArrayList(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.episodes);
    }

    public static final Parcelable.Creator<EpisodesResponse> CREATOR = new Parcelable.Creator<EpisodesResponse>() {

        @Override
        public EpisodesResponse createFromParcel(Parcel in) {
            return new EpisodesResponse(in);
        }

        @Override
        public EpisodesResponse[] newArray(int size) {
            return new EpisodesResponse[size];
        }
    };
}
