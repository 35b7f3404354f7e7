/*
 * Hosts the navigation drawer and swaps the content frame by drawer position. Positions 0 to 3 and
 * 5 each put a screen in the content frame, 4 starts the schedule web page as a separate activity,
 * 6 toggles sign-in, and 7 shows search. selectedDrawerId, searchClicked and mIsSignedIn are saved
 * in onSaveInstanceState and read back in onCreate to rebuild the same screen. Sign-in state
 * reaches the drawer through OnAuthenticated, which is called from onCreate, from
 * InitAuthorisation bus events and from the superclass path on a sign-in result. Every intent,
 * including the launch intent on a fresh start, passes through onNewIntent to the deep-link
 * dispatcher.
 */
package com.quarevia.ifcapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.comscore.analytics.comScore;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.fragment.MainFragment;
import com.quarevia.ifcapp.fragment.NavigationDrawerFragment;
import com.quarevia.ifcapp.fragment.NowPlayingDrawerFragment;
import com.quarevia.ifcapp.fragment.RecentlyWatchedFragment;
import com.quarevia.ifcapp.fragment.SearchResultsFragment;
import com.quarevia.ifcapp.fragment.SettingsFragment;
import com.quarevia.ifcapp.managers.analytics.GoogleAnalyticsManager;
import com.quarevia.ifcapp.managers.analytics.LocalyticsManager;
import com.quarevia.ifcapp.managers.auth.AuthenticationManager;
import com.quarevia.ifcapp.model.InitAuthorisation;
import com.quarevia.ifcapp.navigation.DeepLinkManager;
import com.localytics.android.Localytics;
import com.squareup.otto.Subscribe;

public class MainActivity extends BaseActivity
        implements NavigationDrawerFragment.OnFragmentInteractionListener,
        NowPlayingDrawerFragment.OnFragmentInteractionListener{

    /**
     * Bundle keys for the saved drawer position, sign-in flag and search flag.
     */
    public static final String SELECTED_ITEM = "selected_drawer";
    public static final String IS_AUTHENTICATED = "is_auth";
    public static final String SEARCH_CLICK = "search";

    /**
     * Position 0 (shows) is the default screen; the value also picks the Localytics screen name.
     */
    private Integer selectedDrawerId = 0;
    private NavigationDrawerFragment mNavigationDrawerFragment;
    private Boolean mIsSignedIn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        LocalyticsManager.getInstance().registerForPush();

        initUI();
        // Runs before the saved state is read, so the drawer is set up with the field defaults,
        // not the restored position.
        initNavigationDrawer();

        if (savedInstanceState != null) {
            // When the superclass reported a dialog as displayed at save time, recreation signs
            // out.
            if (savedInstanceState.getBoolean("alertShown", false)) {
                signOut();
            }
            // Falls back to the current value when the key is absent.
            searchClicked = savedInstanceState.getBoolean(SEARCH_CLICK,searchClicked);

            // selectedDrawerId is still 0 here, so this loads shows before the restored id is
            // applied. Example: saved id 3 with search off replaces the frame with shows, then
            // with recently watched. Saved id 7 has search on, so only the second call runs and
            // case 7 restores search.
            if (!searchClicked)
                onNavigationItemSelected(selectedDrawerId);
            selectedDrawerId = savedInstanceState.getInt(SELECTED_ITEM, selectedDrawerId);

            if (selectedDrawerId != 0) {
                onNavigationItemSelected(selectedDrawerId);
            }
            // Read after the navigation calls, which do not depend on it.
            mIsSignedIn = savedInstanceState.getBoolean(IS_AUTHENTICATED, false);
        }
        mNavigationDrawerFragment.bindNavigation(mIsSignedIn);
        // Rebinds the drawer as signed out and resets mIsSignedIn to false. It stays so until an
        // InitAuthorisation event or a sign-in result reports otherwise.
        OnAuthenticated(false);

        // The launch intent goes through the same path as later intents, so deep links work on a
        // cold start too. A recreated activity dispatched it when it was first created.
        if (savedInstanceState == null) {
            onNewIntent(getIntent());
        }
    }

    @Override
    public String getLocalyticsScreenName() {
        // Position 4 has no name and falls to default, because the schedule opens another
        // activity.
        switch (selectedDrawerId) {
            case 0:
                return getString(R.string.localytics_shows);
            case 1:
                return getString(R.string.localytics_movies);
            case 2:
                return getString(R.string.localytics_comedy_crib);
            case 3:
                return getString(R.string.localytics_recently_watched);
            case 5:
                return getString(R.string.localytics_settings);
            case 6:
                return getString(R.string.localytics_providers);
            case 7:
                return getString(R.string.localytics_search);
            default:
                return null;
        }
    }

    private void initNavigationDrawer(){
        mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        // Receives the search flag and position as they stand when onCreate calls it.
        mNavigationDrawerFragment.setUp(R.id.navigation_drawer,(DrawerLayout)findViewById(R.id.drawer_layout),searchClicked,selectedDrawerId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        comScore.onEnterForeground();

        if(mNavigationDrawerFragment != null){
            // Closes a drawer left open on resume, then refreshes the drawer.
            if(mNavigationDrawerFragment.isDrawerOpen()){
                mNavigationDrawerFragment.close();
            }
            mNavigationDrawerFragment.refresh();
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
        comScore.onExitForeground();
    }

    /*
     -------------------------------------------------
     HANDLE NAVIGATION EVENT ITEMS
     -------------------------------------------------
    */
    @Override
    public void onNavigationItemSelected(int position) {
        // Every selection clears the search flag; case 7 sets it again.
        searchClicked = false;
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Position 6 is a sign-in/out action, not a screen, so the stored screen id stays on the
        // current screen.
        if (position != 6)
            selectedDrawerId = position;
        switch(position){
            case 0: {
                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, MainFragment.newInstance("show"))
                        .commitAllowingStateLoss();
                GoogleAnalyticsManager.getInstance().sendHamburgerEvent("hamburger","click","menu:show");
            }
            break;

            case 1: {
                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, MainFragment.newInstance("movie"))
                        .commitAllowingStateLoss();
                GoogleAnalyticsManager.getInstance().sendHamburgerEvent("hamburger","click","menu:movie");
            }
            break;

            case 2: {
                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, MainFragment.newInstance("comedy-crib"))
                        .commitAllowingStateLoss();
                GoogleAnalyticsManager.getInstance().sendHamburgerEvent("hamburger","click","menu:comedy_crib");
            }
            break;

            case 3: {

                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, RecentlyWatchedFragment.newInstance())
                        .commitAllowingStateLoss();
                GoogleAnalyticsManager.getInstance().sendHamburgerEvent("hamburger","click","menu:recently_watched");
            }
            break;

            case 4: {
                // Leaves the content frame unchanged; a separate activity shows the schedule.
                startActivity(WebViewActivity.newIntent( this, WebViewActivity.SCHEDULE));
                GoogleAnalyticsManager.getInstance().sendHamburgerEvent("hamburger","click","menu:schedule");
            }
            break;

            case 5: {
                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, SettingsFragment.newInstance())
                        .commitAllowingStateLoss();
                GoogleAnalyticsManager.getInstance().sendHamburgerEvent("hamburger","click","menu:settings");
            }
            break;

            case 6:{
                // Toggles between sign-out and sign-in, depending on current sign-in state.
                if (AuthenticationManager.getInstance().isSignedIn()) {
                    GoogleAnalyticsManager.getInstance().sendHamburgerEvent("hamburger","click","menu:sign_out");
                    signOut();
                }

                else {
                    GoogleAnalyticsManager.getInstance().sendHamburgerEvent("hamburger","click","menu:sign_in");
                    signIn();
                }

            }
            break;
           case 7:{
               searchClicked = true;
               // Reuses a search fragment already present under its tag and asks it to reload,
               // instead of replacing it.
               SearchResultsFragment fragment = (SearchResultsFragment) fragmentManager.findFragmentByTag(SearchResultsFragment.TAG);
               if(fragment == null){
                   fragmentManager
                           .beginTransaction()
                           .replace(R.id.content_frame, SearchResultsFragment.newInstance(), SearchResultsFragment.TAG)
                           .commit();
               } else {
                   fragment.loadData();
               }
               GoogleAnalyticsManager.getInstance().sendHamburgerEvent("hamburger","click","menu:search");
           }
           break;
        }
    }

    /**
     * Otto calls this for each InitAuthorisation posted on the bus it is registered with. It hides
     * the inherited loading overlay and applies the reported login state.
     */
    @Subscribe
    public void initAuthorisation(InitAuthorisation event){
        mLoadingOverlay.setVisibility(View.GONE);
        OnAuthenticated(event.isLoggedIn());
    }

    @Override
    public void onBackPressed() {
        // Leaving by back always clears the search flag.
        if (searchClicked)
            searchClicked = false;
        // Order matters: an open drawer closes first, and any screen other than 0 or 6 returns to
        // shows. Only then does back leave. Example: on movies (1), back shows shows; a second
        // back finishes.
        if (mNavigationDrawerFragment.isDrawerOpen()) {
            mNavigationDrawerFragment.close();
        } else if (mNavigationDrawerFragment.getCurrentSelectedPosition() != 0
                && mNavigationDrawerFragment.getCurrentSelectedPosition() != 6) {
            mNavigationDrawerFragment.setSelectedMenuItem(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onNowPlayingContentTapped(){
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SELECTED_ITEM, selectedDrawerId);
        outState.putBoolean(IS_AUTHENTICATED, mIsSignedIn);
        outState.putBoolean(SEARCH_CLICK,searchClicked);
        // The inherited dialog flag, read back in onCreate to trigger signOut.
        outState.putBoolean("alertShown",mDialogDisplayed);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result marks the user signed in. It calls the superclass method directly, so this
        // class's override does not rebind the drawer here.
        if(resultCode == RESULT_OK){
            mIsSignedIn = true;
            super.OnAuthenticated(true);
        }
    }

    @Override
    protected void OnAuthenticated(boolean isAuthenticated){
        super.OnAuthenticated(isAuthenticated);

        mIsSignedIn = isAuthenticated;
        mNavigationDrawerFragment.bindNavigation(isAuthenticated);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Localytics sees the intent before deep-link routing.
        Localytics.onNewIntent(this, intent);
        navigateDeepLink(intent);

    }


    private void navigateDeepLink(Intent intent) {
        // Non-deep-link intents, and deep links with no dispatch target, start nothing.
        if (DeepLinkManager.isDeepLinkIntent(intent)) {
            Intent newIntent = DeepLinkManager.getDispatchIntent(this, intent);
            if (newIntent != null) {
                startActivity(newIntent);
            }
        }

    }
}
