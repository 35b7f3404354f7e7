package com.quarevia.ifcapp.model;

/**
 * An ad break reported by the cast receiver. Times are seconds of stream time.
 */
public class CCAdBreak {

    private int startTime;
    private String position;
    private int duration;

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
