/*
 * Loads the MVPD provider list. getMVPDSData requests the list with a device=android query, and if
 * that fails it falls back once to the same URL without the query. On success it stores the
 * providers in the MVPDManager singleton and then calls back. The fallback state is kept per
 * instance, and with a null context no request is made and the callback is never called.
 */
package com.quarevia.ifcapp.dataaccess;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.managers.MVPDManager;
import com.quarevia.ifcapp.model.MVPDResponse;
import com.quarevia.ifcapp.utils.GsonRequest;

public class MVPDDataFactory {

    public static final String TAG = "mvpdRequests";
    private Context mContext;
    /**
     * Set after the first failed request and never reset, so later calls on this instance skip the
     * device parameter.
     */
    private boolean hasAndroidRequestFailed;

    public MVPDDataFactory(Context context) {
        mContext = context;
    }

    public interface MVPDDataReceivedCallback {
        void OnMVPDDataReceived(MVPDResponse response);

        void OnMVPDDataFailed(Exception exception);
    }

    // First, if the request with the android parameter fails, try the request again without it.
    // If that one fails too, report the failure
    public void getMVPDSData(final MVPDDataReceivedCallback callback) {
        // If there is no context, just bail
        if (mContext != null) {
            String requesturl = mContext.getResources().getString(R.string.MVDPI) + "/api/mvpds/v1/get.mvpds";
            if (!hasAndroidRequestFailed) {
                requesturl += "?device=android";
            }

            GsonRequest<MVPDResponse> request = new GsonRequest<>(requesturl, MVPDResponse.class, null, new Response.Listener<MVPDResponse>() {
                @Override
                public void onResponse(MVPDResponse response) {
                    // Providers are stored before the callback runs, so the callback can already
                    // read them from MVPDManager.
                    MVPDManager.getInstance().setMvpdProviders(response.getMvpdsProviders());
                    callback.OnMVPDDataReceived(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The recursive call builds a fresh request without the parameter; a second
                    // failure goes to the callback.
                    if (!hasAndroidRequestFailed) {
                        hasAndroidRequestFailed = true;
                        // loop to try request again without the android parameter
                        getMVPDSData(callback);
                    } else {
                        callback.OnMVPDDataFailed(error);
                    }
                }
            });

            request.setTag(TAG);
            // Each of the two requests also gets up to three Volley retries, starting from a 2500
            // ms timeout.
            request.setRetryPolicy(new DefaultRetryPolicy(2500, 3, 1));
            RequestFactory.getInstance(mContext).addToRequestQueue(request);
        }


    }
}
