/*
 * Carries the metadata of one item being cast, filled field by field through the nested Builder or
 * in bulk from a VideoData. Values move from the builder into the instance once, at build, and the
 * instance offers only getters afterwards. getVideoData turns the values back into a VideoData,
 * and getSeasonAndEpisode formats season and episode for display.
 */
package com.quarevia.ifcapp.chromecast;

import android.text.TextUtils;

import com.quarevia.ifcapp.model.ContentItem;
import com.quarevia.ifcapp.model.MediaContentItem;
import com.quarevia.ifcapp.model.VideoData;

import java.util.ArrayList;

/**
 * Immutable class that holds the data of an item sent to Chromecast.
 * The builder class is intended for easy usage of the class.
 */
public class ChromecastData {
    private String mImageUrl;
    private String mPid;
    private String mTitle;
    private String mShow;
    private String mSeason;
    private String mEpisode;
    private String mDescription;
    private String mAvailableAt;
    /**
     * Returned as is by getFullEpisode; it is not part of the VideoData round trip in either
     * direction.
     */
    private ContentItem mFullEpisode;
    private ArrayList<MediaContentItem> mThumbnails;
    /**
     * Stays 0 unless the builder was filled from a VideoData, since Builder has no setter of its
     * own for it.
     */
    private long mExpirationDate;
    private String mGuid;

    /**
     * Copies references, not contents: mThumbnails is the same list object the builder held, so
     * changes to that list after build show through here.
     */
    private ChromecastData(Builder builder) {
        mImageUrl = builder.mImageUrl;
        mPid = builder.mPid;
        mTitle = builder.mTitle;
        mShow = builder.mShow;
        mSeason = builder.mSeason;
        mEpisode = builder.mEpisode;
        mDescription = builder.mDescription;
        mAvailableAt = builder.mAvailableAt;
        mFullEpisode = builder.mFullEpisode;
        mThumbnails = builder.mThumbnails;
        mExpirationDate = builder.mExpirationDate;
        mGuid = builder.mGuid;
    }

    public long getExperationDate() {
        return mExpirationDate;
    }

    // Builds a VideoData from this item
    public VideoData getVideoData(){
        // Copies title, pid, episode, show, season, description, thumbnails, expiration date and
        // guid; the image URL, available time and full episode are left out, so a round trip
        // through Builder.videoData loses them.
        VideoData data = new VideoData();
        data.setTitle(mTitle);
        data.setPid(mPid);
        data.setEpisode(mEpisode);
        data.setShow(mShow);
        data.setSeason(mSeason);
        data.setDescription(mDescription);
        data.setThumbnails(mThumbnails);
        data.setExperationDate(mExpirationDate);
        data.setGuid(mGuid);
        return data;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getPid() {
        return mPid;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getShow() {
        return mShow;
    }

    public String getSeason() {
        return mSeason;
    }

    public String getEpisode() {
        return mEpisode;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getAvailableTime() {
        return mAvailableAt;
    }

    /**
     * Builds the season and episode text of the item.
     *
     * @return String representing the season and episode
     */
    public String getSeasonAndEpisode() {

        // Worked cases: season "2" and episode "5" give "Season 2, Episode 5"; season "" and
        // episode "5" give "Episode 5"; season "2" and an empty episode give "Season 2"; a null
        // season gives an empty string even when an episode is set.
        String episodeString = "";

        if (mSeason != null) {
            if (!mSeason.isEmpty()) {
                episodeString = "Season " + mSeason;

                // The comma is added only when an episode will follow, so no trailing separator
                // appears.
                if (!TextUtils.isEmpty(mEpisode)) {
                    episodeString += ", ";
                }
            }

            if (!TextUtils.isEmpty(mEpisode)) {
                episodeString += "Episode " + mEpisode;
            }
        }

        return episodeString;

    }

    public ContentItem getFullEpisode() {
        return mFullEpisode;
    }
    
    public static final class Builder {
        private String mImageUrl;
        private String mPid;
        private String mTitle;
        private String mShow;
        private String mSeason;
        private String mEpisode;
        private String mDescription;
        private String mAvailableAt;
        private ContentItem mFullEpisode;
        private ArrayList<MediaContentItem> mThumbnails;
        private long mExpirationDate;
        private String mGuid;

        public Builder() {
        }

        public Builder imageUrl(String val) {
            mImageUrl = val;
            return this;
        }

        public Builder pid(String val) {
            mPid = val;
            return this;
        }

        public Builder title(String val) {
            mTitle = val;
            return this;
        }

        public Builder show(String val) {
            mShow = val;
            return this;
        }

        public Builder season(String val) {
            mSeason = val;
            return this;
        }

        public Builder episode(String val) {
            mEpisode = val;
            return this;
        }

        public Builder description(String val) {
            mDescription = val;
            return this;
        }

        public Builder availableAt(String val) {
            mAvailableAt = val;
            return this;
        }

        public Builder fullEpisode(ContentItem val) {
            mFullEpisode = val;
            return this;
        }

        // Copies the fields of the given VideoData
        public Builder videoData(VideoData videoData){
            // Overwrites every field it copies, including values set earlier by other setters, so
            // call it before imageUrl, title or similar calls that should win; availableAt and
            // fullEpisode are untouched.
            mImageUrl = videoData.getImageUrl();
            mTitle = videoData.getTitle();
            mPid = videoData.getPid();
            mEpisode = videoData.getEpisode();
            mShow = videoData.getShow();
            mSeason = videoData.getSeason();
            mDescription = videoData.getDescription();
            mThumbnails = videoData.getThumbnails();
            mExpirationDate = videoData.getExperationDate();
            mGuid = videoData.getGuid();
            return  this;
        }

        /**
         * May be called more than once; each call yields a new instance with the builder's current
         * values, all sharing the same thumbnails list.
         */
        public ChromecastData build() {
            return new ChromecastData(this);
        }
    }
}
