/*
 * Supplies home feed and list data through callbacks. getHomeFeed reads a bundled JSON asset on a
 * new thread, parses it with Gson and posts the result to the main looper so the callback runs on
 * the UI thread. getListDetails builds a list URL from the APIURL string resource and a type,
 * queues a GsonRequest on the shared RequestFactory queue, and forwards the parsed response or the
 * VolleyError to the caller's callback.
 */
package com.quarevia.ifcapp.dataaccess;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.model.HomeFeedResponse;
import com.quarevia.ifcapp.model.ListDetailsResponse;
import com.quarevia.ifcapp.utils.AssetUtil;
import com.quarevia.ifcapp.utils.GsonRequest;

public class VerticalListFeedDataFactory {

    private final Context mContext;

    public VerticalListFeedDataFactory(Context context) {
        super();
        this.mContext = context;
    }

    public interface HomeFeedDataFactoryCallback {
        void onReceivedData(HomeFeedResponse response);

        void onError(Exception ex);
    }

    /**
     * A new thread is started on every call, so concurrent calls each read and parse the asset
     * independently and each get their own callback.
     */
    public void getHomeFeed(final HomeFeedDataFactoryCallback responseCallback) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                String data = AssetUtil.getJsonFromAssetPath("fake_data/shows_feed.json", mContext);

                Gson gson = new Gson();
                final HomeFeedResponse homeResponse = gson.fromJson(data,
                        HomeFeedResponse.class);
                // This will allow us to update the UI on the main thread.
                Handler handler = new Handler(Looper.getMainLooper());
                // The handler is bound to the main looper rather than the worker thread, which has
                // no looper of its own; this is what moves delivery onto the UI thread.
                handler.post(new Runnable() {
                    public void run() {
                        responseCallback.onReceivedData(homeResponse);
                    }
                });

            }
        };
        Thread thread = new Thread(r);
        thread.start();
    }





    public interface ListDataReceivedCallback{
        public void onListDataDetailsFailed(Exception e);
        public void OnListDataDetailsReceived(ListDetailsResponse result);
    }
    public void getListDetails(final ListDataReceivedCallback listDataReceivedCallback, String type) {
        // type is appended without encoding: "movies" gives APIURL plus
        // "/api/mobile-feeds/v1/list?type=movies", and a null type becomes the text "null" in the
        // query.
        String url = mContext.getResources().getString(R.string.APIURL) + "/api/mobile-feeds/v1/list?type=" + type;


        Log.d("VerticalListFragment", "url : " + url);
        GsonRequest<ListDetailsResponse> gsonRequest = new GsonRequest<>(
                        url, ListDetailsResponse.class,
                        null, new Response.Listener<ListDetailsResponse>() {
                    @Override
                    public void onResponse(ListDetailsResponse response) {
                        listDataReceivedCallback.OnListDataDetailsReceived(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listDataReceivedCallback.onListDataDetailsFailed(error);
                    }
                }
        );
        // Access the RequestQueue through singleton class.
        RequestFactory.getInstance(
                mContext
        ).addToRequestQueue(gsonRequest);


    }
}
