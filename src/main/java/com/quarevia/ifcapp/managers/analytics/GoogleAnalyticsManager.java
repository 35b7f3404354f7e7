/*
 * Sends Google Analytics events through one Tracker that initGoogleAnalytics creates, so that
 * method must run before any send method. Public senders set the tracker's screen name, then send
 * a hit built from fixed categories or the caller's strings. Several of them also attach custom
 * dimension 1 as a per-instance random id and dimension 2 as the current provider id from
 * AuthenticationManager, or "none". The private sendEvent overloads go through buildEvent, which
 * leaves out empty fields and adds dimension 2 only when asked. Scroll-depth reporting uses a map
 * of quarter marks that beginScrollReport seeds and reportScrollPositionIfNeeded consumes.
 */
package com.quarevia.ifcapp.managers.analytics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.comscore.streaming.StreamingTag;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.managers.auth.AuthenticationManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GoogleAnalyticsManager {

    /**
     * Random lowercase UUID created on the first init and kept for this instance's life; it is
     * sent as custom dimension 1.
     */
    private String GA_UID;

    private static GoogleAnalyticsManager mInstance;
    private GoogleAnalytics mAnalytics;
    private Tracker mTracker;
    private Context mContext;
    StreamingTag mStreamingTag;

    /**
     * Keys are the quarter marks 0, 25, 50 and 75. false means not yet reported and true means
     * already sent. Keys missing from the map are never reported.
     */
    private HashMap<Integer, Boolean> scrollPostions = new HashMap<Integer, Boolean>();

    public static GoogleAnalyticsManager getInstance() {
        if (mInstance == null) {
            mInstance = new GoogleAnalyticsManager();
        }
        return mInstance;
    }

    /**
     * This hit carries no dimension 2, because the four-argument sendEvent passes a null provider
     * and sendProvider false. An empty or null label becomes "video:playbutton"; a label of "home"
     * becomes "home:signin".
     */
    public void sendLogInEvent(String screenName, String eventLabel) {
        sendEvent( screenName, "mvpd_auth", "prompt_login", TextUtils.isEmpty(eventLabel) ? "video:playbutton" : eventLabel + ":signin");
    }

    /**
     * GA_UID is generated here only if it is still null, so repeated calls keep the same id, while
     * the tracker is replaced on each call.
     */
    public void initGoogleAnalytics(Context context) {
        mContext = context;
        mAnalytics = GoogleAnalytics.getInstance(context);
        // The dispatch period is in seconds, so queued hits go out every 30 minutes.
        mAnalytics.setLocalDispatchPeriod(1800);

        mTracker = mAnalytics.newTracker(mContext.getResources().getString(R.string.google_analytics_public_key));
        mTracker.enableExceptionReporting(true);
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.enableAutoActivityTracking(true);
        mTracker.setAppName("IFC TVE Mobile App-UI Centric");

        generateUUID();
    }

    public String getGaUid() {
        return GA_UID;
    }

    /**
     * episodeID becomes the event value. The episode type, number and season go out as extra hit
     * parameters under the keys given here.
     */
    public void sendEpisodeLoadEvent(String title, Long episodeID, String episodeType, String episodeNumber, String episodeSeason) {
        // The tracker keeps this screen name for later hits as well, which is why each sender sets
        // its own before sending.
        mTracker.setScreenName("episode");
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("video_play")
                .setAction("play")
                .setLabel(title)
                .setValue(episodeID)
                .set("episodeCategory", episodeType)
                .set("episode_#", episodeNumber)
                .set("season_#", episodeSeason)
                .build());
    }

    /**
     * completed is passed as the videoProgress parameter, with an empty label.
     */
    public void sendVideoPlayback(String completed) {
        mTracker.setScreenName("video_playback");
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("video_events")
                .setAction("play")
                .setLabel("")
                .set("videoProgress", completed)
                .build());
    }


    public void sendActionControlEvent(String actionName, String eventName) {
        mTracker.setScreenName("action");
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("CTA")
                .setAction("click")
                .setLabel(actionName)
                .set("ID", eventName)
                .build());
    }

    public void sendMenuClickEvent(String menuName) {
        mTracker.setScreenName("menu");
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("UX")
                .setAction("click")
                .setLabel(menuName)
                .build());
    }

    public void sendPageLoadEvent(String pageName, String pageID) {
        mTracker.setScreenName("page");

        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("UI")
                .setAction("load")
                .setLabel(pageName)
                .set("ID", pageID)
                .build());
    }

    /**
     * In this public two-argument form, eventName is the label and eventVar the ID parameter. The
     * private overloads below are separate and take a screen name first.
     */
    public void sendEvent(String eventName, String eventVar) {
        mTracker.setScreenName("page");
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("UI")
                .setAction("click")
                .set("ID", eventVar)
                .setLabel(eventName)
                .build());
    }

    /**
     * Dimension 2 reads the provider at send time, so the same event reports "none" before login
     * and the provider id after it.
     */
    public void sendVideoEvent(String event_category, String event_action, String event_label) {
        mTracker.setScreenName("video");
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(event_category)
                .setAction(event_action)
                .setLabel(event_label)
                .setCustomDimension(1, GA_UID)
                .setCustomDimension(2, AuthenticationManager.getInstance().getCurrentProvider() != null ? AuthenticationManager.getInstance().getCurrentProvider().getId() : "none" )
                .build());

        Log.e("GA", event_action + " " +event_label);
    }



    public void sendLoginEvent(String event_category, String event_action, String event_label) {
        mTracker.setScreenName("login");
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(event_category)
                .setAction(event_action)
                .setLabel(event_label)
                .setCustomDimension(1, GA_UID)
                .setCustomDimension(2, AuthenticationManager.getInstance().getCurrentProvider() != null ? AuthenticationManager.getInstance().getCurrentProvider().getId() : "none" )
                .build());
    }

    public void sendLogoutEvent(String event_category, String event_action, String event_label) {
        mTracker.setScreenName("logout");
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(event_category)
                .setAction(event_action)
                .setLabel(event_label)
                .setCustomDimension(1, GA_UID)
                .setCustomDimension(2, AuthenticationManager.getInstance().getCurrentProvider() != null ? AuthenticationManager.getInstance().getCurrentProvider().getId() : "none" )
                .build());
    }

    public void sendHamburgerEvent(String event_category, String event_action, String event_label) {
        mTracker.setScreenName("hamburger");
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(event_category)
                .setAction(event_action)
                .setLabel(event_label)
                .setCustomDimension(1, GA_UID)
                .setCustomDimension(2, AuthenticationManager.getInstance().getCurrentProvider() != null ? AuthenticationManager.getInstance().getCurrentProvider().getId() : "none" )
                .build());
    }

    /**
     * Carries no label, only the category, the action and the two dimensions.
     */
    public void sendShowEvent(String event_category, String event_action) {
        mTracker.setScreenName("show");
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(event_category)
                .setAction(event_action)
                .setCustomDimension(1, GA_UID)
                .setCustomDimension(2, AuthenticationManager.getInstance().getCurrentProvider() != null ? AuthenticationManager.getInstance().getCurrentProvider().getId() : "none" )
                .build());



    }

    /**
     * Float division keeps the fraction before scaling. Length 2000 and offset 1100 give 55,
     * remainder 5, rounded 50. If 50 is still false in the map, a hit goes out with screen
     * "scroll", category "scroll_depth" and action "50", and the mark is set true, so later
     * offsets in 50–74 send nothing. Offsets at or past the end round to 100 or more, which has no
     * key, so nothing is sent. Without beginScrollReport the map is empty and nothing is sent.
     */
    public void reportScrollPositionIfNeeded(long length, long offset) {
        long percentage = (long) ((offset / (float) length) * 100);
        long roundedPercentage = percentage;

        int percentRemainder = (int)(percentage%25);

        // Round down to the nearest quarter
        roundedPercentage = percentage - percentRemainder;

        // get returns null for keys that were never seeded, so the null check must come before the
        // unboxing comparison.
        if(scrollPostions.get((int)roundedPercentage)!=null && scrollPostions.get((int)roundedPercentage)==false){
            sendEvent("scroll", "scroll_depth", "" + roundedPercentage);
            scrollPostions.put((int)roundedPercentage, true);
        }
    }

    /**
     * Call this when a new scrollable view starts, so that each quarter can be reported once
     * again; the loop seeds 0, 25, 50 and 75.
     */
    public void beginScrollReport() {
        scrollPostions.clear();
        int counter = 25;
        for(int i=0;i<4;i++){
            scrollPostions.put((i*counter), false);
        }
    }

    /**
     * Always sends dimension 2, unlike the four-argument form.
     */
    private void sendEvent(String screenName, String eventCategory, String eventAction) {
        mTracker.setScreenName(screenName);
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(eventCategory)
                .setAction(eventAction)
                .setCustomDimension(1, GA_UID)
                .setCustomDimension(2, AuthenticationManager.getInstance().getCurrentProvider() != null ? AuthenticationManager.getInstance().getCurrentProvider().getId() : "none" )
                .build());
    }

    private void sendEvent(String screenName, String eventCategory, String eventAction, String eventLabel) {
        sendEvent(screenName, eventCategory, eventAction, eventLabel, null, false, null);

    }

    /**
     * The shared send path for the four-argument form; the provider arguments decide how
     * buildEvent fills dimension 2.
     */
    private void sendEvent(String screenName, String eventCategory, String eventAction, String eventLabel, String provider, boolean sendProvider, Map<String, String> attributes) {
        mTracker.setScreenName(screenName);
        mTracker.send(buildEvent(eventCategory, eventAction, eventLabel, provider, sendProvider, attributes));
    }

    /**
     * Returns the existing id if one is set, so the id changes only when a new manager instance is
     * created.
     */
    private String generateUUID() {
        if (GA_UID == null) {
            GA_UID = UUID.randomUUID().toString().toLowerCase();
        }
        return GA_UID;
    }

    /**
     * Empty or null category, action and label are left off the hit. Dimension 1 is always GA_UID.
     * For dimension 2, an explicit provider wins. Otherwise sendProvider true sends the current
     * provider id or "none", and false leaves the dimension unset. attributes are merged last,
     * after all the standard fields.
     */
    private Map<String, String> buildEvent(String eventCategory, String eventAction, String eventLabel, String provider, boolean sendProvider, Map<String, String> attributes) {
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        if (!TextUtils.isEmpty(eventCategory)) {
            eventBuilder.setCategory(eventCategory);
        }

        if (!TextUtils.isEmpty(eventAction)) {
            eventBuilder.setAction(eventAction);
        }

        if (!TextUtils.isEmpty(eventLabel)) {
            eventBuilder.setLabel(eventLabel);
        }
        eventBuilder.setCustomDimension(1, GA_UID);

        if(!TextUtils.isEmpty(provider)){
            eventBuilder.setCustomDimension(2, provider);
        } else if (sendProvider) {
            eventBuilder.setCustomDimension(2, AuthenticationManager.getInstance().getCurrentProvider() != null ? AuthenticationManager.getInstance().getCurrentProvider().getId() : "none");
        }

        if (attributes != null) {
            eventBuilder.setAll(attributes);
        }

        return eventBuilder.build();
    }
}
