// Stand-in for Google Play services Cast (not served by any registry here): the title and images
// of a cast media item.
package com.google.android.gms.cast;

import com.google.android.gms.common.images.WebImage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * putString skips the real class's key-type check, which throws IllegalArgumentException, and
 * toJson writes full key names and bare image URLs instead of the real short names and image
 * objects.
 */
public class MediaMetadata {

    public static final int MEDIA_TYPE_MOVIE = 1;
    public static final String KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE";

    private final int mMediaType;
    private final Map<String, String> mStrings = new HashMap<String, String>();
    private final List<WebImage> mImages = new ArrayList<WebImage>();

    public MediaMetadata(int mediaType) {
        mMediaType = mediaType;
    }

    public void addImage(WebImage image) {
        mImages.add(image);
    }

    public void putString(String key, String value) {
        mStrings.put(key, value);
    }

    public String getString(String key) {
        return mStrings.get(key);
    }

    public List<WebImage> getImages() {
        return mImages;
    }

    JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("metadataType", mMediaType);
        for (Map.Entry<String, String> entry : mStrings.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        JSONArray images = new JSONArray();
        for (WebImage image : mImages) {
            images.put(String.valueOf(image.getUrl()));
        }
        json.put("images", images);
        return json;
    }
}
