package com.rentario.android.stream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One ad break of a stream. Times are whole seconds of stream time (ads included).
 */
public class AdBreak {

    private final int mStartTime;
    private final int mDuration;
    private final ArrayList<String> mStartTrackingURLs;
    private final ArrayList<String> mEndTrackingURLs;
    private boolean mUnwatched = true;

    private AdBreak(int startTime, int duration, ArrayList<String> startTrackingURLs, ArrayList<String> endTrackingURLs) {
        mStartTime = startTime;
        mDuration = duration;
        mStartTrackingURLs = startTrackingURLs;
        mEndTrackingURLs = endTrackingURLs;
    }

    /**
     * {"start_time":615,"duration":30,"tracking":{"start":[...],"end":[...]}}; tracking is optional.
     */
    static AdBreak parse(JSONObject json) throws JSONException {
        JSONObject tracking = json.optJSONObject("tracking");
        return new AdBreak(json.getInt("start_time"), json.getInt("duration"),
                urls(tracking, "start"), urls(tracking, "end"));
    }

    private static ArrayList<String> urls(JSONObject tracking, String event) throws JSONException {
        ArrayList<String> urls = new ArrayList<String>();
        JSONArray array = tracking != null ? tracking.optJSONArray(event) : null;
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                urls.add(array.getString(i));
            }
        }
        return urls;
    }

    public int getStartTime() {
        return mStartTime;
    }

    public int getDuration() {
        return mDuration;
    }

    /** Where the break ends, in stream ms. */
    public int getEndTimeMs() {
        return (mStartTime + mDuration) * 1000;
    }

    /** Whether the stream position (ms) is inside the break. */
    public boolean contains(int positionMs) {
        return positionMs >= mStartTime * 1000 && positionMs < getEndTimeMs();
    }

    public boolean isUnwatched() {
        return mUnwatched;
    }

    public void setUnwatched(boolean unwatched) {
        mUnwatched = unwatched;
    }

    /** URL templates pinged as playback enters the break. */
    public ArrayList<String> getStartTrackingURLs() {
        return mStartTrackingURLs;
    }

    /** URL templates pinged as playback leaves the break. */
    public ArrayList<String> getEndTrackingURLs() {
        return mEndTrackingURLs;
    }
}
