// Stand-in for ExoPlayer r1's audio package (not served by any registry here): reports the audio
// output's capabilities. Here the output is fixed stereo 16-bit PCM, which never changes, so the
// listener is never called.
package com.google.android.exoplayer.audio;

import android.content.Context;
import android.media.AudioFormat;

public class AudioCapabilitiesReceiver {

    public interface Listener {
        void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities);
    }

    private final Context mContext;
    private final Listener mListener;

    public AudioCapabilitiesReceiver(Context context, Listener listener) {
        mContext = context;
        mListener = listener;
    }

    public AudioCapabilities register() {
        return new AudioCapabilities(new int[] {AudioFormat.ENCODING_PCM_16BIT}, 2);
    }

    public void unregister() {
    }
}
