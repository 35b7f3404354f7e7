/*
 * Shows a countdown screen for the next related video, then opens it in VideoActivity when the
 * count ends or the feature image or play button is tapped. The video and the previous screen's
 * image arrive as intent extras built by newIntent, and onCreate binds them to the views. Two
 * values carry the countdown: remaining milliseconds and the number to display next. Both survive
 * recreation through saved state. Each onResume builds a fresh CountDownTimer from the remaining
 * time and starts it after a short delay, and onPause cancels it.
 */
package com.quarevia.ifcapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.model.RelatedVideo;
import com.quarevia.ifcapp.utils.DisplayUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class AutoAdvanceActivity extends AbstractBaseActivity {

  private static final String TAG = AutoAdvanceActivity.class.getSimpleName();

  private static final String EXTRA_RELATED = "extra.related";
  private static final String EXTRA_PREVIOUS_IMAGE = "extra.previous_image";
  private static final String TIME_REMAINING = "time_remaining";
  private static final String COUNT_REMAINING = "count_remaining";
  private static final int ONE_SECOND = 1000;
  /**
   * Countdown length in seconds: 5 × ONE_SECOND gives 5000 ms on a fresh start.
   */
  private static final int TOTAL_COUNT = 5;

  private TextView mCountdownText;
  private ImageView mFeatureImage;
  private ImageView mFeatureBackgroundImage;
  private ImageView mPlayButton;
  private LinearLayout mContainer;

  private TextView mShowTitle;
  private TextView mVideoTitle;
  private TextView mSeasonAndEpisode;
  private TextView mDescription;
  private TextView mFullEpisode;

  private RelatedVideo mRelatedVideo;
  private String mPreviousImage;

  private CountDownTimer mTimer;
  private Handler mHandler = new Handler();
  /**
   * The start is wrapped in a Runnable so it can be delayed with postDelayed and dropped with
   * removeCallbacks.
   */
  private Runnable mStartTimer = new Runnable() {
    @Override public void run() {
      mTimer.start();
    }
  };
  /**
   * Milliseconds left, used as the duration of the next timer built in startTimer.
   */
  private long mRemainingTime;
  /**
   * Number shown by the next updateTimerText call; it counts down on its own, separate from
   * mRemainingTime.
   */
  private int mRemainingSeconds;

  /**
   * The related video goes in as a Parcelable extra, and onCreate reads it back with
   * getParcelableExtra.
   */
  public static Intent newIntent(Context context, RelatedVideo related, String previousImage) {
    Intent intent = new Intent(context, AutoAdvanceActivity.class);
    intent.putExtra(EXTRA_RELATED, related);
    intent.putExtra(EXTRA_PREVIOUS_IMAGE, previousImage);

    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_auto_advance);

    extractRelatedFromIntent(getIntent());
    // Full count only on a fresh start. On recreation, onRestoreInstanceState fills both values
    // after onCreate and before onResume, so startTimer still sees the restored time.
    if (savedInstanceState == null) {
      mRemainingTime = TOTAL_COUNT * ONE_SECOND;
      mRemainingSeconds = TOTAL_COUNT;
    }

    initUI();
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putLong(TIME_REMAINING, mRemainingTime);
    outState.putInt(COUNT_REMAINING, mRemainingSeconds);
  }

  @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    mRemainingTime = savedInstanceState.getLong(TIME_REMAINING);
    mRemainingSeconds = savedInstanceState.getInt(COUNT_REMAINING);
  }

  @Override protected void onResume() {
    super.onResume();

    startTimer();
  }

  @Override protected void onPause() {
    super.onPause();

    // Cancelling keeps the last mRemainingTime, so the next onResume builds a new timer from where
    // this one stopped. A start still waiting is dropped.
    mHandler.removeCallbacks(mStartTimer);
    mTimer.cancel();
  }

  /**
   * A missing extra leaves its field null. bindData dereferences mRelatedVideo, so the related
   * extra is required.
   */
  private void extractRelatedFromIntent(Intent intent) {
    if (intent != null && intent.hasExtra(EXTRA_RELATED)) {
      mRelatedVideo = intent.getParcelableExtra(EXTRA_RELATED);
    }
    if (intent != null && intent.hasExtra(EXTRA_PREVIOUS_IMAGE)) {
      mPreviousImage = intent.getStringExtra(EXTRA_PREVIOUS_IMAGE);
    }
  }

  private void findViews() {
    mContainer = (LinearLayout) findViewById(R.id.linearLayout);
    mFeatureBackgroundImage = (ImageView) findViewById(R.id.feature_background_image);
    mCountdownText = (TextView) findViewById(R.id.countdown_text);
    mFeatureImage = (ImageView) findViewById(R.id.feature_image);
    mPlayButton = (ImageView) findViewById(R.id.play_button);

    mShowTitle = (TextView) findViewById(R.id.show_title);
    mVideoTitle = (TextView) findViewById(R.id.video_title);
    mSeasonAndEpisode = (TextView) findViewById(R.id.season_and_episode);
    mDescription = (TextView) findViewById(R.id.description);
    mFullEpisode = (TextView) findViewById(R.id.full_episode);
  }

  private void initUI() {
    findViews();
    setupButtons();
    setupContainer();
    bindData();
  }

  private void setupButtons() {
    mFeatureImage.setOnClickListener(mPlayRelatedVideoListener);
    mPlayButton.setOnClickListener(mPlayRelatedVideoListener);
  }

  /**
   * One-shot layout check. After the first layout, a container shorter than the screen is centred
   * vertically. The listener then removes itself so this runs only once.
   */
  private void setupContainer() {
    ViewTreeObserver vto = mContainer.getViewTreeObserver();
    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override public void onGlobalLayout() {
        int height = mContainer.getHeight();
        if (height < DisplayUtils.getScreenHeight(AutoAdvanceActivity.this)) {
          FrameLayout.LayoutParams params =
              (FrameLayout.LayoutParams) mContainer.getLayoutParams();
          params.gravity = Gravity.CENTER_VERTICAL;
          mContainer.setLayoutParams(params);
        }

        // The removal method was renamed in API 16; older devices use the deprecated name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          mContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
          mContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
      }
    });
  }

  private void bindData() {
    downLoadFeatureImages();
    mShowTitle.setText(mRelatedVideo.getShow());
    mVideoTitle.setText(mRelatedVideo.getTitle());
    mSeasonAndEpisode.setText(getSeasonAndEpisodeText());
    mDescription.setText(mRelatedVideo.getDescription());
    setFullEpisodeText();
    updateTimerText();
  }

  /**
   * The background fills the screen with the previous screen's image. The foreground loads the
   * related video's own image at the computed feature size, always centre-cropped.
   */
  private void downLoadFeatureImages() {
    downloadRelatedImageWithPicasso(
        R.drawable.image_placeholder_list, mPreviousImage, mFeatureBackgroundImage,
        DisplayUtils.getScreenWidth(this), DisplayUtils.getScreenHeight(this),
        shouldCenterCrop());
    downloadRelatedImageWithPicasso(R.drawable.image_placeholder_list,
        mRelatedVideo.getFeatureImage(),
        mFeatureImage, getFeatureImageWidth(), getFeatureImageHeight(), true);
  }

  /**
   * Picasso resizes to exactly width × height. centerCrop fills the box and trims the overflow,
   * while centerInside fits the whole image inside. One drawable serves as both placeholder and
   * error image.
   */
  private void downloadRelatedImageWithPicasso(int placeHolder, String imagePath,
      ImageView view, int width, int height, boolean cropHorizontally) {
    RequestCreator picassoRequestCreator = Picasso.with(this).load(imagePath);
    picassoRequestCreator.resize(width, height);
    if (cropHorizontally) {
      picassoRequestCreator.centerCrop();
    } else {
      picassoRequestCreator.centerInside();
    }
    picassoRequestCreator.error(placeHolder).placeholder(placeHolder);
    picassoRequestCreator.into(view);
  }

  /**
   * True for a portrait phone or any landscape device, so only a portrait tablet gets
   * centerInside.
   */
  private boolean shouldCenterCrop() {
    return isPortraitPhone() || DisplayUtils.isLandscape(this);
  }

  /**
   * Finishes after launching, so Back from the video does not return to this countdown. Nothing
   * happens if no video was passed.
   */
  private void playRelatedVideo() {
    if (mRelatedVideo != null) {
      startActivity(VideoActivity.newIntent(this, mRelatedVideo.getPid()));
      finish();
    }
  }

  /**
   * Uses the season label when it is non-empty and differs from the season number. For example,
   * label "Special" with number "3" shows the label, while label "3" with number "3" falls back to
   * the formatted season string built from the number.
   */
  private String getSeasonAndEpisodeText() {
    if (!TextUtils.isEmpty(mRelatedVideo.getSeasonLabel()) &&
        !TextUtils.equals(mRelatedVideo.getSeasonLabel(), mRelatedVideo.getSeasonNumber())) {
      return getString(R.string.auto_advance_season_and_episode,
          mRelatedVideo.getSeasonLabel(),
          mRelatedVideo.getEpisodeNumber());
    } else {
      return getString(R.string.auto_advance_season_and_episode,
          getString(R.string.auto_advance_season,
              mRelatedVideo.getSeasonNumber()),
          mRelatedVideo.getEpisodeNumber());
    }
  }

  private void setFullEpisodeText() {
    // The full episode label is always hidden
    mFullEpisode.setVisibility(View.GONE);
  }

  /**
   * Shows the current number, then decrements it but never below zero. The first bindData shows 5
   * and leaves 4 for the first timer callback.
   */
  private void updateTimerText() {
    mCountdownText.setText(
        Html.fromHtml(getString(R.string.auto_advance_countdown, mRemainingSeconds)));
    if (mRemainingSeconds > 0) {
      mRemainingSeconds--;
    }
  }

  private void startTimer() {
    // Each tick stores the time one interval beyond the current one. A tick at 4000 ms left stores
    // 3000, so a timer rebuilt after a pause starts from the next second.
    mTimer = new CountDownTimer(mRemainingTime, ONE_SECOND) {
      @Override public void onTick(long millisUntilFinished) {
        updateTimerText();
        mRemainingTime = millisUntilFinished - ONE_SECOND;
      }

      // Zeroes the remaining time, so a rebuilt timer would have no duration, then launches the
      // video.
      @Override public void onFinish() {
        updateTimerText();
        mRemainingTime = 0;
        playRelatedVideo();
      }
    };

    // Delays the start by 600 ms (1000 × 6 / 10 in integer math); onPause removes this post if it
    // has not run yet.
    mHandler.postDelayed(mStartTimer, ONE_SECOND * 6 / 10);
  }

  private View.OnClickListener mPlayRelatedVideoListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      playRelatedVideo();
    }
  };

  /**
   * On a portrait phone, the width is the screen width minus the margin on both sides. Otherwise
   * it is a fixed dimension.
   */
  private int getFeatureImageWidth() {
    if (isPortraitPhone()) {
      return DisplayUtils.getScreenWidth(this) -
          getResources().getDimensionPixelSize(R.dimen.related_video_margin) * 2;
    } else {
      return getResources().getDimensionPixelSize(R.dimen.related_video_feature_width);
    }
  }

  private int getFeatureImageHeight() {
    if (isPortraitPhone()) {
      // Keeps a 9:5 shape with integer division; a width of 1008 px gives a height of 560 px.
      return getFeatureImageWidth() * 5 / 9;
    } else {
      return getResources().getDimensionPixelSize(R.dimen.related_video_feature_height);
    }
  }

  /**
   * Portrait phone means a device that is neither a tablet nor in landscape.
   */
  private boolean isPortraitPhone() {
    return !DisplayUtils.isTablet(this) && !DisplayUtils.isLandscape(this);
  }
}
