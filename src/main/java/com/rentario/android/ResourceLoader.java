/*
 * Runs HTTP GETs and turns the responses into stream objects or availability errors. fetchStream
 * and fetchTypedStream follow one path: parse the URL, execute it through HttpHelper, then parse
 * the JSON body on 200 or throw with the body as the message. The outer catch rewraps every
 * exception as a new LoaderException that carries only the message. checkAvailability throws only
 * for 404 and 410; other statuses and any errors are printed or ignored.
 */
package com.rentario.android;

import com.rentario.android.http.ApiException;
import com.rentario.android.http.HttpHelper;
import com.rentario.android.http.LoaderException;
import com.rentario.android.stream.StreamInfo;
import com.rentario.android.stream.TypedStream;

import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;

class ResourceLoader {
    /**
     * Fetches a StreamInfo object at the specified URL.
     *
     * @param   url the uri of resource which should be fetched
     * @return  a <code>StreamInfo</code> parsed from the response
     */
    static StreamInfo fetchStream(String url) throws LoaderException {
        try {
            URI uri;
            HttpResponse response;
            StreamInfo stream;
            uri = new URI(url);
            HttpGet request = new HttpGet(uri);
            response = HttpHelper.execute(request, true);
            int status = response.getStatusLine().getStatusCode();
            switch (status) {
                case 200:
                    stream = parseStream(response);
                    break;
                default:
                    // Any non-200 status lands here, and the exception is caught below and
                    // rewrapped with the same message.
                    throw new LoaderException(readBody(response));
            }
            return stream;
        } catch (Exception e) {
            // Also covers URI syntax and I/O failures; only the message survives, not the cause or
            // its stack trace.
            throw new LoaderException(e.getMessage());
        }
    }

    /**
     * Reading or JSON parsing failures become a LoaderException carrying the parser's message.
     */
    private static StreamInfo parseStream(HttpResponse response) throws LoaderException {
        try {
            String json = HttpHelper.readString(response);
            return StreamInfo.parse(new JSONObject(json));
        } catch (Exception e) {
            throw new LoaderException(e.getMessage());
        }
    }

    private static String readBody(HttpResponse response) {
        return HttpHelper.readString(response);
    }

    /**
     * Fetches a TypedStream object of the specified type.
     *
     * @param   url the uri of resource which should be fetched
     * @param   type the type of Stream to fetch
     *
     * @return  a <code>TypedStream</code> parsed from the response
     */
    static TypedStream fetchTypedStream(String url, Stream.Type type) throws LoaderException {
        try {
            URI uri;
            HttpResponse response;
            TypedStream stream;
            uri = new URI(url);
            HttpGet request = new HttpGet(uri);
            response = HttpHelper.execute(request, true);
            int status = response.getStatusLine().getStatusCode();
            switch (status) {
                case 200:
                    stream = parseTypedStream(response, type);
                    break;
                default:
                    throw new LoaderException(readBody(response));
            }
            return stream;
        } catch (Exception e) {
            throw new LoaderException(e.getMessage());
        }
    }

    /**
     * Returns normally for any other status, e.g. 200 or 500.
     */
    static void checkAvailability(String url) throws ApiException {
        try {
            URI uri;
            HttpResponse response;
            uri = new URI(url);
            HttpGet request = new HttpGet(uri);
            response = HttpHelper.execute(request, true);
            int status = response.getStatusLine().getStatusCode();
            switch (status) {
                case 404:
                    throw new ApiException(readBody(response));
                case 410:
                    throw new ApiException(readBody(response));
            }
        } catch (ApiException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as parseStream, with the requested type passed through to the parser.
     */
    private static TypedStream parseTypedStream(HttpResponse response, Stream.Type type) throws LoaderException {
        try {
            String json = HttpHelper.readString(response);
            return TypedStream.parse(new JSONObject(json), type);
        } catch (Exception e) {
            throw new LoaderException(e.getMessage());
        }
    }

}
