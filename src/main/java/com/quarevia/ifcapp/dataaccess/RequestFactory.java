package com.quarevia.ifcapp.dataaccess;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue. It holds the application context, so any context may be
 * passed in.
 */
public class RequestFactory {

    private static RequestFactory mInstance;
    private final RequestQueue mRequestQueue;

    private RequestFactory(Context context) {
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized RequestFactory getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RequestFactory(context);
        }
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        mRequestQueue.add(request);
    }

    /**
     * Cancels every queued or running request carrying the tag.
     */
    public void cancelRequest(Object tag) {
        mRequestQueue.cancelAll(tag);
    }
}
