package com.quarevia.ifcapp.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.quarevia.ifcapp.fragment.EpisodeFragment;

/**
 * LinearLayout that tells its callback its height after each layout pass, until the callback is
 * cleared. The call is posted, so the callback may read other views' sizes and change layout
 * params.
 */
public class CustomLinearLayout extends LinearLayout {

    private EpisodeFragment.MeasureLayoutCallBack mCallback;

    private final Runnable mReportHeight = new Runnable() {
        @Override
        public void run() {
            // The callback may have been replaced or cleared since the post.
            if (mCallback != null) {
                mCallback.onMeasure(getHeight());
            }
        }
    };

    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(EpisodeFragment.MeasureLayoutCallBack callback) {
        mCallback = callback;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mCallback != null) {
            removeCallbacks(mReportHeight);
            post(mReportHeight);
        }
    }
}
