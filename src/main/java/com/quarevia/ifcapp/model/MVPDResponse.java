/*
 * Gson fills only the mvpds list; other keys of the answer are not mapped.
 */
package com.quarevia.ifcapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The MVPD service's answer: {"success":true,"status":200,"mvpds":[MVPDProvider...]}.
 */
public class MVPDResponse {

    @SerializedName("mvpds")
    private ArrayList<MVPDProvider> mvpds;

    /**
     * Null when the answer has no mvpds key.
     */
    public ArrayList<MVPDProvider> getMvpdsProviders() {
        return mvpds;
    }
}
