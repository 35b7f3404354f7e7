/*
 * Sign-in view events with fixed int codes: UNDEFINED is -1, the others 0 to 2.
 */
package com.quarevia.ifcapp.utils;

public enum IFCViewEvents {
    UNDEFINED(-1),
    SI_PROVIDER_SELECTED(0),
    SI_LOGGED_IN(1),
    SI_PAGE_LOADED(2);

    private final int value;

    IFCViewEvents(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
