/*
 * Turns a Volley GET into a typed object. Volley calls parseNetworkResponse, which decodes the
 * body, parses it into mClazz with Gson and returns it with cache headers. deliverResponse then
 * hands that object to the listener. A bad charset or malformed JSON becomes a ParseError that
 * goes to the error listener instead.
 */
package com.quarevia.ifcapp.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A Volley GET whose JSON body Gson reads into the given class. The retry policy is Volley's
 * default unless the caller sets one.
 */
public class GsonRequest<T> extends Request<T> {

    /**
     * All requests share one Gson, which is thread-safe.
     */
    private static final Gson sGson = new Gson();

    private final Class<T> mClazz;
    private final Map<String, String> mHeaders;
    private final Response.Listener<T> mListener;

    /**
     * @param headers extra request headers, or null for none
     */
    public GsonRequest(String url, Class<T> clazz, Map<String, String> headers,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        mClazz = clazz;
        mHeaders = headers;
        mListener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Headers that are given replace Volley's defaults rather than adding to them.
        return mHeaders != null ? mHeaders : super.getHeaders();
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Takes the charset from the Content-Type header, and UTF-8 when the header names
            // none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // An empty body makes Gson return null, so the listener can receive null.
            // parseCacheHeaders lets Volley cache the result according to the response headers.
            return Response.success(sGson.fromJson(json, mClazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }
}
