/*
 * Looks up playback data for one episode by querying a feed service by pid and returning the first
 * entry of the result. The request URL is built from the feed host, platform key and platform id
 * resources plus the episode id. It is sent as a GsonRequest tagged with TAG on the RequestFactory
 * queue with a custom retry policy. Because every request carries the same tag, cancelRequests
 * drops every pending lookup queued with it. Both results and failures reach the caller through
 * VideoDataCallback.
 */
package com.quarevia.ifcapp.dataaccess;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.model.SearchResults;
import com.quarevia.ifcapp.model.VideoData;
import com.quarevia.ifcapp.utils.GsonRequest;

public class VideoDataFactory{

    /**
     * Shared tag for every episode request; cancelRequests relies on it to find them in the queue.
     */
    public static final String TAG = "episodeRequests";
    private Context mContext;

    public VideoDataFactory(Context context) {
        super();
        mContext = context;
    }

    /**
     * Interface that returns callbacks for get episodes method.
     */
    public interface VideoDataCallback{
        /**
         * Receives only the first entry of the search results, never the whole list.
         */
        public void OnVideoDataReceived(VideoData episodeData);

        /**
         * e may be null when the feed answered with no entries rather than with a network error.
         */
        public void OnVideoDataFailed(Exception e);
    }

    /**
     * This method gets a stage feed and returns epsiode details
     * @param episodeVideoCallback - the callback with the video data.
     * @param episodeId - The episodeID to get the feed with
     */
    public void getEpisodeVideoData(final String episodeId, final VideoDataCallback episodeVideoCallback) {
        Log.d("VideoDataFactory", "mdialog bugfix pid : " + episodeId);
        // With episodeId "123" the URL is feed_host + "/f/" + PlatformKey + "/" + PlatformID +
        // "?form=json&byPid=123"; the id is appended without encoding.
        String stageFeed = mContext.getResources().getString(R.string.feed_host) + "/f/" + mContext.getResources().getString(R.string.PlatformKey)
                + "/" + mContext.getResources().getString(R.string.PlatformID) + "?form=json&byPid=" + episodeId;
        Log.d("VideoDataFactory", "mdialog bugfix stageFeed : " + stageFeed);
        if (stageFeed != null && !stageFeed.equals("")) {
            GsonRequest<SearchResults> gsonRequest = new GsonRequest<SearchResults>(stageFeed, SearchResults.class,
                    null, new Response.Listener<SearchResults>() {
                @Override
                public void onResponse(SearchResults response) {
                    // A null response, null entries or an empty list all count as failure, so the
                    // caller gets either exactly one entry or a failure, never an empty result.
                    if (response != null && response.getEntries() != null
                            && response.getEntries().size() > 0) {
                        Log.d("VideoDataFactory", "mdialog bugfix episodeVideoCallback.OnVideoDataReceived");
                        Log.d("VideoDataFactory", "mdialog bugfix response.getEntries().get(0 : " + response.getEntries().get(0).getGuid());
                        Log.d("VideoDataFactory", "mdialog bugfix response.getEntries().get(0 : " + response.getEntries().get(0).getKeywords());
                        Log.d("VideoDataFactory", "mdialog bugfix response.getEntries().getUrl : " + response.getEntries().get(0).getUrl());
                        Log.d("VideoDataFactory", "mdialog bugfix response.getEntries().get(0 getPublicUrl: " + response.getEntries().get(0).getPublicUrl());
                        Log.d("VideoDataFactory", "mdialog bugfix response.getEntries().get(0 getPid: " + response.getEntries().get(0).getPid());
                        Log.d("VideoDataFactory", "mdialog bugfix response.getEntries().get(0 getAkamiaUrl: " + response.getEntries().get(0).getAkamiaUrl());

                        episodeVideoCallback.OnVideoDataReceived(response.getEntries().get(0));
                    } else{
                        episodeVideoCallback.OnVideoDataFailed(null);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("VideoDataFactory", "mdialog bugfix error :  " + error.toString());
                    episodeVideoCallback.OnVideoDataFailed(error);
                }
            }
            );
            // Must be set before queuing so that cancelRequests can match this request by tag.
            gsonRequest.setTag(TAG);

            // Sets a 2500 ms initial timeout and up to 3 retries after the first attempt; Volley
            // uses the 1.0 backoff multiplier to lengthen the timeout on each retry.
            gsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                    2500,
                    3,
                    1.0f
            ));
            // Access the RequestQueue through singleton class.
            RequestFactory.getInstance(
                    mContext
            ).addToRequestQueue(gsonRequest);
        }else{
            // This failure path also passes null instead of an exception.
            episodeVideoCallback.OnVideoDataFailed(null);
        }
    }


    /**
     * This method cancels all previously made episode video requests.
     */
    public void cancelRequests(){
        // Affects only requests still held by the queue that carry TAG; a response already
        // delivered is not undone.
        RequestFactory.getInstance(mContext).cancelRequest(TAG);
    }
}
