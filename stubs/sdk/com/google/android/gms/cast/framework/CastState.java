// Stand-in for the Google Cast framework (not served by any registry here): the cast states.
package com.google.android.gms.cast.framework;

public class CastState {

    public static final int NO_DEVICES_AVAILABLE = 1;
    public static final int NOT_CONNECTED = 2;
    public static final int CONNECTING = 3;
    public static final int CONNECTED = 4;
}
