/*
 * Drives the framework MediaPlayer for one Stream. The constructor adds the surface and subtitle
 * layers and then waits on the stream's load listener. preparePlayer builds the player and
 * prepares it asynchronously, and onPrepared seeks to the start, begins a 250 ms poll on the main
 * looper and starts playback if asked. Each poll turns the player's position into playback-start,
 * ad-break and skip events for the delegate, and refreshes the subtitle line from TTML cues
 * fetched on a background thread. Flags such as mPrepared, mReleased and mPlaybackEnded are shared
 * by every path and decide whether the player may be touched. The delegate should be set before
 * the stream loads, since events found with no delegate are dropped.
 */
package com.google.android.libraries.mediaframework.videoplayer;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;

import com.google.android.libraries.mediaframework.R;
import com.rentario.android.Stream;
import com.rentario.android.stream.AdBreak;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Plays a Stream's manifest with the framework's MediaPlayer on a surface layer in the given
 * container, with a subtitle layer over it. It waits for the stream to load, prepares, and then
 * polls playback on the main looper to tell its delegate of playback and of the stream's ad breaks
 * as the position passes them. Positions are stream ms (ads included) unless named content.
 */
public class MDialogPlayer {

    private static final String TAG = "MDialogPlayer";
    /**
     * Ad entry, ad exit and subtitle changes are seen at the next poll, so each can lag the real
     * position by up to this long.
     */
    private static final int POLL_INTERVAL_MS = 250;

    /**
     * Events go to this delegate only while it is set. Because a callback may release the player,
     * the code checks mReleased again after most calls into it.
     */
    public interface MDialogPlayerDelegate {
        void onAdPlaybackStarted(AdBreak adBreak);

        /**
         * @param scrubPositionBeforeAd where to go on: the scrub target that the break was played
         *                              before, or else the position where the break ended (ms)
         */
        void onAdPlaybackEnded(float scrubPositionBeforeAd);

        /**
         * Sent after prepareAsync has been started and again on each MEDIA_INFO_BUFFERING_START.
         */
        void onVideoBuffering();

        /**
         * Sent once when the poll first finds the player playing, and again on every
         * MEDIA_INFO_BUFFERING_END, so it can arrive more than once.
         */
        void onVideoPlaybackStarted();

        /**
         * Sent once per completion; play or a seek re-arms it.
         */
        void onVideoPlaybackEnded();

        void onVideoResumed();

        /**
         * Sent from onPrepared after the start seek and before playback is started.
         */
        void onStreamLoaded();

        /** Whole seconds left in the break. */
        void onAdProgress(int currentAdProgress);

        /** Playback entered a break already watched; adBreakTime is its end (ms). */
        void onSkipAd(int adBreakTime);

        /**
         * Sent once, when prepared, if a subtitles URL is known by then.
         */
        void onSubtitleAvailable();

        /**
         * Sent for a failed stream load, a data source that cannot be set, or a playback error,
         * but never after release.
         */
        void onVideoError();
    }

    private final Stream mStream;
    /**
     * The poll and the posted cue results run on the main looper, so subtitle views are only
     * touched there.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final SurfaceView mSurfaceView;
    private final View mSubtitleContainer;
    private final TextView mSubtitlesView;
    /**
     * This is content time; onPrepared turns it into stream time with the ads added.
     */
    private final int mStartPositionMs;

    private MDialogPlayerDelegate mDelegate;
    private MediaPlayer mMediaPlayer;
    private String mSubtitlesUrl;
    /**
     * The surface and the player can appear in either order, so both preparePlayer and
     * surfaceCreated attach the display.
     */
    private boolean mSurfaceReady;
    private boolean mPrepared;
    /**
     * Once set, this is never cleared; every public entry point and listener checks it before
     * touching the player.
     */
    private boolean mReleased;
    /**
     * Holds the autoplay flag, then the last play or pause. onPrepared starts playback only if it
     * is true.
     */
    private boolean mPlayRequested;
    /**
     * Set once, and never reset, so onVideoPlaybackStarted comes from the poll only the first
     * time.
     */
    private boolean mPlaybackStarted;
    /**
     * While this is true, the position stays at the duration and the poll does no ad handling.
     * play and seek clear it.
     */
    private boolean mPlaybackEnded;
    /**
     * The last position read from the player, or the last seek target; getters return it when the
     * player cannot be read.
     */
    private int mPositionMs;
    private int mDurationMs;
    private int mBufferPercentage;

    /**
     * Non-null only while a break is being played as an ad.
     */
    private AdBreak mCurrentAdBreak;
    /**
     * The watched break last reported through onSkipAd. It stops that event repeating on every
     * poll while the position stays inside the break.
     */
    private AdBreak mSkippedAdBreak;
    /**
     * A value of -1 forces the first onAdProgress of each break.
     */
    private int mAdSecondsRemaining;
    /**
     * A value of -1 means no scrub target is pending.
     */
    private int mScrubPositionMs = -1;

    private boolean mCaptionsEnabled;
    /**
     * Cues are fetched at most once, even if the fetch fails.
     */
    private boolean mCuesRequested;
    /**
     * Stays null until the fetch returns, and remains null if it failed.
     */
    private ArrayList<Cue> mCues;

    /**
     * @param startPositionMs    content ms to start from (null or 0: the stream's start)
     * @param subtitlesUrl       the stream's subtitles, or null to take them from the stream once
     *                           it has loaded
     * @param title              not shown (this player has no title bar)
     * @param adHolidayDuration  not used: every unwatched break plays
     * @param autoPlay           start as soon as prepared; otherwise wait for play()
     */
    public MDialogPlayer(Activity activity, FrameLayout container, Integer startPositionMs, String subtitlesUrl,
                         String title, Stream stream, long adHolidayDuration, boolean autoPlay) {
        mStream = stream;
        // A null start is treated the same as 0, so no start seek is made.
        mStartPositionMs = startPositionMs != null ? startPositionMs : 0;
        mSubtitlesUrl = subtitlesUrl;
        mPlayRequested = autoPlay;

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Each layer is inflated without attaching and then added in order, so the subtitle layer
        // sits above the video surface.
        View surfaceLayer = inflater.inflate(R.layout.video_surface_layer, container, false);
        container.addView(surfaceLayer);
        mSurfaceView = (SurfaceView) surfaceLayer.findViewById(R.id.surface_view);
        // This is registered before any player exists; surfaceCreated only records readiness until
        // preparePlayer runs.
        mSurfaceView.getHolder().addCallback(mSurfaceCallback);

        View subtitleLayer = inflater.inflate(R.layout.subtitle_layer, container, false);
        container.addView(subtitleLayer);
        mSubtitleContainer = subtitleLayer.findViewById(R.id.subtitleContainer);
        mSubtitlesView = (TextView) subtitleLayer.findViewById(R.id.subtitles);
        // The layer stays hidden until enableCaptions.
        mSubtitleContainer.setVisibility(View.GONE);

        // Preparation waits for the stream to finish loading, and a failed load becomes
        // onVideoError.
        mStream.setLoadListener(new Stream.LoadListener() {
            @Override
            public void onStreamLoaded(Stream loaded) {
                preparePlayer();
            }

            @Override
            public void onStreamFailed(String message) {
                notifyError();
            }
        });
    }

    public void setDelegate(MDialogPlayerDelegate delegate) {
        mDelegate = delegate;
    }

    public Stream getStream() {
        return mStream;
    }

    private void preparePlayer() {
        // A player released before the stream loaded gets no MediaPlayer.
        if (mReleased) {
            return;
        }
        // A URL given to the constructor takes precedence over the stream's own.
        if (mSubtitlesUrl == null) {
            mSubtitlesUrl = mStream.getSubtitlesURL();
        }
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(mPreparedListener);
        mMediaPlayer.setOnCompletionListener(mCompletionListener);
        mMediaPlayer.setOnErrorListener(mErrorListener);
        mMediaPlayer.setOnInfoListener(mInfoListener);
        mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
        try {
            mMediaPlayer.setDataSource(mStream.getManifestURL());
            // If the surface does not exist yet, surfaceCreated attaches it later.
            if (mSurfaceReady) {
                mMediaPlayer.setDisplay(mSurfaceView.getHolder());
            }
            // Returns at once; the rest of the setup continues in mPreparedListener.
            mMediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot play " + mStream.getManifestURL(), e);
            notifyError();
            return;
        }
        // Buffering is reported only once preparation has actually begun.
        if (mDelegate != null) {
            mDelegate.onVideoBuffering();
        }
    }

    private final MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            if (mReleased) {
                return;
            }
            mPrepared = true;
            // This duration is in stream ms, ads included, and it is what the MediaController
            // reads.
            mDurationMs = mp.getDuration();
            if (mStartPositionMs > 0) {
                // Whole seconds go through the stream's ad mapping and the leftover ms are added
                // back. For example, 90500 gives startSeconds 90; if getStreamTimeWithAds(90) is
                // 150, the seek goes to 150500.
                int startSeconds = mStartPositionMs / 1000;
                seekMediaPlayerToPosition(mStream.getStreamTimeWithAds(startSeconds) * 1000 + mStartPositionMs % 1000);
            }
            // Polling starts only now, so poll can assume a prepared player.
            mHandler.post(mPollRunnable);
            if (mDelegate != null) {
                mDelegate.onStreamLoaded();
            }
            // The delegate may have released the player inside onStreamLoaded.
            if (!mReleased && mSubtitlesUrl != null && mDelegate != null) {
                mDelegate.onSubtitleAvailable();
            }
            // A play() from within onStreamLoaded may already have started playback.
            if (!mReleased && mPlayRequested && !mp.isPlaying()) {
                mp.start();
            }
        }
    };

    private final MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Guards against a repeat completion for the same end.
            if (mReleased || mPlaybackEnded) {
                return;
            }
            mPlaybackEnded = true;
            // The position is pinned to the end; getPosition stops reading the player until play
            // or a seek.
            mPositionMs = mDurationMs;
            // A break that runs to the end of the stream is marked watched and dropped without
            // onAdPlaybackEnded; only onVideoPlaybackEnded follows.
            if (mCurrentAdBreak != null) {
                mCurrentAdBreak.setUnwatched(false);
                mCurrentAdBreak = null;
            }
            if (mDelegate != null) {
                mDelegate.onVideoPlaybackEnded();
            }
        }
    };

    private final MediaPlayer.OnErrorListener mErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            Log.e(TAG, "playback error " + what + "/" + extra);
            notifyError();
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        }
    };

    private final MediaPlayer.OnInfoListener mInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            if (mDelegate == null || mReleased) {
                return false;
            }
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                mDelegate.onVideoBuffering();
                return true;
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                // The end of a stall is reported as playback starting again.
                mDelegate.onVideoPlaybackStarted();
                return true;
            }
            return false;
        }
    };

    private final MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            // Kept only for the MediaController's buffer bar.
            mBufferPercentage = percent;
        }
    };

    private final SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            mSurfaceReady = true;
            // The player already exists, so the new surface is attached now.
            if (mMediaPlayer != null && !mReleased) {
                mMediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mSurfaceReady = false;
            if (mMediaPlayer != null && !mReleased) {
                // The player is detached from the destroyed surface; a later surfaceCreated
                // attaches the new one.
                mMediaPlayer.setDisplay(null);
            }
        }
    };

    private void notifyError() {
        // Errors are silent after release or without a delegate.
        if (!mReleased && mDelegate != null) {
            mDelegate.onVideoError();
        }
    }

    private final Runnable mPollRunnable = new Runnable() {
        @Override
        public void run() {
            if (mReleased) {
                return;
            }
            poll();
            // poll may release the player through a delegate callback, and then the loop stops.
            if (!mReleased) {
                mHandler.postDelayed(this, POLL_INTERVAL_MS);
            }
        }
    };

    private void poll() {
        int position = getPosition();
        // Runs before any delegate call in this poll, so the player is still present here.
        if (!mPlaybackStarted && mMediaPlayer.isPlaying()) {
            mPlaybackStarted = true;
            if (mDelegate != null) {
                mDelegate.onVideoPlaybackStarted();
            }
        }
        // There is no ad handling after the end or without a delegate.
        if (!mReleased && !mPlaybackEnded && mDelegate != null) {
            updateAdBreak(position);
        }
        if (!mReleased && mCaptionsEnabled) {
            // Cue times are stream times, so the raw position is used.
            showSubtitleAt(getContentProgress());
        }
    }

    /**
     * Enters and leaves ad mode as the position passes the stream's breaks: an unwatched break
     * plays as an ad and is watched once left; a watched one is skipped.
     */
    private void updateAdBreak(int position) {
        if (mCurrentAdBreak != null) {
            // Still inside the break: only the seconds-left countdown is updated.
            if (mCurrentAdBreak.contains(position)) {
                reportAdProgress(position);
                return;
            }
            // The position has left the break, by playing through it or by a seek, so it now
            // counts as watched.
            mCurrentAdBreak.setUnwatched(false);
            mCurrentAdBreak = null;
            // A pending scrub target wins and is used only once. For example, a scrub to 600000
            // sent back to a break spanning 300000 to 330000 gives onAdPlaybackEnded(600000) when
            // the break is left.
            int target = mScrubPositionMs >= 0 ? mScrubPositionMs : position;
            mScrubPositionMs = -1;
            mDelegate.onAdPlaybackEnded(target);
            return;
        }
        AdBreak adBreak = adBreakAt(position);
        if (adBreak == null) {
            // Outside every break, the skipped break is forgotten, so entering it again reports
            // another skip.
            mSkippedAdBreak = null;
        } else if (adBreak.isUnwatched()) {
            mCurrentAdBreak = adBreak;
            // The -1 ensures the first countdown value is always sent.
            mAdSecondsRemaining = -1;
            mDelegate.onAdPlaybackStarted(adBreak);
            // The countdown is sent only if the delegate's callback left the player unreleased and
            // this break still current.
            if (!mReleased && mCurrentAdBreak == adBreak) {
                reportAdProgress(position);
            }
        } else if (adBreak != mSkippedAdBreak) {
            mSkippedAdBreak = adBreak;
            mDelegate.onSkipAd(adBreak.getEndTimeMs());
        }
    }

    private void reportAdProgress(int position) {
        // Seconds are rounded up. For example, end 330000 and position 318200 give 11800 ms, so
        // 11.8, reported as 12.
        int remaining = (int) Math.ceil((mCurrentAdBreak.getEndTimeMs() - position) / 1000.0);
        // Only changes are sent, which is roughly once a second.
        if (remaining != mAdSecondsRemaining) {
            mAdSecondsRemaining = remaining;
            mDelegate.onAdProgress(remaining);
        }
    }

    private AdBreak adBreakAt(int position) {
        // Returns the first break in getAdBreaks order whose contains accepts the position, or
        // null.
        for (AdBreak adBreak : mStream.getAdBreaks()) {
            if (adBreak.contains(position)) {
                return adBreak;
            }
        }
        return null;
    }

    /**
     * The player's position, or the last one known when it is not prepared or released.
     */
    private int getPosition() {
        // Reading stops after the end and after release, which freezes the value.
        if (mPrepared && !mReleased && !mPlaybackEnded) {
            mPositionMs = mMediaPlayer.getCurrentPosition();
        }
        return mPositionMs;
    }

    private boolean isPlaying() {
        // Returns false before prepare and after release without touching the player, which is
        // null after release.
        return mPrepared && !mReleased && mMediaPlayer.isPlaying();
    }

    public void play() {
        // Recorded even before prepare, so onPrepared starts playback then.
        mPlayRequested = true;
        if (mPrepared && !mReleased && !mMediaPlayer.isPlaying()) {
            // Replaying after completion lets the position move again.
            mPlaybackEnded = false;
            mMediaPlayer.start();
        }
    }

    public void pause() {
        // A pause before prepare cancels autoplay.
        mPlayRequested = false;
        if (isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    /**
     * Starts again after a pause. The caller reports this resume itself (VideoActivity.onResume
     * sends its content event right after), so the delegate hears no onVideoResumed for it.
     */
    public void resume() {
        play();
    }

    /**
     * Releases the player; later calls do nothing. Positions read afterwards are the last known.
     */
    public void release() {
        if (mReleased) {
            return;
        }
        // The position is read one last time while the player still exists, so later getters
        // report where playback stopped.
        getPosition();
        mReleased = true;
        mHandler.removeCallbacks(mPollRunnable);
        // A late stream load can no longer prepare a player.
        mStream.setLoadListener(null);
        mSurfaceView.getHolder().removeCallback(mSurfaceCallback);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public void seekMediaPlayerToPosition(int positionMs) {
        // Seeks before prepare or after release are ignored.
        if (mPrepared && !mReleased) {
            mPlaybackEnded = false;
            mMediaPlayer.seekTo(positionMs);
            // The target is stored at once, so the poll and the controls see it before the player
            // reports it.
            mPositionMs = positionMs;
        }
    }

    public void seekMediaPlayerToPosition(float positionMs) {
        // The fraction is dropped, so 1234.9 becomes 1234.
        seekMediaPlayerToPosition((int) positionMs);
    }

    /**
     * The scrub target (ms) to go on from once the break that a scrub was sent back to has played.
     */
    public void positionHasBeenScrubbed(int scrubPositionMs) {
        // updateAdBreak uses this once, as the onAdPlaybackEnded value, when the current break is
        // left.
        mScrubPositionMs = scrubPositionMs;
    }

    /**
     * The position played (ms, ads included), as VideoActivity reads it: it takes the ad time out
     * itself (removeAdsFromPositionTime) and compares it with the stream's duration.
     */
    public long getContentProgress() {
        return getPosition();
    }

    public MediaController.MediaPlayerControl getMediaPlayerControl() {
        return mMediaPlayerControl;
    }

    /**
     * Stream positions; 0 (and not playing) until prepared, the last known after release.
     */
    private final MediaController.MediaPlayerControl mMediaPlayerControl = new MediaController.MediaPlayerControl() {
        @Override
        public void start() {
            play();
        }

        @Override
        public void pause() {
            MDialogPlayer.this.pause();
        }

        @Override
        public int getDuration() {
            // Returns 0 until prepared.
            return mDurationMs;
        }

        @Override
        public int getCurrentPosition() {
            return getPosition();
        }

        @Override
        public void seekTo(int pos) {
            seekMediaPlayerToPosition(pos);
        }

        @Override
        public boolean isPlaying() {
            return MDialogPlayer.this.isPlaying();
        }

        @Override
        public int getBufferPercentage() {
            return mBufferPercentage;
        }

        @Override
        public boolean canPause() {
            return true;
        }

        @Override
        public boolean canSeekBackward() {
            return true;
        }

        @Override
        public boolean canSeekForward() {
            return true;
        }

        @Override
        public int getAudioSessionId() {
            // Returns 0 when there is no prepared player.
            return mPrepared && !mReleased ? mMediaPlayer.getAudioSessionId() : 0;
        }
    };

    /**
     * Shows the subtitle layer; the first time, its TTML is loaded in the background.
     */
    public void enableCaptions() {
        mCaptionsEnabled = true;
        mSubtitleContainer.setVisibility(View.VISIBLE);
        // Without a URL there are no cues, and the layer shows empty text.
        if (!mCuesRequested && mSubtitlesUrl != null) {
            mCuesRequested = true;
            loadCues(mSubtitlesUrl);
        }
        // The current line is shown at once instead of waiting for the next poll.
        showSubtitleAt(getContentProgress());
    }

    public void disableCaptions() {
        // Cues are kept, so enabling captions again does not fetch them again.
        mCaptionsEnabled = false;
        mSubtitleContainer.setVisibility(View.GONE);
    }

    private void showSubtitleAt(long positionMs) {
        String text = "";
        if (mCues != null) {
            for (Cue cue : mCues) {
                // Spans are half-open, and the first match wins. For example, a cue from 5000 to
                // 7500 shows at 5000 and at 7499 but not at 7500.
                if (positionMs >= cue.begin && positionMs < cue.end) {
                    text = cue.text;
                    break;
                }
            }
        }
        // Empty text clears any previous line when no cue covers the position.
        mSubtitlesView.setText(text);
    }

    /** A TTML paragraph: its text and its span in stream time (ms, ads included). */
    private static class Cue {
        final long begin;
        final long end;
        final String text;

        Cue(long begin, long end, String text) {
            this.begin = begin;
            this.end = end;
            this.text = text;
        }
    }

    private void loadCues(final String url) {
        // Network reading and parsing happen off the main thread; only the result comes back
        // through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<Cue> cues = null;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    InputStream in = connection.getInputStream();
                    cues = parseTtml(in);
                    in.close();
                } catch (Exception e) {
                    Log.w(TAG, "subtitles not loaded: " + url, e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                final ArrayList<Cue> loaded = cues;
                // The result is posted even on failure, so mCues is set on the main thread, where
                // showSubtitleAt reads it.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mCues = loaded;
                        // A released player keeps the cues but does not touch its views.
                        if (mCaptionsEnabled && !mReleased) {
                            showSubtitleAt(getContentProgress());
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Reads each <p begin=".." end=".."> of the document; <br/> becomes a line break.
     */
    private static ArrayList<Cue> parseTtml(InputStream in) throws Exception {
        ArrayList<Cue> cues = new ArrayList<Cue>();
        XmlPullParser parser = Xml.newPullParser();
        // With namespaces on, getName gives local names, so prefixed "p" and "br" tags still
        // match.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, "UTF-8");
        StringBuilder text = null;
        long begin = 0;
        long end = 0;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // Each paragraph start takes its times and opens a new text buffer.
            if (event == XmlPullParser.START_TAG && "p".equals(parser.getName())) {
                begin = parseTime(parser.getAttributeValue(null, "begin"));
                end = parseTime(parser.getAttributeValue(null, "end"));
                text = new StringBuilder();
            } else if (event == XmlPullParser.START_TAG && "br".equals(parser.getName()) && text != null) {
                text.append('\n');
            } else if (event == XmlPullParser.TEXT && text != null) {
                // Each text piece is trimmed before it is appended.
                text.append(parser.getText().trim());
            } else if (event == XmlPullParser.END_TAG && "p".equals(parser.getName()) && text != null) {
                // Closing the paragraph emits the cue and closes the buffer.
                cues.add(new Cue(begin, end, text.toString()));
                text = null;
            }
        }
        return cues;
    }

    /**
     * TTML times: clock "hh:mm:ss(.fff)", or an offset "12.5s", "500ms", "2m", "1h".
     */
    private static long parseTime(String value) {
        value = value.trim();
        if (value.contains(":")) {
            double seconds = 0;
            // Each colon part shifts the total up by 60. For example, "01:02:03.5" gives
            // (1*60+2)*60+3.5 = 3723.5 s, which is 3723500 ms.
            for (String part : value.split(":")) {
                seconds = seconds * 60 + Double.parseDouble(part);
            }
            return (long) (seconds * 1000);
        }
        // This is checked before the one-letter units because "500ms" also ends in s.
        if (value.endsWith("ms")) {
            return (long) Double.parseDouble(value.substring(0, value.length() - 2));
        }
        // The last character picks the unit and the rest is the number. For example, "12.5s" gives
        // 12500 and "2m" gives 120000; any other letter counts as seconds.
        double number = Double.parseDouble(value.substring(0, value.length() - 1));
        switch (value.charAt(value.length() - 1)) {
            case 'h':
                return (long) (number * 3600000);
            case 'm':
                return (long) (number * 60000);
            default:
                return (long) (number * 1000);
        }
    }
}
