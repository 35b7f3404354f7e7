// Stand-in for the Adobe Pass AccessEnabler Android SDK (not served by any registry here):
// the exception its factory (and the app's signature helper) throws.
package com.adobe.adobepass.accessenabler.api;

public class AccessEnablerException extends Exception {

    public AccessEnablerException(String message) {
        super(message);
    }

    public AccessEnablerException(String message, Throwable cause) {
        super(message, cause);
    }
}
