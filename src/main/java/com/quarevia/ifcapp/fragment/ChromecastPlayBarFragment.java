/*
 * Shows a compact bar for the video currently casting to a Chromecast: artwork, titles, the target
 * device's name, a play/pause button and a seek bar with ad cue points. A tap opens the full
 * VideoActivity for that video. The bar shows or hides itself through the activity's support
 * FragmentManager, depending on whether ChromeCastController reports a connection with a video
 * playing. While resumed, it is registered on the Otto event bus. bindDataToUI redraws the bar and
 * restarts the 200 ms Handler polling loop, driven by onResume, configuration changes and
 * ChromecastEvent messages; onPause unregisters and stops the loop.
 */
package com.quarevia.ifcapp.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.cast.CastDevice;
import com.quarevia.ifcapp.IFCApplication;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.activity.VideoActivity;
import com.quarevia.ifcapp.chromecast.ChromeCastController;
import com.quarevia.ifcapp.chromecast.ChromecastData;
import com.quarevia.ifcapp.chromecast.ChromecastEvent;
import com.quarevia.ifcapp.controls.videoplayer.SeekbarScrubber;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ChromecastPlayBarFragment extends Fragment {

  private ImageView mVideoImageView;
  private TextView mTitleView;
  private TextView mSubtitleView;
  private TextView mSeasonEpisodeView;
  private TextView mCastingView;
  private ImageButton mPlayButton;
  private SeekbarScrubber mSeekBar;
  private ViewGroup rootView;
  /**
   * Read at the end of each run of the polling loop to decide whether to post the next one.
   */
  private boolean isControlsViewUpdating;
  private ArrayList<Integer> mCuePoints;
  private Handler handler = new Handler();
  private View tapView;

  /**
   * Decides from the icon tag rather than the controller: tag 0 means the pause icon is showing,
   * so the click pauses; otherwise it plays.
   */
  View.OnClickListener onPlayButtonClicked = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (isPauseButtonDisplayed()) {
        ChromeCastController.getInstance().pause();
      }
      else {
        ChromeCastController.getInstance().play();
      }
    }
  };

  /**
   * Does nothing when no video is casting. Otherwise it launches VideoActivity with the cast
   * video's pid.
   */
  View.OnClickListener onTapViewClicked = new View.OnClickListener() {
    @Override
    public void onClick(View view) {

      if (ChromeCastController.getInstance().getVideoDataCasting() != null) {
        startActivity(VideoActivity.newIntent(getActivity(), ChromeCastController.getInstance().getVideoDataCasting().getPid()));
      }
    }
  };

  /**
   * Same 200 ms polling as the full-screen view, but this one updates only the seek bar and cue
   * points, with no time label.
   */
  private Runnable runnable = new Runnable() {
    @Override
    public void run() {
      updateSeekBar();
      mSeekBar.updateAdCuePoints(mCuePoints);

      if (isControlsViewUpdating) {
        handler.postDelayed(this, 200);
      }
    }
  };

  public static ChromecastPlayBarFragment newInstance() {
    return new ChromecastPlayBarFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_chromecast_play_bar, container, false);

    rootView = (ViewGroup) view.getRootView();

    initUI();

    return view;
  }

  /**
   * Redraws from the controller's current video before registering, so events received after this
   * apply on top of fresh state.
   */
  @Override
  public void onResume() {
    super.onResume();

    bindDataToUI(ChromeCastController.getInstance().getVideoDataCasting());

    IFCApplication.EVENT_BUS.register(this);
  }

  /**
   * Picks ad or video mode from the controller, reloads its cue points, and restarts the polling
   * loop.
   */
  private void resumeSeekBar() {

    if (ChromeCastController.getInstance().isAdPlaying()) {
      switchToAdMode();
    }
    else {
      switchToVideoMode();
    }

    setAdCuePoints(ChromeCastController.getInstance().getCurrentAdCuePoints());

    startUpdating();
  }

  /**
   * Reapplies the seek bar mode and restarts the polling loop after a configuration change.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    resumeSeekBar();
  }

  /**
   * Unregisters from the bus and stops the loop, pairing with onResume.
   */
  @Override
  public void onPause() {
    super.onPause();
    IFCApplication.EVENT_BUS.unregister(this);
    stopUpdating();
  }

  private void setRootView() {
    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View playBarView = inflater.inflate(R.layout.fragment_chrome_cast_video_view, null);
    rootView = (ViewGroup) getView();
    rootView.removeAllViews();
    rootView.addView(playBarView);
  }

  /**
   * Play and Pause events set the icon from the controller: a play icon while paused.
   */
  public void onPlayButton() {
    if (ChromeCastController.getInstance().isPaused()) {
      displayPlayButton();
    }
    else {
      displayPauseButton();
    }
  }

  /**
   * The fragment is shown only when the controller is connected and playing some video; otherwise
   * it hides itself and leaves the views as they are. A null videoData still updates the button
   * and seek bar, but not the text or image.
   */
  public void bindDataToUI(ChromecastData videoData) {

    if (ChromeCastController.getInstance().isConnected() && ChromeCastController.getInstance().isChromecastPlayingAnyVideo()) {
      FragmentManager manager = getActivity().getSupportFragmentManager();
      FragmentTransaction ft = manager.beginTransaction();
      ft.show(this).commit();

      if (videoData != null) {
        Picasso.with(getActivity()).load(videoData.getImageUrl()).into(mVideoImageView);
        mTitleView.setText(videoData.getTitle());
        mSubtitleView.setText(videoData.getShow());
        mSeasonEpisodeView.setText(videoData.getSeasonAndEpisode());

        CastDevice device = ChromeCastController.getInstance().getDevice();
        // A null device gives an empty name rather than skipping the label.
        mCastingView.setText(getString(R.string.chromecast_casting_to, device == null ? "" : device.getFriendlyName()));
      }

      if (ChromeCastController.getInstance().isPaused()) {
        displayPlayButton();
      }
      else {
        displayPauseButton();
      }

      // The cue points and mode set here are set again by resumeSeekBar, which also starts another
      // round of updates.
      setAdCuePoints(ChromeCastController.getInstance().getCurrentAdCuePoints());

      if (ChromeCastController.getInstance().isAdPlaying()) {
        switchToAdMode();
      }
      else {
        switchToVideoMode();
      }

      resumeSeekBar();
      // During an ad the bar stays in the ad mode resumeSeekBar set.
      if (!ChromeCastController.getInstance().isAdPlaying()) {
        enableScrubber();
      }
    }
    else {
      FragmentManager manager = getActivity().getSupportFragmentManager();
      FragmentTransaction ft = manager.beginTransaction();
      ft.hide(this).commit();
    }
  }

  /**
   * The bar starts in loading mode until bindDataToUI or a StreamLoaded event picks a mode.
   */
  private void initUI() {
    mPlayButton = (ImageButton) rootView.findViewById(R.id.playPauseButton);
    mSeekBar = (SeekbarScrubber) rootView.findViewById(R.id.seekBar);
    mVideoImageView = (ImageView) rootView.findViewById(R.id.videoImageView);
    mTitleView = (TextView) rootView.findViewById(R.id.titleView);
    mSubtitleView = (TextView) rootView.findViewById(R.id.subtitleView);
    mSeasonEpisodeView = (TextView) rootView.findViewById(R.id.seasonEpisodeView);
    mCastingView = (TextView) rootView.findViewById(R.id.castingView);
    tapView = rootView.findViewById(R.id.tapView);

    mPlayButton.setOnClickListener(onPlayButtonClicked);
    tapView.setOnClickListener(onTapViewClicked);

    mSeekBar.setLoadingMode();

    // Tag 0 marks the pause icon, so until an icon is set explicitly, a tap on the button sends
    // pause.
    mPlayButton.setTag(0);
  }

  private boolean isPauseButtonDisplayed() {
    return (Integer) mPlayButton.getTag() == 0;
  }

  /**
   * The tag and icon change together so isPauseButtonDisplayed stays in step with what is on
   * screen.
   */
  private void displayPlayButton() {
    mPlayButton.setTag(1);
    mPlayButton.setImageResource(R.drawable.ic_player_ui_play);
  }

  private void displayPauseButton() {
    mPlayButton.setTag(0);
    mPlayButton.setImageResource(R.drawable.ic_player_ui_pause);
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

  public void startUpdating() {
    isControlsViewUpdating = true;
    handler.postDelayed(runnable, 100);
  }

  /**
   * Unlike the full-screen fragment, this keeps the current bar mode and just redraws the bar at
   * once with the new points.
   */
  public void setAdCuePoints(ArrayList<Integer> cuePoints) {
    mCuePoints = cuePoints;
    mSeekBar.updateAdCuePoints(cuePoints);

    updateSeekBar();
  }

  public void stopUpdating() {
    isControlsViewUpdating = false;
  }

  private void updateSeekBar() {

    int totalDuration = (int) getCurrentStreamTotalDuration();
    int currentPosition = (int) getCurrentStreamPosition();

    mSeekBar.update(currentPosition, totalDuration, 0);
  }


  private long getCurrentStreamPosition() {
    return ChromeCastController.getInstance().getCurrentPosition();
  }

  private long getCurrentStreamTotalDuration() {
    return ChromeCastController.getInstance().getDuration();
  }

  /**
   * Otto calls this for each ChromecastEvent while the fragment is registered between onResume and
   * onPause; event types not listed are ignored.
   */
  @Subscribe
  public void getMessage(ChromecastEvent event) {
    switch (event.eventType) {

      case Disconnected:
      case Error:
      case ContentFinished:
        // The cue point list is emptied in place, so the next polling tick draws no markers.
        if (mCuePoints != null) {
          mCuePoints.clear();
        }

        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.hide(this).commit();
        break;

      case ContentStarted:
        bindDataToUI(ChromeCastController.getInstance().getVideoDataCasting());
        break;

      // The stream is ready, so the loaded cue points are applied and scrubbing is enabled.
      case StreamLoaded:
        setAdCuePoints(ChromeCastController.getInstance().getCurrentAdCuePoints());
        switchToVideoMode();
        enableScrubber();
        break;

      // bindDataToUI already picks the mode from isAdPlaying. The explicit switch afterwards
      // forces the mode that matches this event.
      case AdFinished:
        if (ChromeCastController.getInstance().isChromecastPlayingAnyVideo()) {
          bindDataToUI(ChromeCastController.getInstance().getVideoDataCasting());
          switchToVideoMode();
        }
        break;

      // The explicit switch runs after bindDataToUI, so the bar ends in ad mode even if the
      // controller does not yet report an ad as playing.
      case AdStarted:
        if (ChromeCastController.getInstance().isChromecastPlayingAnyVideo()) {
          bindDataToUI(ChromeCastController.getInstance().getVideoDataCasting());
          switchToAdMode();
        }
        break;

      case AdBreaksLoaded:
        bindDataToUI(ChromeCastController.getInstance().getVideoDataCasting());
        break;

      case Play:
      case Pause:
        onPlayButton();
        break;
    }
  }
}
