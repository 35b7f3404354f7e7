package com.quarevia.ifcapp.dataaccess;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.model.DetailFeedResponse;
import com.quarevia.ifcapp.utils.GsonRequest;

/**
 * Loads the details feed for one item. mContext supplies only the API host and the request queue.
 */
public class DetailFeedDataFactory {
    private final Context mContext;
    public static final String TAG = "DetailsRequests";

    public DetailFeedDataFactory(Context context) {
        mContext = context;
    }

    public interface DetailFeedDataFactoryCallback {
        public void onRecivedData(DetailFeedResponse resp);
        public void onError(final Exception exception);
    }


    /**
     *
     * @param callback Callback Response
     * @param id The id or pid of the item
     * @param isFromPid Whether the given id is a pid rather than an id
     */
    public void getDetailsFeed(final DetailFeedDataFactoryCallback callback, final String id, boolean isFromPid) {
        StringBuilder url = new StringBuilder();
        url.append(mContext.getResources().getString(R.string.APIURL));
        url.append("/api/mobile-feeds/v1/details");
        // id is appended unencoded, so it must already be URL-safe.
        url.append("?id=" + id);

        // If we are using a pid (and NOT an id) append &id_type=pid
        if (isFromPid)
            url.append("&id_type=pid");

        // A Volley error reaches onError as the Exception.
        GsonRequest<DetailFeedResponse> request = new GsonRequest<>(url.toString(), DetailFeedResponse.class, null, new Response.Listener<DetailFeedResponse>() {
            @Override
            public void onResponse(DetailFeedResponse resp) {
                callback.onRecivedData(resp);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error);
            }
        });

        // No retry policy is set, so Volley's default applies. The tag lets cancelRequests drop
        // pending detail requests.
        request.setTag(TAG);
        RequestFactory.getInstance(mContext).addToRequestQueue(request);
    }

    public void cancelRequests() {
        RequestFactory.getInstance(mContext).cancelRequest(TAG);
    }
}
