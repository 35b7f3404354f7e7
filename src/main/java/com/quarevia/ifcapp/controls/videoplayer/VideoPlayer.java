/*
 * Playback contract covering play, pause, stop, seeking, position and duration queries, source and
 * data setters, visibility and teardown, with a nested callback for play, error and completion
 * notices.
 */
package com.quarevia.ifcapp.controls.videoplayer;

import com.quarevia.ifcapp.model.VideoData;

public interface VideoPlayer {

    public interface PlayerCallback {

        public void onPlay();

        public void onError();

        public void onCompleted();

    }

    void play();

    void pause();

    void stopPlayback();

    void setVideoPath(String videoPath);

    void seekTo(int videoPosition);

    void addPlayerCallback(PlayerCallback playerCallback);

    int getCurrentPosition();

    int getDuration();

    void setVisibility(boolean visibility);

    void setVideoData(VideoData videoData);

    void destroy();

}
