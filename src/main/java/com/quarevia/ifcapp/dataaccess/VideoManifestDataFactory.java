/*
 * Resolves a manifest URL by requesting the original address without following redirects and
 * reading the Location header of the reply. The work runs in an AsyncTask so the network call
 * stays off the main thread. getManifestUrl creates and starts a fresh task per call and remembers
 * only the latest one. cancelRequest detaches that task's callback so its result is dropped in
 * onPostExecute, while the connection itself still runs to completion. An empty or missing
 * Location value is reported as a failure with a new VolleyError.
 */
package com.quarevia.ifcapp.dataaccess;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;
import com.google.android.libraries.mediaframework.exoplayerextensions.ExoplayerUtil;
import com.quarevia.ifcapp.IFCApplication;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class VideoManifestDataFactory {

    public static final String TAG = "VideoManifestRequest";
    /**
     * Holds only the most recent task; an earlier task still running keeps its own callback and is
     * not touched by cancelRequest.
     */
    GetRedirectedManifestTask mTask;


    public interface VideoManifestCallback {
        void onVideoManifestReceived(String manifest);

        void onVideoManifestFailed(VolleyError error);
    }

    public void getManifestUrl(String originalUri, VideoManifestCallback callback) {
        mTask = new GetRedirectedManifestTask(callback);
        // An AsyncTask instance can execute only once, so a new task is built for every call.
        mTask.execute(originalUri);
    }

    public void cancelRequest() {
        if(mTask != null) {
            mTask.mCallback = null;
        }
    }

    public class GetRedirectedManifestTask extends AsyncTask<String, Void, String> {

        VideoManifestCallback mCallback;

        public GetRedirectedManifestTask(VideoManifestCallback callback) {
            mCallback = callback;
        }
        @Override
        protected String doInBackground(String... params) {
            Log.d(TAG, "mdialog bugfix params[0] :" + params[0]);
            Log.d(TAG, "mdialog bugfix length[0] :" + params.length);
            String secondUrl = "";
            try {
                Log.d(TAG, "original url:" + params[0]);

                URL url =
                        new URL(params[0]);

                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(8000);
                connection.setReadTimeout(8000);

                connection.setRequestProperty("User-Agent", ExoplayerUtil.getUserAgent(IFCApplication.getAppContext()));
                connection.setRequestProperty("Cache-Control", "no-cache");


                // Both settings must come before the first header read, which opens the
                // connection; turning off redirects keeps the 3xx reply so its Location header can
                // be read.
                connection.setInstanceFollowRedirects(false);
                connection.setDoOutput(false);

                // Returns null when the reply has no Location header, for example a plain 200
                // response; onPostExecute treats null the same as empty.
                secondUrl = connection.getHeaderField("Location");
                Log.d(TAG, "mdialog bugfix connection.toString();: " + connection.toString());
                Log.d(TAG, "mdialog bugfix connection.getContentEncoding();: " + connection.getContentEncoding());
                Log.d(TAG, "mdialog bugfix connection.getContentEncoding();: " + connection.getHeaderFields().toString());
                Log.d(TAG, "mdialog bugfix connection.getResponseMessage();: " + connection.getResponseMessage());
                Log.d(TAG, "mdialog bugfix connection.getResponseCode();: " + connection.getResponseCode());


                connection.disconnect();

                Log.d(TAG, "mdialog bugfix redirected Url: " + secondUrl);
            } catch (IOException e) {
                e.printStackTrace();
                Log.d(TAG, "mdialog bugfix e.printStackTrace() " + e.toString());
            } finally {
                Log.d(TAG, "mdialog bugfix return  "+ secondUrl);
                // Returning from finally discards any exception thrown in the try, not only
                // IOException, and yields whatever secondUrl held, which is still empty if the
                // failure came before the header read.
                return secondUrl;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // Null after cancelRequest, in which case the result is dropped without any callback.
            if (mCallback != null) {
                if (TextUtils.isEmpty(result)) {
                    mCallback.onVideoManifestFailed(new VolleyError());
                } else {
                    mCallback.onVideoManifestReceived(result);
                }
            }
        }
    }
}
