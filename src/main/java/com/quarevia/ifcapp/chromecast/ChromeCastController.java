/*
 * Drives Cast playback from one shared controller and turns the receiver's status updates into
 * ChromecastEvent messages for the rest of the app. Session callbacks clear the casting state and
 * attach or detach a RemoteMediaClient listener. That listener feeds the status and metadata
 * handlers, which read ad-break data from the receiver's custom data. Ad breaks are kept in stream
 * seconds, and the position, duration and seek methods convert between stream time (content plus
 * ads) and content time by adding or removing break lengths. startVideo builds a MediaInfo, stops
 * any current item and loads the new one, and each state reset first saves the outgoing episode's
 * progress. initialize must run before setupMediaRouteButton, setSessionListener, isConnected and
 * startVideo, which use mCastContext without a null check.
 */
package com.quarevia.ifcapp.chromecast;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.MediaRouteButton;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.images.WebImage;
import com.quarevia.ifcapp.IFCApplication;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.managers.analytics.GoogleAnalyticsManager;
import com.quarevia.ifcapp.managers.recentlywatched.RecentlyWatchedManager;
import com.quarevia.ifcapp.model.CCAdBreak;
import com.quarevia.ifcapp.model.CCAdBreakCollection;
import com.quarevia.ifcapp.model.ContentItem;
import com.quarevia.ifcapp.model.VideoData;
import com.rentario.android.Stream;
import com.rentario.android.stream.AdBreak;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used through getInstance; its fields are shared by the public calls, the session callbacks and
 * the remote status and metadata callbacks.
 */
public class ChromeCastController {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ChromeCastController mInstance;
    private static final String TAG = ChromeCastController.class.getSimpleName();
    /**
     * Built in initialize but registered only by setSessionListener and removed by
     * releaseSessionListener.
     */
    private CastStateListener mCastStateListener;
    private CastContext mCastContext;
    /**
     * Set by initialize; buildMediaInfo reads the session keys from its string resources and sends
     * an empty session context when it is null.
     */
    private Context mContext;
    /**
     * Holds what is being cast. loadVideoInMediaClient sets it before each load, onMetaDataUpdated
     * replaces it when the receiver reports a different pid, and resetChromecastData clears it.
     */
    private ChromecastData mVideoDataCasting;
    /**
     * Length in seconds of the running ad break, from the "duration" of the "AdBreak:Started"
     * data; getDuration reports it in ms while an ad plays.
     */
    private int mCurrentAdDuration = 0;
    /**
     * Seconds taken from "AdBreak:TimeRemaining" on each ad status; getCurrentPosition returns it
     * times 1000 while an ad plays.
     */
    private int mCurrentAdPosition;
    private boolean mIsAdPlaying;
    /**
     * The user's subtitle choice. The ad helpers keep it true while subtitles are switched off for
     * an ad, so they can be turned back on after it.
     */
    private boolean mAreCCEnabled;
    /**
     * Makes the seek to the resume point in onStatusUpdate happen at most once per video;
     * resetChromecastData clears it.
     */
    boolean hasPassedAddTimeBeenAddedToStreamTime = false;
    /**
     * Resume point in content ms given to startVideo. resetChromecastData does not clear it, and
     * when it is non-zero onStatusUpdate seeks there once the ad breaks are known.
     */
    private long mVideoStartTime = 0;
    /**
     * Episode from the latest startVideo; used to save progress when the casting data holds no
     * full episode.
     */
    private ContentItem mEpisode;

    /**
     * Ad breaks of the current stream, with start and duration in seconds of stream time. While
     * null, every position and duration conversion returns its input unchanged.
     */
    private CCAdBreakCollection currentAdBreaks;
    private MediaRouteButton mediaRouteButton;
    /**
     * True from a load request until that load succeeds. While true, an idle FINISHED status
     * neither resets state nor sends ContentFinished.
     */
    private boolean mIsPlaybackStarting;
    /**
     * Built on the thread that first calls getInstance, so that thread needs a Looper; it runs
     * only the delayed button hide.
     */
    private Handler mediaRouteButtonHandler = new Handler();
    /**
     * Progress is saved only for videos whose content duration is longer than this many ms.
     */
    public static final int SIX_MINUTES = 6 * 60 * 1000;
    /**
     * Delay in ms before fixSubtitleIssue turns subtitles back on.
     */
    public static final int ONE_SECOND = 1000;

    // Private constructor
    private ChromeCastController() {

    }

    /**
     * Creates the controller on first use and returns the same one after that.
     */
    public static ChromeCastController getInstance() {
        if (mInstance == null)
            mInstance = new ChromeCastController();

        return mInstance;
    }

    /**
     * On start it clears state and attaches the media listener; on ending it saves progress and
     * clears state while the session can still give a remote client; on end it detaches the
     * listener; on failure it does both.
     */
    private ChromecastSessionManagerListener mSessionManagerListener = new ChromecastSessionManagerListener(new ChromecastSessionListener() {
        @Override
        public void onSessionStarted() {
            Log.d(TAG, "onSessionStarted resetChromecastData");
            resetChromecastData();
            initRemoteMediaClient();
        }

        @Override
        public void onSessionEnding() {
            Log.d(TAG, "onSessionEnded resetChromecastData");
            resetChromecastData();
        }

        @Override
        public void onSessionEnded() {
            Log.d(TAG, "onSessionEnded ");
            releaseRemoteMediaClientProgressListener();
        }

        @Override
        public void onSessionFailed() {
            Log.d(TAG, "onSessionFailed");
            resetChromecastData();
            releaseRemoteMediaClientProgressListener();
        }
    });

    /**
     * Stores the context and gets the shared CastContext. The cast-state listener built here does
     * nothing until setSessionListener registers it.
     */
    public void initialize(Context context) {
        mContext = context;
        mCastStateListener = new CastStateListener() {
            @Override
            public void onCastStateChanged(int castState) {
                // Drops any pending delayed hide, so a hide queued while no devices were seen
                // cannot run after devices come back.
                mediaRouteButtonHandler.removeCallbacksAndMessages(null);
                if (mCastContext.getCastState() == CastState.NO_DEVICES_AVAILABLE) {
                    hideMediaRouteButton();
                } else {
                    if (mediaRouteButton != null)
                        mediaRouteButton.setVisibility(View.VISIBLE);
                }
            }
        };
        mCastContext = CastContext.getSharedInstance(context);

    }

    /**
     * Hides the button only if no devices are still available after 120000 ms (two minutes). Any
     * state change in between cancels the hide through removeCallbacksAndMessages.
     */
    private void hideMediaRouteButton() {
        mediaRouteButtonHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mCastContext.getCastState() == CastState.NO_DEVICES_AVAILABLE && mediaRouteButton != null) {
                    mediaRouteButton.setVisibility(View.GONE);
                }

            }
        }, 120000);
    }

    /**
     * Keeps the button for later state changes and lets CastButtonFactory wire it. It is hidden at
     * once when the current state already reports no devices.
     */
    public void setupMediaRouteButton(Context context, MediaRouteButton mediaRouteButton) {
        this.mediaRouteButton = mediaRouteButton;
        CastButtonFactory.setUpMediaRouteButton(context, mediaRouteButton);
        if (mediaRouteButton != null && mCastContext.getCastState() == CastState.NO_DEVICES_AVAILABLE) {
            mediaRouteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Registers both listeners on the CastContext; call releaseSessionListener to remove the same
     * listener objects.
     */
    public void setSessionListener() {
        Log.d(TAG, "setSessionListener");
        mCastContext.addCastStateListener(mCastStateListener);
        mCastContext.getSessionManager().addSessionManagerListener(mSessionManagerListener);
    }

    public void releaseSessionListener() {
        Log.d(TAG, "releaseSessionListener");
        mCastContext.removeCastStateListener(mCastStateListener);
        mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener);
    }

    /**
     * Reports true only when a current cast session exists and that session says it is connected.
     */
    public boolean isConnected() {
        return mCastContext.getSessionManager().getCurrentCastSession() == null ? false : mCastContext.getSessionManager().getCurrentCastSession().isConnected();
    }

    /**
     * With no remote client it reports paused.
     */
    public boolean isPaused() {
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        return remoteMediaClient == null ? true : remoteMediaClient.isPaused();
    }

    /**
     * Maps stream ms (with ads) to content ms. For each break that starts before the position, a
     * position inside the break becomes the break's start, and otherwise the break's length is
     * subtracted. With a 30 s break at 60 s and a 60 s break at 600 s, 710000 becomes 710000 -
     * 30000 - 60000 = 620000, and 75000 falls inside the first break and becomes 60000.
     */
    public long getCurrentPositionWithoutAds(long position) {
        long newPosition = position;
        if (currentAdBreaks != null) {
            for (CCAdBreak adBreak : currentAdBreaks.getAdBreaks()) {
                // Break start times and durations are seconds, so they are scaled to ms before
                // comparing with the position.
                if ((adBreak.getStartTime() * 1000) < position) {
                    if (((adBreak.getStartTime() + adBreak.getDuration()) * 1000) > position) {
                        newPosition = adBreak.getStartTime() * 1000;
                    } else {
                        newPosition -= adBreak.getDuration() * 1000;
                    }
                }
            }
        }
        return newPosition;
    }

    /**
     * This maps content ms to stream ms for seeking, the reverse of getCurrentPositionWithoutAds.
     * Each break that starts before the stream position reached so far adds its length, so with
     * the breaks above 100000 becomes 130000 and 620000 becomes 710000. Break starts are stream
     * time, so they are compared to the running total, not to the input.
     */
    public long getCurrentPositionWithAds(long position) {
        long newPosition = position;

        if (currentAdBreaks != null) {
            for (CCAdBreak adBreak : currentAdBreaks.getAdBreaks()) {
                if ((adBreak.getStartTime() * 1000) < newPosition) {
                    newPosition += adBreak.getDuration() * 1000;
                }
            }
        }
        return newPosition;
    }

    /**
     * Subtracts every break's length, wherever it sits, from the full stream duration. For
     * example, 1900000 ms with 30 s and 60 s breaks gives 1810000.
     */
    public long getDurationWithoutAds(long duration) {
        long newDuration = duration;

        if (currentAdBreaks != null) {
            for (CCAdBreak adBreak : currentAdBreaks.getAdBreaks()) {
                newDuration -= adBreak.getDuration() * 1000;
            }
        }
        return newDuration;
    }

    /**
     * Gives cue points in whole content seconds. Each break start is turned into ms and passed
     * through getCurrentPositionWithoutAds, which removes the earlier breaks. With 30 s breaks at
     * 60 s and 600 s, the points are 60 and 570.
     */
    public ArrayList<Integer> getCurrentAdCuePoints() {
        ArrayList<Integer> adCuePoints = new ArrayList<>();
        if (currentAdBreaks != null) {
            for (CCAdBreak adBreak : currentAdBreaks.getAdBreaks()) {
                Integer valueWithoutAds = (int) getCurrentPositionWithoutAds(adBreak.getStartTime() * 1000) / 1000;
                adCuePoints.add(valueWithoutAds);
            }
        }
        return adCuePoints;
    }

    /**
     * With no remote client it reports not playing.
     */
    public boolean isPlaying() {
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        return remoteMediaClient == null ? false : remoteMediaClient.isPlaying();
    }


    /**
     * True only for a non-empty pid, a connected session and casting data whose pid matches,
     * ignoring case.
     */
    public boolean isChromecastPlayingVideo(String pid) {

        return !TextUtils.isEmpty(pid) && isConnected() && mVideoDataCasting != null &&
                pid.equalsIgnoreCase(mVideoDataCasting.getPid());
    }

    /**
     * Does not check the connection; it only checks that casting data with a non-empty pid is
     * held.
     */
    public boolean isChromecastPlayingAnyVideo() {

        return mVideoDataCasting != null && !TextUtils.isEmpty(mVideoDataCasting.getPid());
    }


    /**
     * Set by an "AdBreak:Started" status and cleared by resetAdStatus.
     */
    public boolean isAdPlaying() {
        return mIsAdPlaying;
    }

    public void play() {
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient != null) {
            remoteMediaClient.play();
        }
    }

    public void pause() {
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient != null) {
            remoteMediaClient.pause();
        }
    }

    /**
     * Returns 0 without a client. During an ad it returns the stored ad value in ms; otherwise it
     * returns the approximate stream position with ad time removed.
     */
    public long getCurrentPosition() {
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        return remoteMediaClient == null ? 0 :
                !mIsAdPlaying ? getCurrentPositionWithoutAds(remoteMediaClient.getApproximateStreamPosition()) : mCurrentAdPosition * 1000;
    }

    /**
     * Returns 0 without a client, the ad break length in ms during an ad, and otherwise the stream
     * duration minus all breaks.
     */
    public long getDuration() {
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        return remoteMediaClient == null ? 0 :
                !mIsAdPlaying ? getDurationWithoutAds(remoteMediaClient.getStreamDuration()) : mCurrentAdDuration * 1000;
    }

    /**
     * Takes content ms and does nothing while an ad plays. The position is turned into stream ms
     * before the seek, so 100000 with a 30 s break at 60 s seeks to 130000.
     */
    public void seekTo(int position) {
        if (!isAdPlaying()) {
            RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
            if (remoteMediaClient != null) {
                remoteMediaClient.seek(getCurrentPositionWithAds(position));
            }
        }
    }

    /**
     * Always resets state and records the episode and start position. It then stops any current
     * receiver item and loads the new one, but only if a session and a remote client exist.
     */
    public void startVideo(final VideoData videoData, final ContentItem episode, final long startPosition,
                           Stream stream, HashMap<String, String> adDecisioningData) {


        Log.d(TAG, "startVideo resetChromecastData");
        // Asked before the reset clears the casting data.
        final boolean isCastingAnyVideo = isChromecastPlayingAnyVideo();

        // Stored before the reset, which does not touch it; onStatusUpdate uses it once the ad
        // breaks arrive.
        mVideoStartTime = startPosition;
        resetChromecastData();
        // Set after the reset, which saves the previous video's progress onto the previous episode.
        mEpisode = episode;


        CastSession castSession = mCastContext.getSessionManager().getCurrentCastSession();
        if (castSession != null) {

            final RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
            if (remoteMediaClient != null) {
                // Built before any stop request, so the stop callback loads this same MediaInfo.
                final MediaInfo mediaInfo = buildMediaInfo(videoData, episode, stream, adDecisioningData);

                if (isCastingAnyVideo) {
                    // The load waits for the stop to succeed. A failed stop sends an Error event
                    // and loads nothing.
                    remoteMediaClient.stop().setResultCallback(new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                        @Override
                        public void onResult(@NonNull RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                            if (mediaChannelResult.getStatus().isSuccess()) {
                                Log.d(TAG, "on Stop RemoteMediaClient Success");
                                loadVideoInMediaClient(remoteMediaClient, mediaInfo, videoData, episode, startPosition);

                            } else {
                                Log.d(TAG, "on Stop RemoteMediaClient Failed: " + mediaChannelResult.getStatus().toString());
                                ChromecastEvent.sendEvent(new ChromecastEvent(ChromecastEventType.Error));
                            }
                        }
                    });
                } else {
                    // Nothing was casting, so the load starts without a stop.
                    loadVideoInMediaClient(remoteMediaClient, mediaInfo, videoData, episode, startPosition);
                }
            }
        }
    }

    /**
     * Loads with autoplay at startPosition, passed unchanged. On success it clears the ad state,
     * clears the starting flag and sends ContentStarted with the casting data.
     */
    private void loadVideoInMediaClient(final RemoteMediaClient remoteMediaClient, MediaInfo mediaInfo, final VideoData videoData, final ContentItem episode, final long startPosition) {
        // Set before the request so that onMetaDataUpdated, which replaces it only for a different
        // pid, keeps this data and its full episode when the receiver reports the same pid.
        mVideoDataCasting = new ChromecastData.Builder().videoData(videoData).fullEpisode(episode).build();

        // Cleared only on success; after a failed load, FINISHED statuses stay ignored until a
        // later load succeeds.
        mIsPlaybackStarting = true;
        remoteMediaClient.load(mediaInfo, true, startPosition).setResultCallback(new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
            @Override
            public void onResult(@NonNull RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                if (mediaChannelResult.getStatus().isSuccess()) {
                    resetAdStatus();
                    ChromecastEvent event = new ChromecastEvent(ChromecastEventType.ContentStarted);
                    event.data = mVideoDataCasting;
                    mIsPlaybackStarting = false;
                    ChromecastEvent.sendEvent(event);
                } else {
                    // Status code 2103 is not reported as an error
                    boolean isResultAlreadyBeingLoaded = mediaChannelResult.getStatus().getStatusCode() == 2103;

                    if (!isResultAlreadyBeingLoaded) {
                        Log.d(TAG, "on load RemoteMediaClient Failed: " + mediaChannelResult.getStatus().toString());
                        ChromecastEvent.sendEvent(new ChromecastEvent(ChromecastEventType.Error));
                    }
                }
            }
        });
    }

    /**
     * Uses the video guid as content ID for a buffered HLS stream with title and image metadata.
     * Custom data carries the session keys, a stream context with the asset key and ad-decisioning
     * values, the start times of watched ad breaks and the show fields. adDecisioningData must not
     * be null, since its values are read directly.
     */
    public MediaInfo buildMediaInfo(VideoData videoData, ContentItem episode, Stream stream, HashMap<String, String> adDecisioningData) {
        String assetKey = videoData.getGuid();

        MediaMetadata metaData = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        Uri imageUrl = Uri.parse(videoData.getImageUrl());
        metaData.addImage(new WebImage(imageUrl));
        metaData.putString(MediaMetadata.KEY_TITLE, videoData.getTitle());

        JSONArray playedAds = new JSONArray();

        // Collects the start times of breaks not marked unwatched and sends them as playedAds.
        if (stream != null && stream.getAdBreaks() != null) {
            for (AdBreak adBreak : stream.getAdBreaks()) {
                if (!adBreak.isUnwatched()) {
                    playedAds.put(adBreak.getStartTime());
                    Log.d(TAG, "adBreak.getStartTime() " + adBreak.getStartTime());
                    Log.d(TAG, "adBreak.getDuration() " + adBreak.getDuration());
                }
            }
        }

        JSONObject customData = null;
        try {

            JSONObject adDecisioningDataJson = new JSONObject();
            // JSONObject.put with a null value removes the key, so missing decisioning entries are
            // left out instead of sent as null.
            adDecisioningDataJson.put("iu", adDecisioningData.get("iu"));
            adDecisioningDataJson.put("apptype", adDecisioningData.get("apptype"));
            if (adDecisioningData.containsKey("mvpd")) {
                adDecisioningDataJson.put("mvpd", adDecisioningData.get("mvpd"));
            }

            adDecisioningDataJson.put("vid", adDecisioningData.get("vid"));
            adDecisioningDataJson.put("dfp_msid", adDecisioningData.get("dfp_msid"));
            adDecisioningDataJson.put("cmsid", adDecisioningData.get("cmsid"));
            adDecisioningDataJson.put("newCMSid", adDecisioningData.get("newCMSid"));
            adDecisioningDataJson.put("sz", adDecisioningData.get("sz"));
            adDecisioningDataJson.put("stream_activity_key", adDecisioningData.get("stream_activity_key"));

            JSONObject trackingData = new JSONObject();
            trackingData.put("C1", "testing1");
            trackingData.put("C2", "testing2");

            // If a JSONException is thrown, customData keeps what was built so far, or stays null
            // if the throw came before this point.
            customData = new JSONObject();

            JSONObject sessionContext = new JSONObject();
            // Without a context the session keys are skipped and an empty sessionContext object is
            // still sent.
            if (mContext != null) {
                sessionContext.put("subDomain", mContext.getApplicationContext().getString(R.string.sub_domain));
                sessionContext.put("apiKey", mContext.getApplicationContext().getString(R.string.api_key));
                sessionContext.put("applicationKey", mContext.getApplicationContext().getString(R.string.application_key));
            }
            customData.put("sessionContext", sessionContext);

            JSONObject chromeStreamContext = new JSONObject();
            chromeStreamContext.put("assetKey", assetKey);
            chromeStreamContext.put("adDecisioningData", adDecisioningDataJson);
            customData.put("streamContext", chromeStreamContext);

            customData.put("playedAds", playedAds);

            customData.put("pid", videoData.getPid());
            customData.put("show", videoData.getShow());
            customData.put("episode", videoData.getEpisode());
            customData.put("season", videoData.getSeason());
            customData.put("description", videoData.getDescription());
            customData.put("category", videoData.getVideoCategory());
            // ga_uid comes from the analytics manager so the receiver gets the same user ID.
            customData.put("ga_uid", GoogleAnalyticsManager.getInstance().getGaUid());


        } catch (JSONException e) {
            Log.d(TAG, "JSONException e" + e);
        }

        List<MediaTrack> mediaTracks = null;

        return new MediaInfo.Builder(assetKey)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("application/x-mpegurl")
                .setMetadata(metaData)
                .setCustomData(customData)
                .setMediaTracks(mediaTracks)
                .build();
    }

    /**
     * Turning subtitles on activates the one track with ID 2, and turning them off activates none.
     * The choice is recorded only when a client exists, and the request result is not checked.
     */
    public void enableSubtitle(boolean enable) {
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient != null) {
            if (enable) {
                long[] array = new long[1];
                array[0] = 2;
                remoteMediaClient.setActiveMediaTracks(array);
            } else {
                remoteMediaClient.setActiveMediaTracks(new long[]{});
            }

            mAreCCEnabled = enable;
        }
    }

    public boolean hasSubtitleEnabled() {
        return mAreCCEnabled;
    }

    public ChromecastData getVideoDataCasting() {
        return mVideoDataCasting;
    }

    /**
     * Handles one receiver status in two stages: player state (buffering, idle finished or error,
     * paused), then the "MDIALOG_CAST_SDK_STATUS" custom data for ad and stream events. Both
     * stages may send an event for the same status. If neither sends one, the fallback sends Play
     * or Playing. Any exception, such as a cast to an unexpected JSON type, is logged, and the
     * rest of the update is skipped.
     */
    private void onStatusUpdate() {
        final RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient != null) {
            final MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
            if (mediaStatus != null) {
                try {
                    boolean eventSent = false;
                    Log.d(TAG, "media status changed: " + mediaStatus.getPlayerState());
                    if (mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_BUFFERING) {
                        ChromecastEvent.sendEvent(new ChromecastEvent(ChromecastEventType.Buffering));
                        eventSent = true;

                    } else if (mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_IDLE) {
                        if (mediaStatus.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED) {
                            // A FINISHED state seen while a load is pending is ignored, so the new
                            // video's state is not wiped.
                            if (!mIsPlaybackStarting) {
                                Log.d(TAG, "!mIsPlaybackStarting resetChromecastData");
                                resetChromecastData();
                                ChromecastEvent.sendEvent(new ChromecastEvent(ChromecastEventType.ContentFinished));
                                eventSent = true;
                            }
                        } else if (mediaStatus.getIdleReason() == MediaStatus.IDLE_REASON_ERROR) {
                            Log.d(TAG, "mediaStatus.getIdleReason() == MediaStatus.IDLE_REASON_ERROR resetChromecastData");
                            // The reset saves progress before clearing state, and an Error event
                            // follows.
                            resetChromecastData();
                            ChromecastEvent.sendEvent(new ChromecastEvent(ChromecastEventType.Error));
                            Log.d(TAG, mediaStatus.getMediaInfo().toJson().toString());
                            eventSent = true;
                        }
                    } else if (mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED) {
                        ChromecastEvent.sendEvent(new ChromecastEvent(ChromecastEventType.Pause));
                        eventSent = true;
                    }
                    // Only the first key present is handled, in the order Started, Ended,
                    // Stream:Loaded, AdBreaks:Loaded.
                    if (mediaStatus.getCustomData() != null && mediaStatus.getCustomData().get("MDIALOG_CAST_SDK_STATUS") != null) {
                        JSONObject status = (JSONObject) mediaStatus.getCustomData().get("MDIALOG_CAST_SDK_STATUS");

                        if (status.has("AdBreak:Started")) {

                            JSONObject adBreakStartedData = (JSONObject) status.get("AdBreak:Started");
                            // Subtitles are hidden only on the first Started status of a break,
                            // because mIsAdPlaying stays true across repeated statuses of that
                            // break.
                            if (!mIsAdPlaying) {
                                disableSubtitleBeforeAd();
                            }
                            mIsAdPlaying = true;
                            ChromecastEvent event = new ChromecastEvent(ChromecastEventType.AdStarted);
                            eventSent = true;
                            // The event carries the time remaining, and the same value is stored
                            // below as the ad position.
                            event.data = status.get("AdBreak:TimeRemaining");
                            ChromecastEvent.sendEvent(event);

                            if (adBreakStartedData != null) {
                                // Both values are cast straight to int, so a non-Integer JSON
                                // value throws and the rest of this update is skipped.
                                mCurrentAdDuration = (int) adBreakStartedData.get("duration");
                            }
                            mCurrentAdPosition = (int) event.data;
                        } else if (status.has("AdBreak:Ended")) {
                            // Subtitles come back only if an ad was being tracked as playing.
                            if (mIsAdPlaying) {
                                enableSubtitleAfterAd();
                            }

                            resetAdStatus();
                            ChromecastEvent event = new ChromecastEvent(ChromecastEventType.AdFinished);
                            JSONObject adEndObj = (JSONObject) status.get("AdBreak:Ended");
                            // AdFinished carries the receiver's "endTime" value.
                            event.data = adEndObj.get("endTime");
                            ChromecastEvent.sendEvent(event);
                            eventSent = true;
                        } else if (status.has("Stream:Loaded")) {
                            resetAdStatus();
                            ChromecastEvent.sendEvent(new ChromecastEvent(ChromecastEventType.StreamLoaded));
                            eventSent = true;
                        } else if (status.has("AdBreaks:Loaded")) {
                            // The new list replaces any earlier breaks, so later conversions use
                            // only these.
                            List<CCAdBreak> adBreaks = getCCAdBreaks(status);

                            currentAdBreaks = new CCAdBreakCollection(adBreaks);

                            // Runs once per video and only for a non-zero start. seekTo turns the
                            // content-time start into stream time now that the breaks are known;
                            // with a 30 s break at 60 s, a start of 100000 seeks to 130000. If an
                            // ad is playing the seek does nothing, but the flag is still set.
                            if (!hasPassedAddTimeBeenAddedToStreamTime && mVideoStartTime != 0) {
                                seekTo((int) mVideoStartTime);
                                hasPassedAddTimeBeenAddedToStreamTime = true;
                            }

                            ChromecastEvent event = new ChromecastEvent(ChromecastEventType.AdBreaksLoaded);
                            event.data = currentAdBreaks;
                            ChromecastEvent.sendEvent(event);
                            eventSent = true;
                        }
                    }

                    // A PLAYING state sends Play and any other state sends Playing. For example,
                    // an idle FINISHED status during a load ends up here and sends Playing.
                    if (!eventSent) {
                        if (mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING) {
                            ChromecastEvent.sendEvent(new ChromecastEvent(ChromecastEventType.Play));
                        } else {
                            ChromecastEvent.sendEvent(new ChromecastEvent(ChromecastEventType.Playing));
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception e : " + e);
                }


            }
        }
    }

    /**
     * enableSubtitle(false) clears mAreCCEnabled, so it is set back to true; enableSubtitleAfterAd
     * then knows to restore subtitles.
     */
    private void disableSubtitleBeforeAd() {
        if (mAreCCEnabled) {
            enableSubtitle(false);
            mAreCCEnabled = true;
            Log.e(TAG, "DISABLE CC disableSubtitleBeforeAd");
        }
    }

    /**
     * Restores the tracks and then runs the off-and-on toggle in fixSubtitleIssue.
     */
    private void enableSubtitleAfterAd() {
        if (mAreCCEnabled) {
            enableSubtitle(true);
            Log.e(TAG, "DISABLE CC enableSubtitleBeforeAd");
        }

        fixSubtitleIssue();
    }

    /**
     * Turns subtitles off, keeps the flag true, and turns them on again after ONE_SECOND on the
     * calling thread's Looper. The delayed run checks the flag again, so a reset or a user
     * switch-off in that second stops the re-enable.
     */
    private void fixSubtitleIssue() {
        if (mAreCCEnabled) {
            enableSubtitle(false);
            mAreCCEnabled = true;
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mAreCCEnabled) {
                        enableSubtitle(true);
                        Log.e(TAG, "DISABLE CC fixSubtitleIssue");
                    }
                }
            }, ONE_SECOND);
        }
    }

    /**
     * Reads each entry of the "AdBreaks:Loaded" array into a CCAdBreak with start time, position
     * text and duration. A null status or a missing key gives an empty list. A non-object entry
     * throws JSONException, and a non-Integer start or duration throws on the cast.
     */
    @NonNull
    private List<CCAdBreak> getCCAdBreaks(JSONObject status) throws JSONException {
        List<CCAdBreak> adBreaks = new ArrayList<>();

        if (status != null && status.has("AdBreaks:Loaded")) {
            JSONArray adData = (JSONArray) status.get("AdBreaks:Loaded");

            for (int i = 0; i < adData.length(); i++) {
                JSONObject adBreakObject = adData.getJSONObject(i);
                CCAdBreak adBreak = new CCAdBreak();

                adBreak.setStartTime((int) adBreakObject.get("startTime"));
                adBreak.setPosition(adBreakObject.get("position").toString());
                adBreak.setDuration((int) (adBreakObject.get("duration")));
                adBreaks.add(adBreak);
            }
        }
        return adBreaks;
    }


    /**
     * Progress is saved before the ad breaks and casting data are cleared, because saveEpisode
     * reads both. resetAdStatus runs last, so during an ad the duration check in the save still
     * sees the ad length. mVideoStartTime and mEpisode are kept.
     */
    private void resetChromecastData() {
        mAreCCEnabled = false;
        hasPassedAddTimeBeenAddedToStreamTime = false;
        Log.d(TAG, "resetChromecastData");
        saveEpisodeProgressIfNeeded();
        currentAdBreaks = null;
        mVideoDataCasting = null;
        resetAdStatus();

    }

    private void resetAdStatus() {
        mIsAdPlaying = false;
        mCurrentAdDuration = 0;
        mCurrentAdPosition = 0;
    }

    /**
     * Saves only when getDuration is over six minutes and the remote position is positive and no
     * more than 4000 ms past the stream duration. It prefers the full episode in the casting data
     * and falls back to mEpisode when that has a pid. For example, position 300000 in a 1200000 ms
     * stream is saved.
     */
    private void saveEpisodeProgressIfNeeded() {
        final RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient != null) {
            long currentPosition = remoteMediaClient.getApproximateStreamPosition();

            if (getDuration() > SIX_MINUTES) {

                if (currentPosition > 0 && currentPosition - 4000 < remoteMediaClient.getStreamDuration() && mVideoDataCasting != null
                        && mVideoDataCasting.getFullEpisode() != null) {
                    ContentItem episode = mVideoDataCasting.getFullEpisode();
                    saveEpisode(episode, currentPosition);
                } else if (currentPosition > 0 && currentPosition - 4000 < remoteMediaClient.getStreamDuration() && mEpisode != null && mEpisode.getPid() != null) {

                    saveEpisode(mEpisode, currentPosition);
                }

            }
        }
    }

    /**
     * Stores the position with ad time removed and the getDuration value as int ms, copies the
     * expiry date from the casting data when present, and saves only if the app context is
     * available.
     */
    private void saveEpisode(ContentItem episode, long currentPosition) {
        long currentPositionWithoutAds = removeAdsFromPositionTime(currentPosition);
        episode.setPosition((int) currentPositionWithoutAds);
        episode.setDuration((int) getDuration());
        if (mVideoDataCasting != null) {
            episode.setExperationDate(mVideoDataCasting.getExperationDate());
        }

        Context context = IFCApplication.getAppContext();
        if (context != null) {
            RecentlyWatchedManager.getInstance(context).saveContentItem(episode);
        }
    }

    /**
     * Subtracts the length of every break that starts before the position. Unlike
     * getCurrentPositionWithoutAds, a position inside a break is not moved to the break start, so
     * 75000 with a 30 s break at 60 s gives 45000. Zero and negative positions are returned
     * unchanged.
     */
    private long removeAdsFromPositionTime(long position) {
        Log.d(TAG, "position pre removeAdsFromPositionTime return position" + position);
        Log.d(TAG, "position pre removeAdsFromPositionTime return position" + position);

        int addDuration = 0;
        if (currentAdBreaks != null && currentAdBreaks.getAdBreaks() != null && position > 0) {

            for (int i = 0; i < currentAdBreaks.getAdBreaks().size(); i++) {

                if (currentAdBreaks.getAdBreaks().get(i).getStartTime() * 1000 < position) {
                    Log.d(TAG, "position pre currentAdBreaks.getAdBreaks().get(i).getStartTime()" + currentAdBreaks.getAdBreaks().get(i).getStartTime());
                    Log.d(TAG, "position pre currentAdBreaks.getAdBreaks().get(i).getStartTime()" + currentAdBreaks.getAdBreaks().get(i).getDuration() * 1000);

                    addDuration += currentAdBreaks.getAdBreaks().get(i).getDuration() * 1000;
                    Log.d(TAG, "duration return position" + addDuration);

                }
            }

        }
        long positionWithoutAds = position - addDuration;
        Log.d(TAG, "removeAdsFromPositionTime return position" + positionWithoutAds);

        return positionWithoutAds;
    }

    /**
     * Added when a session starts and removed when it ends or fails. Only status and metadata
     * updates are acted on; the other callbacks are only logged.
     */
    RemoteMediaClient.Listener remoteMediaClientlistener = new RemoteMediaClient.Listener() {
        @Override
        public void onStatusUpdated() {
            Log.d(TAG, "onStatusUpdated");
            onStatusUpdate();
        }

        @Override
        public void onMetadataUpdated() {
            Log.d(TAG, "onMetadataUpdated");
            onMetaDataUpdated();
        }

        @Override
        public void onQueueStatusUpdated() {
            Log.d(TAG, "onQueueStatusUpdated");
        }

        @Override
        public void onPreloadStatusUpdated() {
            Log.d(TAG, "onPreloadStatusUpdated");
        }

        @Override
        public void onSendingRemoteMediaRequest() {
            Log.d(TAG, "onSendingRemoteMediaRequest");
        }

        @Override
        public void onAdBreakStatusUpdated() {

        }
    };

    /**
     * Rebuilds casting data from what the receiver reports: the title, the first image, and the
     * show, episode, season, pid and description from custom data. It also replaces the ad breaks
     * whenever custom data exists.
     */
    private void onMetaDataUpdated() {
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient != null) {
            MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
            ChromecastData.Builder builder = new ChromecastData.Builder();

            if (mediaInfo != null && mediaInfo.getMetadata() != null) {
                builder.title(mediaInfo.getMetadata().getString(MediaMetadata.KEY_TITLE));
                if (mediaInfo.getMetadata().getImages() != null
                        && !mediaInfo.getMetadata().getImages().isEmpty()) {
                    builder.imageUrl(mediaInfo.getMetadata().getImages().get(0).getUrl().toString());
                }
            }


            if (mediaInfo != null && mediaInfo.getCustomData() != null) {
                try {
                    Log.d(TAG, "MediaInfo: " + mediaInfo.getCustomData().toString());
                    // optJSONObject may return null, which gives an empty break list, and
                    // currentAdBreaks is replaced either way. buildMediaInfo leaves out the keys
                    // whose value is null, so a missing key gives null.
                    List<CCAdBreak> adBreaks = getCCAdBreaks(mediaInfo.getCustomData().optJSONObject("MDIALOG_CAST_SDK_STATUS"));

                    currentAdBreaks = new CCAdBreakCollection(adBreaks);
                    builder.show(mediaInfo.getCustomData().optString("show", null));
                    builder.episode(mediaInfo.getCustomData().optString("episode", null));
                    builder.season(mediaInfo.getCustomData().optString("season", null));
                    builder.pid(mediaInfo.getCustomData().optString("pid", null));
                    builder.description(mediaInfo.getCustomData().optString("description", null));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            ChromecastData chromecastData = builder.build();

            // A new or different pid replaces the casting data; a same pid keeps the data from
            // loadVideoInMediaClient, including its full episode. ContentStarted is sent without
            // data and only for a non-empty pid.
            if (mVideoDataCasting == null || !TextUtils.equals(mVideoDataCasting.getPid(), chromecastData.getPid())) {
                mVideoDataCasting = chromecastData;
                if (!TextUtils.isEmpty(mVideoDataCasting.getPid())) {
                    ChromecastEvent.sendEvent(new ChromecastEvent(ChromecastEventType.ContentStarted));
                }

            }
        }
    }

    /**
     * Returns null when there is no context, session manager or current session.
     */
    public CastDevice getDevice() {
        return mCastContext != null && mCastContext.getSessionManager() != null && mCastContext.getSessionManager().getCurrentCastSession() != null ? mCastContext.getSessionManager().getCurrentCastSession().getCastDevice() : null;
    }

    /**
     * Every remote call goes through this method; it returns null without a context or a current
     * session, and callers skip their request in that case.
     */
    private RemoteMediaClient getRemoteMediaClient() {
        return mCastContext != null && mCastContext.getSessionManager() != null && mCastContext.getSessionManager().getCurrentCastSession() != null ? mCastContext.getSessionManager().getCurrentCastSession().getRemoteMediaClient() : null;
    }

    /**
     * Detaches the shared listener from the current session's client, if one is still available.
     */
    private void releaseRemoteMediaClientProgressListener() {
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient != null) {
            remoteMediaClient.removeListener(remoteMediaClientlistener);
        }
    }

    /**
     * Attaches the shared listener so status and metadata updates reach this controller.
     */
    private void initRemoteMediaClient() {
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient != null) {
            remoteMediaClient.addListener(remoteMediaClientlistener);
        }
    }

}
