/*
 * Requests related-content details for an episode pid from the mobile-feeds API under the APIURL
 * resource, parses them into RelatedDetailsResponse and forwards the result or VolleyError to the
 * caller's callback. Requests carry TAG, and cancelRequests cancels by that tag through the
 * Context given to it.
 */
package com.quarevia.ifcapp.dataaccess;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.model.RelatedDetailsResponse;
import com.quarevia.ifcapp.utils.GsonRequest;

public class RelatedDataFactory {

    public static final String TAG = "relatedRequests";

    public RelatedDataFactory() {
    }

    public interface RelatedDetailsDataReceivedCallback {
        void onRelatedDetailsDataReceived(RelatedDetailsResponse response);

        void onRelatedDetailsDataFailed(VolleyError volleyError);
    }

    public void getRelatedDetails(Context context, String episodePid, final RelatedDetailsDataReceivedCallback callback) {
        // Only episode_pid varies and is appended without encoding; the other query values are
        // fixed at -1.
        String requesturl = context.getResources().getString(R.string.APIURL) + "/api/mobile-feeds/v1/related?episode_number=-1&episode_pid=" + episodePid + "&ga_uid=-1&season_number=-1&episode_id=-1&show_id=-1";
        // Logs the API host only, not the request URL.
        Log.i("related", context.getResources().getString(R.string.APIURL));

        GsonRequest<RelatedDetailsResponse> relatedRequest = new GsonRequest<>(requesturl, RelatedDetailsResponse.class,
                null, new Response.Listener<RelatedDetailsResponse>() {
            @Override
            public void onResponse(RelatedDetailsResponse response) {
                callback.onRelatedDetailsDataReceived(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onRelatedDetailsDataFailed(error);
            }

        });

        relatedRequest.setTag(TAG);
        // 2500 ms initial timeout with up to three retries.
        relatedRequest.setRetryPolicy(new DefaultRetryPolicy(2500, 3, 1));
        RequestFactory.getInstance(context).addToRequestQueue(relatedRequest);

    }

    /**
     * Takes a Context per call, since this class keeps none.
     */
    public void cancelRequests(Context context) {
        RequestFactory.getInstance(context).cancelRequest(TAG);
    }
}
