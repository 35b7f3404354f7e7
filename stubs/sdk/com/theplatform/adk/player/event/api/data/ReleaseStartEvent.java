// Stand-in for thePlatform ADK (not served by any registry here): a player event; getType() is
// the key its listeners are added under.
package com.theplatform.adk.player.event.api.data;

public class ReleaseStartEvent {

    public static Class<ReleaseStartEvent> getType() {
        return ReleaseStartEvent.class;
    }
}
