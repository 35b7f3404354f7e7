/*
 * Gson model of the ad holiday settings (ad tag, holiday duration, pre-roll flag), with a default
 * factory. getAdTagMap splits the tag's query string into an ordered map; AdDecisioningData uses
 * this map to replace its per-episode parameters.
 */
package com.quarevia.ifcapp.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class AdHoliday {

    /**
     * Default duration used by createDefaultAdHoliday, so the default has no holiday.
     */
    public static final int AD_HOLIDAY_DURATION = 0;

    @SerializedName("ad_tag")
    String mAdTag;

    @SerializedName("ad_holiday_duration")
    int mAdHolidayDuration = 0;

    @SerializedName("preroll")
    boolean mPreRoll;

    public String getAdTag() {
        return mAdTag;
    }

    public void setAdTag(String adTag) {
        this.mAdTag = adTag;
    }

    public long getAdHolidayDuration() {
        return mAdHolidayDuration;
    }

    public void setAdHolidayDuration(int adHolidayDuration) {
        this.mAdHolidayDuration = adHolidayDuration;
    }

    public boolean isPreRoll() {
        return mPreRoll;
    }

    public void setPreRoll(boolean preRoll) {
        this.mPreRoll = preRoll;
    }

    public static AdHoliday createDefaultAdHoliday() {
        AdHoliday adHoliday = new AdHoliday();
        adHoliday.setAdHolidayDuration(AD_HOLIDAY_DURATION);

        return adHoliday;
    }

    /**
     *  Returns a map of key-value pairs representing the ad's tag parameters.
     *
     * @return ordered map of the ad tag's query parameters
     */
    public HashMap<String, String> getAdTagMap() {
        HashMap<String, String> adTagMap = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(mAdTag)) {
            // With no '?', indexOf gives -1 and substring(0) treats the whole tag as the query
            // string.
            String tagUrl = mAdTag.substring(mAdTag.indexOf("?") + 1);
            if (!TextUtils.isEmpty(tagUrl)) {
                for (String item : tagUrl.split("&")) {
                    int splitPosition = item.indexOf("=");
                    // Parameters without '=' are skipped. For example, "path?iu=a%2Fb&sz=1x1&flag"
                    // yields iu and sz only.
                    if (splitPosition < 0) {
                        continue;
                    }
                    try {
                        // Only the key is URL-decoded, so iu keeps the value "a%2Fb". A repeated
                        // key keeps its first position but takes the later value.
                        adTagMap.put(URLDecoder.decode(item.substring(0, splitPosition), "UTF-8"), item.substring(splitPosition + 1));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return adTagMap;
    }
}
