/*
 * Fetches episode data from two backends: the mobile-feeds API under the APIURL resource returns
 * episode details, and the video feed under feed_host, queried by pid, returns VideoData entries.
 * Each method builds a URL and wraps it in a GsonRequest. The request's listeners map the parsed
 * result or VolleyError onto one of the nested callback interfaces. The request is then queued on
 * RequestFactory with the same retry policy. Most requests carry TAG so cancelRequests can drop
 * them together, while getEpisodeVideoDataArray uses the caller's tag instead. The stored Context
 * supplies the resource strings at each call.
 */
package com.quarevia.ifcapp.dataaccess;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.model.Episode;
import com.quarevia.ifcapp.model.EpisodeDetailsResponse;
import com.quarevia.ifcapp.model.EpisodesResponse;
import com.quarevia.ifcapp.model.FullEpisodeData;
import com.quarevia.ifcapp.model.SearchResults;
import com.quarevia.ifcapp.model.VideoData;
import com.quarevia.ifcapp.utils.GsonRequest;

import java.util.List;

public class EpisodeDataFactory {

    public static final String TAG = "episodeRequests";

    public EpisodeDataFactory(Context context) {
        mContext = context;
    }

    /**
     * Read on every request for resource strings and for the RequestFactory instance, so it must
     * stay valid as long as this factory is used.
     */
    private Context mContext;

    public interface EpisodesDataReceivedCallback {
        void OnEpisodesDataReceived(EpisodesResponse response);
    }

    public interface EpisodeDetailsDataReceivedCallback {
        /**
         * Details requests report failures here with a VolleyError, or with an Exception built
         * when the response has no episode.
         */
        void OnEpisodeDetailsDataReceived(EpisodeDetailsResponse response);
        void OnEpisodeDetailsDataFailed(Exception exception);
    }

    /**
     * episodeId is appended without URL encoding, so it must already be safe to put in a query
     * string.
     */
    public void getEpisodeDetails(String episodeId, final EpisodeDetailsDataReceivedCallback callback) {
        String requesturl = mContext.getResources().getString(R.string.APIURL) + "/api/mobile-feeds/v1/episode-details?episode_id=" + episodeId;
        // Logs only the API host, not the full request URL.
        Log.i("episode", mContext.getResources().getString(R.string.APIURL));

        // Success and failure are forwarded unchanged; the VolleyError fits where an Exception is
        // expected because VolleyError extends Exception.
        GsonRequest<EpisodeDetailsResponse> request = new GsonRequest<>(requesturl, EpisodeDetailsResponse.class, null, new Response.Listener<EpisodeDetailsResponse>() {
            @Override
            public void onResponse(EpisodeDetailsResponse response) {
                callback.OnEpisodeDetailsDataReceived(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                callback.OnEpisodeDetailsDataFailed(error);
            }
        });
        request.setTag(TAG);
        // 2500 ms initial timeout with up to three retries; the other requests in this class use
        // the same policy.
        request.setRetryPolicy(new DefaultRetryPolicy(2500, 3, 1));
        RequestFactory.getInstance(mContext).addToRequestQueue(request);

    }

    /**
     * Feed lookups may report failure with a null exception when the response has no entries, so
     * implementations must accept null.
     */
    public interface EpisodeVideoDataCallback {
        void OnEpisodeVideoDataReceived(VideoData episodeData);
        void OnEpisodeVideoDataFailed(Exception exception);
    }

    public interface  EpisodeVideoDataArrayCallback{
        void  OnEpisodeVideoDataReceived(List<VideoData> episodeData);
        void OnEpisodeVideoDataFailed(Exception exception);
    }

    // Requests the video data of several pids at once, joined with '|', stopping at the first empty pid
    public  void getEpisodeVideoDataArray(List<Object> pidsArray, final EpisodeVideoDataArrayCallback callback, final String stringTag){

        // Joins pids with '|': the first element is cast to String and taken as is, and later ones
        // are added until the first empty string. For ["a", "b", "", "c"] this gives "a|b"; an
        // empty list leaves pidStr empty.
        String pidStr = "";
        if (pidsArray.size() > 0)
            pidStr = (String) pidsArray.get(0);
        if (pidsArray.size() > 1) {
            for (int i = 1; i < pidsArray.size(); i++) {
                if(!pidsArray.get(i).equals("")) {
                    pidStr = pidStr + "|" + pidsArray.get(i);
                }else {
                    break;
                }
            }
        }
               // Feed URL is feed_host + /f/ + PlatformKey + / + PlatformID, with the joined pids
               // put into byPid unencoded.
               String requesturl = mContext.getResources().getString(R.string.feed_host) + "/f/" + mContext.getResources().getString(R.string
                        .PlatformKey) +"/"  +mContext.getResources().getString(R.string.PlatformID) + "?form=json&byPid=" + pidStr;

        if (!TextUtils.isEmpty(requesturl)) {
            GsonRequest<SearchResults> request = new GsonRequest<>(requesturl, SearchResults.class, null, new Response.Listener<SearchResults>() {
                @Override
                public void onResponse(final SearchResults response) {
                    // A null response, a missing entry list or zero entries all count as failure,
                    // reported with a null exception.
                    if (response != null && response.getEntries() != null && response.getEntries().size() > 0) {
                        // Hands over every returned entry in the list, rather than only the first.
                        callback.OnEpisodeVideoDataReceived(response.getEntries());
                    } else {
                        callback.OnEpisodeVideoDataFailed(null);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    callback.OnEpisodeVideoDataFailed(error);
                }
            });

            // Tagged with the caller's stringTag instead of TAG, so cancelRequests, which passes
            // TAG, does not target it.
            request.setTag(stringTag);
            request.setRetryPolicy(new DefaultRetryPolicy(2500, 3, 1));
            RequestFactory.getInstance(mContext).addToRequestQueue(request);

        } else {
            callback.OnEpisodeVideoDataFailed(null);
        }
    }

    /**
     * Same flow as getEpisodeVideoData, but the feed path uses fixed account and feed segments
     * instead of the PlatformKey and PlatformID resources.
     */
    public void oldGetEpisodeVideoData(String pid, final EpisodeVideoDataCallback callback) {
        String requesturl = mContext.getResources().getString(R.string.feed_host) + "/f/YOUR_ACCOUNT_ID/YOUR_FEED_ID?form=json&byPid=" + pid;
        if (!TextUtils.isEmpty(requesturl)) {
            GsonRequest<SearchResults> request = new GsonRequest<>(requesturl, SearchResults.class, null, new Response.Listener<SearchResults>() {
                @Override
                public void onResponse(SearchResults response) {
                    if (response != null && response.getEntries() != null && response.getEntries().size() > 0) {
                        // Only the first entry is passed on; any further entries are dropped.
                        callback.OnEpisodeVideoDataReceived(response.getEntries().get(0));
                    } else {
                        callback.OnEpisodeVideoDataFailed(null);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    callback.OnEpisodeVideoDataFailed(error);
                }
            });

            request.setTag(TAG);
            request.setRetryPolicy(new DefaultRetryPolicy(2500, 3, 1));
            RequestFactory.getInstance(mContext).addToRequestQueue(request);

        } else {
            callback.OnEpisodeVideoDataFailed(null);
        }
    }

    /**
     * Looks up a single pid in the feed and reports the first matching entry, or a failure with a
     * null exception when nothing matches.
     */
    public void getEpisodeVideoData(String pid, final EpisodeVideoDataCallback callback){
        String requesturl = mContext.getResources().getString(R.string.feed_host) + "/f/" +
                mContext.getResources().getString(R.string.PlatformKey)
                 + "/" +
                 mContext.getResources().getString(R.string.PlatformID) + "?form=json&byPid=" + pid;
         Log.d("VideoActivity", "mdialog bugfix getEpisodeVideoData url"+requesturl);
        if (!TextUtils.isEmpty(requesturl)) {
            GsonRequest<SearchResults> request = new GsonRequest<>(requesturl, SearchResults.class, null, new Response.Listener<SearchResults>() {
                @Override
                public void onResponse(SearchResults response) {
                    if (response != null && response.getEntries() != null && response.getEntries().size() > 0) {
                        callback.OnEpisodeVideoDataReceived(response.getEntries().get(0));
                    } else {
                        Log.d("VideoActivity", "mdialog bugfix getEpisodeVideoData else");
                        callback.OnEpisodeVideoDataFailed(null);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    callback.OnEpisodeVideoDataFailed(error);
                }
            });

            request.setTag(TAG);
            request.setRetryPolicy(new DefaultRetryPolicy(2500, 3, 1));
            RequestFactory.getInstance(mContext).addToRequestQueue(request);

        } else {
            callback.OnEpisodeVideoDataFailed(null);
        }


    }

    public void getEpisodeDetailsByVideoId(final String pid, final EpisodeDetailsDataReceivedCallback callback) {
        // Asks the API for the episode that owns a video public id; pid goes into the query
        // unencoded.
        String requesturl = mContext.getResources().getString(R.string.APIURL) + "/api/mobile-feeds/v1/video-episode?public_id=" + pid;

        if (!TextUtils.isEmpty(requesturl)) {
            GsonRequest<EpisodeDetailsResponse> request = new GsonRequest<>(requesturl, EpisodeDetailsResponse.class, null, new Response.Listener<EpisodeDetailsResponse>() {
                @Override
                public void onResponse(EpisodeDetailsResponse response) {
                    // Put the pid in the episode's fullEpisodeData object
                    Episode episode = response.getEpisode();
                    // Any FullEpisodeData in the response is replaced by one that holds only the
                    // requested pid. Callers can then read the pid back from the episode. A
                    // response without an episode is reported as a failure.
                    if (episode == null) {
                        callback.OnEpisodeDetailsDataFailed(new Exception("No episode for public id " + pid));
                        return;
                    }
                    FullEpisodeData fullEpisodeData = new FullEpisodeData();
                    fullEpisodeData.setPid(pid);
                    episode.setFullEpisodeData(fullEpisodeData);
                    callback.OnEpisodeDetailsDataReceived(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    callback.OnEpisodeDetailsDataFailed(error);
                }
            });

            request.setTag(TAG);
            request.setRetryPolicy(new DefaultRetryPolicy(2500, 3, 1));
            RequestFactory.getInstance(mContext).addToRequestQueue(request);

        } else {
            callback.OnEpisodeDetailsDataFailed(null);
        }

    }

    /**
     * Cancels by TAG, which covers the requests here except the one from getEpisodeVideoDataArray,
     * which is tagged by its caller.
     */
    public void cancelRequests() {
        RequestFactory.getInstance(mContext).cancelRequest(TAG);
    }
}
