package com.quarevia.ifcapp.dataaccess;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.model.SearchResults;
import com.quarevia.ifcapp.utils.GsonRequest;

/**
 * Builds a feed query from free search text and returns the parsed results.
 */
public class SearchDataFactory {

    public static final String TAG = "SearchRequests";
    public static final Integer LAST_ELEMENT_INDEX = 19;
    private Context mContext;

    public SearchDataFactory(Context context) {
        mContext = context;
    }

    public interface SearchDataFactoryCallback {
        void OnSearchResultsReceived(SearchResults response);
        void OnSearchResultsFailed();
    }

    // Searches the feed for movies, episodes and short-form videos whose title or show matches the search text;
    // startIndex is the 1-based first result of a page of LAST_ELEMENT_INDEX + 1 results
    public void search(String searchText, int startIndex, final SearchDataFactoryCallback callback) {
        // Every clause repeats the search text, and the TVE-Auth group carries a ^200 boost. The
        // text is not encoded here: appendQueryParameter encodes the whole query once.
        String qParam = "(ifc$videoCategory:Movies-Auth AND (title.tight:\"" + searchText + "\")) OR (ifc$videoCategory:TVE-Auth AND (ifc$show.tight:\"+" + searchText + "\" OR title.tight:\"-" + searchText + "\"))^200 OR (ifc$show.tight:\"+" + searchText + "\" OR ifc$videoCategory:Shortform AND AND title.tight:\"-" + searchText + "\")";
        Uri feedHost = Uri.parse(mContext.getResources().getString(R.string.feed_host));
        Uri.Builder builder = new Uri.Builder();
        // Results are sorted by season, then episode, both descending, and count=true is sent with
        // every query.
        builder.scheme(feedHost.getScheme())
                .encodedAuthority(feedHost.getEncodedAuthority())
                .appendPath("f")
                .appendPath("YOUR_ACCOUNT_ID")
                .appendPath("YOUR_FEED_ID")
                .appendQueryParameter("form", "json")
                .appendQueryParameter("count", "true")
                .appendQueryParameter("sort", "ifc$season|desc,ifc$episode|desc")
                .appendQueryParameter("range", startIndex + "-" + (startIndex + LAST_ELEMENT_INDEX))
                .appendQueryParameter("q", qParam);
        String requesturl = builder.build().toString();
        Log.i("****** SEARCH URL: ", requesturl);

        GsonRequest<SearchResults> request = new GsonRequest<>(requesturl, SearchResults.class, null, new Response.Listener<SearchResults>() {
            @Override
            public void onResponse(SearchResults resp) {
                callback.OnSearchResultsReceived(resp);
            }
        }, new Response.ErrorListener() {
            // The failure callback receives no error details.
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.OnSearchResultsFailed();
            }
        });
        // No tag or retry policy: searches cannot be cancelled by tag and use Volley's default
        // timeout with a single retry.
        RequestFactory.getInstance(mContext).addToRequestQueue(request);
    }
}
