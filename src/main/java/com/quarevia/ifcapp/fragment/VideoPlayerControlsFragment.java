/*
 * Drives on-screen player controls: play/pause, a subtitle toggle, a scrubbable seek bar and a
 * time label, with a separate display mode for ads. Once setMediaPlayerControl supplies a player,
 * a Handler loop ticks every 200 ms until stopUpdating. Each tick refreshes the seek bar and the
 * time, reports the position and the passed percent marks to the VideoPlayerControlsCallback, and
 * hides the controls once five seconds have passed since they were last shown or touched, unless
 * an overlay is displayed. In video mode, positions pass through the Stream's
 * getStreamTimeWithoutAds before they are shown; in ads mode the bar shows the countdown of the
 * break, fed in through setAdProgress. The view from onCreateView must exist before setCallback,
 * setMediaPlayerControl or the mode setters are called.
 */
package com.quarevia.ifcapp.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.MediaRouteButton;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.chromecast.ChromeCastController;
import com.quarevia.ifcapp.controls.videoplayer.SeekbarScrubber;
import com.rentario.android.Stream;
import com.rentario.android.stream.AdBreak;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class VideoPlayerControlsFragment extends Fragment {
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructs it, and
     * the update loop runs there.
     */
    private Handler handler = new Handler();
    private SeekBarChangeListener seekBarChangeListener = new SeekBarChangeListener();
    private VideoPlayerControlsCallback mCallback;
    private MediaRouteButton mChromecastButton;

    private SeekbarScrubber mSeekBar;
    private ImageButton mPlayButton;
    private ImageButton mSubtitleButton;
    private MediaController.MediaPlayerControl mMediaPlayerControl;
    private ViewGroup mMediaPlayerControlView;
    private View mRootView;
    private boolean mIsScrubbingBar;
    /**
     * Tracks whether show or hide ran last; toggleVisibility reads the view's own visibility
     * instead.
     */
    private boolean mIsVisible;
    /**
     * Start of the five-second auto-hide window; show and every control tap reset it, and it is
     * null while the controls are hidden.
     */
    private Date mMadeVisibleTime;
    /**
     * Flag indicating if ad is playing or not.
     */
    private boolean mIsAdsMode = false;

    /**
     * Ad start times for the seek bar, set by setStream or setAdCuePoints, whichever ran last.
     */
    private List<Float> mAdCuePoints;
    protected Stream mStream;
    /**
     * Last playback position as a percentage of the player's duration, recomputed on each tick;
     * toggleVisibility will not show the controls while it is 0.
     */
    private float progress;
    private TextView mTimeTextView;
    /**
     * Length of the current ad break in seconds, taken from the first setAdProgress value and
     * reset to 0 in video mode.
     */
    private int mTotalAdsTimeInSeconds;
    private int mRemainingAdsTimeInSeconds;
    private boolean isUpdating;

    private int currentPosition;
    private final int ONE_SECOND = 1000;
    private final String TAG = "VideoPlayerControlsFrgt";
    private boolean overlayDisplayed = false;

    public void setOverlayDisplayed(boolean overlayDisplayed) {
        this.overlayDisplayed = overlayDisplayed;
    }


    public VideoPlayerControlsFragment() {
        // Required empty public constructor
    }

    public static VideoPlayerControlsFragment newInstance(String param1, String param2) {
        return new VideoPlayerControlsFragment();
    }


    /**
     * Also recomputes mAdCuePoints from the stream's mid-roll start times.
     */
    public void setStream(Stream stream) {
        mStream = stream;
        adCuePointsFromStream();
    }


    public void setupChromecastButton(){
        mChromecastButton = (MediaRouteButton) mRootView.findViewById(R.id.media_route_button);
        ChromeCastController.getInstance().setupMediaRouteButton(getActivity(), mChromecastButton);
    }

    /**
     * The subtitle state is the button's selected flag, which each tap flips.
     */
    public boolean isSubtitlesOn(){
        return mSubtitleButton.isSelected();
    }

    public int getDuration() {
        if (mMediaPlayerControl != null) {
            return mMediaPlayerControl.getDuration();
        }
        return 0;
    }

    private void initUI() {
        mMediaPlayerControlView = (ViewGroup) mRootView.findViewById(R.id.mediaPlayerControl);
        mSeekBar = (SeekbarScrubber) mRootView.findViewById(R.id.seekBar);
        mSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        mTimeTextView = (TextView) mRootView.findViewById(R.id.timeTextView);
        setControlsToVideoMode();
        setupPlayPauseButton();
        setupSubtitleButton();
    }

    private void setupSubtitleButton() {
        mSubtitleButton = (ImageButton) mRootView.findViewById(R.id.subtitleButton);
        mSubtitleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mSubtitleButton.isSelected()) {
                    mSubtitleButton.setSelected(true);
                    if(mCallback!=null){
                        mCallback.onSubtitlesEnabled();
                    }
                } else {
                    mSubtitleButton.setSelected(false);
                    if(mCallback!=null){
                        mCallback.onSubtitlesDisabled();
                    }
                }
                // Any tap on a control restarts the auto-hide window.
                mMadeVisibleTime = new Date();
            }
        });
    }

    private void setupPlayPauseButton() {
        mPlayButton = (ImageButton) mRootView.findViewById(R.id.playPauseButton);
        // The tag holds the button state: 0 while the pause icon shows and 1 while the play icon
        // shows.
        mPlayButton.setTag(0);
        mPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag 0 pauses the player and switches to the play icon; tag 1 starts it and
                // switches to the pause icon; the callback hears of each change.
                if ((Integer) mPlayButton.getTag() == 0) {
                    showPlayIcon();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mMediaPlayerControl.pause();
                            mMediaPlayerControl.pause();
                        }
                    });
                    if(mCallback!=null){
                        mCallback.onPause();
                    }
                } else {
                    showPauseIcon();
                    mMediaPlayerControl.start();
                    if(mCallback!=null){
                        mCallback.onStart();
                    }
                }
                mMadeVisibleTime = new Date();
            }
        });
    }

    public void showPlayIcon() {
        mPlayButton.setTag(1);
        mPlayButton.setImageResource(R.drawable.ic_player_ui_play);
    }

    public void showPauseIcon() {
        mPlayButton.setTag(0);
        mPlayButton.setImageResource(R.drawable.ic_player_ui_pause);
    }

    public void startUpdating(){
        isUpdating = true;
        // The first tick runs after 100 ms and later ones every 200 ms; each call starts its own
        // chain of ticks.
        handler.postDelayed(runnable, 100);
    }

    public void stopUpdating(){
        isUpdating = false;
    }

    private Runnable runnable = new Runnable(){
        @Override
        public void run() {
            if(mMediaPlayerControl!=null){
                updateSeekBar();
                // The percentage uses the raw player clock, ads included: 150000 ms of 600000 ms
                // gives 25.0. A duration of 0 with a position of 0 gives NaN, which passes no mark
                // in reportProgressCuePointHit.
                progress = 100 * ((float) mMediaPlayerControl.getCurrentPosition() / mMediaPlayerControl.getDuration());
                mCallback.updateStreamProgress(mMediaPlayerControl.getCurrentPosition());
                reportProgressCuePointHit(progress);
                updateTimeOnBar();
                // Visible controls with no overlay are hidden once more than 5000 ms have passed
                // since mMadeVisibleTime.
                if (mIsVisible && !overlayDisplayed && mMadeVisibleTime.getTime() + 5000 < new Date().getTime()) {
                    toggleVisibility();
                }
            }
            if(isUpdating){
                handler.postDelayed(this, 200);
            }
        }
    };

    public void toggleVisibility() {
        // A tap shows the controls only when they are gone and playback is past 0%; in every other
        // case it hides them.
        if (mMediaPlayerControlView.getVisibility() == View.GONE && progress > 0) {
            show();
        } else {
            hide();
        }
    }

    public void show() {
        if (!mIsVisible) {
            mMediaPlayerControlView.setVisibility(View.VISIBLE);
            mMediaPlayerControlView.requestLayout();
            mIsVisible = true;
            mMadeVisibleTime = new Date();
        }
    }

    public void hide() {
        if (mIsVisible) {
            mMediaPlayerControlView.setVisibility(View.GONE);
            mIsVisible = false;
            mMadeVisibleTime = null;
        }
    }

    public void setAdCuePoints(List<Float> adCuePoints){
        this.mAdCuePoints = adCuePoints;
    }

    /**
     * The marks still to report; each is removed when it is reported, so it fires at most once for
     * this fragment.
     */
    private ArrayList<Integer> mVideoProgressCuePoints = new ArrayList<Integer>(){{
        add(0);
        add(25);
        add(50);
        add(75);
        add(100);
    }};

    private void reportProgressCuePointHit(float progressPercent) {
        if (mCallback != null) {
            // Rounded up and compared with >, so a mark fires only once it is passed: 25.1% gives
            // 26, which passes 25, while exactly 25.0% does not.
            // From 98% on every remaining mark counts as passed, 100 included.
            int percent = progressPercent >= 98f ? 101 : (int) Math.ceil(progressPercent);
            if(mVideoProgressCuePoints.size()>0) {
                for (int i = 0; i < mVideoProgressCuePoints.size(); i++) {
                    if (percent > mVideoProgressCuePoints.get(i)) {
                        mCallback.onVideoProgressQuarterReached(mVideoProgressCuePoints.get(i));
                        // The i-- keeps the index on the element that slid into the freed slot: a
                        // jump to 60% reports 0, 25 and 50 in one pass and leaves 75 and 100.
                        mVideoProgressCuePoints.remove(i--);
                    }

                }
            }
        }
    }

    private int getCurrentStreamPosition() {
        // Whole seconds are taken before the mapping, so 125700 ms becomes 125 s and the result is
        // always a multiple of 1000 ms.
        return mStream.getStreamTimeWithoutAds(mMediaPlayerControl.getCurrentPosition() / ONE_SECOND) * ONE_SECOND;
    }

    public int getCurrentPosition(){
        return currentPosition;
    }

    private float getCurrentStreamTotalDuration() {
        return mStream.getStreamTimeWithoutAds(mMediaPlayerControl.getDuration() / ONE_SECOND) * ONE_SECOND;
    }

    /**
     * In ads mode the bar counts up through the break: a 30 s break with 12 s left gives a
     * duration of 30000 and a progress of 18000. In video mode both values come from the mapped
     * stream clock, and the buffer percentage is raised by 2.
     */
    private void updateSeekBar() {
        int duration;
        int progress;
        int secondaryProgress;

        if (mIsAdsMode) {
            duration = mTotalAdsTimeInSeconds * ONE_SECOND;
        } else {
            duration = (int) getCurrentStreamTotalDuration();
        }

        if (mIsAdsMode) {
            progress = duration - mRemainingAdsTimeInSeconds * ONE_SECOND;
        } else {
            progress = getCurrentStreamPosition();
        }

        // when in ad mode, there should be no buffering in the seek bar.
        secondaryProgress = mIsAdsMode ? 0 : mMediaPlayerControl.getBufferPercentage() + 2;
        mSeekBar.update(progress, duration, secondaryProgress);

        if (!mIsAdsMode) {
            mSeekBar.setAdCuePoints(mAdCuePoints);
        }
    }

    /**
     * Ads mode shows the time left in the break and video mode the mapped position; the
     * milliseconds are formatted in GMT so no zone offset is added: 12000 ms in ads mode reads
     * "0:12", and 3723000 ms in video mode reads "01:02:03".
     */
    private void updateTimeOnBar() {

        int progress;
        String simpleDateFormat;
        SimpleDateFormat formatter;

        if (mIsAdsMode) {
            progress = mRemainingAdsTimeInSeconds * ONE_SECOND;
        } else {
            progress = getCurrentStreamPosition();
        }

        // in ad mode show minutes and seconds, for streams hours, minutes and seconds.

        simpleDateFormat = mIsAdsMode ? "m:ss" : "HH:mm:ss";

        formatter = new SimpleDateFormat(simpleDateFormat, Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = new Date(progress);
        mTimeTextView.setText(formatter.format(date));
    }


    /**
     * Sums, in milliseconds, the durations of the stream's ad breaks whose start time is before
     * currentPosition.
     */
    private int addPlayedAdTimeToCurrentTime() {
        Log.d(TAG, "mdialog bugfix streamFailed");
        int durationOfAllPastAds = 0;
        int duration = 0;
        for (int i =0; i< mStream.getAdBreaks().size(); i++){
            if(mStream.getAdBreaks().get(i).getStartTime()<currentPosition) {
                duration = mStream.getAdBreaks().get(i).getDuration() * ONE_SECOND;
                durationOfAllPastAds = durationOfAllPastAds + duration;
            }
        }
        return durationOfAllPastAds;
    }


    /**
     * Only the first value after video mode has reset the total to 0 is kept as the break length:
     * the calls 30, 29, 28 keep 30 as the total.
     */
    public void setAdProgress(int remainingSeconds) {
        mRemainingAdsTimeInSeconds = remainingSeconds;

        if (mTotalAdsTimeInSeconds == 0) {
            mTotalAdsTimeInSeconds = remainingSeconds;
        }
    }

    public void setControlsToAdsMode() {
        mIsAdsMode = true;
        mSeekBar.setSeekBarToAdsMode();
        // INVISIBLE keeps the button's space in the layout.
        mSubtitleButton.setVisibility(View.INVISIBLE);
    }

    public void setControlsToVideoMode() {
        mIsAdsMode = false;
        mSeekBar.setSeekBarToVideoMode();
        mTotalAdsTimeInSeconds = 0;
        // initUI calls this before setupSubtitleButton has found the button, so it can be null
        // here.
        if (mSubtitleButton != null) {
            mSubtitleButton.setVisibility(View.VISIBLE);
        }
    }


    private void adCuePointsFromStream() {
        if (mStream != null) {
            List<Float> adCuePoints = transformAdCuePoints(mStream.getMidRollStartTimes());
            Log.i("adCuePoints", "" + mStream.getMidRollStartTimes().toString());
            if (adCuePoints != null) {
                mAdCuePoints = adCuePoints;
            }
        }
    }

    /**
     * Returns an empty list for null or empty input; otherwise it maps each start time through
     * getStreamTimeWithoutAds.
     */
    private List<Float> transformAdCuePoints(ArrayList<Integer> adCuePoints) {
        List<Float> ret_list = new ArrayList<Float>();
        if (adCuePoints != null && !adCuePoints.isEmpty()) {
            for (Integer time : adCuePoints) {
                Float transformed_time = (float) mStream.getStreamTimeWithoutAds(time);
                ret_list.add(transformed_time);
            }
        }
        return ret_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_video_player_controls, container, false);
        initUI();
        return mRootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Needs onCreateView to have run, because the same callback is handed on to the seek bar.
     */
    public void setCallback(VideoPlayerControlsCallback callback) {
        mCallback = callback;
        mSeekBar.setCallback(mCallback);
    }

    /**
     * Starts the update loop; until this is called, no tick runs.
     */
    public void setMediaPlayerControl(MediaController.MediaPlayerControl mediaPlayerControl) {
        this.mMediaPlayerControl = mediaPlayerControl;
        startUpdating();
    }


    public void seekTo(int seekPosition) {
        this.mMediaPlayerControl.seekTo(Math.round(seekPosition));
    }


    public void onVideoPlaybackCompletion(float value) {

    }

    private class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mIsScrubbingBar = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The bar's progress, which in video mode is the mapped position in ms set by
            // updateSeekBar, is reported only when both it and the stream duration are above 0, so
            // a drag to the very start reports nothing.
            if (mMediaPlayerControl != null) {

                float duration = getCurrentStreamTotalDuration();
                float progress = seekBar.getProgress();

                if (duration > 0 && progress > 0) {
                    mCallback.onVideoScrubbed(progress);
                }
                mIsScrubbingBar = false;
                mMadeVisibleTime = new Date();
            }
        }
    }

    /**
     * Hiding uses GONE, unlike ads mode, so the layout closes the gap.
     */
    public void showSubtitleButton(boolean isVisible){
        if(mSubtitleButton!=null){
            if(isVisible){
                mSubtitleButton.setVisibility(View.VISIBLE);
            }else{
                mSubtitleButton.setVisibility(View.GONE);
            }
        }
    }

    public void destroy() {
        // Only clears the flag, so a tick already posted runs once more and then does not post
        // again.
        stopUpdating();
    }

    /**
     * Receives the control events: button taps, scrub results, the raw player position on each
     * tick and each percent mark passed.
     */
    public interface VideoPlayerControlsCallback {
        void onPause();

        void onVideoProgressQuarterReached(int percent);

        void onVideoScrubbed(float value);

        void updateStreamProgress(int position);

        void onStart();

        void onSubtitlesEnabled();
        void onSubtitlesDisabled();
    }

}
