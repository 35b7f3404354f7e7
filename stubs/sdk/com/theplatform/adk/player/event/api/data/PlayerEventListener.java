// Stand-in for thePlatform ADK (not served by any registry here): told of one kind of player event.
package com.theplatform.adk.player.event.api.data;

public interface PlayerEventListener<E> {

    void onPlayerEvent(E event);
}
