/*
 * Returns the src of the first caption whose type equals text/vtt, ignoring case, or null when no
 * such caption or list exists.
 */
package com.quarevia.ifcapp.model;

import java.util.ArrayList;

public class VideoCaption {

    private ArrayList<CaptionItem> captions;

    public String getCaptionUrl() {
        if (captions != null) {
            for (CaptionItem item : captions) {
                if (item.getType().equalsIgnoreCase("text/vtt")) {
                    return item.getSrc();
                }
            }
        }

        return null;
    }
}
