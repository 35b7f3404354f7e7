package com.quarevia.ifcapp.chromecast;

/**
 * The session listener sends Selected on start and on resume, Connected after either succeeds, and
 * Error after either fails.
 */
public enum ChromecastEventType {
    Selected, // user selected a chromecast device
    Connected, // chromecast device is successfully connected
    Disconnected, // chromecast device is disconnected
    AdStarted, // Ad break has started to play
    AdFinished, // Ad break has finished playing
    AdBreaksLoaded, // Initial Ad break info has been loaded
    StreamLoaded, // Stream has fully loaded (all ad breaks)
    Buffering, // player is buffering
    Playing, // player resumed playing after buffering
    ContentStarted, // Content portion of stream has begun to play
    ContentFinished, // Content portion of stream has finished playing
    Error, 
    Play, // player play button pressed; playback started is not yet received
    Pause // player pause button pressed; playback paused is not yet received
}
