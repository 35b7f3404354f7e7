package com.rentario.android.stream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SSAI service's answer for an asset: where its typed streams, subtitles and tracking are
 * ({"stream_id":..,"hls":{"href":..},"subtitles":{"href":..},"tracking":{"href":..}}). The Stream
 * reads the addresses with RequestHelper.
 */
public class StreamInfo {

    private final JSONObject mJSONObject;

    private StreamInfo(JSONObject jsonObject) {
        mJSONObject = jsonObject;
    }

    /**
     * Throws when the object has no "stream_id", i.e. is not a stream description.
     */
    public static StreamInfo parse(JSONObject json) throws JSONException {
        json.getString("stream_id");
        return new StreamInfo(json);
    }

    public JSONObject getJSONObject() {
        return mJSONObject;
    }
}
