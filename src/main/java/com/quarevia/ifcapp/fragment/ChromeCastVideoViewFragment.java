/*
 * Mirrors the state of a video being cast to a Chromecast on a full screen: artwork, titles and
 * description, a seek bar with ad cue points, an elapsed-time label, and play/pause and subtitle
 * buttons. ChromeCastController is a shared singleton; this fragment reads position, duration,
 * pause, subtitle and device state from it and sends play, pause, seek and subtitle commands back.
 * onCreateView finds the views and leaves the seek bar in loading mode. setVideoData then fills in
 * the text and starts a Handler loop that redraws the bar and clock every 200 ms until
 * stopUpdating or onDestroy clears the flag.
 */
package com.quarevia.ifcapp.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.MediaRouteButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.cast.CastDevice;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.chromecast.ChromeCastController;
import com.quarevia.ifcapp.chromecast.ChromecastData;
import com.quarevia.ifcapp.controls.videoplayer.SeekbarScrubber;
import com.quarevia.ifcapp.utils.DisplayUtils;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ChromeCastVideoViewFragment extends Fragment {

  private ChromecastData mChromecastData;
  private ImageView mBackgroundImageView;
  private TextView mSeasonEpisodeText;
  private TextView mVideoTitleText;
  private TextView mVideoDescriptionText;
  private TextView mTimeTextView;
  private TextView mVideoTimeLeft;
  private ImageButton mSubtitleButton;
  private ImageButton mPlayButton;
  private boolean mSubtitleEnabled;
  private SeekbarScrubber mSeekBar;
  private ViewGroup rootView;
  private TextView mCastingToText;
  private MediaRouteButton mMediaRouteButton;
  private ProgressBar mProgressBar;
  /**
   * Kept so each tick of the update loop can hand the same cue points back to the seek bar, not
   * only the call to setAdCuePoints.
   */
  private ArrayList<Integer> mCuePoints;

  /**
   * Checked at the end of each run; clearing it stops the loop after any run already queued has
   * executed once more.
   */
  private boolean isControlsViewUpdating;
  private Handler handler = new Handler();
  private SeekBarChangeListener mSeekbarChangeListener = new SeekBarChangeListener();

  /**
   * Polls the controller on the main thread through the Handler and reposts itself every 200 ms
   * while isControlsViewUpdating is true.
   */
  private Runnable runnable = new Runnable() {
    @Override
    public void run() {
      updateSeekBar();
      updateTimeOnBar();
      mSeekBar.updateAdCuePoints(mCuePoints);

      if (isControlsViewUpdating) {
        handler.postDelayed(this, 200);
      }
    }
  };

  /**
   * The progress bar stays visible until configureVideoInfoUI runs with non-null data.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_chrome_cast_video_view, container, false);

    rootView = (ViewGroup) view.getRootView();

    initUI();

    mProgressBar.setVisibility(View.VISIBLE);

    return view;
  }

  /**
   * Order matters: setAdCuePoints switches the bar to video mode, so setLoadingMode must come
   * after it to leave the bar in loading mode until a switch or enableScrubber call.
   */
  private void initUI() {

    mTimeTextView = (TextView) rootView.findViewById(R.id.timeTextView);
    mMediaRouteButton = (MediaRouteButton) rootView.findViewById(R.id.media_route_button);
    mBackgroundImageView = (ImageView) rootView.findViewById(R.id.imageView);
    mSeasonEpisodeText = (TextView) rootView.findViewById(R.id.seasonEpisodeTitle);
    mVideoTitleText = (TextView) rootView.findViewById(R.id.videoTitle);
    mVideoDescriptionText = (TextView) rootView.findViewById(R.id.videoDescription);
    mSubtitleButton = (ImageButton) rootView.findViewById(R.id.subtitleButton);
    mSeekBar = (SeekbarScrubber) rootView.findViewById(R.id.seekBar);
    mPlayButton = (ImageButton) rootView.findViewById(R.id.playPauseButton);
    mVideoTimeLeft = (TextView) rootView.findViewById(R.id.videoTimeLeft);
    mCastingToText = (TextView) rootView.findViewById(R.id.castingToText);
    mProgressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);

    mSubtitleButton.setOnClickListener(onSubtitleButtonClicked);

    mPlayButton.setOnClickListener(onPlayPauseClicked);

    setAdCuePoints(ChromeCastController.getInstance().getCurrentAdCuePoints());
    mSeekBar.setOnSeekBarChangeListener(mSeekbarChangeListener);
    mSeekBar.setLoadingMode();

    displayPauseButton();
  }

  /**
   * Clearing the flag ends the update loop so it stops touching this fragment's views.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    stopUpdating();
  }

  /**
   * The data is always stored, but the UI is built only while attached to an activity; a caller
   * can use isChromeCastDataNull to see whether data has been set.
   */
  public void setVideoData(ChromecastData chromecastData) {
    mChromecastData = chromecastData;

    if (getActivity() != null) {
      displayPauseButton();
      configureVideoInfoUI();
      setupMediaRouteButton();
      startUpdating();
      setupSubtitleButton();
    }
  }

  public void enableScrubber() {
    mSeekBar.setSeekBarToVideoMode();
  }

  public void switchToAdMode() {
    mSeekBar.setSeekBarToAdsMode();
  }

  public void switchToVideoMode() {
    mSeekBar.setSeekBarToVideoMode();
  }

  public void switchToLoadingMode() {
    mSeekBar.setLoadingMode();
  }

  /**
   * The first run is 100 ms out; later runs follow every 200 ms. Each call posts one more run of
   * the runnable.
   */
  public void startUpdating() {
    isControlsViewUpdating = true;
    handler.postDelayed(runnable, 100);
  }

  /**
   * Unlike the play bar's version, this also puts the seek bar into video mode.
   */
  public void setAdCuePoints(ArrayList<Integer> cuePoints) {
    mCuePoints = cuePoints;
    mSeekBar.updateAdCuePoints(cuePoints);
    mSeekBar.setSeekBarToVideoMode();
  }

  public void stopUpdating() {
    isControlsViewUpdating = false;
  }

  /**
   * Both values are narrowed from long to int before reaching the scrubber; the third argument is
   * always 0 here.
   */
  private void updateSeekBar() {

    int totalDuration = (int) getCurrentStreamTotalDuration();
    int currentPosition = (int) getCurrentStreamPosition();

    mSeekBar.update(currentPosition, totalDuration, 0);
  }

  /**
   * The position is read as milliseconds and shown as a time of day in GMT, which gives elapsed
   * time without a zone offset. For example, 3,725,000 ms is 01:02:05.
   */
  private void updateTimeOnBar() {

    int currentStreamPos = (int) getCurrentStreamPosition();

    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.US);
    formatter.setTimeZone(TimeZone.getTimeZone("GMT"));

    Date current = new Date(currentStreamPos);

    mTimeTextView.setText(formatter.format(current));
  }

  private long getCurrentStreamPosition() {
    return ChromeCastController.getInstance().getCurrentPosition();
  }

  private long getCurrentStreamTotalDuration() {
    return ChromeCastController.getInstance().getDuration();
  }

  /**
   * The null check covers calls made before onCreateView has found the button.
   */
  public void showSubtitleButton() {
    if (mSubtitleButton != null) {
      mSubtitleEnabled = true;
      mSubtitleButton.setVisibility(View.VISIBLE);
    }
  }

  private void setupMediaRouteButton() {
    ChromeCastController.getInstance().setupMediaRouteButton(getActivity(), mMediaRouteButton);
  }

  /**
   * The button shows the controller's caption state.
   */
  private void setupSubtitleButton() {
    mSubtitleButton.setVisibility(View.VISIBLE);
    mSubtitleButton.setSelected(ChromeCastController.getInstance().hasSubtitleEnabled());
  }

  public void displayPlayButton() {
    mPlayButton.setImageResource(R.drawable.ic_player_ui_play);
  }

  public void displayPauseButton() {
    mPlayButton.setImageResource(R.drawable.ic_player_ui_pause);
  }

  /**
   * The button's selected state is the local record of whether captions are on; each click flips
   * it and sends the new value to the controller.
   */
  View.OnClickListener onSubtitleButtonClicked = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (!mSubtitleButton.isSelected()) {
        mSubtitleButton.setSelected(true);
        ChromeCastController.getInstance().enableSubtitle(true);
      }
      else {
        mSubtitleButton.setSelected(false);
        ChromeCastController.getInstance().enableSubtitle(false);
      }
    }
  };

  /**
   * Chooses the command from the controller's pause state. The icon is not changed here;
   * displayPlayButton and displayPauseButton are public so callers can set it.
   */
  View.OnClickListener onPlayPauseClicked = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (ChromeCastController.getInstance().isPaused()) {
        ChromeCastController.getInstance().play();
      }
      else {
        ChromeCastController.getInstance().pause();
      }
    }
  };

  /**
   * Static, so it keeps no reference to the fragment. Only the release of a drag does anything.
   */
  private static class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
      // Nothing to do here.
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
      // Nothing to do here.
    }

    /**
     * The bar's progress is passed unchanged to seekTo. Nothing is sent while the duration is
     * still 0 or less, or when the thumb is released at position 0.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
      long duration = ChromeCastController.getInstance().getDuration();
      int newPosition = seekBar.getProgress();

      if (duration > 0 && newPosition > 0) {
        ChromeCastController.getInstance().seekTo(newPosition);
      }
    }
  }

  /**
   * Text fields and the progress spinner change only when data is present. The play/pause icon and
   * the casting label are set either way.
   */
  private void configureVideoInfoUI() {

    if (mChromecastData != null) {

      if (DisplayUtils.isTablet(getActivity())) {
      }

      Picasso.with(getActivity()).load(mChromecastData.getImageUrl()).placeholder(R.drawable.placeholder).into(mBackgroundImageView);
      mSeasonEpisodeText.setText(mChromecastData.getSeasonAndEpisode());
      mVideoTitleText.setText(mChromecastData.getTitle());
      mVideoDescriptionText.setText(mChromecastData.getDescription());
      mVideoTimeLeft.setText(mChromecastData.getAvailableTime());
      mCastingToText.setVisibility(View.INVISIBLE);
      mProgressBar.setVisibility(View.INVISIBLE);
    }

    if (ChromeCastController.getInstance().isPaused()) {
      displayPlayButton();
    }
    else {
      displayPauseButton();
    }

    CastDevice device = ChromeCastController.getInstance().getDevice();

    // With no device the label keeps its previous text. It was also made invisible above whenever
    // data was present.
    if (device != null) {
      mCastingToText.setText(getString(R.string.chromecast_casting_to, device.getFriendlyName()));
    }
  }

  public boolean isChromeCastDataNull() {
    return mChromecastData == null;
  }
}
