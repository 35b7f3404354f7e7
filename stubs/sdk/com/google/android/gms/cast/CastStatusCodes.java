// Stand-in for Google Play services Cast (not served by any registry here): status codes of
// cast sessions and media requests.
package com.google.android.gms.cast;

public class CastStatusCodes {

    public static final int SUCCESS = 0;
    public static final int CANCELED = 2101;
    public static final int REPLACED = 2103;

    public static String getStatusCodeString(int statusCode) {
        switch (statusCode) {
            case SUCCESS:
                return "SUCCESS";
            case CANCELED:
                return "CANCELED";
            case REPLACED:
                return "REPLACED";
            default:
                return "status code " + statusCode;
        }
    }
}
