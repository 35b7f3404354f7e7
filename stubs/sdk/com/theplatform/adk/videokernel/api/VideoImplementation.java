// Stand-in for thePlatform ADK (not served by any registry here): the video kernel a Player
// plays with. The app only passes it through.
package com.theplatform.adk.videokernel.api;

public interface VideoImplementation {
}
