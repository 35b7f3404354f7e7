package com.rentario.android;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.rentario.android.http.LoaderException;
import com.rentario.android.stream.AdBreak;
import com.rentario.android.stream.StreamInfo;
import com.rentario.android.stream.TypedStream;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

/**
 * One stream of an asset with its server-inserted ad breaks. It loads its description from the
 * SSAI service in the background; then it holds the manifest and subtitles addresses and the ad
 * breaks, converts between stream time (ads included) and content time, and sends the breaks'
 * tracking pings as the player time passes them. Times are whole seconds unless named ms.
 */
public class Stream {

    private static final String TAG = "Stream";

    public enum Type {
        HLS
    }

    /**
     * Told on the main thread once the description has loaded or failed to load.
     */
    public interface LoadListener {
        void onStreamLoaded(Stream stream);

        void onStreamFailed(String message);
    }

    private final SessionContext mSessionContext;
    private final StreamContext mStreamContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private boolean mLoaded;
    private boolean mFailed;
    private String mFailureMessage;
    private volatile boolean mDestroyed;
    private LoadListener mLoadListener;

    private String mManifestURL;
    private String mSubtitlesURL;
    private ArrayList<AdBreak> mAdBreaks = new ArrayList<AdBreak>();
    private final HashSet<AdBreak> mStartPinged = new HashSet<AdBreak>();
    private final HashSet<AdBreak> mEndPinged = new HashSet<AdBreak>();
    private ViewGroup mOverlayContainerView;

    Stream(SessionContext sessionContext, StreamContext streamContext) {
        mSessionContext = sessionContext;
        mStreamContext = streamContext;
    }

    /**
     * GET <subDomain>/streams/<assetKey>?<query>, then the HLS stream it names, on a background
     * thread; the session tracking URL is pinged once both are in.
     */
    void load() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, String> params = new HashMap<String, String>();
                    if (mStreamContext.adDecisionServerData != null) {
                        params.putAll(mStreamContext.adDecisionServerData);
                    }
                    if (mStreamContext.trackingData != null) {
                        params.putAll(mStreamContext.trackingData);
                    }
                    String url = mSessionContext.subDomain + "/streams/" + mStreamContext.assetKey + "?"
                            + RequestHelper.buildQueryString(mSessionContext, params, true);
                    StreamInfo info = ResourceLoader.fetchStream(url);
                    URL typedStreamURL = RequestHelper.getHrefUrl(Type.HLS.name().toLowerCase(Locale.US), info.getJSONObject());
                    if (typedStreamURL == null) {
                        throw new LoaderException("no HLS stream");
                    }
                    TypedStream typedStream = ResourceLoader.fetchTypedStream(typedStreamURL.toString(), Type.HLS);
                    String subtitlesURL = RequestHelper.getSubtitleUrl(info.getJSONObject());
                    URL trackingURL = RequestHelper.getHrefUrl("tracking", info.getJSONObject());
                    if (trackingURL != null && !mDestroyed) {
                        sendSessionPing(trackingURL.toString());
                    }
                    postLoaded(typedStream, subtitlesURL);
                } catch (LoaderException e) {
                    postFailed(e.getMessage());
                } catch (Throwable e) {
                    // Whatever stops the load must reach the listener, or the player waits forever.
                    postFailed(String.valueOf(e));
                }
            }
        }).start();
    }

    private void sendSessionPing(String urlTemplate) {
        try {
            RequestHelper.sendPing(urlTemplate, mSessionContext, mStreamContext.trackingData);
        } catch (RuntimeException e) {
            // A macro without a value (e.g. no application key) must not fail the stream.
            Log.w(TAG, "session ping failed", e);
        }
    }

    private void postLoaded(final TypedStream typedStream, final String subtitlesURL) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mManifestURL = typedStream.getManifestURL();
                mSubtitlesURL = subtitlesURL;
                mAdBreaks = typedStream.getAdBreaks();
                mLoaded = true;
                if (!mDestroyed && mLoadListener != null) {
                    mLoadListener.onStreamLoaded(Stream.this);
                }
            }
        });
    }

    private void postFailed(final String message) {
        Log.w(TAG, "stream failed to load: " + message);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mFailed = true;
                mFailureMessage = message;
                if (!mDestroyed && mLoadListener != null) {
                    mLoadListener.onStreamFailed(message);
                }
            }
        });
    }

    /**
     * Sets the one listener (null removes it). When the load has already ended, the listener is
     * told soon after, on the main thread.
     */
    public void setLoadListener(final LoadListener listener) {
        mLoadListener = listener;
        if (listener != null && (mLoaded || mFailed)) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mDestroyed || mLoadListener != listener) {
                        return;
                    }
                    if (mLoaded) {
                        listener.onStreamLoaded(Stream.this);
                    } else {
                        listener.onStreamFailed(mFailureMessage);
                    }
                }
            });
        }
    }

    /** The manifest to play; null until loaded. */
    public String getManifestURL() {
        return mManifestURL;
    }

    /** The TTML subtitles; null until loaded or when the stream has none. */
    public String getSubtitlesURL() {
        return mSubtitlesURL;
    }

    /** The ad breaks in order of start time; empty until loaded. */
    public ArrayList<AdBreak> getAdBreaks() {
        return mAdBreaks;
    }

    /** Start times of the breaks after the stream's start. */
    public ArrayList<Integer> getMidRollStartTimes() {
        ArrayList<Integer> startTimes = new ArrayList<Integer>();
        for (AdBreak adBreak : mAdBreaks) {
            if (adBreak.getStartTime() > 0) {
                startTimes.add(adBreak.getStartTime());
            }
        }
        return startTimes;
    }

    /**
     * The stream second where content second contentSeconds plays: a break placed at that content
     * second plays before it. With a 15 s break at 0 and a 30 s break at stream second 615 (content
     * 600): content 0 -> 15, 599 -> 614, 600 -> 645.
     */
    public int getStreamTimeWithAds(int contentSeconds) {
        int streamSeconds = contentSeconds;
        for (AdBreak adBreak : mAdBreaks) {
            if (adBreak.getStartTime() <= streamSeconds) {
                streamSeconds += adBreak.getDuration();
            }
        }
        return streamSeconds;
    }

    /**
     * The content second at stream second streamSeconds; inside a break, the content second the
     * break is placed at. With the breaks above: 10 -> 0, 614 -> 599, 620 -> 600, 645 -> 600.
     */
    public int getStreamTimeWithoutAds(int streamSeconds) {
        int contentSeconds = streamSeconds;
        for (AdBreak adBreak : mAdBreaks) {
            int start = adBreak.getStartTime();
            if (streamSeconds >= start + adBreak.getDuration()) {
                contentSeconds -= adBreak.getDuration();
            } else if (streamSeconds > start) {
                contentSeconds -= streamSeconds - start;
            }
        }
        return contentSeconds;
    }

    /**
     * The last break that starts at or before the stream second, or null.
     */
    public AdBreak getNearestPreviousAdBreak(int seconds) {
        AdBreak nearest = null;
        for (AdBreak adBreak : mAdBreaks) {
            if (adBreak.getStartTime() <= seconds) {
                nearest = adBreak;
            }
        }
        return nearest;
    }

    /**
     * The player's position (stream ms). The first time it is inside a break, the break's start
     * URLs are pinged; the first time after that it is outside, its end URLs.
     */
    public void playerTimeUpdated(int playerTimeMs) {
        if (mDestroyed) {
            return;
        }
        for (AdBreak adBreak : mAdBreaks) {
            if (adBreak.contains(playerTimeMs)) {
                if (mStartPinged.add(adBreak)) {
                    RequestHelper.pingTrackingUrls(this, adBreak.getStartTrackingURLs());
                }
            } else if (mStartPinged.contains(adBreak) && mEndPinged.add(adBreak)) {
                RequestHelper.pingTrackingUrls(this, adBreak.getEndTrackingURLs());
            }
        }
    }

    /**
     * The view the app keeps over the video for the SDK; this stream draws nothing on it.
     */
    public void setOverlayContainerView(ViewGroup overlayContainerView) {
        mOverlayContainerView = overlayContainerView;
    }

    /**
     * Stops the stream: a load in flight is dropped, the listener is not told and no more pings
     * are sent.
     */
    public void destroy() {
        RequestHelper.destroyPreRoll(this);
        mLoadListener = null;
        mOverlayContainerView = null;
    }

    /**
     * Called by RequestHelper.destroyPreRoll: ends the stream's life before playback, so that a
     * load still in flight is ignored when it arrives.
     */
    void destroyPreRollStream() {
        mDestroyed = true;
    }

    /**
     * Called by RequestHelper.pingTrackingUrls, one thread per URL: fills the template's macros and
     * GETs it.
     */
    void pingTrackingURLs(String urlTemplate) {
        RequestHelper.sendPing(urlTemplate, mSessionContext, mStreamContext.trackingData);
    }
}
