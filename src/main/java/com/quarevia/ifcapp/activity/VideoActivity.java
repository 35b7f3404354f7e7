/*
 * Plays one video in a full-screen activity, either locally through MDialogPlayer or on a cast
 * device. onCreate reads the launch intent and resolves a pid to VideoData through a data factory.
 * It then checks authentication and authorisation, and initUI builds a Stream and the player; when
 * the player reports the stream loaded, the controls fragment is wired and playback either starts
 * locally or is handed to the cast controller. Player and controls callbacks share flags such as
 * isPlaying, isAdsInMode and isVideoEnded, which drive ComScore and Google Analytics events,
 * subtitle toggling and ad label placement. Cast events arrive on the event bus only between
 * onResume and onPause, and onPause can save the watched position to the recently watched list.
 */
package com.quarevia.ifcapp.activity;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.android.volley.VolleyError;
import com.comscore.analytics.comScore;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.audio.AudioCapabilitiesReceiver;
import com.google.android.libraries.mediaframework.videoplayer.MDialogPlayer;
import com.quarevia.ifcapp.IFCApplication;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.chromecast.ChromeCastController;
import com.quarevia.ifcapp.chromecast.ChromecastEvent;
import com.quarevia.ifcapp.chromecast.ChromecastEventType;
import com.quarevia.ifcapp.controls.Loadable;
import com.quarevia.ifcapp.controls.videoplayer.VideoContainerView;
import com.quarevia.ifcapp.dataaccess.DetailFeedDataFactory;
import com.quarevia.ifcapp.dataaccess.EpisodeDataFactory;
import com.quarevia.ifcapp.dataaccess.RelatedDataFactory;
import com.quarevia.ifcapp.dataaccess.VideoDataFactory;
import com.quarevia.ifcapp.fragment.ChromeCastVideoViewFragment;
import com.quarevia.ifcapp.fragment.ContentDetailOverlay;
import com.quarevia.ifcapp.fragment.VideoPlayerControlsFragment;
import com.quarevia.ifcapp.managers.MVPDManager;
import com.quarevia.ifcapp.managers.analytics.ComScoreManager;
import com.quarevia.ifcapp.managers.analytics.GoogleAnalyticsManager;
import com.quarevia.ifcapp.managers.analytics.LocalyticsScreen;
import com.quarevia.ifcapp.managers.auth.AuthenticationManager;
import com.quarevia.ifcapp.managers.recentlywatched.RecentlyWatchedManager;
import com.quarevia.ifcapp.model.AdDecisioningData;
import com.quarevia.ifcapp.model.AdHoliday;
import com.quarevia.ifcapp.model.ContentItem;
import com.quarevia.ifcapp.model.DetailFeedResponse;
import com.quarevia.ifcapp.model.MVPDProvider;
import com.quarevia.ifcapp.model.RelatedDetailsResponse;
import com.quarevia.ifcapp.model.RelatedVideo;
import com.quarevia.ifcapp.model.VideoData;
import com.quarevia.ifcapp.utils.DisplayUtils;
import com.quarevia.ifcapp.utils.URLParamEncoder;
import com.rentario.android.Stream;
import com.rentario.android.StreamContext;
import com.rentario.android.stream.AdBreak;
import com.squareup.otto.Subscribe;

import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.parceler.Parcels;

public class VideoActivity extends FragmentActivity implements AudioCapabilitiesReceiver.Listener, Loadable,
        LocalyticsScreen {

    private static final String TAG = "VideoActivity";
    /**
     * Request code passed to startActivityForResult for the sign-in screen; onActivityResult acts
     * on the result code alone and does not compare this value.
     */
    public static final int AUTHENTICATION_REQUEST_CODE = 1;
    private static final String ERROR_EXIT_REASON = "Error";
    private static final String CANCELLED_EXIT_REASON = "Cancelled";
    /**
     * One CookieManager for the whole class, shared by every instance; setupDefaultCookie installs
     * it as the process-wide CookieHandler default.
     */
    private static final CookieManager defaultCookieManager = new CookieManager();
    private DetailFeedDataFactory dataFactory;

    static {
        // ACCEPT_ALL makes the manager store cookies from any host, not only the host of the
        // original request.
        defaultCookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
    }

    private final static String AD_URL = "https://pubads.g.doubleclick.net/gampad/ads?env=vp&gdfp_req=1&impl=s&output=vast&iu=%1$s&sz=640x480&unviewed_position_start=1&cust_params=%2$s&correlator=%3$s&cmsid=4161&newcmsid=4161&vid=%4$s";

    /**
     * Intent extra key holding the pid set by newIntent; loadData falls back to it when neither
     * VIDEO nor URL data is present.
     */
    public static final String SHOW_ID = "showId";
    private static final String EXTRA_PID = "pid";

    private TextView mAdText;
    /**
     * Non-null only while the ad label loop runs; startSearchAdLabelPosition uses null to know no
     * loop is active, and stopSearchAdLabelPosition resets it to null.
     */
    private Handler mAdLabelHandler;
    private Runnable mAdLabelRunnable;
    private int numOfAdsViewed;
    private int videoScrubCount;
    /**
     * Length of the current ad break as reported by AdBreak.getDuration; sendContentPlaybackEvent
     * multiplies it by 1000, so 30 becomes 30000.
     */
    private int currentAdDuration;
    private String segmentViewed;
    private int videoPauseCount;

    /**
     * Puts the pid under SHOW_ID only, which sends loadData down its third branch to download the
     * video data by that pid.
     */
    public static Intent newIntent(final Context context, final String pid) {
        final Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(SHOW_ID, pid);
        return intent;
    }

    private VideoData mVideoData;
    private ContentItem mEpisode;
    private ArrayList<ContentItem> moreEpisodes;
    private ViewGroup mVideoView;
    private ProgressBar mProgressBar;
    private MDialogPlayer mVideoPlayer;
    private RelatedVideo mRelatedVideo;
    private VideoDataFactory mDataFactory;
    private EpisodeDataFactory mEpisodeDataFactory;
    private RelatedDataFactory mRelatedDataFactory;
    private VideoPlayerControlsFragment mVideoPlayerControlsFragment;
    private AudioCapabilities audioCapabilities;
    private AudioCapabilitiesReceiver audioCapabilitiesReceiver;
    /**
     * True from onAdPlaybackStarted until onAdPlaybackEnded; it decides whether analytics calls
     * report an ad or content and whether subtitles may be re-enabled.
     */
    private boolean isAdsInMode;
    private boolean isAdsPausedAfterScrub;
    /**
     * Set by the controls callbacks and by initChromeCast when local playback begins; read by the
     * ad label loop, the resume logic and the ComScore checks.
     */
    private boolean isPlaying;


    /**
     * Lets initAuthRequiredUI open the sign-in screen only on the first unauthenticated result;
     * later unauthenticated checks leave the screen as it is.
     */
    private boolean isFirstTimeSignIn = true;
    /**
     * Guard that makes initUI build the stream and player at most once, even though both the
     * authorisation path and the audio capabilities callback call it.
     */
    private boolean isUIInitialised = false;
    protected Stream mStream;
    protected VideoContainerView videoContainer;
    /**
     * Becomes true only after authorisation succeeds or the video needs no auth; initUI does
     * nothing while it is false.
     */
    public boolean canPlayContent = false;
    /**
     * Set in onDestroy so that late asynchronous callbacks reaching initUI or
     * onAudioCapabilitiesChanged do not build a player for a dead activity.
     */
    public boolean isDestroyed = false;
    private ChromeCastVideoViewFragment mChromeCastVideoView;
    /**
     * Set by onVideoBuffering and cleared by onVideoPlaybackStarted once playback is under way.
     */
    private boolean isVideoBuffered;
    private boolean isVideoError = false;
    private boolean isRestart = false;
    private AdHoliday mAdHoliday;
    /**
     * Set when playback ends; onStart then seeks back to 0 before replaying, and onPause and
     * onVideoPlaybackEnded use it to avoid a second ComScore stop.
     */
    private boolean isVideoEnded = false;
    private boolean isFromRecentlyWatched = false;
    private boolean isAdsStartedPlaying = false;
    private boolean isVideoScrubbed;

    private String exitReason;
    /**
     * Set when authorisation fails and the error panel is showing, so onVideoBuffering does not
     * put the spinner over that panel.
     */
    private boolean isShownError;
    private ContentDetailOverlay detailOverlay;
    /**
     * Value of the SHOW_PAUSE_STATE extra; when it is null, the pause overlay with episode details
     * is neither shown nor hidden.
     */
    private String show_pause_state;


    /**
     * True when the player starts from a saved point above 0; the first onVideoPlaybackStarted
     * after that sends one playback event and then clears it.
     */
    private boolean isVideoBeingResumed;
    /**
     * True between onPause and onResume; a playback start reported while backgrounded is paused at
     * once.
     */
    private boolean isPlayerBackgrounded;
    /**
     * Receives user actions from VideoPlayerControlsFragment; initControlsFragment registers it
     * after the stream has loaded.
     */
    private VideoPlayerControlsFragment.VideoPlayerControlsCallback videoPlayerControlsCallback = new VideoPlayerControlsFragment.VideoPlayerControlsCallback() {
        @Override
        public void onSubtitlesEnabled() {
            // Captions are turned off before being turned on, so enabling them always starts from
            // a known state in the player.
            mVideoPlayer.disableCaptions();
            mVideoPlayer.enableCaptions();
        }

        @Override
        public void onSubtitlesDisabled() {
            mVideoPlayer.disableCaptions();
        }

        @Override
        public void onPause() {
            // Clearing isVideoScrubbed means a later playback start while paused no longer
            // triggers the subtitle fix meant for scrubs.
            isPlaying = false;
            isVideoScrubbed = false;
            // During an ad, the ComScore stop is left to the ad callbacks, so only content pauses
            // report stopped here.
            if(!isAdsInMode) {
                ComScoreManager.getInstance().stopped();
            }
            enableVideoOverlay();
        }

        @Override
        public void onStart() {
            isPlaying = true;
            // After the video has ended, pressing play restarts from the beginning rather than
            // from the end position.
            if(isVideoEnded) {
                mVideoPlayerControlsFragment.seekTo(0);
                isVideoEnded = false;
            }
            // The playback event goes out before the overlay is hidden, so the resume is reported
            // even if no overlay exists.
            sendContentPlaybackEvent();
            hideVideoOverlay();
        }

        @Override
        public void onVideoScrubbed(float scrubPosition) {
            // The scrub position arrives in content milliseconds and is converted through the
            // stream in whole seconds; for example 120500 ms becomes 120 s, the stream's time for
            // 120 s is taken, and the result is multiplied back by 1000.
            videoScrubCount++;
            isVideoScrubbed = true;
            int scrubPositionWithAds = mStream.getStreamTimeWithAds((int) (scrubPosition / 1000)) * 1000;
            int positionToSeekVideo = findNewSeekPositionIfNeeded(scrubPositionWithAds);
            // The player seeks to the adjusted position, which may be the start of an unwatched ad
            // break instead of the scrubbed point.
            mVideoPlayer.seekMediaPlayerToPosition(positionToSeekVideo);
            sendGAMediaSeekEventWithProgress(scrubPosition);

            // Seeking can leave captions out of step, so subtitles are turned off and re-enabled a
            // second later.
            fixSubtitleIssue();

        }

        // Moves the seek back to the start of an unwatched ad break preceding the scrub position
        private int findNewSeekPositionIfNeeded(float scrubPosition) {
            int newSeekPosition = 0;
            // With no stream, the result stays 0, which seeks to the start.
            if (mStream != null) {
                float seekPosition = scrubPosition;
                // The cast to int applies to seekPosition before the division, so the millisecond
                // value is reduced to whole seconds by integer division.
                AdBreak adBreak = mStream.getNearestPreviousAdBreak((int) seekPosition / 1000);
                if (adBreak != null && adBreak.isUnwatched()) {
                    // End of the break in milliseconds plus one second of margin; a break at 300 s
                    // lasting 30 s gives (300 + 30 + 1) * 1000 = 331000.
                    float endPositionNearestAd = (adBreak.getStartTime() + adBreak.getDuration() + 1) * 1000;
                    int currentVideoPosition = mVideoPlayer.getMediaPlayerControl().getCurrentPosition();
                    // The break is skipped only when both the current position and the target are
                    // already past its end. With current 400000 and target 500000, the seek stays
                    // at 500000. With current 200000, the seek moves back to 300000.
                    boolean scrubbedInsideOfSegment = currentVideoPosition > endPositionNearestAd
                            && scrubPosition > endPositionNearestAd;
                    if (!scrubbedInsideOfSegment) {
                        seekPosition = adBreak.getStartTime() * 1000;
                        // The player is given the original target so it can be used once the ad
                        // break has finished.
                        mVideoPlayer.positionHasBeenScrubbed((int) scrubPosition);
                    }
                }
                newSeekPosition = (int) seekPosition;
            }
            return newSeekPosition;
        }


        private AdBreak findNearestNextUnwatchedAdBreak(int seekToPosition, int startAdTime) {
            Log.d(TAG, "findNearestNextUnwatchedAdBreak");

            ArrayList<AdBreak> adBreaks = mStream.getAdBreaks();
            if (adBreaks != null && !adBreaks.isEmpty()) {
                for (AdBreak ab : adBreaks) {
                    if (ab.getStartTime() > seekToPosition && ab.getStartTime() < startAdTime && ab.isUnwatched()) {
                        return ab;
                    }
                }
            }
            return null;
        }

        private void sendGAMediaSeekEventWithProgress(float scrubPosition) {
            String videoTitle = "";
            if (mVideoData != null) {
                videoTitle = DisplayUtils.regExForGA(mVideoData.getTitle());
            }

            String positionTime = DisplayUtils.videoPositionToTime(scrubPosition);

            GoogleAnalyticsManager.getInstance().sendVideoEvent(
                    "video | " + mVideoData.getVideoCategory().toLowerCase().replaceAll(" ", "_"),
                    mVideoData.getPid() + " | " + videoTitle,
                    "OnMediaSeek | " + positionTime
            );
        }

        // Only positive times are forwarded, so a player reporting 0 or a negative time does not
        // move the stream's clock.
        @Override
        public void updateStreamProgress(int progressTime) {
            if (progressTime > 0) {
                mStream.playerTimeUpdated(progressTime);
            }
        }

        @Override
        public void onVideoProgressQuarterReached(int percentReached) {
            // All four fields must be present because each is lowercased below; otherwise no event
            // is sent and segmentViewed keeps its old value.
            if (mVideoData != null && mVideoData.getVideoCategory() != null && mVideoData.getTitle() != null && mVideoData.getPid() != null) {
                GoogleAnalyticsManager.getInstance().sendVideoEvent(
                        "video | " + mVideoData.getVideoCategory().toLowerCase().replaceAll(" ", "_"),
                        mVideoData.getPid().toLowerCase() + " | " + mVideoData.getTitle().toLowerCase().replaceAll(" ", "_"),
                        "OnMediaProgress | " + percentReached);
                // Stored as a percentage string, for example 50 becomes "50%".
                segmentViewed = percentReached + "%";
            }
        }
    };

    final Handler subtitleHackHandler = new Handler();

    /**
     * Posted one second after fixSubtitleIssue turns captions off; it turns them back on only if
     * subtitles are still selected and no ad has started in the meantime.
     */
    Runnable subtitleHackRunnable = new Runnable() {
        @Override
        public void run() {
            if (mVideoPlayerControlsFragment.isSubtitlesOn() && !isAdsInMode) {
                mVideoPlayer.enableCaptions();
            }
        }
    };

    /**
     * Receives playback, ad and stream events from MDialogPlayer; initVideoPlayer registers it on
     * each new player.
     */
    private MDialogPlayer.MDialogPlayerDelegate videoPlayerCallback = new MDialogPlayer.MDialogPlayerDelegate() {
        @Override
        public void onAdPlaybackStarted(AdBreak adBreak) {
            // Starts the loop that keeps the "Ad" label beside the player's own ad button for the
            // length of the break.
            startSearchAdLabelPosition();
            sendStopComscoreEventIfNeeded();

            // Ad mode is set before sendContentPlaybackEvent so that call reports an ad start,
            // with the duration stored next.
            isAdsInMode = true;
            // Records whether content was paused when the break began.
            isAdsPausedAfterScrub = !isPlaying;

            mAdText.setVisibility(View.VISIBLE);
            mVideoPlayerControlsFragment.setControlsToAdsMode();
            currentAdDuration = adBreak.getDuration();

            sendContentPlaybackEvent();
            sendVideoEventToGA("adEvent.adStart");

            // Captions are turned off for the ad and restored by enableSubtitleAfterAd when the
            // break ends.
            disableSubtitleBeforeAd();

        }

        private void sendStopComscoreEventIfNeeded() {
            int currentPosition = mVideoPlayer.getMediaPlayerControl().getCurrentPosition();
            // Integer seconds are compared, so 10999 ms counts as 10 and sends nothing, while
            // 11000 ms counts as 11 and sends a stop if content was playing; an ad at the very
            // start sends no stop.
            if (currentPosition/1000 > 10 && isPlaying) {
                ComScoreManager.getInstance().stopped();
            }
        }

        @Override
        public void onAdPlaybackEnded(float scrubPositionBeforeAd) {
            stopSearchAdLabelPosition();
            // Ad mode is cleared before sendContentPlaybackEvent so the content branch reports the
            // content duration.
            isAdsInMode = false;
            ComScoreManager.getInstance().stopped();

            numOfAdsViewed++;

            mAdText.setVisibility(View.GONE);

            // The seek is done every time, to whatever position the player reports for the moment
            // before the ad.
            seekVideoToScrubPositionBeforeAdIfNeeded(scrubPositionBeforeAd);
            mVideoPlayerControlsFragment.setControlsToVideoMode();
            sendVideoEventToGA("adEvent.adComplete");
            sendContentPlaybackEvent();

            // Captions come back only if the user still has subtitles selected; the delayed toggle
            // follows the seek.
            enableSubtitleAfterAd();
            fixSubtitleIssue();
        }

        private void seekVideoToScrubPositionBeforeAdIfNeeded(float scrubPositionBeforeAd) {
            mVideoPlayer.seekMediaPlayerToPosition(scrubPositionBeforeAd);
        }

        @Override
        public void onVideoBuffering() {
            // After an authorisation error is shown, buffering reports no longer bring back the
            // spinner.
            if (!isShownError) {
                showLoadingView();
                isVideoBuffered = true;
            }
        }

        @Override
        public void onVideoPlaybackStarted() {
            hideLoadingView();

            // Playback that begins while the activity is in the background is paused immediately,
            // so nothing plays unseen.
            if (isPlayerBackgrounded) {
                mVideoPlayer.pause();
            }

            // A new ComScore streaming tag is created only for content, keyed by the video's pid.
            if(!isAdsInMode) {
                ComScoreManager.newStreamingTag(mVideoData.getPid());
            }
            if(isVideoBeingResumed) {
                isVideoBeingResumed = false;
                sendContentPlaybackEvent();
            }
            // The subtitle fix runs when content is playing, or when it is paused right after a
            // scrub.
            if(isPlaying || (!isPlaying && isVideoScrubbed)) {
                fixSubtitleIssue();
            }
            if (isVideoBuffered && isPlaying) {
                isVideoBuffered = false;
            }
        }

        @Override
        public void onVideoPlaybackEnded() {
            exitReason = "Ended";
            // The activity finishes as soon as playback ends; the Google Analytics and ComScore
            // calls after it still run in this same call.
            finish();
            sendVideoEventToGA("VideoEnd");

            // Skips the stop when the end was already handled, so ComScore receives at most one
            // stop for the ending.
            if (!isVideoEnded) {
                ComScoreManager.getInstance().stopped();
            }
            isVideoEnded = true;

        }

        @Override
        public void onVideoResumed() {
            sendContentPlaybackEvent();
        }

        @Override
        public void onStreamLoaded() {
            // The controls fragment must be found and wired in initVideoDetails before
            // setupStreamForCurrentFragment hands it the stream, or the stream is not passed on.
            initVideoDetails();
            setupStreamForCurrentFragment();
        }

        @Override
        public void onAdProgress(int currentAdProgress) {
            if (mVideoPlayerControlsFragment != null) {
                mVideoPlayerControlsFragment.setAdProgress(currentAdProgress);
            }
        }

        @Override
        public void onSkipAd(int adBreakTime) {
            // The seek runs only when the controls fragment exists, and the subtitle fix follows
            // either way.
            if (mVideoPlayerControlsFragment != null) {
                mVideoPlayer.seekMediaPlayerToPosition(adBreakTime);
            }
            fixSubtitleIssue();
        }

        @Override
        public void onSubtitleAvailable() {
            if (mVideoPlayerControlsFragment != null) {
                mVideoPlayerControlsFragment.showSubtitleButton(true);
                // The cast view's subtitle button is shown together with the local one, and only
                // when the controls fragment exists.
                mChromeCastVideoView.showSubtitleButton();
            }
        }

        @Override
        public void onVideoError() {
            // Posted through runOnUiThread so the error panel views are touched on the UI thread,
            // whichever thread reports the error.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showVideoError();
                    releaseVideoPlayer();
                }
            });
            sendVideoEventToGA("OnMediaError | " + mVideoPlayer.getContentProgress());
        }
    };

    /**
     * Turns a stream position that includes ads into a content-only position by subtracting every
     * ad break that starts strictly before it. For example, with breaks at 0 s lasting 30 s and at
     * 600 s lasting 60 s, position 700000 ms becomes 700000 - 90000 = 610000.
     */
    private int removeAdsFromPositionTime(int position) {
        Log.d(TAG,"position pre removeAdsFromPositionTime return position" + position);
        int duration = 0;
        // With no breaks, or a position of 0 or less, nothing is subtracted and the position is
        // returned unchanged.
        if (mStream.getAdBreaks() != null && position > 0) {
            for (int i = 0; i < mStream.getAdBreaks().size(); i++) {
                // Break start times are in seconds and are scaled to milliseconds to compare with
                // the position; a break starting exactly at the position is not subtracted.
                if((mStream.getAdBreaks().get(i).getStartTime()*1000) < position)
                {
                    duration =  duration + (mStream.getAdBreaks().get(i).getDuration()*1000);
                    Log.d(TAG,"duration return position" + duration);
                }
            }

        }
        position = position - duration;
        Log.d(TAG,"removeAdsFromPositionTime return position" + position);
        return position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, which is why
        // setWindowCharacteristics runs first.
        super.onCreate(savedInstanceState);
        setWindowCharacteristics();
        setupDefaultCookie();
        setContentView(R.layout.activity_video);

        // Data is loaded only on a fresh start and only when the cast device is not already
        // playing this pid; in that case initChromeCast later adopts the running cast session.
        if (savedInstanceState == null && !ChromeCastController.getInstance().isChromecastPlayingVideo(findPidForChromecast())) {
            loadData();
        }


        mChromeCastVideoView = (ChromeCastVideoViewFragment) getFragmentManager().findFragmentById(R.id.chromeCastVideoView);
        // The cast overlay starts hidden; setOverlayVideoInfoViewVisibility shows it once a cast
        // session is connected.
        getFragmentManager().beginTransaction().hide(mChromeCastVideoView).commit();

        ChromeCastController.getInstance().initialize(this);
    }

    private void setupDefaultCookie() {
        CookieHandler currentHandler = CookieHandler.getDefault();
        // The handler is replaced only when another one is installed, so repeated onCreate calls
        // keep the same manager and its stored cookies.
        if (currentHandler != defaultCookieManager) {
            CookieHandler.setDefault(defaultCookieManager);
        }
    }

    private void setAudioCapabilities() {
        // The receiver reports back through onAudioCapabilitiesChanged; onResume registers it only
        // when no cast session is connected, and onPause unregisters it.
        audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(getApplicationContext(), this);
        audioCapabilitiesReceiver.register();
    }

    private void setWindowCharacteristics() {
        // Hide the window title and go fullscreen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Runs after the stream has loaded and the player has been paused, and decides where playback
     * happens.
     */
    private void initChromeCast() {
        if (ChromeCastController.getInstance().isConnected()) {
            setOverlayVideoInfoViewVisibility(true);
            // When the device is not yet casting this pid, casting starts from the saved watched
            // point with the local stream and ad decision data.
            if (!ChromeCastController.getInstance().isChromecastPlayingVideo(findPidForChromecast())) {
                showLoadingView();
                mChromeCastVideoView.switchToVideoMode();
                watchedPointForVideoData();
                ChromeCastController.getInstance().startVideo(mVideoData, mEpisode, mVideoData.getPosition(), mVideoPlayer.getStream(), getAdDecisioningData());
                Log.d(TAG,"startVideo from initChromecast");
            } else {
                // The device is already casting this video, so the overlay copies its state: the
                // video data, ad or video mode, and ad cue points.
                hideLoadingView();
                mChromeCastVideoView.setVideoData(ChromeCastController.getInstance().getVideoDataCasting());
                if (ChromeCastController.getInstance().isAdPlaying()) {
                    mChromeCastVideoView.switchToAdMode();
                } else {
                    mChromeCastVideoView.switchToVideoMode();
                }
                mChromeCastVideoView.setAdCuePoints(ChromeCastController.getInstance().getCurrentAdCuePoints());
            }
        } else {
            // With no cast session, local playback starts and isPlaying is set by hand, because
            // the controls' onStart callback is not involved here.
            mVideoPlayer.play();
            isPlaying = true;
        }
    }

    private void getVideoDataFromId(String videoId) {
        dataFactory = new DetailFeedDataFactory(this);
        dataFactory.getDetailsFeed(new DetailFeedDataFactory.DetailFeedDataFactoryCallback() {
            @Override
            public void onRecivedData(DetailFeedResponse response) {

                if (response != null) {
                    downloadVideoData(response.getDetails().getPid());
                } else {
                    showVideoError();
                }
            }

            @Override
            public void onError(Exception exception) {
                Log.d(TAG, "exception : " + exception);
                showVideoError();
            }
        }, videoId, false);
    }

    private void setOverlayVideoInfoViewVisibility(boolean visibility) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
        // Acts only on a real change: showing a hidden overlay first switches it to loading mode,
        // and hiding acts only on a visible overlay. Other cases commit an empty transaction.
        if (mChromeCastVideoView.isHidden() && visibility) {
            mChromeCastVideoView.switchToLoadingMode();
            ft.show(mChromeCastVideoView);
        } else if (!mChromeCastVideoView.isHidden() && !visibility) {
            ft.hide(mChromeCastVideoView);
        }
        try {
            ft.commit();
        } catch (Exception e) {
        }
    }

    /**
     * The "pid" extra is used first, then the SHOW_ID pid of newIntent, then the pid of the wrapped
     * VideoData. The result is null when none exists.
     */
    private String findPidForChromecast() {
        final Intent intent = getIntent();
        String pid = intent.getStringExtra(EXTRA_PID);
        if (pid == null) {
            pid = intent.getStringExtra(SHOW_ID);
        }
        if (pid == null && intent.hasExtra(VIDEO)) {
            pid = ((VideoData) Parcels.unwrap(intent.getParcelableExtra(VIDEO))).getPid();
        }
        return pid;
    }

    private static final String VIDEO = "VIDEO";
    private static final String URL = "URL";
    private static final String MORE = "MORE";

    /**
     * Precedence: VIDEO data plays directly. Otherwise the URL item, or an INDEX into recently
     * watched, or the SHOW_ID pid of newIntent, is fetched by pid. With none, an error is shown.
     * INDEX -1 means absent and RESTART resets the saved position to 0.
     */
    private void loadData() {
        final Intent intent = getIntent();
        mVideoData = Parcels.unwrap(intent.getParcelableExtra(VIDEO));
        mEpisode = Parcels.unwrap(intent.getParcelableExtra(URL));
        moreEpisodes = Parcels.unwrap(intent.getParcelableExtra(MORE));
        show_pause_state = intent.getStringExtra("SHOW_PAUSE_STATE");

        // -1 is the default when no INDEX extra is given, and it means the recently watched list
        // is not used.
        int position = intent.getIntExtra("INDEX", -1);
        isRestart = intent.getBooleanExtra("RESTART", false);

        if (position != -1) {
            // The INDEX selects an item from RecentlyWatchedManager's content item list; that item
            // replaces any URL item read above.
            mEpisode = RecentlyWatchedManager.getInstance(this).getContentItem().get(position);
            isFromRecentlyWatched = true;
            if (isRestart) {
                mEpisode.setPosition(0);
            }

        }

        if (mVideoData != null) {
            Log.d(TAG, "mdialog bugfix mVideoData != null:");
            // The related-video request runs in parallel with playback setup; its result is needed
            // only when casting finishes and auto-advance runs.
            requestRelatedVideo(mVideoData.getPid());
            loadVideoData();
        } else if (mEpisode != null) {
            Log.d(TAG, "mdialog bugfix mEpisode != null :");
            // An explicit "pid" extra takes priority over the pid stored on the episode item.
            String pid = intent.getStringExtra(EXTRA_PID);
            if (pid == null) {
                pid = mEpisode.getPid();
            }
            isVideoError = false;
            downloadVideoData(pid);
        } else if (intent.getStringExtra(SHOW_ID) != null) {
            downloadVideoData(findPidForEpisode());
        } else {
            Log.d(TAG, "mdialog bugfix OnVideoDataFailed :");
            showVideoError();
        }
    }

    private void setPositionFromRecentlyWatched(int position) {
        mVideoData = RecentlyWatchedManager.getInstance(this).getEpisodes().get(position);

        if (isRestart) {
            mVideoData.setPosition(0);
        }
    }

    private String findPidForEpisode() {
        String episodePid = getIntent().getStringExtra(SHOW_ID);
        if (episodePid == null) {
            episodePid = mEpisode.getPid();
        }
        return episodePid;
    }

    private void downloadVideoData(final String pid) {
        // A new factory is created for each request, and the callback runs loadVideoData once the
        // data arrives.
        mDataFactory = new VideoDataFactory(this);
        mDataFactory.getEpisodeVideoData(pid, new VideoDataFactory.VideoDataCallback() {
            @Override
            public void OnVideoDataReceived(VideoData videoData) {
                mVideoData = videoData;
                // The returned data's public URL gets the switch query parameter added; later
                // steps append "&" parameters to this URL.
                mVideoData.setPublicUrl(mVideoData.getPublicUrl()+"?switch=mdialogstage");
                // The requested pid is written onto the returned data, so later lookups and
                // analytics use the pid that was asked for.
                mVideoData.setPid(pid);
                requestRelatedVideo(pid);
                loadVideoData();

            }

            @Override
            public void OnVideoDataFailed(Exception exception) {
                showVideoError();
            }
        });
    }

    private void requestRelatedVideo(String videoId) {
        mRelatedDataFactory = new RelatedDataFactory();
        mRelatedDataFactory.getRelatedDetails(this, videoId, new RelatedDataFactory.RelatedDetailsDataReceivedCallback() {
            @Override
            public void onRelatedDetailsDataReceived(RelatedDetailsResponse response) {
                // Only a successful response is kept; on failure mRelatedVideo stays as it was,
                // which is null on the first load, and goToAutoAdvanceIfNeeded then does nothing.
                if (response.isSuccess()) {
                    mRelatedVideo = response.getRelated();
                }
            }

            @Override
            public void onRelatedDetailsDataFailed(VolleyError exception) {
            }
        });
    }

    /**
     * Called once the data is known and again after a successful sign-in. It either authorises the
     * video, opens sign-in, or goes straight to the unauthenticated load, and each path ends in
     * initUI once playback is allowed.
     */
    private void loadVideoData() {
        if (mVideoData != null) {
            sendVideoEventToGA("OnPlayButtonClicked");

            if (mVideoData.isAuthRequired()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AuthenticationManager.getInstance().isAuthenticated(new AuthenticationManager.AuthenticationCallback() {
                            @Override
                            public void onAuthenticated(boolean isAuthenticated) {
                                // Authenticated users still need per-video authorisation; others
                                // are sent to sign-in, but only the first time.
                                if (isAuthenticated) {
                                    authoriseVideoData(mVideoData);
                                } else {
                                    initAuthRequiredUI();
                                }
                            }

                            @Override
                            public void onLoggedOut() {

                            }
                        });
                    }
                });
            } else {
                loadUnauthVideo();
            }
        } else {
            showVideoError();
        }
    }

    private void loadUnauthVideo() {
        // A random UUID value makes each load's URL distinct; a second call would append the
        // parameters again.
        mVideoData.setPublicUrl(mVideoData.getPublicUrl() + "&manifest=m3u&unused="+ UUID.randomUUID().toString());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                canPlayContent = true;
                initUI();
            }
        });
    }

    /**
     * Finds the saved position for this video in the recently watched list, matching the episode
     * id when an episode exists or the pid otherwise. It stores the result on mVideoData and
     * returns it, with 0 when nothing matches. A value above 0 marks the playback as a resume.
     */
    private Integer watchedPointForVideoData() {
        Integer timePoint = 0;

        final String videoId;
        if (mEpisode != null) {
            videoId = mEpisode.getId();
            timePoint = findWatchedPositionForCurrentEpisode(videoId);
            mVideoData.setPosition(timePoint.intValue());
            isVideoBeingResumed = timePoint > 0;
        } else {
            videoId = mVideoData.getPid();
            timePoint = findWatchedPositionForCurrentEpisodeFromPid(videoId);
            mVideoData.setPosition(timePoint.intValue());
            isVideoBeingResumed = timePoint > 0;
        }
        if (isVideoBeingResumed) {
            isFromRecentlyWatched = true;
        }
        return timePoint;
    }

    /**
     * Returns the first matching entry's position; items with a null id are skipped, and an empty
     * list gives 0.
     */
    private Integer findWatchedPositionForCurrentEpisode(String videoId) {
        Integer timePoint = 0;
        ArrayList<ContentItem> episodes = RecentlyWatchedManager.getInstance((getApplicationContext())).getContentItems();
        for (ContentItem episode : episodes) {
            if (episode.getId() != null && episode.getId().equals(videoId)) {
                timePoint = episode.getPosition();
                break;
            }
        }
        return timePoint;
    }

    /**
     * Same search as by id, but it matches on the pid field, for videos opened without an episode
     * item.
     */
    private Integer findWatchedPositionForCurrentEpisodeFromPid(String videoId) {
        Integer timePoint = 0;
        ArrayList<ContentItem> episodes = RecentlyWatchedManager.getInstance((getApplicationContext())).getContentItems();
        for (ContentItem episode : episodes) {
            if (episode.getPid() != null && episode.getPid().equals(videoId)) {
                timePoint = episode.getPosition();
                break;
            }
        }
        return timePoint;
    }

    private void authoriseVideoData(final VideoData videoData) {
        // Authorisation uses the video's title, guid, rating, URL and scheme; the result arrives
        // as a token or as an error.
        AuthenticationManager.getInstance().startAuthorisation(mVideoData.getTitle(), mVideoData.getGuid(), mVideoData.getRating(), mVideoData.getPublicUrl(), mVideoData.getScheme(), new AuthenticationManager.AuthorisationCallback() {
            @Override
            public void onAuthorisedWithUrl(String url) {
            }

            @Override
            public void onAuthorisedWithToken(String token, String resourceId) {
                try {
                    // The token is URL-encoded as UTF-8 before being appended, so characters such
                    // as "+" or "&" in it do not break the query string.
                    mVideoData.setPublicUrl(mVideoData.getPublicUrl() + "&auth=" + URLEncoder.encode(token, "UTF-8"));
                    Log.d(TAG, "mdialog bugfix mVideoData public url updated with auth token");


                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Playback is allowed and the UI is built on the UI thread, even if the token
                // could not be appended.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        canPlayContent = true;
                        initUI();
                    }
                });
            }

            @Override
            public void onFailedAuthorisationWithError(final String error) {
                Log.d("VIDEO LOADING", "mdialog bugfix:onFailedAuthorisationWithError error" + error);
                // The error panel replaces the spinner, and canPlayContent is cleared so initUI
                // cannot start a player afterwards.
                hideLoadingView();
                exitReason = ERROR_EXIT_REASON;
                isShownError = true;
                canPlayContent = false;
                AuthenticationManager.getInstance().getSelectedProvider(new AuthenticationManager.SelectedProviderCallback() {
                    @Override
                    public void onProviderSelected(String userId, Mvpd mvpd) {
                        MVPDProvider mvpdProvider = MVPDManager.getInstance().mvpdProviderWithMvpd(mvpd);
                        TextView errorMessageTextView = (TextView) findViewById(R.id.errorMessageTextView);
                        findViewById(R.id.ageRestrictionPanel).setVisibility(View.VISIBLE);

                        Button ageRestrictionOkButton = (Button) findViewById(R.id.ageRestrictionOkButton);
                        final Button moreInfoButton = (Button) findViewById(R.id.moreInfoButton);

                        // The provider's own message is used only when it has a parental-control
                        // message and the error text mentions parental control; a network mention
                        // picks the provider's network message instead.
                        if (mvpdProvider.getParentalControlErrorMessage() != null && error.toLowerCase().contains("parental control")) {
                            String errorMessage;
                            if (error.toLowerCase().contains("network")) {
                                errorMessage = mvpdProvider.getNetworkErrorMessage();
                            } else {
                                errorMessage = mvpdProvider.getParentalControlErrorMessage();
                            }
                            errorMessageTextView.setText(errorMessage);
                            // A URL found inside the error text becomes the target of the
                            // more-info button; without one, the button is hidden.
                            final String errorUrl = URLParamEncoder.extractUrl(error);
                            if (!TextUtils.isEmpty(errorUrl)) {
                                moreInfoButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(WebViewActivity.newIntent(VideoActivity.this, errorUrl));
                                    }
                                });
                            } else {
                                moreInfoButton.setVisibility(View.GONE);
                            }
                        } else {
                            // For any other error, a generic not-authorised text is shown at full
                            // width, starting from the leading edge, with no more-info button.
                            errorMessageTextView.setGravity(Gravity.START);
                            errorMessageTextView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                            errorMessageTextView.setText(R.string.video_activity_error_not_authorized);
                            moreInfoButton.setVisibility(View.GONE);
                        }

                        ageRestrictionOkButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    }
                });
            }
        });
    }

    private void initAuthRequiredUI() {
        if (isFirstTimeSignIn) {
            signIn();
        }

        // Cleared after the first call, so a later unauthenticated result does not reopen sign-in.
        isFirstTimeSignIn = false;
    }

    private void signIn() {
        AuthenticationManager.getInstance().setRequestorScreen("Video");

        // The result comes back through onActivityResult, which reloads the video on RESULT_OK and
        // finishes otherwise.
        startActivityForResult(SignInProviderActivity.createIntent(this, getLocalyticsScreenName()), AUTHENTICATION_REQUEST_CODE);
        GoogleAnalyticsManager.getInstance().sendLogInEvent("Video", null);
    }

    private boolean checkIfFullEpisode() {
        if (mEpisode != null && mEpisode.isFullEpisode()) {
            return true;
        } else if (mEpisode == null && mVideoData.getVideoCategory() != null && mVideoData.getVideoCategory().toLowerCase().equals("tve-auth")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Nothing is saved without an episode item, a player, video data and some progress, or for
     * show clips and short-form videos.
     */
    private void saveVideoPositionInRecentlyWatched() {
        if (mEpisode == null || mVideoPlayer == null  || mVideoData == null || mVideoPlayer.getContentProgress() <= 0 || mVideoData.getVideoType().equals("Show Clip") || mVideoData.getVideoCategory().equals("Shortform")) {
            return;
        }

        // Positions within 2.5 s of the end are stored as 0, so a finished video starts again from
        // the beginning next time.
        int kOffset = 2500;

        int duration = mVideoPlayer.getMediaPlayerControl().getDuration();
        // For example, with a duration of 1800000 ms, a progress of 1798000 is not below 1797500
        // and is saved as 0, while 900000 is kept and then has the ad time removed. An unknown
        // duration of 0 or less also saves 0.
        int position = (duration > 0 && mVideoPlayer.getContentProgress() < (duration - kOffset)) ? (int) mVideoPlayer.getContentProgress() : 0;
        position = removeAdsFromPositionTime(position);
        if (mEpisode != null) {
            // The episode item carries the duration, content position and expiry date into the
            // recently watched store.
            mEpisode.setDuration(duration);
            mEpisode.setPosition(position);
            mEpisode.setExperationDate(mVideoData.getExperationDate());
            RecentlyWatchedManager.getInstance(this).saveContentItem(mEpisode);
        }

    }

    private void initUI() {
        Log.d(TAG, "initUI");
        // Runs only once, and only after data has arrived and playback has been allowed; the audio
        // capabilities callback can call it early without effect.
        if (mVideoData != null && !isUIInitialised && canPlayContent) {
            isUIInitialised = true;
            mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
            mVideoView = (ViewGroup) findViewById(R.id.videoPlayer);
            // The video container must be found before loadMdialogStream, which hands it to the
            // stream as the overlay view.
            videoContainer = (VideoContainerView) findViewById(R.id.video_container);
            mAdText = (TextView) findViewById(R.id.adText);




            View tapView = findViewById(R.id.tapView);
            tapView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHideSeekbar();
                }
            });


            // The stream is built before the player because the player's constructor reads the
            // stream's subtitle URL and takes the stream itself.
            if (!isDestroyed) {
                loadMdialogStream();
                initVideoPlayer();
            }
        }
    }

    /**
     * Called from onStreamLoaded: it wires the controls, pauses the new player, and lets
     * initChromeCast choose between local play and casting.
     */
    private void initVideoDetails() {
        initControlsFragment();
        initSubtitleView();
        mVideoPlayer.pause();
        initChromeCast();
        sendVideoEventToGA("OnPlayButtonClicked");
    }

    private void initSubtitleView() {

    }

    /**
     * The controls fragment is a static framework fragment in the layout; without it, no controls
     * callback is registered.
     */
    private void initControlsFragment() {
        mVideoPlayerControlsFragment = (VideoPlayerControlsFragment) (getFragmentManager().findFragmentById(R.id.mediaPlayerControl));

        if (mVideoPlayerControlsFragment != null) {
            mVideoPlayerControlsFragment.setupChromecastButton();
            mVideoPlayerControlsFragment.setMediaPlayerControl(mVideoPlayer.getMediaPlayerControl());
            mVideoPlayerControlsFragment.setCallback(videoPlayerControlsCallback);
        }
    }

    private void initVideoPlayer() {
        // Any earlier player is released and its views removed before a new one is added to the
        // same container.
        releaseVideoPlayer();

        mVideoView.removeAllViews();

        String videoTitle = "title";
        // A default ad holiday is created only when none exists, so later rebuilds reuse the same
        // object.
        if (mAdHoliday == null) {
            mAdHoliday = AdHoliday.createDefaultAdHoliday();
        }

        // The start position comes from watchedPointForVideoData, which also sets
        // isVideoBeingResumed for the first playback start.
        mVideoPlayer = new MDialogPlayer(this, (FrameLayout) mVideoView, watchedPointForVideoData(), mStream.getSubtitlesURL(), videoTitle, mStream, mAdHoliday.getAdHolidayDuration(), false);


        mVideoPlayer.setDelegate(videoPlayerCallback);
        Log.i("Delegate", "Set as " + videoPlayerCallback);
        sendVideoEventToGA("VideoStart");

    }


    /**
     * Combines the ad holiday, the video data and the signed-in provider into the key/value map
     * sent for ad decisions, both locally and when casting.
     */
    private HashMap<String, String> getAdDecisioningData() {
        Mvpd currentSignedMvpd = AuthenticationManager.getInstance().getCurrentProvider();
        return AdDecisioningData.buildAdDecissioningDataMap(mAdHoliday, mVideoData, currentSignedMvpd);
    }

    /**
     * Create a new StreamContext and Stream and assign them to the instance state.
     */
    protected void loadMdialogStream() {
        // Any earlier stream is destroyed first so only one is active for this activity.
        if (mStream != null) {
            mStream.destroy();
        }

        IFCApplication app = (IFCApplication) getApplicationContext();

        // A Hash Map with Tracking data from the client
        HashMap<String, String> trackingDataHash = new HashMap<String, String>();

        trackingDataHash.put("BUSINESS_NAME", "Test");
        trackingDataHash.put("APPLICATION_NAME", "Test-App");

        HashMap<String, String> adDecisionServerDataHash = getAdDecisioningData();
        Log.i("adDecisionServerData", adDecisionServerDataHash.toString());

        // Create a new StreamContext
        StreamContext streamContext = new StreamContext();

        // Spaces in the guid are encoded for the asset key; the asset key from strings.xml is the fallback
        String videoGuid = mVideoData.getGuid() != null ? mVideoData.getGuid().replaceAll(" ", "%20") : null;

        // The encoded guid is the asset key when present; for example "ab cd" becomes "ab%20cd".
        if (videoGuid != null) {
            streamContext.setAssetKey(videoGuid);
        } else {
            streamContext.setAssetKey(getResources().getString(R.string.asset_key));
        }


        //  Set the tracking data for the StreamContext, from the above Hash
        streamContext.setTrackingData(trackingDataHash);

        //   Set the AdDecision Server data for the StreamContext, from the above Hash
        streamContext.setAdDecisionServerData(adDecisionServerDataHash);

        // Create a Stream from the above StreamContext
        mStream = app.session.getStream(streamContext);
        mStream.setOverlayContainerView(videoContainer);
    }

    private String getAdTagUrl(VideoData videoData) {

        String provider;

        // Use "Unauth" when no authentication provider is signed in
        if (AuthenticationManager.getInstance().getCurrentProvider() == null) {
            provider = "Unauth";
        } else {
            provider = AuthenticationManager.getInstance().getCurrentProvider().getId();
        }

        String iu = String.format("3824/IFCMobile/%1$s/%2$s", "TVE-Auth", provider);

        String cust_params = "";
        try {
            cust_params = URLEncoder.encode("mvpd=" + provider, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        String guid = "";
        if (!videoData.getGuid().contains("-") && !videoData.getGuid().contains("!")) {
            guid = videoData.getGuid();
        } else {
            guid = "'"
                    + videoData.getGuid()
                    + "'";
        }

        return String.format(AD_URL, iu, cust_params, new Date().getTime(), guid );
    }

    private void showHideSeekbar() {
        if (mVideoPlayerControlsFragment != null) {
            mVideoPlayerControlsFragment.toggleVisibility();
        }
    }

    private void setProgressVisibility(boolean isVisible) {
        if (isVisible) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mProgressBar.getVisibility() != View.VISIBLE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.requestLayout();
                    }
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mProgressBar.getVisibility() != View.GONE) {
                        mProgressBar.setVisibility(View.GONE);
                        mProgressBar.requestLayout();
                    }
                }
            });
        }
    }

    /**
     * Sends the ComScore start that matches the current mode: an ad start with the ad length in
     * milliseconds, only while playing, or a content start with the player's duration.
     */
    private void sendContentPlaybackEvent() {
        if (isAdsInMode && isPlaying) {
            ComScoreManager.contentAdStarted(mVideoData, currentAdDuration*1000);
        } else if (!isAdsInMode && mVideoPlayer.getMediaPlayerControl() != null) {
            int duration = mVideoPlayer.getMediaPlayerControl().getDuration();
            ComScoreManager.contentPlaybackStarted(mVideoData, duration);
        }

    }

    /**
     * Captions are turned off now and re-enabled by subtitleHackRunnable a second later; calls
     * during ads, or with subtitles off, do nothing.
     */
    private void fixSubtitleIssue() {
        if(mVideoPlayerControlsFragment !=null && mVideoPlayerControlsFragment.isSubtitlesOn() && !isAdsInMode) {
            mVideoPlayer.disableCaptions();
            subtitleHackHandler.postDelayed(subtitleHackRunnable,1000);


        }
    }

    private void enableSubtitleAfterAd() {
        // Assumes the controls fragment exists, which holds once the stream has loaded and ads can
        // play.
        if(mVideoPlayerControlsFragment.isSubtitlesOn()) {
            mVideoPlayer.enableCaptions();
        }
    }

    private void disableSubtitleBeforeAd() {
        if(mVideoPlayerControlsFragment.isSubtitlesOn()) {
            mVideoPlayer.disableCaptions();
        }
    }

    private void enableVideoOverlay() {

        // No overlay appears without the pause state extra or before any content has played.
        if (show_pause_state == null || mVideoPlayer.getContentProgress() == 0) {
            return;
        }

        mVideoPlayerControlsFragment.show();
        mVideoPlayerControlsFragment.setOverlayDisplayed(true);

        // The overlay fragment is created on the first pause and reused after that, so later
        // pauses only make its container visible.
        if (detailOverlay == null) {
            if (mEpisode == null) {
                // Without an episode, one is built from the video data so the overlay has details
                // to show; as on search's items, its id is the pid, so a Resume finds its point.
                mEpisode = new ContentItem(mVideoData.getDescription(),
                        mVideoData.getSeason(),mVideoData.getEpisode(),mVideoData.getTitle(),mVideoData.getShow() );
                // Both pid and id are set to the video's pid, so a resume can find the saved point
                // by either field.
                mEpisode.setPid(mVideoData.getPid());
                mEpisode.setId(mVideoData.getPid());
            }

            // The overlay uses the support fragment manager, while the controls and cast views use
            // the framework one.
            detailOverlay = ContentDetailOverlay.newInstance(mEpisode,moreEpisodes,show_pause_state);
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.more_episodes_list, detailOverlay).commit();

            findViewById(R.id.more_episodes_list).setVisibility(View.VISIBLE);

        } else {

            findViewById(R.id.more_episodes_list).setVisibility(View.VISIBLE);
        }


    }



    private void hideVideoOverlay() {

        if (show_pause_state == null) {
            return;
        }

        ViewGroup.LayoutParams params = findViewById(R.id.more_episodes_list).getLayoutParams();
        // The container is sized to the current video view height before it is hidden, so it
        // matches the video area when it is next shown.
        params.height = mVideoView.getHeight();

        findViewById(R.id.more_episodes_list).setVisibility(View.GONE);

        if (mVideoPlayerControlsFragment != null) {
            mVideoPlayerControlsFragment.setOverlayDisplayed(false);
            // The overlay is dismissed on play, so the controls show the pause icon again.
            mVideoPlayerControlsFragment.showPauseIcon();
        }
    }

    private void setupStreamForCurrentFragment() {
        if (mVideoPlayerControlsFragment != null) {
            mVideoPlayerControlsFragment.setStream(mStream);
        }
    }

    /**
     * Shows the cannot-play panel whose close button finishes the activity. The cast overlay is
     * hidden unless the cast device is playing some video, and any local player is released.
     */
    private void showVideoError() {
        isVideoError = true;

        if (mVideoPlayerControlsFragment !=null) {
            mVideoPlayerControlsFragment.showSubtitleButton(false);
        }
        hideLoadingView();

        if (!ChromeCastController.getInstance().isChromecastPlayingAnyVideo()) {
            setOverlayVideoInfoViewVisibility(false);
        }

        final TextView errorMessageText = (TextView) findViewById(R.id.errorMessageText);
        final ViewGroup errorMsgPanel = (ViewGroup) findViewById(R.id.errorMsgPanel);
        errorMsgPanel.setVisibility(View.VISIBLE);
        errorMessageText.setVisibility(View.VISIBLE);

        errorMessageText.setText(R.string.video_activity_error_cannot_play);

        final Button okButton = (Button) findViewById(R.id.closeButton);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }


    @Override
    public void hideLoadingView() {
        // The bar is looked up on demand because loading can be shown or hidden before initUI has
        // stored it, for example on cast events or authorisation errors.
        if (mProgressBar == null) {
            mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        }
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code other than RESULT_OK, including a cancelled sign-in, closes the player.
        if (resultCode == RESULT_OK) {
            loadVideoData();
        } else {
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means getMessage receives cast events only
        // while the activity is in the foreground.
        IFCApplication.EVENT_BUS.register(this);
        isPlayerBackgrounded = false;

        ChromeCastController.getInstance().setSessionListener();
        // Local playback may resume when the cast device is playing something or no cast session
        // exists.
        boolean isAlreadyPlaying = ChromeCastController.getInstance().isChromecastPlayingAnyVideo() || !ChromeCastController.getInstance().isConnected();
        destroyActivityIfWifiDisconnected();

        // Only a player that was playing when paused is resumed, and the resume is reported to
        // ComScore.
        if (mVideoPlayer != null && isPlaying && isAlreadyPlaying) {
            mVideoPlayer.resume();
            sendContentPlaybackEvent();
        }


        if (ChromeCastController.getInstance().isChromecastPlayingVideo(findPidForChromecast())) {
            initChromeCast();
        }

        // A connected session keeps the cast overlay visible with the casting data; without one,
        // the overlay is hidden and the audio receiver is registered again.
        if (ChromeCastController.getInstance().isConnected()) {
            setOverlayVideoInfoViewVisibility(true);
            mChromeCastVideoView.setVideoData(ChromeCastController.getInstance().getVideoDataCasting());
        } else {
            setOverlayVideoInfoViewVisibility(false);
            setAudioCapabilities();
        }
        comScore.onEnterForeground();
        // The screen stays on while the activity is in the foreground; onPause clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void destroyActivityIfWifiDisconnected() {
        // Finishes when the cast overlay is visible and holds data but the session is no longer
        // connected.
        if (!mChromeCastVideoView.isChromeCastDataNull() && !ChromeCastController.getInstance().isConnected() && mChromeCastVideoView.isVisible()) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        IFCApplication.EVENT_BUS.unregister(this);
        ChromeCastController.getInstance().releaseSessionListener();
        // Set before pausing so a playback start reported later is paused by
        // onVideoPlaybackStarted.
        isPlayerBackgrounded = true;

        if (mVideoPlayer != null) {
            mVideoPlayer.pause();
        }

        // After the video has ended, its stop has already been sent.
        if (!isVideoEnded) {
            ComScoreManager.getInstance().stopped();
        }

        // The position is saved only when playing locally, meaning the cast overlay is not
        // visible.
        if (!mChromeCastVideoView.isVisible()) {
            saveVideoPositionInRecentlyWatched();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        comScore.onExitForeground();
        // The receiver is unregistered and set to null, so onResume can create and register a
        // fresh one.
        unRegisterAudioReceiver();
    }

    private void unRegisterAudioReceiver() {
        if(audioCapabilitiesReceiver != null) {
            audioCapabilitiesReceiver.unregister();
            audioCapabilitiesReceiver = null;
        }
    }

    @Subscribe
    public void getMessage(ChromecastEvent event) {
        switch (event.eventType) {
            case Selected:
                showLoadingView();
                setOverlayVideoInfoViewVisibility(true);
                // The local position is saved and read back into mVideoData so casting can start
                // from the same point; saving needs an episode item.
                if (mVideoPlayer != null) {
                    mVideoPlayer.pause();
                    saveVideoPositionInRecentlyWatched();
                    watchedPointForVideoData();
                }
                break;

            case Connected:
                // Casting starts only with data, a player and a stream; the local player is then
                // released, so further playback happens on the device only.
                if (mVideoData != null && mVideoPlayer != null && mStream != null) {
                    setOverlayVideoInfoViewVisibility(true);
                    showLoadingView();
                    ChromeCastController.getInstance().startVideo(mVideoData, mEpisode, mVideoData.getPosition(), mVideoPlayer.getStream(), getAdDecisioningData());
                    Log.d(TAG,"startVideo from Connected");
                    if (mVideoPlayerControlsFragment != null) {
                        mVideoPlayerControlsFragment.setControlsToVideoMode();
                    }
                    mChromeCastVideoView.switchToLoadingMode();
                    if (mVideoPlayer != null) {
                        mVideoPlayer.release();
                    }
                }
                break;

            case Disconnected:
                finish();

                break;

            case AdStarted:
                if (mVideoPlayerControlsFragment != null) {
                    mVideoPlayerControlsFragment.setControlsToAdsMode();
                    // The event data carries the ad progress value as an Integer.
                    mVideoPlayerControlsFragment.setAdProgress((Integer) event.data);
                }

                mChromeCastVideoView.switchToAdMode();
                if (ChromeCastController.getInstance().isPaused()) {
                    mChromeCastVideoView.displayPlayButton();
                } else {
                    mChromeCastVideoView.displayPauseButton();
                }
                break;

            case StreamLoaded:
                mChromeCastVideoView.switchToVideoMode();
                mChromeCastVideoView.enableScrubber();
                mChromeCastVideoView.displayPauseButton();
                break;

            case AdFinished:
                if (ChromeCastController.getInstance().isPlaying()) {
                    mChromeCastVideoView.switchToVideoMode();
                    mChromeCastVideoView.setAdCuePoints(ChromeCastController.getInstance().getCurrentAdCuePoints());
                    // Opened while the device already cast this video, the screen has no local
                    // controls or stream.
                    if (mVideoPlayerControlsFragment != null) {
                        mVideoPlayerControlsFragment.setControlsToVideoMode();
                    }
                    // The event data is the ad break's end time as an Integer. The nearest break
                    // before it on the local stream is marked watched, so a later local scrub no
                    // longer forces a seek back to it.
                    Integer endAdBreakTime = (Integer) event.data;
                    AdBreak adBreak = mStream != null ? mStream.getNearestPreviousAdBreak(endAdBreakTime) : null;
                    if(adBreak != null) {
                        adBreak.setUnwatched(false);
                    }
                }
                break;

            case AdBreaksLoaded:
                mChromeCastVideoView.setAdCuePoints(ChromeCastController.getInstance().getCurrentAdCuePoints());
                break;

            case ContentStarted:
                mChromeCastVideoView.setAdCuePoints(ChromeCastController.getInstance().getCurrentAdCuePoints());
                mChromeCastVideoView.displayPauseButton();
                mChromeCastVideoView.enableScrubber();
                mChromeCastVideoView.switchToVideoMode();
                mChromeCastVideoView.setVideoData(ChromeCastController.getInstance().getVideoDataCasting());
                break;

            case ContentFinished:
                // Auto-advance opens only when related data arrived earlier; the activity finishes
                // either way.
                goToAutoAdvanceIfNeeded();
                finish();
                break;

            case Error:
                finish();
                break;

            case Play:
                mChromeCastVideoView.displayPauseButton();
                break;

            case Pause:
                mChromeCastVideoView.displayPlayButton();
                break;

            default:
                break;
        }

        // Every event except Buffering ends with the spinner hidden, including the Selected and
        // Connected cases that show it above.
        if (event.eventType == ChromecastEventType.Buffering) {
            showLoadingView();
        } else {
            hideLoadingView();
        }
    }


    @Override
    public String getLocalyticsScreenName() {
        return getString(R.string.localytics_video_player);
    }

    @Override
    protected void onDestroy() {
        // A pending caption run is removed so it cannot touch a released player, and the ad
        // label's loop ends.
        subtitleHackHandler.removeCallbacks(subtitleHackRunnable);
        stopSearchAdLabelPosition();
        super.onDestroy();
        // Set after super.onDestroy; from then on initUI and onAudioCapabilitiesChanged do
        // nothing.
        isDestroyed = true;
        if (mVideoPlayerControlsFragment != null) {
            mVideoPlayerControlsFragment.stopUpdating();
            // The controls stop updating and the reference is dropped before the player is
            // released.
            mVideoPlayerControlsFragment = null;
        }
        releaseVideoPlayer();
        isPlaying = false;
    }

    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        if (isDestroyed) {
            return;
        }
        // Compared with the capabilities last stored; the first report always differs from the
        // initial null.
        boolean audioCapabilitiesChanged = !audioCapabilities.equals(this.audioCapabilities);
        // initUI runs for a first report or a change, but once the UI is built, its guard makes
        // this call do nothing.
        if (mVideoPlayer == null || audioCapabilitiesChanged) {
            this.audioCapabilities = audioCapabilities;
            initUI();
        }
    }

    /**
     * Sends a Google Analytics video event with the given action. The category is lowercased but
     * keeps its spaces, unlike the progress event, and the title goes through regExForGA. Nothing
     * is sent without a category and pid.
     */
    private void sendVideoEventToGA(String videoTime) {
        String videoTitle = "";
        if (mVideoData != null) {
            videoTitle = DisplayUtils.regExForGA(mVideoData.getTitle());
        }
        if (mVideoData != null && mVideoData.getVideoCategory() != null && mVideoData.getPid() != null) {
            GoogleAnalyticsManager.getInstance().sendVideoEvent(
                    "video | " + mVideoData.getVideoCategory().toLowerCase(),
                    mVideoData.getPid() + " | " + videoTitle,
                    videoTime
            );
        }

    }

    @Override
    public void onBackPressed() {
        // The player is released before finishing, and super.onBackPressed is not called.
        exitReason = CANCELLED_EXIT_REASON;
        releaseVideoPlayer();
        finish();
    }

    private void releaseVideoPlayer() {
        // Release also stops ComScore and clears its pid, but only when a player exists.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
            Log.e("video activity", "videoplayer destroyed");
            ComScoreManager.getInstance().stopped();
            ComScoreManager.resetPID();
        }
    }

    private void goToAutoAdvanceIfNeeded() {
        // mRelatedVideo is set only by a successful related-details response.
        if (mRelatedVideo != null) {
            startActivity(AutoAdvanceActivity.newIntent(this, mRelatedVideo, mVideoData.getDefaultThumbnailUrl()));
        }
    }

    @Override
    public void showLoadingView() {
        if (mProgressBar == null) {
            mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        }
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the pending label update and clears the handler, so the next ad can start a fresh
     * loop.
     */
    public void stopSearchAdLabelPosition() {
        if (mAdLabelHandler != null) {
            mAdLabelHandler.removeCallbacks(mAdLabelRunnable);
            mAdLabelHandler = null;
        }
    }

    public void startSearchAdLabelPosition() {

        // Only one loop runs at a time: a call made while a handler exists does nothing.
        if (mAdLabelHandler == null) {
            mAdLabelHandler = new Handler();
            mAdLabelRunnable = new Runnable() {
                public void run() {
                    // The label moves only while content is marked as playing, but the loop keeps
                    // rescheduling itself every 300 ms until stopped.
                    if (isPlaying) {
                        View childView;

                        // Find AD button in child views
                        Button adButton = null;
                        // If several Button children exist, the last one found is used.
                        for (int i = 0; i < videoContainer.getChildCount(); i++) {
                            childView = videoContainer.getChildAt(i);
                            if (childView instanceof Button) {
                                adButton = (Button) videoContainer.getChildAt(i);
                            }
                        }

                        int rightMarginAdText = getResources().getDimensionPixelSize(R.dimen.video_activity_ad_margin_right);

                        // Position "Ad Text" fiels relative to side ad button
                        if (adButton != null) {
                            // The label sits to the left of the ad button with a margin; for
                            // example, a button at x 1700, a label 100 wide and a margin of 16
                            // give x 1584.
                            mAdText.setX(adButton.getX() - mAdText.getWidth() - rightMarginAdText);
                        } else {
                            // Without a button, the label is aligned to the screen's right edge
                            // using the same margin.
                            int width = DisplayUtils.getScreenWidth(VideoActivity.this);
                            mAdText.setX(width - mAdText.getWidth() - rightMarginAdText);
                        }
                    }
                    mAdLabelHandler.postDelayed(this, 300);
                }
            };

            mAdLabelHandler.postDelayed(mAdLabelRunnable, 300);
        }
    }

}
