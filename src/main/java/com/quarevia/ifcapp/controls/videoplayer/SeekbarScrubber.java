/*
 * SeekBar that mirrors playback position and buffered amount and draws ad cue markers. Callers
 * pass position, duration and buffered percent to update. The values are stored and applied
 * through posted runnables, so the view changes run on the UI thread whatever thread calls update.
 * A non-positive duration disables the bar instead. Cue times in seconds become percentages of
 * mDuration and are drawn as small squares in onDraw. Ads mode hides the thumb, makes the markers
 * transparent and ignores touches; video mode restores the thumb and touch.
 */
package com.quarevia.ifcapp.controls.videoplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.quarevia.ifcapp.chromecast.ChromeCastController;
import com.quarevia.ifcapp.fragment.VideoPlayerControlsFragment;

import java.util.ArrayList;
import java.util.List;

public class SeekbarScrubber extends SeekBar {

    private static final int ONE_SECOND = 1000;
    /**
     * Cue positions as percentages of the duration, 0 to 100 for cues inside the media; null until
     * a conversion runs with a known duration.
     */
    private List<Float> adCuePoints;

    /**
     * A task used to disable the SeekBar.
     */
    private final DisableRunnable disableRunnable = new DisableRunnable();

    /**
     * A task used to update the progress state of the SeekBar.
     */
    private final ProgressRunnable progressRunnable = new ProgressRunnable();

    /**
     * Written by update and read by the posted runnables and the cue conversions.
     */
    private float progress = 0;
    private int mSecondaryProgress = 0;
    private int mDuration = 0;

    private VideoPlayerControlsFragment.VideoPlayerControlsCallback
            mCallback;

    private boolean mIsAdsMode = false;

    /**
     * Posted rather than run directly, so enable and progress changes happen on the UI thread in
     * the order update queued them.
     */
    private class DisableRunnable implements Runnable {
        @Override
        public void run() {
            setEnabled(false);
        }
    }

    private class ProgressRunnable implements Runnable {
        @Override
        public void run() {
            setEnabled(true);
            // Rounds the float progress to the nearest int.
            setProgress(Math.round(progress));
            setSecondaryProgress(mSecondaryProgress);


        }
    }

    public SeekbarScrubber(Context context) {
        super(context);
    }

    public SeekbarScrubber(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekbarScrubber(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(VideoPlayerControlsFragment.VideoPlayerControlsCallback callback) {
        mCallback = callback;
    }


    /**
     * Replaces any existing cue list, unlike setAdCuePoints, and does nothing until update has
     * recorded a positive duration.
     */
    public void updateAdCuePoints(ArrayList<Integer> adCuePoints) {
        if (mDuration > 0 && adCuePoints != null) {
            List<Float> fixedCuePoints = new ArrayList<>();

            for (Integer cue : adCuePoints) {

                // Cues are seconds and mDuration is milliseconds, turned into seconds with their
                // fraction. Example: cue 30 with 120000 ms gives 30 / 120 * 100 = 25%.
                Float percent = ((float) cue / (mDuration / (float) ONE_SECOND)) * 100;
                fixedCuePoints.add(percent);
            }

            this.adCuePoints = fixedCuePoints;
        }


    }


    /**
     * <p>Changes the progress state of the SeekBar.</p>
     *
     * @param position  This is the current position.
     * @param duration  This is the total duration of
     *                  the video, if known.
     * @param percent   This is the percentage of video
     *                  downloaded.
     */
    public void update(final int position, final int duration, final int percent) {


        // A duration of 0 or less means the length is unknown, and the bar is disabled.
        if (duration > 0) {
            mDuration = duration;
            // Example: 40% of 60000 ms gives 24000. The product is taken as a long, so long media
            // does not overflow it.
            mSecondaryProgress = (int) ((long) percent * duration / 100);
            progress = position;
            if (!ChromeCastController.getInstance().isAdPlaying()) {

                progress = position;


            } else {

                progress = duration - position;


            }

            // Max is set here, before the posted setProgress runs, so SeekBar clamps progress
            // against the new duration.
            setMax(duration);
            progress = position;
            post(progressRunnable);
        } else {
            post(disableRunnable);
        }
    }

    public List<Float> getAdCuePoints() {
        return adCuePoints;
    }

    public void setAdCuePoints(List<Float> adCuePoints) {
        // Only the first list is taken; once adCuePoints is set, later calls are ignored. Cues are
        // converted with the same seconds-to-percent formula as in updateAdCuePoints.
        if (mDuration > 0 && this.adCuePoints == null && adCuePoints != null) {
            List<Float> fixedCuePoints = new ArrayList<>();

            for (Float cue : adCuePoints) {

                Float percent = (cue / (mDuration / (float) ONE_SECOND)) * 100;
                fixedCuePoints.add(percent);
            }

            this.adCuePoints = fixedCuePoints;
        }
    }

    public void setSeekBarToAdsMode() {
        mIsAdsMode = true;
        // mutate gives this bar its own thumb drawable, so the alpha change does not reach other
        // views sharing the drawable state.
        getThumb().mutate().setAlpha(0);
        invalidate();
    }

    public void setLoadingMode() {

        setEnabled(false);
        getThumb().mutate().setAlpha(0);
        // Duration 0 posts the disable task, so the bar stays disabled even if an earlier progress
        // task that enables it is still queued.
        update(0, 0, 0);
        invalidate();
    }

    public void setSeekBarToVideoMode() {
        mIsAdsMode = false;
        getThumb().mutate().setAlpha(255);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adCuePoints != null) {
            float width = getWidth();


            float height = getHeight();

            // In ads mode the markers are drawn transparent, hiding them while keeping the list.
            int color = mIsAdsMode ? Color.TRANSPARENT : Color.BLACK;
            {


                Paint paint = new Paint();
                paint.setColor(color);

                for (float cuePoint : adCuePoints) {
                    // Cues at 0% are skipped. Example: 25% on a 400 px wide bar draws a 6 px
                    // square centred at x 100, halfway down.
                    if (cuePoint > 0) {

                        float realPosition = (cuePoint / 100) * width;


                        canvas.drawRect(new Rect((int) realPosition - 3, (int) height / 2 - 3, (int) realPosition + 3, (int) height / 2 + 3), paint);
                    }
                }

            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false in ads mode drops the touch, so the bar cannot be scrubbed during an ad.
        if (mIsAdsMode) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {

        super.onDetachedFromWindow();
    }
}
