/*
 * Builds the string map of ad decisioning parameters for a playing episode. The map comes from an
 * ad-holiday tag, or else from episode and app resource values. buildAdDecissioningDataMap
 * collects the values through the nested Builder, whose methods each write one known key. The
 * Builder then returns its map directly through build, or wraps it as a JSONObject through
 * buildJson. The private helpers at the end work out the MVPD id, the iu path and the video asset
 * id used in the fallback case.
 */
package com.quarevia.ifcapp.model;

import android.text.TextUtils;

import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.quarevia.ifcapp.IFCApplication;
import com.quarevia.ifcapp.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Immutable Ad decisioning Data class. Use the builder to generate an instance.
 */
public class AdDecisioningData {

    // Adobe / DFP AdDecisioning Params Keys
    public static final String MVPD = "mvpd";
    public static final String CMSID = "cmsid";
    public static final String APPTYPE = "apptype";
    public static final String IU = "iu";
    public static final String STREAM_ACTIVITY_KEY = "stream_activity_key";
    public static final String URL = "url";
    public static final String DFP_MSID = "dfp_msid";
    public static final String NEW_CMSID = "newCMSid";
    public static final String SZ = "sz";
    public static final String VID = "vid";

    /**
     * This is the same map object the Builder held, because the constructor assigns the reference.
     */
    HashMap<String, String> adDecisionServerData;

    private AdDecisioningData(Builder builder) {
        this.adDecisionServerData = builder.adDecisionServerData;
    }

    public JSONObject getAdDecisionJson() throws JSONException {
        // Each map entry becomes a string property of the JSON object.
        JSONObject adDecisioningDataJson = new JSONObject(adDecisionServerData);
        return adDecisioningDataJson;
    }

    /**
     * Helper method to build the ad decisioning params map
     *
     * @param mAdHoliday         {@link AdHoliday} containing ad tag URL and params
     * @param mEpisodeToPlay     {@link VideoData} representing the currently playing episode
     * @param currentSignedMvpd  the signed-in AdobePass {@link Mvpd}, or null
     * @return HashMap<String, String> of ad decisioning params
     */
    public static HashMap<String, String> buildAdDecissioningDataMap(AdHoliday mAdHoliday,
                                                                     VideoData mEpisodeToPlay,
                                                                     Mvpd currentSignedMvpd) {

        // Null when no MVPD is signed in or it has no id; the mvpd builder method then leaves out
        // the key.
        String mvpdId = getAdDecisionMvpdId(currentSignedMvpd);
        String cmsid = IFCApplication.getAppContext().getString(R.string.cmsid);
        String newCmsid = IFCApplication.getAppContext().getString(R.string.cmsid);
        String samKey = IFCApplication.getAppContext().getString(R.string.SAM_key);

        HashMap<String, String> adTag = new HashMap<>();
        if (mAdHoliday != null) {
            // A null ad holiday leaves the map empty, which selects the per-episode branch below.
            adTag = mAdHoliday.getAdTagMap();
        }
        // These three keys are set first, so putAll from the ad tag overwrites them if the tag
        // carries the same keys.
        Builder adDecisioningDataBuilder = new Builder()
                .dfpMsid("com.quarevia.ifcapp")
                .appType("android")
                .mvpd(mvpdId);

        if (!adTag.isEmpty()) {
            // With tag parameters present, no iu, vid, cmsid, newCMSid, stream key or sz entries
            // are added, and the episode is not read.
            adDecisioningDataBuilder.adDecisionServerData(adTag);
        } else {
            adDecisioningDataBuilder
                    .iu(getAdDecisionUi(mvpdId, mEpisodeToPlay))
                    .vid(getAdDecisionVideoAssetId(mEpisodeToPlay))
                    .cmsid(cmsid)
                    .newCmsid(newCmsid)
                    .streamActivityKey(samKey)
                    .sz("640x480");
        }

        // Set last, so it replaces any url value that came from the ad tag.
        adDecisioningDataBuilder.url("ifc_android");

        // The caller gets the Builder's own map, not a copy.
        return adDecisioningDataBuilder.build();
    }


    /* Builder Support Methods Below. */
    public final static class Builder {
        private HashMap<String, String> adDecisionServerData;

        public Builder() {
            adDecisionServerData = new HashMap<>();
        }

        /**
         * Copies all entries. Existing keys take the incoming values.
         */
        public Builder adDecisionServerData(HashMap<String, String> val) {
            adDecisionServerData.putAll(val);
            return this;
        }

        public Builder appType(String val) {
            adDecisionServerData.put(APPTYPE, val);
            return this;
        }

        public Builder iu(String val) {
            adDecisionServerData.put(IU, val);
            return this;
        }

        public Builder mvpd(String val) {
            // Null or empty values add nothing, so the map has no mvpd key at all rather than an
            // empty one.
            if (!TextUtils.isEmpty(val)) {
                adDecisionServerData.put(MVPD, val);
            }
            return this;
        }

        public Builder vid(String val) {
            adDecisionServerData.put(VID, val);
            return this;
        }

        public Builder dfpMsid(String val) {
            adDecisionServerData.put(DFP_MSID, val);
            return this;
        }

        public Builder cmsid(String val) {
            adDecisionServerData.put(CMSID, val);
            return this;
        }

        public Builder newCmsid(String val) {
            adDecisionServerData.put(NEW_CMSID, val);
            return this;
        }

        public Builder sz(String val) {
            adDecisionServerData.put(SZ, val);
            return this;
        }

        public Builder streamActivityKey(String val) {
            adDecisionServerData.put(STREAM_ACTIVITY_KEY, val);
            return this;
        }

        public Builder url(String val) {
            adDecisionServerData.put(URL, val);
            return this;
        }


        public HashMap<String, String> build() {
            AdDecisioningData val = new AdDecisioningData(this);
            // Returns the map this builder still holds, so calling setters on the same builder
            // afterwards also changes the returned map.
            return val.adDecisionServerData;
        }

        public JSONObject buildJson() throws JSONException {
            AdDecisioningData val = new AdDecisioningData(this);
            return val.getAdDecisionJson();
        }
    }


    /* Helpers*/
    private static String getAdDecisionMvpdId(Mvpd currentSignedMvpd) {
        return currentSignedMvpd != null && currentSignedMvpd.getId() != null ? currentSignedMvpd.getId() : null;
    }

    private static String getAdDecisionUi(String mvpdId, VideoData episodeToPlay) {
        String ui = "3824/IFCMobile";

        // Expects a non-null episode and category. For example, category "drama" with no MVPD
        // gives the prefix + "/drama/unauth"; an empty category gives the prefix + "/unauth".
        if (!episodeToPlay.getVideoCategory().isEmpty()) {
            ui = ui + "/" + episodeToPlay.getVideoCategory();
        }
        String mvpd = (TextUtils.isEmpty(mvpdId)) ? "unauth" : mvpdId;

        return ui + "/" + mvpd;
    }

    /**
     * Determine the AdDecisioning video asset ID
     */
    private static String getAdDecisionVideoAssetId(VideoData episodeToPlay) {
        String videoAssetId = episodeToPlay.getGuid();
        // Falls back to the asset_key string resource when the episode has no guid.
        if (videoAssetId == null) {
            videoAssetId = IFCApplication.getAppContext().getString(R.string.asset_key);
        }
        return videoAssetId;
    }


}
