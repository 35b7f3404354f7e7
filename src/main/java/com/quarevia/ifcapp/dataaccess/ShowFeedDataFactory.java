/*
 * Supplies show data to callers through callbacks, from two sources: a bundled JSON asset parsed
 * on a new background thread, and a details endpoint fetched through the shared request queue
 * obtained from RequestFactory. The asset path hands its result back by posting to the main
 * looper, so that callback runs on the UI thread. The network path passes the listener's response
 * or error straight to the caller's callback. The stored context serves both to read assets and to
 * resolve the API base URL string.
 */
package com.quarevia.ifcapp.dataaccess;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.model.ShowDetailsResponse;
import com.quarevia.ifcapp.model.ShowFeedResponse;
import com.quarevia.ifcapp.utils.AssetUtil;
import com.quarevia.ifcapp.utils.GsonRequest;

public class ShowFeedDataFactory {

    /**
     * Used for asset access, string resources and obtaining the request queue, and held for the
     * factory's whole life.
     */
    private final Context mContext;

    public ShowFeedDataFactory(Context context) {
        super();
        this.mContext = context;
    }

    public interface ShowFeedDataFactoryCallBack {
        void onRecivedData(ShowFeedResponse response);

        void onError(Exception ex);
    }

    /**
     * Returns at once; the callback fires later, after the asset has been read and parsed off the
     * calling thread.
     */
    public void getShowFeed(final ShowFeedDataFactoryCallBack responseCallback) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                String data = AssetUtil.getJsonFromAssetPath("fake_data/shows_details.json", mContext);

                Gson gson = new Gson();
                final ShowFeedResponse showFeedResponse = gson.fromJson(data,
                        ShowFeedResponse.class);
                // This will allow us to update the UI on the main thread.
                Handler handler = new Handler(Looper.getMainLooper());
                // Posting is required because the parse ran on a worker thread; without it the
                // callback would run, and touch any views, off the UI thread.
                handler.post(new Runnable() {
                    public void run() {

                        responseCallback.onRecivedData(showFeedResponse);
                    }
                });

            }
        };
        Thread thread = new Thread(r);
        thread.start();
    }



    public interface DetailsDataReceivedCallback {
        public void onDetailsDataDetailsFailed(Exception e);

        public void OnDetailsDataDetailsReceived(ShowDetailsResponse result);
    }

    /**
     * With url_id "42" the request goes to the APIURL string plus
     * "/api/mobile-feeds/v1/details?id=42"; a null url_id falls back to the fixed id in the else
     * branch, and the id is appended without encoding.
     */
    public void getShowMovieComedyDetails(final DetailsDataReceivedCallback listDataReceivedCallback, String url_id) {
        String url;
        if (url_id != null) {
            url = mContext.getResources().getString(R.string.APIURL) + "/api/mobile-feeds/v1/details?id=" + url_id;

        } else {
            url = mContext.getResources().getString(R.string.APIURL) + "/api/mobile-feeds/v1/details?id=1000080416";
        }
        GsonRequest<ShowDetailsResponse> gsonRequest = new GsonRequest<>(
                url, ShowDetailsResponse.class,
                null, new Response.Listener<ShowDetailsResponse>() {
            @Override
            public void onResponse(ShowDetailsResponse response) {
                listDataReceivedCallback.OnDetailsDataDetailsReceived(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listDataReceivedCallback.onDetailsDataDetailsFailed(error);
            }
        }
        );

        // Access the RequestQueue through singleton class.
        RequestFactory.getInstance(
                mContext
        ).addToRequestQueue(gsonRequest);

    }

}
