// Stand-in for ExoPlayer r1's audio package (not served by any registry here): the audio
// encodings and channel count the output supports.
package com.google.android.exoplayer.audio;

import java.util.Arrays;

public class AudioCapabilities {

    private final int[] mSupportedEncodings;
    private final int mMaxChannelCount;

    public AudioCapabilities(int[] supportedEncodings, int maxChannelCount) {
        mSupportedEncodings = supportedEncodings.clone();
        Arrays.sort(mSupportedEncodings);
        mMaxChannelCount = maxChannelCount;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AudioCapabilities)) {
            return false;
        }
        AudioCapabilities that = (AudioCapabilities) other;
        return mMaxChannelCount == that.mMaxChannelCount && Arrays.equals(mSupportedEncodings, that.mSupportedEncodings);
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(mSupportedEncodings) + mMaxChannelCount;
    }
}
