// Stand-in for thePlatform ADK (not served by any registry here): an error a Player reports.
package com.theplatform.adk;

public class PlayerError {

    private final String mMessage;
    private final String mPlayerErrorType;

    public PlayerError(String message, String playerErrorType) {
        mMessage = message;
        mPlayerErrorType = playerErrorType;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getPlayerErrorType() {
        return mPlayerErrorType;
    }
}
