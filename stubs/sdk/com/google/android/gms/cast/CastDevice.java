// Stand-in for Google Play services Cast (not served by any registry here): a cast device.
package com.google.android.gms.cast;

public class CastDevice {

    private final String mFriendlyName;

    public CastDevice(String friendlyName) {
        mFriendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return mFriendlyName;
    }
}
