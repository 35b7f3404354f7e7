// Stand-in for Google Play services Cast (not served by any registry here): what is loaded onto
// the cast device (content id, stream and content type, metadata, custom data).
package com.google.android.gms.cast;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Unlike the real MediaInfo, toJson leaves out the tracks set with setMediaTracks.
 */
public class MediaInfo {

    public static final int STREAM_TYPE_BUFFERED = 1;

    private final String mContentId;
    private int mStreamType;
    private String mContentType;
    private MediaMetadata mMetadata;
    private JSONObject mCustomData;
    private List<MediaTrack> mMediaTracks;

    private MediaInfo(String contentId) {
        mContentId = contentId;
    }

    public MediaMetadata getMetadata() {
        return mMetadata;
    }

    public JSONObject getCustomData() {
        return mCustomData;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("contentId", mContentId);
            // Written as a number, where the real MediaInfo writes the stream type as text such as
            // BUFFERED.
            json.put("streamType", mStreamType);
            json.put("contentType", mContentType);
            if (mMetadata != null) {
                json.put("metadata", mMetadata.toJson());
            }
            json.put("customData", mCustomData);
        } catch (JSONException e) {
            // Only names and plain values go in, which JSONObject always takes.
        }
        return json;
    }

    public static class Builder {

        private final MediaInfo mMediaInfo;

        public Builder(String contentId) {
            mMediaInfo = new MediaInfo(contentId);
        }

        public Builder setStreamType(int streamType) {
            mMediaInfo.mStreamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            mMediaInfo.mContentType = contentType;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            mMediaInfo.mMetadata = metadata;
            return this;
        }

        public Builder setCustomData(JSONObject customData) {
            mMediaInfo.mCustomData = customData;
            return this;
        }

        public Builder setMediaTracks(List<MediaTrack> mediaTracks) {
            mMediaInfo.mMediaTracks = mediaTracks;
            return this;
        }

        public MediaInfo build() {
            return mMediaInfo;
        }
    }
}
