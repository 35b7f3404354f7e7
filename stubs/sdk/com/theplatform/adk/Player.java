// Stand-in for thePlatform ADK (not served by any registry here): a player that only keeps its
// listeners, the release URL and a position. It plays nothing and sends no events; only the
// app's unused ContentVideoPlayer extends it. It declares none of that subclass's own methods.
package com.theplatform.adk;

import android.view.ViewGroup;
import android.widget.MediaController;

import com.theplatform.adk.player.event.api.ListenerRegistration;
import com.theplatform.adk.player.event.api.data.PlayerEventListener;
import com.theplatform.adk.videokernel.api.VideoImplementation;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The media-control view reports a duration and buffer percentage of 0 at all times, seekTo stores
 * any value unclamped, and start counts as playing once a release URL is set, whereas a real
 * player reports the media's own duration and progress.
 */
public class Player {

    public interface ErrorListener {
        void onError(PlayerError playerError);
    }

    public interface EventDispatcher {
        <E> ListenerRegistration addEventListener(Class<E> type, PlayerEventListener<E> listener);
    }

    public interface Lifecycle {
        void destroy();
    }

    private final ViewGroup mParent;
    private final VideoImplementation mVideoImplementation;
    private final List<Object> mListeners = new ArrayList<Object>();
    private URL mReleaseUrl;
    private boolean mPlaying;
    private int mPosition;

    public Player(ViewGroup parent, VideoImplementation videoImplementation) {
        mParent = parent;
        mVideoImplementation = videoImplementation;
    }

    public EventDispatcher asEventDispatcher() {
        return new EventDispatcher() {
            @Override
            public <E> ListenerRegistration addEventListener(Class<E> type, PlayerEventListener<E> listener) {
                // The event type is ignored; the listener is only added to the shared list, which
                // destroy empties.
                return register(listener);
            }
        };
    }

    public ListenerRegistration addErrorListener(ErrorListener listener) {
        return register(listener);
    }

    public MediaController.MediaPlayerControl asMediaPlayerControl() {
        return new MediaController.MediaPlayerControl() {
            @Override
            public void start() {
                mPlaying = mReleaseUrl != null;
            }

            @Override
            public void pause() {
                mPlaying = false;
            }

            @Override
            public int getDuration() {
                return 0;
            }

            @Override
            public int getCurrentPosition() {
                return mPosition;
            }

            @Override
            public void seekTo(int position) {
                mPosition = position;
            }

            @Override
            public boolean isPlaying() {
                return mPlaying;
            }

            @Override
            public int getBufferPercentage() {
                return 0;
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
                return 0;
            }
        };
    }

    public void playReleaseUrl(URL releaseUrl) {
        mReleaseUrl = releaseUrl;
        mPosition = 0;
    }

    public Lifecycle getLifecycle() {
        return new Lifecycle() {
            @Override
            public void destroy() {
                mPlaying = false;
                mReleaseUrl = null;
                mListeners.clear();
            }
        };
    }

    private ListenerRegistration register(final Object listener) {
        mListeners.add(listener);
        return new ListenerRegistration() {
            @Override
            public void remove() {
                mListeners.remove(listener);
            }
        };
    }
}
