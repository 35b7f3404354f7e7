package com.rentario.android;

import java.util.HashMap;

/**
 * What one stream is asked for: the asset and the data sent along with the request.
 */
public class StreamContext {

    String assetKey;
    HashMap<String, String> trackingData;
    HashMap<String, String> adDecisionServerData;

    /**
     * Used as one path segment as given (the caller escapes it).
     */
    public void setAssetKey(String assetKey) {
        this.assetKey = assetKey;
    }

    /**
     * Sent with the stream request, and the values of the #{key} macros in tracking URLs.
     */
    public void setTrackingData(HashMap<String, String> trackingData) {
        this.trackingData = trackingData;
    }

    /**
     * Sent with the stream request for the ad decisions.
     */
    public void setAdDecisionServerData(HashMap<String, String> adDecisionServerData) {
        this.adDecisionServerData = adDecisionServerData;
    }
}
