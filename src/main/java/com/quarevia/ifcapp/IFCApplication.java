/*
 * Sets up process-wide state once at startup. It keeps the application context in a static field
 * for getAppContext, then initialises the analytics and authentication singletons and starts the
 * background post-request service. It also builds a media session from string resources and
 * registers itself for activity lifecycle callbacks. Those callbacks only record that some
 * activity has paused or stopped, and onTrimMemory uses that flag to decide whether to stop the
 * service. EVENT_BUS is the shared Otto bus that activities register on.
 */
package com.quarevia.ifcapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.quarevia.ifcapp.managers.analytics.ComScoreManager;
import com.quarevia.ifcapp.managers.analytics.GoogleAnalyticsManager;
import com.quarevia.ifcapp.managers.auth.AuthenticationManager;
import com.quarevia.ifcapp.services.PostRequestService;
import com.localytics.android.Localytics;
import com.rentario.android.Session;
import com.rentario.android.SessionContext;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class IFCApplication extends Application implements Application.ActivityLifecycleCallbacks {
  public static Context sContext;

  /**
   * With ThreadEnforcer.MAIN, Otto rejects any register, unregister or post made off the main
   * thread.
   */
  public static Bus EVENT_BUS = new Bus(ThreadEnforcer.MAIN);
  /**
   * Set by any pause or stop and never cleared in this class, so after the first pause every later
   * memory trim stops the service.
   */
  private boolean mHasPaused = false;
  /**
   * Kept so onTrimMemory stops the same service intent that startIpConsumption started.
   */
  private Intent mPostServiceIntent;
  public Session session;
  public SessionContext sessionContext;

  @Override public void onCreate() {
    super.onCreate();

    // Set before anything else runs, so getAppContext returns non-null from here on; before
    // onCreate it returns null.
    sContext = getApplicationContext();

    ComScoreManager.getInstance().initComScore(getApplicationContext());
    GoogleAnalyticsManager.getInstance().initGoogleAnalytics(getApplicationContext());
    AuthenticationManager.getInstance().initialise(getApplicationContext());
    startIpConsumption();
    registerActivityLifecycleCallbacks(this);

    Localytics.autoIntegrate(this);
    Localytics.setLoggingEnabled(true);

    // Runs last, after the analytics integration, so the session is built once all other startup
    // work is done.
    initializeMdialogSession();
  }

  private void startIpConsumption() {
    mPostServiceIntent = PostRequestService.createIntent(getApplicationContext());
    startService(mPostServiceIntent);
  }

  private void initializeMdialogSession(){
    String subDomain=getApplicationContext().getString(R.string.sub_domain);
    String apiKey=getApplicationContext().getString(R.string.api_key);
    String applicationKey=getApplicationContext().getString(R.string.application_key);

    // Every setter must run before Session.getSession, which receives this fully configured
    // context.
    sessionContext = new SessionContext(getApplicationContext());
    sessionContext.setSubDomain(subDomain);
    sessionContext.setApiKey(apiKey);
    sessionContext.setApplicationKey(applicationKey);
    sessionContext.setPlayerType(SessionContext.MDLGMediaPlayer.ExoPlayer);
    sessionContext.setCurrentConnectionStatus(SessionContext.ConnectionStatus.WIFI_CONNECTION);
    // Reads this app's own version name. If the lookup fails, the stack trace is printed and the
    // session is still created without a version.
    try {
      PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
      sessionContext.setApplicationVersion(pInfo.versionName);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    session = Session.getSession(sessionContext);
  }

  @Override protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Installed in attachBaseContext so classes in secondary dex files can load before onCreate
    // runs.
    MultiDex.install(this);
  }


  @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

  }

  @Override public void onActivityStarted(Activity activity) {

  }

  @Override public void onActivityResumed(Activity activity) {

  }

  @Override public void onActivityPaused(Activity activity) {
    mHasPaused = true;
  }

  @Override public void onActivityStopped(Activity activity) {
    mHasPaused = true;
  }

  @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }

  @Override public void onActivityDestroyed(Activity activity) {

  }

  /**
   * Stops the service at any trim level, but only once an activity has paused or stopped at least
   * once.
   */
  @Override public void onTrimMemory(int level) {
    super.onTrimMemory(level);
    if (mHasPaused) {
      stopService(mPostServiceIntent);
    }
  }

  public static Context getAppContext() {
    return sContext;
  }
}
