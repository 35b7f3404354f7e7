// Stand-in for mediarouter-v7's MediaRouteButton (not served by any registry here): the cast
// button. CastButtonFactory wires its tap to the cast device.
package android.support.v7.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class MediaRouteButton extends ImageButton {

    public MediaRouteButton(Context context) {
        super(context);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
