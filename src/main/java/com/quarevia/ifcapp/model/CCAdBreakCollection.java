/*
 * Holds a list of CCAdBreak entries, set through the constructor or the setter, and returns that
 * same list.
 */
package com.quarevia.ifcapp.model;

import java.util.List;

public class CCAdBreakCollection {
    private List<CCAdBreak> adBreaks;

    public List<CCAdBreak> getAdBreaks() {
        return adBreaks;
    }

    public void setAdBreaks(List<CCAdBreak> adBreaks) {
        this.adBreaks = adBreaks;
    }

    public CCAdBreakCollection(List<CCAdBreak> adBreaks){
        this.adBreaks = adBreaks;
    }
}
