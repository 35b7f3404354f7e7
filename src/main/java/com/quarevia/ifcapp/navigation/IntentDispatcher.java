package com.quarevia.ifcapp.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.quarevia.ifcapp.activity.EpisodeActivity;
import com.quarevia.ifcapp.activity.ShowActivity;
import com.quarevia.ifcapp.activity.VideoActivity;

/*
 * Handles the dispatching of a deep link intent to an Activity intent based on the incoming data
 */

public class IntentDispatcher {

    /*
     * Constants
     */

    // Query containers
    public final static String TYPE = "type";
    public final static String ID = "id";
    public final static String SEASON_NUMBER = "season_number";

    // Search types
    public final static String MOVIE = "movie";
    public final static String SHOW = "show";
    public final static String SEASON = "season";
    public final static String EPISODE = "episode";
    public final static String VIDEO = "video";
    public final static String SETTINGS = "settings";
    public final static String NOTIFICATIONS = "notification";
    /*
     * Public Methods
     */

    // Get the intent to dispatch
    public static Intent generateIntent(Context ctx, Intent incomingIntent) {

        // Stays null for any link that maps to no screen, and null is what the caller gets back.
        Intent intent = null;

        Uri uri;

        // Check to see if there is a deep link
        if (DeepLinkManager.containsDeepLinkExtra(incomingIntent)) {
            // When several extras are present, "deeplink" wins over "deep_link", which wins over
            // "ll_deep_link_url".
            if (incomingIntent.hasExtra(DeepLinkManager.DEEPLINK)) {
                uri = Uri.parse(incomingIntent.getStringExtra(DeepLinkManager.DEEPLINK));
            } else if (incomingIntent.hasExtra(DeepLinkManager.DEEP_LINK)) {
                uri = Uri.parse(incomingIntent.getStringExtra(DeepLinkManager.DEEP_LINK));
            } else {
                uri = Uri.parse(incomingIntent.getStringExtra(DeepLinkManager.LL_DEEP_LINK));
            }
        } else {
            // With no extra, the intent's own data URI is the link.
            uri = incomingIntent.getData();
        }

        // Get the query
            /* Possible Query Params
                id => alpha-numeric
                season_number => number
                type => string
             */
        final String type = uri.getQueryParameter(TYPE);
        final String id = uri.getQueryParameter(ID);

        // Both type and id are required for every type, so id is non-empty in every case below.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(id)) {
            return intent;
        }

        // String switch matching is exact and case-sensitive. An unknown type leaves intent null.
        switch (type) {
            // Movies open the same screen as episodes.
            case MOVIE:
                if (!TextUtils.isEmpty(id)) {
                    intent = EpisodeActivity.createIntent(ctx, id);
                }
                break;
            case SHOW:
                if (!TextUtils.isEmpty(id)) {
                    intent = ShowActivity.createIntent(ctx, id);
                }
                break;
            case SEASON:

                // season_number must be a decimal integer, e.g. "2". On anything else, including an
                // absent parameter, the show opens with no season picked.
                final String seasonNumber = uri.getQueryParameter(SEASON_NUMBER);

                if (!TextUtils.isEmpty(id)) {
                    try {
                        intent = ShowActivity.createIntent(ctx, id, Integer.parseInt(seasonNumber));
                    } catch (NumberFormatException e) {
                        intent = ShowActivity.createIntent(ctx, id);
                    }
                }

                break;
            case EPISODE:
                if (!TextUtils.isEmpty(id)) {
                    intent = EpisodeActivity.createIntent(ctx, id);
                }
                break;
            case VIDEO:
                if (!TextUtils.isEmpty(id)) {
                    intent = VideoActivity.newIntent(ctx, id);
                }
                break;
            case SETTINGS:
                // Settings deep links produce no intent
                switch (id) {
                    case NOTIFICATIONS:
                        break;
                }
                break;
        }

        return intent;
    }
}
