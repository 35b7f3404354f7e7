// Stand-in for thePlatform ADK (not served by any registry here): removes a listener again.
package com.theplatform.adk.player.event.api;

public interface ListenerRegistration {

    void remove();
}
