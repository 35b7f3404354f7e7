/*
 * Builds the ad tag request URL from the API host resource, an item id and an MVPD value, queues
 * it through RequestFactory as a GsonRequest parsed into AdHolidayResponse, and forwards success
 * or failure to the caller's AdHolidayDataReceivedCallback. Requests carry TAG, which
 * cancelRequest uses to cancel them.
 */
package com.quarevia.ifcapp.dataaccess;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.model.AdHolidayResponse;
import com.quarevia.ifcapp.utils.GsonRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AdHolidayDataFactory {

    public static final String TAG = "adHolidayRequest";

    public AdHolidayDataFactory() {
    }

    public interface AdHolidayDataReceivedCallback {
        void onAdHolidayDataReceived(AdHolidayResponse response);
        void onAdHolidayDataFailed(VolleyError volleyError);
    }

    public void getAdHoliday(Context context, String id, String mvpd, final AdHolidayDataReceivedCallback callback) {
        String hostName = context.getResources().getString(R.string.APIURL);
        String requesturl = "";
        try {
            // TextUtils.isEmpty treats null and "" alike, so either one sends mvpd=false.
            if (TextUtils.isEmpty(mvpd)) {
                mvpd = "false";
            }

            // Only id is URL-encoded (id "a b" becomes "a+b"); mvpd goes in as given, and ppid and
            // apptype are fixed values.
            requesturl = hostName+"/api/adtag/v1/tag?id="+URLEncoder.encode(id, "utf-8")+"&mvpd="+mvpd+"&ppid="+"false"+"&apptype="+"android";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.i("adHolidayRequest", requesturl);

        GsonRequest<AdHolidayResponse> adHolidayRequest = new GsonRequest<>(requesturl, AdHolidayResponse.class,
                null, new Response.Listener<AdHolidayResponse>() {
            @Override
            public void onResponse(AdHolidayResponse response) {
                callback.onAdHolidayDataReceived(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onAdHolidayDataFailed(error);
            }

        });

        adHolidayRequest.setTag(TAG);
        // Starts with a 2500 ms timeout and allows up to three retries after the first attempt.
        adHolidayRequest.setRetryPolicy(new DefaultRetryPolicy(2500, 3, 1));
        RequestFactory.getInstance(context).addToRequestQueue(adHolidayRequest);

    }

    public void cancelRequest(Context context) {
        // Uses the same TAG that getAdHoliday sets on its request, so it targets those requests.
        RequestFactory.getInstance(context).cancelRequest(TAG);
    }
}
