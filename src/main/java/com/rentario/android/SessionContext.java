/*
 * Collects what the SDK sends about the app and the device. The constructor fills the device facts
 * once: OS, model, a random session id, the default time zone, the user agent and the connection
 * type at that moment. The app must call the setters for the sub domain and keys before streams
 * are requested. The fields are package-private so that the SDK classes read them directly.
 */
package com.rentario.android;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.TimeZone;
import java.util.UUID;

/**
 * What the SDK sends about the app and the device with every stream request and tracking ping
 * (RequestHelper reads the fields). The constructor fills the device facts; the app sets its keys.
 */
public class SessionContext {

    /**
     * Reported through getSdkVersion.
     */
    private static final String SDK_VERSION = "2.0.0";

    /** The player the app plays streams with. */
    public enum MDLGMediaPlayer {
        ExoPlayer
    }

    public enum ConnectionStatus {
        WIFI_CONNECTION("wifi"),
        CELLULAR_CONNECTION("cellular"),
        NO_CONNECTION("none");

        private final String mName;

        ConnectionStatus(String name) {
            mName = name;
        }

        /**
         * The value of the ${NETWORK} macro; never null.
         */
        public static String getName(ConnectionStatus status) {
            // Maps a null status to "unknown", so a macro never gets null.
            return status == null ? "unknown" : status.mName;
        }
    }

    String subDomain;
    String apiKey;
    String applicationKey;
    String applicationVersion;
    String osName;
    String osVersion;
    String model;
    String sessionId;
    String userAgent;
    TimeZone timeZone;
    Location location;
    ConnectionStatus connectionType;
    MDLGMediaPlayer playerType;

    public SessionContext(Context context) {
        osName = "Android";
        osVersion = Build.VERSION.RELEASE;
        model = Build.MODEL;
        // Each new instance gets a new random id, so two contexts never share a session id.
        sessionId = UUID.randomUUID().toString();
        timeZone = TimeZone.getDefault();
        String agent = System.getProperty("http.agent");
        // Uses the http.agent system property when it is set, and otherwise builds a string such
        // as "Android 9; Pixel".
        userAgent = agent != null ? agent : "Android " + osVersion + "; " + model;
        location = null;
        // This is a snapshot taken at construction and does not follow network changes;
        // setCurrentConnectionStatus updates it.
        connectionType = findConnectionStatus(context);
    }

    private static ConnectionStatus findConnectionStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as no connection.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return ConnectionStatus.NO_CONNECTION;
        }
        // Any connected network that is not Wi-Fi, ethernet included, is reported as cellular.
        return info.getType() == ConnectivityManager.TYPE_WIFI
                ? ConnectionStatus.WIFI_CONNECTION : ConnectionStatus.CELLULAR_CONNECTION;
    }

    /**
     * The SSAI service's base address; streams are under <subDomain>/streams/.
     */
    public void setSubDomain(String subDomain) {
        this.subDomain = subDomain;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setApplicationKey(String applicationKey) {
        this.applicationKey = applicationKey;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public void setPlayerType(MDLGMediaPlayer playerType) {
        this.playerType = playerType;
    }

    public void setCurrentConnectionStatus(ConnectionStatus connectionStatus) {
        this.connectionType = connectionStatus;
    }

    String getSdkVersion() {
        return SDK_VERSION;
    }
}
