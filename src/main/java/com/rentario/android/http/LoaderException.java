package com.rentario.android.http;

/**
 * A stream description could not be loaded: the request failed, the service answered with an error
 * (the message is its body) or the answer could not be parsed.
 */
public class LoaderException extends Exception {

    private static final long serialVersionUID = 4460873514250871187L;

    public LoaderException(String detailMessage) {
        super(detailMessage);
    }
}
