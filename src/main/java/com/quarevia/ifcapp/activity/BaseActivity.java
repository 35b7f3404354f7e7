/*
 * Shared base for the app's toolbar activities. It forces portrait on phones, installs a custom
 * action bar view, initialises the cast controller and registers on the shared event bus between
 * onStart and onStop. On each resume outside the sign-in screens, it asks AuthenticationManager
 * whether the user is signed in. Signed out, it shows a sign-in button. Signed in, it resolves the
 * provider, loading the provider list first if needed, and shows a logo that opens the provider's
 * URL. It also offers a sign-out confirmation, shows search results in the drawer's content frame,
 * and refreshes the cast play bar when casting starts.
 */
package com.quarevia.ifcapp.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.quarevia.ifcapp.IFCApplication;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.chromecast.ChromeCastController;
import com.quarevia.ifcapp.chromecast.ChromecastData;
import com.quarevia.ifcapp.chromecast.ChromecastEvent;
import com.quarevia.ifcapp.dataaccess.MVPDDataFactory;
import com.quarevia.ifcapp.fragment.ChromecastPlayBarFragment;
import com.quarevia.ifcapp.fragment.SearchResultsFragment;
import com.quarevia.ifcapp.managers.MVPDManager;
import com.quarevia.ifcapp.managers.analytics.LocalyticsManager;
import com.quarevia.ifcapp.managers.analytics.LocalyticsScreen;
import com.quarevia.ifcapp.managers.auth.AuthenticationManager;
import com.quarevia.ifcapp.model.InitAuthorisation;
import com.quarevia.ifcapp.model.MVPDProvider;
import com.quarevia.ifcapp.model.MVPDResponse;
import com.quarevia.ifcapp.utils.DisplayUtils;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

/**
 * Base Activity class holding common activity lifecycle handling such as
 * (onPause, onResume....etc), the action bar with the signed-in provider,
 * Chromecast setup and event bus registration.
 */
public abstract class BaseActivity extends ActionBarActivity implements LocalyticsScreen{

  /**
   * Assigned in setActionBar during onCreate; every later custom-view lookup goes through it.
   */
  private ActionBar actionBar;
  /**
   * Set by setCurrentProvider and read by the logo click handler.
   */
  private Mvpd currentSignedProvider;
  private ImageView mProviderLogo;
  private Menu menu;
  private int resourceId;
  /**
   * True while the sign-out dialog is open, and cleared by either button.
   */
  protected boolean mDialogDisplayed;
  /**
   * Null until a subclass calls initUI; signOut checks for null before showing it.
   */
  protected ViewGroup mLoadingOverlay;
  /**
   * Set to true by searchClicked; nothing in this class resets it.
   */
  public boolean searchClicked = false;
  private ChromecastPlayBarFragment mChromecastPlaybar;
  protected Toolbar toolbar;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    forcePortraitOnPhone();
    setActionBar();
    //initialise chromecast
    ChromeCastController.getInstance().initialize(this);
  }

  /**
   * Tablets keep whatever orientation they are in.
   */
  private void forcePortraitOnPhone() {
    if (!DisplayUtils.isTablet(this)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
  }

  public void signIn() {
    // Passes the current screen name to the sign-in flow and uses VideoActivity's request code, so
    // results come back to onActivityResult with that code.
    startActivityForResult(SignInProviderActivity.createIntent(this, getLocalyticsScreenName()),VideoActivity.AUTHENTICATION_REQUEST_CODE);
  }

  /**
   * The content view must contain drawer_layout and content_frame. An existing search fragment is
   * reloaded in place, otherwise a new one replaces the content.
   */
  public void searchClicked(MenuItem menuItem) {
    searchClicked = true;
    DrawerLayout drawer = (DrawerLayout)findViewById(R.id.drawer_layout);
    drawer.closeDrawer(Gravity.START);
    FragmentManager fragmentManager = getSupportFragmentManager();
    SearchResultsFragment searchResultsFragment =  (SearchResultsFragment) fragmentManager.findFragmentByTag(SearchResultsFragment.TAG);

    if(searchResultsFragment == null) {
      fragmentManager.beginTransaction()
          .replace(R.id.content_frame, SearchResultsFragment.newInstance(), SearchResultsFragment.TAG)
          .commit();
    }
    else{
      searchResultsFragment.loadData();
    }
  }

  public void setActionBar() {
    actionBar = getSupportActionBar();
    // The mask limits the change to the custom-view flag and leaves the other display options
    // untouched.
    actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM);
    actionBar.setHomeButtonEnabled(true);
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setCustomView(R.layout.custom_tool_bar);
  }

  /**
   * When signed in, the selected provider is fetched asynchronously. The login is reported to
   * analytics even when no provider comes back, with a null provider name. When signed out, the
   * logo is hidden and the sign-in button is shown and wired to signIn.
   */
  protected void OnAuthenticated(final boolean isAuthenticated) {
    if (isAuthenticated) {
      AuthenticationManager.getInstance()
          .getSelectedProvider(
              new AuthenticationManager.SelectedProviderCallback() {
                @Override public void onProviderSelected(final String userId, final Mvpd mvpd) {
                  if (mvpd != null) {
                    // A null provider list means it has not been fetched yet. If that fetch fails,
                    // the action bar keeps its current state.
                    if(MVPDManager.getInstance().getMvpdProviders() == null)
                    {
                      MVPDDataFactory mvpdDataFactory = new MVPDDataFactory(BaseActivity.this);
                      mvpdDataFactory.getMVPDSData(new MVPDDataFactory.MVPDDataReceivedCallback() {
                        @Override public void OnMVPDDataReceived(MVPDResponse response) {
                          setCurrentProvider(MVPDManager.getInstance().mvpdProviderWithMvpd(mvpd));
                        }

                        @Override public void OnMVPDDataFailed(Exception e) {

                        }
                      });
                    }
                    else{
                      setCurrentProvider(MVPDManager.getInstance().mvpdProviderWithMvpd(mvpd));
                    }
                  }
                  // Falls back to the shows screen name when no requesting screen was recorded.
                  String screenName= AuthenticationManager.getInstance().getRequestorScreen();
                  if(screenName==null)
                  {
                    screenName=BaseActivity.this.getString(R.string.localytics_shows);
                  }
                  LocalyticsManager.getInstance().customerLoggedIn(userId,
                      mvpd != null ? mvpd.getDisplayName() : null, isAuthenticated, screenName);
                }
              });
    } else {
      actionBar.getCustomView().findViewById(R.id.logoProvider).setVisibility(View.GONE);
      actionBar.getCustomView().findViewById(R.id.signInButton).setVisibility(View.VISIBLE);
      actionBar.getCustomView().findViewById(R.id.signInButton)
          .setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              signIn();
            }
          });
    }
  }


  /**
   * Opens the provider's URL only if some app can handle it; the resolveActivity check avoids an
   * ActivityNotFoundException.
   */
  private View.OnClickListener comcastClickHandler = new View.OnClickListener() {
    @Override public void onClick(View v) {
      if (currentSignedProvider != null && currentSignedProvider.getSpUrl() != null) {
        Intent intent =
            new Intent(Intent.ACTION_VIEW, Uri.parse(currentSignedProvider.getSpUrl()));
        if (intent.resolveActivity(getPackageManager()) != null) {
          startActivity(intent);
        }
      }
    }
  };

  /**
   * Expects a non-null provider. It swaps the sign-in button for the logo, loads the nav logo into
   * it and makes it clickable.
   */
  private void setCurrentProvider(MVPDProvider mvpd){
    currentSignedProvider =mvpd.getMvpd();
    actionBar.getCustomView().findViewById(R.id.signInButton).setVisibility(View.GONE);
    actionBar.getCustomView().findViewById(R.id.logoProvider).setVisibility(View.VISIBLE);
    mProviderLogo= (ImageView) actionBar.getCustomView().findViewById(R.id.logoProvider);
    Picasso.with(BaseActivity.this).load(Uri.parse(mvpd.getNavLogo())).into(mProviderLogo);
    mProviderLogo.setOnClickListener(comcastClickHandler);
  }
  protected void initUI() {
    mLoadingOverlay = (ViewGroup) findViewById(R.id.loadingOverlay);
  }

  /**
   * On confirm, shows the loading overlay if present and requests sign-out. On logout, it posts
   * InitAuthorisation(false) on the shared bus for every registered listener and records the
   * logout.
   */
  public void signOut(){
    mDialogDisplayed = true;
    new AlertDialog.Builder(BaseActivity.this)
        .setTitle("Sign out")
        .setMessage("Are you sure you would like to sign out?")
        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            if (mLoadingOverlay != null) {
              mLoadingOverlay.setVisibility(View.VISIBLE);
            }
            AuthenticationManager.getInstance().signOut(new AuthenticationManager.AuthenticationCallback() {
              @Override
              public void onAuthenticated(boolean isAuthenticated) {
              }
              @Override
              public void onLoggedOut() {
                IFCApplication.EVENT_BUS.post(new InitAuthorisation(false));
                LocalyticsManager.getInstance().customerLoggedOut();
              }
            });
            // Cleared as soon as sign-out is requested, not when it completes.
            mDialogDisplayed = false;
          }
        })
        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            mDialogDisplayed = false;
          }
        })
        .setIcon(android.R.drawable.ic_dialog_alert)
        .show();
  }

  private void updateImage() {
    // The sign-in screens are skipped, so they never show the provider logo or the sign-in button.
    if(!(this instanceof SignInProviderActivity) && !(this instanceof SignInWebViewActivity)) {
      AuthenticationManager.getInstance().isAuthenticated(new AuthenticationManager.AuthenticationCallback() {
        @Override
        public void onAuthenticated(boolean isAuthenticated) {
          OnAuthenticated(isAuthenticated);
        }

        @Override
        public void onLoggedOut() {
          LocalyticsManager.getInstance().customerLoggedOut();
        }
      });
    }
  }

  @Override protected void onPause() {
    super.onPause();
    // The cast session listener is attached only while the activity is resumed and released here.
    ChromeCastController.getInstance().releaseSessionListener();
  }

  @Override protected void onResume() {
    super.onResume();
    ChromeCastController.getInstance().setSessionListener();
    updateImage();

  }

  @Override protected void onStart() {
    super.onStart();
    // Registered only between onStart and onStop, so stopped activities get no bus events. Because
    // of ThreadEnforcer.MAIN, this must run on the main thread.
    IFCApplication.EVENT_BUS.register(this);
  }

  @Override protected void onStop() {
    super.onStop();
    IFCApplication.EVENT_BUS.unregister(this);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Every activity except MainActivity finishes on the home button; MainActivity passes the item
    // to the superclass.
    if (!(this instanceof MainActivity)) {
      switch (item.getItemId()) {
        case android.R.id.home:
          finish();
          return true;
      }
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Receives ChromecastEvent posts from the shared bus. Only ContentStarted is handled, by
   * rebinding the play bar if one is set.
   */
  @Subscribe
  public void getMessage(ChromecastEvent event) {
    switch (event.eventType) {
      case ContentStarted:
        ChromecastData videoData = ChromeCastController.getInstance().getVideoDataCasting();
        if (mChromecastPlaybar != null) {
          mChromecastPlaybar.bindDataToUI(videoData);
        }
        break;

      default:
        break;
    }
  }




}
