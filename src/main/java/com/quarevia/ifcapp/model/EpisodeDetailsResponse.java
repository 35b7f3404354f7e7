package com.quarevia.ifcapp.model;

import com.google.gson.annotations.SerializedName;

public class EpisodeDetailsResponse {

    /**
     * Pre-set so that getEpisode returns null, rather than throwing, when the JSON has no data
     * object; an explicit null data object is answered the same way.
     */
    private EpisodeDetailsResponseData data = new EpisodeDetailsResponseData();
    private Integer status;
    private boolean success;

    public Episode getEpisode(){
        return this.data != null ? this.data.episode : null;
    }

    
    private class EpisodeDetailsResponseData {
        @SerializedName("Episode")
        private Episode episode;
    }
}
