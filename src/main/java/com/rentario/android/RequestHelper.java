/*
 * Builds request query strings from session, device and location data, fills tracking URL
 * templates and fetches them, and reads href URLs out of JSON responses. buildQueryString puts the
 * fixed session parameters first and the caller's after them, then joins them with '&',
 * URI-encoding them only when asked. sendPing fills ${...} session tokens and #{...} caller tokens
 * into a template before fetching it. pingTrackingUrls and destroyPreRoll call methods on a target
 * object by reflection, so the target's runtime class must itself declare those methods; failures
 * are printed, not thrown.
 */
package com.rentario.android;

import android.net.Uri;
import android.text.TextUtils;

import com.rentario.android.http.HttpHelper;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class RequestHelper {

    /**
     * The two groups are appended, not merged, so a caller key that matches a base key (say
     * "model") appears twice in the result; within each group the order follows HashMap iteration.
     */
    static String buildQueryString(SessionContext session, HashMap<String, String> params, Boolean encode) {
        ArrayList<String> parts = new ArrayList<String>();
        appendParams(parts, buildBaseParams(session), encode);
        // A null or empty caller map adds nothing beyond the base parameters.
        if (params != null && params.size() > 0) {
            appendParams(parts, params, encode);
        }
        return TextUtils.join("&", parts);
    }

    private static HashMap<String, String> buildBaseParams(SessionContext session) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("api_key", session.apiKey);
        params.put("application_key", session.applicationKey);
        params.put("application_version", session.applicationVersion);
        params.put("os_version", session.osVersion);
        params.put("os_name", session.osName);
        params.put("model", session.model);
        params.put("application_session_unique_identifier", session.sessionId);
        params.put("sdk_version", "2.0.0");
        // The zone offset at the current instant, DST included, is turned from milliseconds to
        // seconds, e.g. UTC+2 gives 7200000 / 1000 = "7200".
        params.put("tz_offset", String.valueOf(session.timeZone.getOffset(System.currentTimeMillis()) / 1000));
        params.put("user_agent", session.userAgent);
        params.put("wifi", "true");
        // The five location keys are sent only when a location is known.
        if (session.location != null) {
            params.put("latitude", String.valueOf(session.location.getLatitude()));
            params.put("longitude", String.valueOf(session.location.getLongitude()));
            params.put("h_accuracy", String.valueOf(session.location.getAccuracy()));
            params.put("altitude", String.valueOf(session.location.getAltitude()));
            params.put("speed", String.valueOf(session.location.getSpeed()));
        }
        return params;
    }

    /**
     * encode is unboxed, so a null Boolean throws NullPointerException; when not encoding, a null
     * value becomes "key=null" through string concatenation.
     */
    private static void appendParams(ArrayList<String> parts, HashMap<String, String> params, Boolean encode) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            parts.add(
                    (encode ? Uri.encode(entry.getKey()) : entry.getKey()) + "=" +
                    (encode ? Uri.encode(entry.getValue()) : entry.getValue())
            );
        }
    }

    /**
     * Any missing "subtitles" object or "href" is swallowed and yields null; otherwise ".ttml" is
     * appended, so ".../sub" becomes ".../sub.ttml".
     */
    static String getSubtitleUrl(JSONObject responseJSONObject) {
        String subtitleURL = null;
        try {
            JSONObject subtitle = responseJSONObject.getJSONObject("subtitles");
            subtitleURL = subtitle.getString("href") + ".ttml";
        } catch (Exception e) {}
        return subtitleURL;

    }

    /**
     * Returns null when the named object or its "href" is missing, or when the href is not a
     * well-formed URL.
     */
    static URL getHrefUrl(String path, JSONObject object){
        URL hrefUrl = null;
        try {
            JSONObject subobject = object.getJSONObject(path);
            hrefUrl = new URL(subobject.getString("href"));
        } catch (Exception e) {

        }
        return hrefUrl;
    }

    /**
     * Keys are the literal tokens searched for in the template; caller keys are wrapped as
     * "#{key}", and the cache-bust value is generated anew on each call.
     */
    private static HashMap<String,String> buildTemplateParams(SessionContext session, HashMap<String, String> params) {
        HashMap<String,String> template_params = new HashMap<String,String>();
        template_params.put("${DEVICE}", session.model);
        template_params.put("${SDK_VERSION}", session.getSdkVersion());
        template_params.put("${SESSION_ID}", session.sessionId);
        template_params.put("${NETWORK}", SessionContext.ConnectionStatus.getName(session.connectionType));
        template_params.put("${OS_NAME}", session.osName);
        template_params.put("${OS_VERSION}", session.osVersion);
        template_params.put("${APPLICATION_KEY}", session.applicationKey);
        template_params.put("${CACHE_BUST}", generateCacheBust());
        if (params != null) {
            // Index i pairs a key with its value only because keySet and values of the unchanged
            // map iterate in the same order.
            for (int i = 0; i < params.size(); i++){
                String key = (String) params.keySet().toArray()[i];
                String value = (String) params.values().toArray()[i];
                template_params.put("#{"+key+"}", value);
            }
        }
        return template_params;
    }

    /**
     * Every occurrence of each token is replaced by plain substring matching; only the value is
     * URI-encoded, the token itself is matched as written.
     */
    private static String replaceParams(String url, HashMap<String,String> params) {
        for (int i = 0; i < params.size(); i++){
            String key = (String) params.keySet().toArray()[i];
            String value = (String) params.values().toArray()[i];
            url = url.replace(key, Uri.encode(value));
        }
        return url;
    }

    /**
     * Seven random decimal digits, e.g. "0471932"; leading zeros are kept because the result is a
     * string.
     */
    private static String generateCacheBust() {
        Random rand = new Random();
        int bustLength = 7;
        StringBuilder cacheBust = new StringBuilder(bustLength);
        for (int i = 0; i < bustLength; i++){
            cacheBust.append((char)('0' + rand.nextInt(10)));
        }
        return cacheBust.toString();
    }

    /**
     * The result of the fetch is ignored, so the caller learns nothing about whether the ping
     * succeeded.
     */
    static void sendPing(String urlTemplate, SessionContext session, HashMap<String, String> params) {
        HashMap<String,String> template_params = buildTemplateParams(session, params);
        String url = replaceParams(urlTemplate, template_params);
        HttpHelper.fetch(url);
    }

    /**
     * Starts one thread per URL and returns without waiting for them; a null list does nothing.
     */
    public static void pingTrackingUrls(Object object, ArrayList<String> trackingUrls) {
        if(trackingUrls!=null){
            for(int i = 0; i < trackingUrls.size(); i++){
                // Final copies are needed so the anonymous Runnable can capture them; a null
                // object only fails inside the thread, where the exception is printed.
                final Object target = object;
                final String url = trackingUrls.get(i);
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Method method = target.getClass()
                                .getDeclaredMethod("pingTrackingURLs", String.class);

                            method.invoke(target, url);
                        } catch (Exception e) { e.printStackTrace(); }
                    }
                });
                thread.start();
            }
        }
    }

    /**
     * Calls the no-argument destroyPreRollStream on the object; a missing method or a failed call
     * is printed and otherwise ignored.
     */
    static void destroyPreRoll(Object object) {
        try {
            Method method = object.getClass()
                .getDeclaredMethod("destroyPreRollStream");

            method.invoke(object);
        } catch (Exception e) { e.printStackTrace(); }
    }
}
