/*
 * Checked exception holding a detail message, raised on 404 or 410 checks.
 */
package com.rentario.android.http;

public class ApiException extends Exception {

    private static final long serialVersionUID = -1388704798374896966L;

    public ApiException(String detailMessage) {
        super(detailMessage);
    }
}
