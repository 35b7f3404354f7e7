/*
 * Hosts a JavaScript-enabled WebView that opens the sign-in URL passed to newInstance and watches
 * each navigation for the AccessEnabler return address. Navigation events go through mWebClient,
 * which reports finished pages and the first hit on the return address to the attached activity
 * through notifyListener. The listener is set in onAttach and cleared in onDetach, so events
 * arriving while detached are dropped.
 */
package com.quarevia.ifcapp.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.managers.auth.AuthenticationManager;
import com.quarevia.ifcapp.utils.IFCConstants;
import com.quarevia.ifcapp.utils.IFCViewEvents;

/**
 * Shows the TV provider's login page. The listener hears SI_PAGE_LOADED after each page and
 * SI_LOGGED_IN once, when the login ends by sending the page to the AccessEnabler's return
 * address (AuthenticationManager.ADOBEPASS_URL).
 */
public class SignInWebViewFragment extends Fragment {

    /**
     * Read from the arguments in onCreate, so it is restored along with them when the fragment is
     * recreated; null when no arguments were set.
     */
    private String mUrl;
    private WebView mWebView;
    /**
     * Guards onLoggedIn; it is never reset, so one fragment instance reports SI_LOGGED_IN at most
     * once.
     */
    private boolean mIsLoggedIn;
    private OnFragmentInteractionListener mListener;

    public static SignInWebViewFragment newInstance(String url) {
        SignInWebViewFragment fragment = new SignInWebViewFragment();
        Bundle args = new Bundle();
        args.putString(IFCConstants.ARG_SI_WEB_VIEW_URI_KEY, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUrl = getArguments().getString(IFCConstants.ARG_SI_WEB_VIEW_URI_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_signin_webview, container, false);

        mWebView = (WebView) rootView.findViewById(R.id.signin_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The provider's sign-in pages keep their session in cookies.
        CookieManager.getInstance().setAcceptCookie(true);
        mWebView.setWebViewClient(mWebClient);
        // shouldOverrideUrlLoading is not called for this direct load, so onPageStarted is what
        // catches a start URL that already is the return address.
        mWebView.loadUrl(mUrl);

        return rootView;
    }

    public void hideWebView() {
        // mWebView is set only in onCreateView; before that this call does nothing.
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
        }
    }

    /**
     * Sent once, however many of the callbacks below see the return address.
     */
    private void onLoggedIn(String url) {
        if (!mIsLoggedIn) {
            mIsLoggedIn = true;
            notifyListener(IFCViewEvents.SI_LOGGED_IN, url);
        }
    }

    private void notifyListener(IFCViewEvents event, String url) {
        if (mListener != null) {
            mListener.onFragmentInteraction(event, url);
        }
    }

    private WebViewClient mWebClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Runs for links and redirects inside the page; returning false lets the WebView load
            // any other URL itself.
            if (AuthenticationManager.getInstance().isUrlAdobePass(url)) {
                // The return address is no web page: it is not loaded.
                onLoggedIn(url);
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Catches return-address loads that shouldOverrideUrlLoading did not see, such as the
            // first loadUrl; stopLoading keeps the address from being fetched.
            if (AuthenticationManager.getInstance().isUrlAdobePass(url)) {
                view.stopLoading();
                onLoggedIn(url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Fires for every finished page, including the provider's intermediate pages, so the
            // listener may hear it several times during one sign-in.
            notifyListener(IFCViewEvents.SI_PAGE_LOADED, url);
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // When the activity does not implement the listener, mListener stays null.
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(IFCViewEvents eventID, String urlStr);
    }
}
