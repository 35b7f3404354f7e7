/*
 * Lets the user pick a sign-in provider, then runs the sign-in web page for that provider.
 * createIntent records the requesting screen in AuthenticationManager before the activity starts.
 * The fragment reports the chosen provider's URL through onFragmentInteraction, which launches
 * SignInWebViewActivity for a result. An OK result is passed back to this activity's caller and
 * the activity finishes. Any other result resets the provider and leaves the list open.
 */
package com.quarevia.ifcapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.comscore.analytics.comScore;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.fragment.SignInProviderFragment;
import com.quarevia.ifcapp.managers.auth.AuthenticationManager;
import com.quarevia.ifcapp.utils.IFCViewEvents;

public class SignInProviderActivity extends BaseActivity
        implements SignInProviderFragment.OnFragmentInteractionListener {

    /**
     * Records the requester as a side effect of building the intent, even if the intent is never
     * started.
     */
    public static Intent createIntent(Context context, String requestorScreen) {
        AuthenticationManager.getInstance().setRequestorScreen(requestorScreen);
        return new Intent(context, SignInProviderActivity.class);
    }

    private SignInProviderFragment mRootFragment;
    /**
     * Read from the launching intent and carried across recreation under the same key.
     */
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin_provider);
        // Adds the fragment only on a fresh start; after recreation the FragmentManager restores
        // it and mRootFragment stays null.
        if(savedInstanceState == null){
            initRootFragment();
        }
    }

    @Override
    public String getLocalyticsScreenName() {
        return getString(R.string.localytics_providers);
    }

    private void initRootFragment(){
        // Uses the same key that openSignInActivityWithUrl puts on the web view intent.
        mUrl =  getIntent().getStringExtra("SIGNIN_WEBVIEW_URI_KEY");
        mRootFragment = SignInProviderFragment.newInstance();
                getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, mRootFragment)
                .commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        comScore.onEnterForeground();
    }

    @Override
    protected void onPause(){
        super.onPause();
        comScore.onExitForeground();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString("SIGNIN_WEBVIEW_URI_KEY", mUrl);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState){
        super.onRestoreInstanceState(savedInstanceState);

        if( savedInstanceState != null){
            mUrl = savedInstanceState.getString("SIGNIN_WEBVIEW_URI_KEY");
        }
    }

    private void openSignInActivityWithUrl(String url) {
        Intent intent = new Intent(this,SignInWebViewActivity.class);
        intent.putExtra("SIGNIN_WEBVIEW_URI_KEY", url);

        // Reuses VideoActivity's request code; onActivityResult does not check the request code,
        // so any result follows the same path.
        startActivityForResult(intent,VideoActivity.AUTHENTICATION_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Passes OK on with an empty intent. A caller that checks only the result code, as
        // MainActivity.onActivityResult does, treats it as signed in.
        if(resultCode == RESULT_OK){
            Intent returnIntent = new Intent();
            setResult(RESULT_OK,returnIntent);
            finish();
        } else
            AuthenticationManager.getInstance().resetProvider();
    }

    @Override
    public void onFragmentInteraction(IFCViewEvents eventID, String urlStr) {
        // Only a provider selection acts; every other event is ignored.
        switch(eventID) {
            case SI_PROVIDER_SELECTED: {
                openSignInActivityWithUrl(urlStr);
            }
            break;
            default:
                break;
        }
    }
}
