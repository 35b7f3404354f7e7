// Stand-in for the Adobe Pass AccessEnabler Android SDK (not served by any registry here):
// the kind of a tracking event handed to IAccessEnablerDelegate.sendTrackingData.
package com.adobe.adobepass.accessenabler.models;

public class Event {

    public static final int EVENT_AUTHN_DETECTION = 0;
    public static final int EVENT_AUTHZ_DETECTION = 1;
    public static final int EVENT_MVPD_SELECTION = 2;

    private final int mType;

    public Event(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }
}
