package com.rentario.android.stream;

import com.rentario.android.Stream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * A stream of one type: its manifest and its ad breaks
 * ({"manifest":{"href":..},"ad_breaks":[AdBreak...]}), the breaks in order of start time.
 */
public class TypedStream {

    private final String mManifestURL;
    private final ArrayList<AdBreak> mAdBreaks;

    private TypedStream(String manifestURL, ArrayList<AdBreak> adBreaks) {
        mManifestURL = manifestURL;
        mAdBreaks = adBreaks;
    }

    /**
     * The type names what kind of manifest the href points at (HLS: an .m3u8 playlist).
     */
    public static TypedStream parse(JSONObject json, Stream.Type type) throws JSONException {
        String manifestURL = json.getJSONObject("manifest").getString("href");
        ArrayList<AdBreak> adBreaks = new ArrayList<AdBreak>();
        JSONArray array = json.optJSONArray("ad_breaks");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                adBreaks.add(AdBreak.parse(array.getJSONObject(i)));
            }
        }
        Collections.sort(adBreaks, new Comparator<AdBreak>() {
            @Override
            public int compare(AdBreak lhs, AdBreak rhs) {
                return lhs.getStartTime() - rhs.getStartTime();
            }
        });
        return new TypedStream(manifestURL, adBreaks);
    }

    public String getManifestURL() {
        return mManifestURL;
    }

    public ArrayList<AdBreak> getAdBreaks() {
        return mAdBreaks;
    }
}
