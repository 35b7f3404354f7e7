// Stand-in for mediarouter-v7's MediaRouteButton (not served by any registry here): the cast
// button. CastButtonFactory wires its tap to the cast device. It shows the word "Cast", white on
// grey without a cast session and on blue while one is connected.
package android.support.v7.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;

public class MediaRouteButton extends ImageButton implements CastStateListener {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MediaRouteButton(Context context) {
        this(context, null);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setBackground(null);
        setMinimumWidth((int) (48 * density));
        setMinimumHeight((int) (48 * density));
        mPaint.setTextSize(14 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setFakeBoldText(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        CastContext.getSharedInstance(getContext()).addCastStateListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        CastContext.getSharedInstance(getContext()).removeCastStateListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onCastStateChanged(int newState) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paints a blue or grey box with the word Cast, chosen by the CastContext state, unlike
        // the library button, which draws a cast icon driven by MediaRouter routes.
        boolean connected = CastContext.getSharedInstance(getContext()).getCastState() == CastState.CONNECTED;
        mPaint.setColor(connected ? 0xFF1565C0 : 0xFF616161);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawText("Cast", getWidth() / 2f, (getHeight() - mPaint.ascent() - mPaint.descent()) / 2f, mPaint);
    }
}
