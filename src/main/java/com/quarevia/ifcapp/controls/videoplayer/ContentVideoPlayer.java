/*
 * Wraps an ADK Player as a VideoPlayer. It turns release, media and error events into
 * ContentVideoPlayerCallback calls and adds resume-after-reload, retry and buffering detection.
 * setVideoPath starts a release from its URL. setCachedPosition and playFromCachedPosition arm a
 * seek that the next playing event performs to mCachedPosition, which pause and stopPlayback
 * refresh. Two java.util.Timer polls post to the main thread every 300 ms: one reports playing
 * after a seek once the position advances, and the other shows or hides the loader indicator when
 * the position stalls. destroy clears the callback, cancels the timers, removes the listeners and
 * destroys the player lifecycle.
 */
package com.quarevia.ifcapp.controls.videoplayer;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.quarevia.ifcapp.model.VideoData;
import com.theplatform.adk.Player;
import com.theplatform.adk.PlayerError;
import com.theplatform.adk.player.event.api.ListenerRegistration;
import com.theplatform.adk.player.event.api.data.MediaEndEvent;
import com.theplatform.adk.player.event.api.data.MediaPauseEvent;
import com.theplatform.adk.player.event.api.data.MediaPlayingEvent;
import com.theplatform.adk.player.event.api.data.MediaStartEvent;
import com.theplatform.adk.player.event.api.data.MediaUnPauseEvent;
import com.theplatform.adk.player.event.api.data.PlayerEventListener;
import com.theplatform.adk.player.event.api.data.ReleaseEndEvent;
import com.theplatform.adk.player.event.api.data.ReleaseStartEvent;
import com.theplatform.adk.videokernel.api.VideoImplementation;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ContentVideoPlayer extends Player implements VideoPlayer {

    private final ViewGroup mParentView;
    /**
     * Holds the handle from each registration so unregisterPlayerEvents can remove them all.
     */
    private ArrayList<ListenerRegistration> mEventListeners = new ArrayList<>();
    private ContentVideoPlayerCallback mCallback;

    /**
     * Armed by setCachedPosition and playFromCachedPosition, and consumed by the next playing
     * event, which seeks only when mCachedPosition is above zero.
     */
    private boolean mSeekAfterRelease;
    /**
     * mTimer drives the seek monitor and mPlayerTimer the buffering monitor. Each start creates a
     * new Timer, since a cancelled java.util.Timer cannot schedule again.
     */
    private Timer mTimer;
    private Timer mPlayerTimer;
    /**
     * Position from getCurrentPosition, captured on pause and stopPlayback or set from outside,
     * and used as the resume point after a reload.
     */
    private int mCachedPosition;
    private String mVideoPath;
    /**
     * Counts consecutive error retries; it is reset on media start and when the player gives up.
     */
    private int mRetryCount;
    /**
     * isLoaderActive is the value passed to onShowLoaderIndicator when a stall is reported;
     * isLoaderDisplayed makes the indicator show once per stall and hide once.
     */
    private boolean isLoaderActive = false;
    private boolean isLoaderDisplayed = false;

    /**
     * <p>Creates the player inside the given view and registers its event listeners.</p>
     *
     * @param parent     View layer upon which to attach the Player
     * @param impl       Video implementation used by the Player
     */
    public ContentVideoPlayer(ViewGroup parent, VideoImplementation impl) {
        super(parent, impl);

        mParentView = parent;

        registerPlayerEvents();


    }


    /**
     * Calls made by the polling timers arrive on the main looper through Handler posts.
     */
    public interface ContentVideoPlayerCallback {
        void onVideoLoadingStarted();

        void onVideoLoaded();

        void onVideoFinished();

        void onVideoPaused();

        void onVideoUnPaused();

        void onVideoSeeking();

        void onVideoPlaying();

        void onVideoError();

       void onShowLoaderIndicator(boolean shown);


    }


    private PlayerEventListener<ReleaseStartEvent> playerReleaseStartEvent = new PlayerEventListener<ReleaseStartEvent>() {
        @Override
        public void onPlayerEvent(ReleaseStartEvent releaseStartEvent) {


            Log.e("ContentVideoPlayer", "Release started");
            if (mCallback != null) {
                mCallback.onVideoLoadingStarted();

            }
        }
    };

    private PlayerEventListener<ReleaseEndEvent> playerReleaseEndEvent = new PlayerEventListener<ReleaseEndEvent>() {
        @Override
        public void onPlayerEvent(ReleaseEndEvent releaseEndEvent) {

            Log.e("ContentVideoPlayer", "Release ended");
            if (mCallback != null) {
                isLoaderActive =false;
                mCallback.onVideoFinished();

            }
        }
    };


    private PlayerEventListener<MediaStartEvent> playerMediaStartEvent = new PlayerEventListener<MediaStartEvent>() {
        @Override
        public void onPlayerEvent(MediaStartEvent mediaStartEvent) {

            Log.e("ContentVideoPlayer", "Media started");
            // A successful media start resets the retry count, so each new run of failures gets
            // two fresh retries.
            mRetryCount = 0;
            if (mCallback != null) {
                mCallback.onVideoLoaded();

            }
        }
    };


    private PlayerEventListener<MediaEndEvent> playerMediaEndEvent = new PlayerEventListener<MediaEndEvent>() {
        @Override
        public void onPlayerEvent(MediaEndEvent mediaEndEvent) {
            Log.e("ContentVideoPlayer", "Media ended");
        }
    };

    private PlayerEventListener<MediaPauseEvent> playerMediaPauseEvent = new PlayerEventListener<MediaPauseEvent>() {
        @Override
        public void onPlayerEvent(MediaPauseEvent mediaPauseEvent) {
            Log.e("ContentVideoPlayer", "Media paused");
            if (mCallback != null) {
                isLoaderActive = false;
                mCallback.onVideoPaused();

            }
        }
    };

    private PlayerEventListener<MediaUnPauseEvent> playerMediaUnPauseEvent = new PlayerEventListener<MediaUnPauseEvent>() {
        @Override
        public void onPlayerEvent(MediaUnPauseEvent mediaUnPauseEvent) {
            Log.e("ContentVideoPlayer", "Media unpaused");
            if (mCallback != null) {
                // Unpausing sets isLoaderActive, the value that a later stall report passes to
                // onShowLoaderIndicator.
                isLoaderActive = true;
                mCallback.onVideoUnPaused();

            }
        }
    };

    private PlayerEventListener<MediaPlayingEvent> playerMediaPlayingEvent = new PlayerEventListener<MediaPlayingEvent>() {
        @Override
        public void onPlayerEvent(MediaPlayingEvent mediaPlayingEvent) {

            Log.e("ContentVideoPlayer", "Media playing: " + mediaPlayingEvent.toDebugString());
            // On the resume path, the first playing event after a reload seeks instead of
            // reporting playing, and the seek monitor reports playing once the position moves. The
            // flag is cleared first so later playing events take the else branch. A cached
            // position of 0 plays from the start and leaves the flag set.
            if (mSeekAfterRelease && mCachedPosition > 0) {
                mSeekAfterRelease = false;
                if (mCallback != null) {
                    mCallback.onVideoSeeking();

                }
                Log.e("ContentVideoPlayer", "play from position: " + mCachedPosition);
                startMonitoringSeekingPosition();
                seekTo(mCachedPosition);
            } else {


                if (mCallback != null) {

                    mCallback.onVideoPlaying();



                }

                // Each playing event restarts the buffering monitor, cancelling its previous timer
                // first.
                loaderProgressWhenPlaying();


            }


        }
    };

    /**
     * Shared by both polling timers, which never run at once. mPreviousPosition holds the
     * position seen on the previous tick.
     */
    int mPreviousPosition = 0;
    /**
     * Counts the seek monitor's ticks where the position rose; at 3 it reports playing and resets.
     */
    int mPreviousPositionCounter = 0;
    /**
     * Counts consecutive stalled ticks in the buffering monitor; a forward move resets it.
     */
    int mCounterForLoader = 0;

    private Player.ErrorListener playerErrorListener = new ErrorListener() {
        @Override
        public void onError(PlayerError playerError) {
            Log.e("ContentVideoPlayer", "Media error: " + playerError.getMessage() + " " + playerError.getPlayerErrorType());
            // Up to two retries reload from the cached position, and a third consecutive error
            // gives up. Example: errors 1 and 2 retry with mRetryCount at 1 and 2; error 3 resets
            // it to 0 and calls onVideoError.
            if (mRetryCount < 2) {
                mRetryCount++;
                playFromCachedPosition();
            } else {
                mRetryCount = 0;
                if (mCallback != null) {
                    mCallback.onVideoError();

                }
            }
        }
    };


    public void setCallback(ContentVideoPlayerCallback callback) {
        mCallback = callback;
    }

    /**
     * Call this before playback starts so the first playing event resumes here; a value of 0 or
     * less plays from the start.
     */
    public void setCachedPosition(int cachedPosition) {
        mCachedPosition = cachedPosition;
        mSeekAfterRelease = true;
    }


    /**
     * Every handle is stored, the error listener's included, so destroy can undo them all.
     */
    private void registerPlayerEvents() {
        mEventListeners.add(asEventDispatcher().addEventListener(ReleaseStartEvent.getType(), playerReleaseStartEvent));
        mEventListeners.add(asEventDispatcher().addEventListener(ReleaseEndEvent.getType(), playerReleaseEndEvent));
        mEventListeners.add(asEventDispatcher().addEventListener(MediaStartEvent.getType(), playerMediaStartEvent));
        mEventListeners.add(asEventDispatcher().addEventListener(MediaEndEvent.getType(), playerMediaEndEvent));
        mEventListeners.add(asEventDispatcher().addEventListener(MediaPauseEvent.getType(), playerMediaPauseEvent));
        mEventListeners.add(asEventDispatcher().addEventListener(MediaUnPauseEvent.getType(), playerMediaUnPauseEvent));
        mEventListeners.add(asEventDispatcher().addEventListener(MediaPlayingEvent.getType(), playerMediaPlayingEvent));
        mEventListeners.add(addErrorListener(playerErrorListener));
    }

    /**
     * The list keeps its handles after removal; only destroy calls this.
     */
    private void unregisterPlayerEvents() {
        for (ListenerRegistration regs : mEventListeners) {

            regs.remove();
        }
    }

    public boolean isPlaying() {
        return asMediaPlayerControl().isPlaying();
    }

    /**
     * True once setVideoPath has run with a non-null path, even if that path was not a valid URL.
     */
    public boolean hasVideoUrl() {
        return mVideoPath != null;
    }

    public void startMonitoringSeekingPosition() {
        // A monitor left from an earlier reload, and the buffering timer of the earlier playback,
        // would share mPreviousPosition with this one.
        cancelTimers();
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on the timer's background thread, so the player is read and the
                // callback invoked only inside a post to the main looper.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example with positions 0, 300, 300, 600, 900: the rises come at the
                        // second, fourth and fifth ticks, so the fifth tick reports playing. A
                        // stall does not reset the count.
                        if (mPreviousPosition < getCurrentPosition()) {

                            mPreviousPositionCounter++;


                        }

                        mPreviousPosition = getCurrentPosition();

                        if (mPreviousPositionCounter == 3) {
                            mPreviousPositionCounter = 0;
                            // Cancelling here ends the monitor; mTimer stays cancelled until
                            // startMonitoringSeekingPosition replaces it.
                            mTimer.cancel();
                            if (mCallback != null) {
                                mCallback.onVideoPlaying();

                            }
                        }
                    }
                });
            }
        }, 0, 300);
    }


    @Override
    public void play() {
        asMediaPlayerControl().start();
    }

    @Override
    public void pause() {
        asMediaPlayerControl().pause();
        // The stored position is where playFromCachedPosition resumes after an error.
        mCachedPosition = asMediaPlayerControl().getCurrentPosition();
    }

    @Override
    public int getCurrentPosition() {
        return asMediaPlayerControl().getCurrentPosition();
    }

    @Override
    public void seekTo(int videoPosition) {
        asMediaPlayerControl().seekTo(videoPosition);
    }

    @Override
    public int getDuration() {
        return asMediaPlayerControl().getDuration();
    }


    @Override
    public void stopPlayback() {
        // Pauses and caches the position, the same as pause.
        asMediaPlayerControl().pause();
        mCachedPosition = asMediaPlayerControl().getCurrentPosition();
    }

    @Override
    public void setVideoPath(String videoPath) {
        mVideoPath = videoPath;
        try {
            // java.net.URL rejects a string with no known protocol; the exception is only printed,
            // so no release starts and no callback fires.
            playReleaseUrl(new URL(videoPath));

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void addPlayerCallback(VideoPlayer.PlayerCallback playerCallback) {

    }

    @Override
    public void setVisibility(boolean show) {

    }

    @Override
    public void setVideoData(VideoData videoData) {

    }

    @Override
    public void destroy() {
        // The callback is cleared first, so timer posts still queued report nothing.
        mCallback = null;
        cancelTimers();
        unregisterPlayerEvents();
        getLifecycle().destroy();
    }

    /**
     * Reloads the stored path and arms the seek, so the next playing event resumes at
     * mCachedPosition.
     */
    public void playFromCachedPosition() {
        if (mCallback != null) {
            mCallback.onVideoSeeking();

        }
        setVideoPath(mVideoPath);
        mSeekAfterRelease = true;
    }

    /** Cancels the seek monitor and the buffering timer, whichever of them exists. */
    private void cancelTimers() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mPlayerTimer != null) {
            mPlayerTimer.cancel();
        }
    }

    //This function displays loader indicator when video buffers and ignores sporadic buffering
    public void loaderProgressWhenPlaying() {
        // Only the buffering timer is replaced here; a running seek monitor is left alone.
        if (mPlayerTimer != null) {
            mPlayerTimer.cancel();
        }
        mPlayerTimer = new Timer();
        mPlayerTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {


                        // Example: after the position stops at 1000, three more readings of 1000
                        // raise the counter to 1, 2 and 3, about 900 ms of stall, and the third
                        // shows the indicator and resets the counter. A later reading above 1000
                        // hides it.
                        int currentPosition = getCurrentPosition();
                        // A reading of -1 neither counts as a stall nor resets the counter.
                        if (currentPosition != -1) {
                            if (mPreviousPosition == currentPosition) {

                                isLoaderActive = true;
                                mCounterForLoader++;
                            } else if (mPreviousPosition < currentPosition) {
                                mCounterForLoader = 0;
                            }
                        }

                        // The indicator is shown once per stall; isLoaderDisplayed blocks repeats
                        // until a forward move hides it.
                        if (mPreviousPosition == currentPosition && mCounterForLoader > 2 && !isLoaderDisplayed) {
                            if (mCallback != null) {
                                mCallback.onShowLoaderIndicator(isLoaderActive);

                            }
                            mCounterForLoader = 0;
                            isLoaderDisplayed = true;
                        } else if (isLoaderDisplayed) {
                            if (mPreviousPosition < currentPosition) {

                                if (mCallback != null) {
                                    mCallback.onShowLoaderIndicator(false);
                                }
                                isLoaderActive = false;
                                isLoaderDisplayed = false;
                            }

                        }

                        // Recorded on every tick, -1 included, so the next comparison uses this
                        // reading.
                        mPreviousPosition = currentPosition;

                    }
                });
            }
        }, 0, 300);
    }

}
