package com.quarevia.ifcapp.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.comscore.analytics.comScore;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.fragment.SignInWebViewFragment;
import com.quarevia.ifcapp.managers.auth.AuthenticationManager;
import com.quarevia.ifcapp.utils.IFCViewEvents;

/**
 * Activity for rendering the sign in page in a web_view
 */
public class SignInWebViewActivity  extends BaseActivity implements SignInWebViewFragment.OnFragmentInteractionListener {


    /**
     * URL the fragment was built from, kept under the same key in both the launching intent and
     * the saved state.
     */
    private String mUrl;
    private SignInWebViewFragment mRootFragment;
    private ProgressBar mProgressBar;
    /**
     * Set once SI_LOGGED_IN arrives. From then on, later page loads leave the progress bar showing
     * while the token is fetched.
     */
    private boolean mIsLoginFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);


        // On recreation the fragment manager restores the fragment itself, so it is only created
        // on a first launch.
        if(savedInstanceState == null) {
            // initialize the root fragment
            initRootFragment();
        }


    }

    @Override
    public String getLocalyticsScreenName() {
        return getString(R.string.localytics_sign_in);
    }

    /**
     * Adds a new fragment each time it runs, and looks up the progress bar only after
     * setContentView has inflated it.
     */
    private void initRootFragment() {
        mUrl = getIntent().getStringExtra("SIGNIN_WEBVIEW_URI_KEY");

            mRootFragment = SignInWebViewFragment.newInstance(mUrl);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, mRootFragment)
                .commit();

         mProgressBar = (ProgressBar)findViewById(R.id.progress_bar);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // store the fragment URL on save
        outState.putString("SIGNIN_WEBVIEW_URI_KEY", mUrl);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if(savedInstanceState != null)
            mUrl = savedInstanceState.getString("SIGNIN_WEBVIEW_URI_KEY");
    }

    @Override
    public void onFragmentInteraction(IFCViewEvents eventID, String urlStr) {

        // After recreation onCreate skips initRootFragment, so both fields are unset until the
        // restored fragment and the progress bar are looked up here, before either is used below.
        if(mRootFragment == null || mProgressBar == null) {
            mRootFragment = (SignInWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        }

        switch(eventID){

            case SI_LOGGED_IN:
                mIsLoginFinished = true;
                // The web view is swapped for the spinner so the finished login page stays hidden
                // while the token request runs.
                mProgressBar.setVisibility(View.VISIBLE);
                mRootFragment.hideWebView();

                AuthenticationManager.getInstance().getAuthenticationToken(new AuthenticationManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticated(boolean authenticationSuccess) {
                        // Only a successful result closes the screen, returning RESULT_OK to the
                        // caller.
                        if(authenticationSuccess == true){
                            // Send result intent back to parent
                            Intent returnIntent = new Intent();
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        }
                    }

                    @Override
                    public void onLoggedOut() {
                        // Let the user know that there was an issue with sign in
                        displayLoginUnsuccessfulMessage();
                    }
                });
                break;

            case SI_PAGE_LOADED:
                // Only hide progressbar if we have not finished the login process
                if(!mIsLoginFinished) {
                    if (mProgressBar != null)
                        mProgressBar.setVisibility(View.GONE);
                    else {
                        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
                        if(mProgressBar != null)
                            mProgressBar.setVisibility(View.GONE);
                    }
                }
                break;

            default:
                break;
        }
    }

    private void displayLoginUnsuccessfulMessage() {
        if(isFinishing() == false) { // Dialog will throw a WindowLeaked exception if we try to show it when we are finishing
            // Closing the dialog finishes with no result set, so the caller sees RESULT_CANCELED.
            new AlertDialog.Builder(this)
                    .setTitle("Sign in unsuccessful")
                    .setMessage("We could not sign you in this time. Please try again later.")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back simply closes the sign in screen
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Let Comscore know that the Application has entered the foreground
        comScore.onEnterForeground();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Let Comscore know that the Application has exited the foreground
        comScore.onExitForeground();
    }
}
