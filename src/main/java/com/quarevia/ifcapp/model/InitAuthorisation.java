/*
 * Carries one logged-in flag, set when constructed and only read afterwards.
 */
package com.quarevia.ifcapp.model;

public class InitAuthorisation {

    private boolean mIsLoggedIn = false;

    public InitAuthorisation(boolean isLoggedIn){
        this.mIsLoggedIn = isLoggedIn;
    }

    public boolean isLoggedIn(){
        return this.mIsLoggedIn;
    }

}
