/*
 * Wraps the Localytics SDK for sessions, push registration, login state, content and search
 * tagging, and video and session summaries. A string-resource flag gates only the session, push
 * and test-mode calls; the tagging methods call Localytics directly whatever the flag says. Login
 * state lives in isUserLoggedIn, so customerLoggedIn tags once per login, and customerLoggedOut
 * resets that flag along with the custom dimensions. Each videoSummary call bumps per-type
 * counters that sessionSummary later reports, and all this state sits on the single eager
 * instance.
 */
package com.quarevia.ifcapp.managers.analytics;

import android.content.Intent;
import android.util.Log;

import com.quarevia.ifcapp.IFCApplication;
import com.quarevia.ifcapp.R;
import com.localytics.android.Customer;
import com.localytics.android.Localytics;

import java.util.HashMap;
import java.util.Map;

public class LocalyticsManager {
    /**
     * Created eagerly at class load, so getInstance never returns null and every caller shares the
     * counters and the login flag.
     */
    private static LocalyticsManager _instance = new LocalyticsManager();
    private static final String TAG = LocalyticsManager.class.getSimpleName();
    /**
     * true only after a successful customerLoggedIn; false again after customerLoggedOut.
     */
    private boolean isUserLoggedIn;

    //Session Summary variables
    private int mEpisodesViewed;
    private int mEpisodesCompleted;
    private int mExtrasViewed;
    private int mExtrasCompleted;
    private int mMoviesViewed;
    private int mMoviesCompleted;

    public static LocalyticsManager getInstance() {
        return _instance;
    }

    /**
     * The match against "true" is exact and case-sensitive, so any other resource value, including
     * "True", disables the gated calls.
     */
    private boolean isLocalyticsEnabled()
    {
        return IFCApplication.getAppContext().getString(R.string.localytics_enabled).contentEquals("true");
    }

    public void handleTestMode(Intent intent) {
        if(isLocalyticsEnabled()) {
            Localytics.handleTestMode(intent);
        }
    }
    public void registerForPush() {

        if(isLocalyticsEnabled()) {
            // The sender id comes from a string resource and is read at call time.
            Localytics.registerPush(IFCApplication.getAppContext().getString(R.string.localytics_gcm_sender_id));
        }
    }

    public void openSession() {
        if(isLocalyticsEnabled()) {
            Localytics.openSession();
        }
    }

    /**
     * When enabled, this closes the session and uploads queued data.
     */
    public void closeSession() {
        if(isLocalyticsEnabled()) {
            Localytics.closeSession();
            Localytics.upload();
        }
    }

    /**
     * Tags at most once until customerLoggedOut clears isUserLoggedIn. Repeat calls while logged
     * in send nothing; a failed attempt is tagged but leaves the user logged out. On success,
     * method becomes both the login method and dimension 1, and the dimensions are set before
     * tagging.
     */
    public void customerLoggedIn(String customerId, String method, boolean success, String previousScreen) {
        if(!isUserLoggedIn) {
            Customer customer = new Customer.Builder()
                    .setCustomerId(customerId)
                    .build();
            Map<String, String> attributes = new HashMap<>();
            attributes.put("Success", castBooleanToYesNo(success));
            attributes.put("Previous Screen", previousScreen);

            if (success) {
                setCustomDimensionLogIn(method);
            }

            Localytics.tagCustomerLoggedIn(customer, method, attributes);
            Log.e(TAG, "log in: customerID: " + customerId + " attributes: {Success: " + attributes.get("Success") + ", Previous Screen: " + attributes.get("Previous Screen"));
            isUserLoggedIn = success;
        }

    }

    public void setCustomDimensionLogIn(String provider){
        //Set Logged In state and provider
        Localytics.setCustomDimension(0, "Logged in");
        Localytics.setCustomDimension(1, provider);

    }

    public void setCustomDimensionLogOut(){
        //Set Logged Out state and clear provider
        Localytics.setCustomDimension(0, "Not logged In");
        Localytics.setCustomDimension(1, null);

    }

    /**
     * Tags a logout and resets the dimensions even when no login was recorded. Clearing the flag
     * lets the next customerLoggedIn tag again.
     */
    public void customerLoggedOut() {

        setCustomDimensionLogOut();

        Localytics.tagCustomerLoggedOut(new HashMap<>());
        Log.e(TAG, "log out");
        isUserLoggedIn = false;
    }

    /**
     * Season, episode and section values go in as attributes exactly as given, and the enabled
     * flag is not checked here.
     */
    public void contentViewed(String content, String contentId, String contentType, String season, String episodeNumber, String availableEpisodes, String previousSection) {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("Season", season);
        attributes.put("Episode Number", episodeNumber);
        attributes.put("Available Episodes", availableEpisodes);
        attributes.put("Previous Section", previousSection);
        Localytics.tagContentViewed(content, contentId, contentType, attributes);
    }

    /**
     * resultCount is passed through unchanged, with an empty attribute map.
     */
    public void searched(String keywords, String contentType, long resultCount) {
        Localytics.tagSearched(keywords, contentType, resultCount, new HashMap<>());
    }

    public void shared(String content, String contentId, String contentType, String method) {
        Localytics.tagShared(content, contentId, contentType, method, new HashMap<>());
    }

    /**
     * Delegates with a customer value increase of 0.
     */
    public void recentlyWatched(String showName, String episodeName, String selectedPlay) {
        recentlyWatched(showName, episodeName, selectedPlay, 0);
    }

    public void recentlyWatched(String showName, String episodeName, String selectedPlay, long customerValueIncrease) {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("Show Name", showName);
        attributes.put("Episode Name", episodeName);
        attributes.put("Selected Play", selectedPlay);
        Localytics.tagEvent("Recently Watched", attributes, customerValueIncrease);
    }

    /**
     * Same as the full form, with customerValueIncrease set to 0.
     */
    public void videoSummary(boolean recentlyWatched, String videoType, String showName, String videoName, String videoId, int adsViewed,
                             int daysLeft, boolean subTitles, boolean videoCompleted,  int percentagePlayed, long videoDuration,
                             long timeWatched, boolean videoPaused, int videoPausedCount, boolean videoBuffered,
                             boolean videoScrubbed, int videoScrubCount, boolean showError, boolean fullscreen, String orientation,
                             boolean orientationChanged, boolean didPlaybackStall, String reasonForExit) {
        videoSummary(recentlyWatched, videoType, showName, videoName, videoId, adsViewed, daysLeft, subTitles, videoCompleted, percentagePlayed,
                videoDuration, timeWatched,  videoPaused, videoPausedCount, videoBuffered, videoScrubbed,
                videoScrubCount, showError, fullscreen, orientation, orientationChanged, didPlaybackStall, reasonForExit, 0
        );
    }

    /**
     * Updates the per-type counters first, then sends every argument as a string attribute.
     * Booleans become "Yes" or "No", numbers go through String.valueOf, and percentagePlayed gets
     * a percent sign, e.g. 75 becomes "75%". A null videoType throws NullPointerException from the
     * counter switch before anything is tagged.
     */
    public void videoSummary(boolean recentlyWatched, String videoType, String showName, String videoName, String videoId, int adsViewed,
                             int daysLeft, boolean subtitles, boolean videoCompleted,  int percentagePlayed, long videoDuration,
                             long timeWatched, boolean videoPaused, int videoPausedCount, boolean videoBuffered,
                             boolean videoScrubbed, int videoScrubCount, boolean showError, boolean fullscreen, String orientation,
                             boolean orientationChanged, boolean didPlaybackStall, String reasonForExit, long customerValueIncrease) {
        incrementCounters(videoType, videoCompleted);
        Map<String, String> attributes = new HashMap<>();
        attributes.put("Recently Watched", castBooleanToYesNo(recentlyWatched));
        attributes.put("Video Type", videoType);
        attributes.put("Show Name", showName);
        attributes.put("Video Name", videoName);
        attributes.put("Video Id", videoId);
        attributes.put("Ads Viewed", String.valueOf(adsViewed));
        attributes.put("Days Left", String.valueOf(daysLeft));
        attributes.put("Subtitles", castBooleanToYesNo(subtitles));
        attributes.put("Video Completed", castBooleanToYesNo(videoCompleted));
        attributes.put("Percentage Played", percentagePlayed + "%");
        attributes.put("Video Duration", String.valueOf(videoDuration));
        attributes.put("Time Watched", String.valueOf(timeWatched));
        attributes.put("Video Paused", castBooleanToYesNo(videoPaused));
        attributes.put("Video PausedCount", String.valueOf(videoPausedCount));
        attributes.put("Video Buffered", castBooleanToYesNo(videoBuffered));
        attributes.put("Video Scrubbed", castBooleanToYesNo(videoScrubbed));
        attributes.put("Video Scrub Count", String.valueOf(videoScrubCount));
        attributes.put("Show Error", castBooleanToYesNo(showError));
        attributes.put("Fullscreen", castBooleanToYesNo(fullscreen));
        attributes.put("Orientation", orientation);
        attributes.put("Orientation Changed", castBooleanToYesNo(orientationChanged));
        attributes.put("Did Playback Stall", castBooleanToYesNo(didPlaybackStall));
        attributes.put("Reason For Exit", reasonForExit);
        Localytics.tagEvent("Video Summary", attributes, customerValueIncrease);
    }

    /**
     * Reports the running totals from videoSummary calls. The counters are not cleared here, so a
     * second call reports the same totals plus anything counted since.
     */
    public void sessionSummary() {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("Episodes Viewed", String.valueOf(mEpisodesViewed));
        attributes.put("Episodes Completed", String.valueOf(mEpisodesCompleted));
        attributes.put("Extras Viewed", String.valueOf(mExtrasViewed));
        attributes.put("Extras Completed", String.valueOf(mExtrasCompleted));
        attributes.put("Movies Viewed", String.valueOf(mMoviesViewed));
        attributes.put("Movies Completed", String.valueOf(mMoviesCompleted));
        Localytics.tagEvent("Session Summary", attributes);
    }

    /**
     * Adds the one show to the application-scoped "Shows Watched" profile set.
     */
    public void addShowToProfile(String show) {
        Localytics.addProfileAttributesToSet("Shows Watched", new String[] {show}, Localytics.ProfileScope.APPLICATION);
    }

    private String castBooleanToYesNo(boolean value) {
        return value ? "Yes" : "No";
    }

    /**
     * Only "Movie", "Extra" and "Episode" are counted; any other type changes nothing. A completed
     * video raises only its Completed count, so one finished episode and one unfinished episode
     * give Episodes Completed 1 and Episodes Viewed 1.
     */
    private void incrementCounters(String videoType, boolean videoCompleted) {
        switch (videoType) {
            case "Movie":
                if (videoCompleted) {
                    mMoviesCompleted++;
                } else {
                    mMoviesViewed++;
                }
                break;
            case "Extra":
                if (videoCompleted) {
                    mExtrasCompleted++;
                } else {
                    mExtrasViewed++;
                }
                break;
            case "Episode":
                if (videoCompleted) {
                    mEpisodesCompleted++;
                } else {
                    mEpisodesViewed++;
                }
                break;
        }
    }

    /**
     * Sets all six session counters back to zero.
     */
    private void resetCounters() {
        mEpisodesViewed = 0;
        mEpisodesCompleted = 0;
        mExtrasViewed = 0;
        mExtrasCompleted = 0;
        mMoviesViewed = 0;
        mMoviesCompleted = 0;
    }
}
