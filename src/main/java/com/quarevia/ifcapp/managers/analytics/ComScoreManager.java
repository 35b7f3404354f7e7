/*
 * Streams playback measurements to comScore through one static StreamingTag that all instances
 * share. initComScore must run first, because it configures the comScore SDK and stores the
 * Context that createDataWith reads for the app name. newStreamingTag replaces the tag only when
 * the video id changes. The content and ad methods tag playback parts with a metadata map, and
 * stopped ends the current part once an id is recorded. resetPID clears the recorded id, so the
 * same video can start a fresh tag and stopped sends nothing until the next newStreamingTag.
 */
package com.quarevia.ifcapp.managers.analytics;

import android.content.Context;
import android.util.Log;

import com.comscore.analytics.comScore;
import com.comscore.streaming.StreamingTag;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.model.VideoData;

import java.util.HashMap;

public class ComScoreManager {

    /**
     * Static so that the static playback methods and every instance use the same tag; each
     * constructor call replaces it.
     */
    static StreamingTag mStreamingTag;

    /**
     * Empty means no video id is recorded, and in that state stopped sends nothing.
     */
    private static String lastVideoPlayed = "";
    private static Context mContext;

    private static ComScoreManager mInstance;

    public static ComScoreManager getInstance(){
        if(mInstance == null){
            mInstance = new ComScoreManager();
        }
        return mInstance;
    }

    public ComScoreManager() {
        mStreamingTag = new StreamingTag();
    }

    /**
     * The same id twice, e.g. "abc" then "abc", keeps the first tag. "abc" then "def", or "abc"
     * again after resetPID, builds a new one.
     */
    public static void newStreamingTag(String pid) {
        if(!lastVideoPlayed.equals(pid)) {
            lastVideoPlayed = pid;
            // Constructing a manager replaces the shared streaming tag
            new ComScoreManager();
            Log.e("ComScore", pid);
        }
    }

    public static void stopped() {
        if(mStreamingTag != null && !lastVideoPlayed.isEmpty()) {
            mStreamingTag.stop();
            Log.e("ComScore", "Stop playback");
        }
    }

    public static void contentPlaybackStarted(VideoData mVideoData, int duration) {
        HashMap<String, String> data = createDataWith(mVideoData, duration);
        if(mStreamingTag != null) {
            mStreamingTag.playVideoContentPart(data);
            Log.e("ComScore", "Playing video: "+data.toString());
        }
    }

    public static void contentAdStarted(VideoData mVideoData, int duration) {
        HashMap<String, String> data = createDataWith(mVideoData, duration);
        if(mStreamingTag != null) {
            mStreamingTag.playVideoAdvertisement(data);
            Log.e("ComScore", "Playing ads video: "+data.toString());
        }
    }

    /**
     * c4 and c6 fall back to the literal string "null" for a missing show or title, while ns_st_pr
     * and ns_st_ep take the values as given. The fields set to "*null" are the same on every call.
     * duration goes in as text, e.g. 1800 becomes "1800".
     */
    private static HashMap<String, String> createDataWith(VideoData mVideoData, int duration) {
        HashMap<String, String> data = new HashMap<String, String>();
        String show = mVideoData.getShow();
        String episode = mVideoData.getTitle();
        String seasonNumber = mVideoData.getSeason();
        String episodeNumber = mVideoData.getEpisode();

        data.put("ns_st_ci", mVideoData.getGuid());
        data.put("c3", mContext.getString(R.string.comscore_app_name));
        data.put("c4",  show!=null?show:"null");
        data.put("c6", episode != null?episode:"null");

        data.put("ns_st_pu", mContext.getString(R.string.comscore_app_name));
        data.put("ns_st_pr", show);
        data.put("ns_st_ep", episode);

        data.put("ns_st_sn", seasonNumber!=null?seasonNumber:"null");
        data.put("ns_st_en", episodeNumber!=null?episodeNumber:"null");

        data.put("ns_st_cl", String.valueOf(duration));
        data.put("ns_st_st", "*null");
        data.put("ns_st_ge", "*null");
        data.put("ns_st_ti", "*null");
        data.put("ns_st_ia", "*null");
        data.put("ns_st_ce", "*null");
        data.put("ns_st_ddt", "*null");
        data.put("ns_st_tdt", "*null");


        return data;
    }

    public static void resetPID() {
        lastVideoPlayed = "";
        Log.e("ComScore", "Reset Pid");
    }

    /**
     * Unlike contentAdStarted, this sends no metadata map and uses whatever tag the last
     * constructor call created.
     */
    public void adStarted() {
        mStreamingTag.playVideoAdvertisement();
        Log.e("ComScore", "Playing ads");
    }

    public void initComScore(Context context){
        mContext = context;
        comScore.setAppContext(context);
        comScore.setCustomerC2(context.getString(R.string.comscore_client_id));
        comScore.setPublisherSecret(context.getString(R.string.comscore_publisher_secret));
        comScore.setAppName(context.getString(R.string.comscore_app_name));
        comScore.enableAutoUpdate(300, true);
        comScore.setDebug(true);
    }
}
