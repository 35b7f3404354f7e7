/*
 * Supplies the home page feed as a HomeFeedResponse in two ways. getHomeFeed queues a GsonRequest
 * for the homepage endpoint under the APIURL resource. getFakeHomeFeed parses a bundled JSON asset
 * on a new background thread and posts the result back to the main looper. Both report through
 * HomeFeedDataFactoryCallback, and the asset path never calls onError.
 */
package com.quarevia.ifcapp.dataaccess;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.model.HomeFeedResponse;
import com.quarevia.ifcapp.utils.AssetUtil;
import com.quarevia.ifcapp.utils.GsonRequest;

public class HomeFeedDataFactory {
    private final Context mContext;

    public HomeFeedDataFactory(Context context) {
        mContext = context;
    }

    public interface HomeFeedDataFactoryCallback {
        public void onReceivedData(HomeFeedResponse resp);
        public void onError(final Exception exception);
    }

    /**
     * Each call starts its own Thread that nothing keeps or joins, so overlapping calls each
     * deliver a separate result.
     */
    public void getFakeHomeFeed(final HomeFeedDataFactoryCallback callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String jsonStringData = AssetUtil.getJsonFromAssetPath("fake_data/home_feed.json", mContext);
                Gson gson = new Gson();
                // Parsing runs off the main thread, and only the finished object is handed across.
                final HomeFeedResponse resp = gson.fromJson(jsonStringData, HomeFeedResponse.class);


                // Run ONTO our main thread (the only thread in which you're allowed to edit the UI)
                //noinspection Convert2MethodRef
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // resp is final so the posted Runnable can capture it.
                        callback.onReceivedData(resp);
                    }
                });
            }
        };

        // Run this on the background thread!
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Fetches the JSON for the home page from our API
     * @param callback The response callback. See {@link HomeFeedDataFactoryCallback}
     */
    public void getHomeFeed(final HomeFeedDataFactoryCallback callback) {
        String url = "";

        url += mContext.getResources().getString(R.string.APIURL);
        url += "/api/mobile-feeds/v1/homepage";

        GsonRequest<HomeFeedResponse> request = new GsonRequest<>(url, HomeFeedResponse.class, null, new Response.Listener<HomeFeedResponse>() {
            @Override
            public void onResponse(HomeFeedResponse resp) {
                callback.onReceivedData(resp);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error);
            }
        });

        // Sets no tag or retry policy, so this request keeps whatever policy GsonRequest gives it
        // and cannot be matched by a tag.
        RequestFactory.getInstance(mContext).addToRequestQueue(request);
    }
}
