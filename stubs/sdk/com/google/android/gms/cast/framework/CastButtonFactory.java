// Stand-in for the Google Cast framework (not served by any registry here): wires a cast button
// to the one cast device. A tap starts a session with it, a tap while connected ends the session.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.support.v7.app.MediaRouteButton;
import android.view.View;

public class CastButtonFactory {

    public static void setUpMediaRouteButton(Context context, MediaRouteButton mediaRouteButton) {
        if (mediaRouteButton == null) {
            return;
        }
        final CastContext castContext = CastContext.getSharedInstance(context);
        mediaRouteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SessionManager sessionManager = castContext.getSessionManager();
                CastSession session = sessionManager.getCurrentCastSession();
                if (session == null) {
                    sessionManager.startSession();
                } else if (session.isConnected()) {
                    sessionManager.endCurrentSession();
                }
            }
        });
    }
}
