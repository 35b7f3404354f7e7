/*
 * Shows a web page in a WebView, either from an explicit URL or from a URL string resource picked
 * by a type constant. The newIntent overloads all end in the three-argument form, which stores the
 * URL and the type as extras. onCreate reads the extras back, enables JavaScript and loads the
 * URL, and mWebClient hides the progress bar once a page finishes loading. The same type picks the
 * analytics screen name, and onResume and onPause report foreground changes to comScore.
 */
package com.quarevia.ifcapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.comscore.analytics.comScore;
import com.quarevia.ifcapp.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Activity for rendering pages in a web_view
 */
public class WebViewActivity extends BaseActivity {
    /**
     * Extra key for the URL that onCreate passes to WebView.loadUrl.
     */
    public static final String EXTRA_WEB_URL = "web_url";

    public static final String EXTRA_TYPE = "type";

    @IntDef({
            WEB_PAGE,
            FAQ,
            PRIVACY_POLICY,
            COOKIES,
            TERMS_OF_USE,
            SCHEDULE
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }

    public static final int WEB_PAGE = 0;

    public static final int FAQ = 1;

    public static final int PRIVACY_POLICY = 2;

    public static final int COOKIES = 3;

    public static final int TERMS_OF_USE = 4;

    public static final int SCHEDULE = 5;

    private String mWebUrl;

    private @Type int mType;

    private ProgressBar mProgressBar;

    public static Intent newIntent(Context context, String url) {
        // Plain URLs are tagged WEB_PAGE, so getLocalyticsScreenName returns null for them.
        return newIntent(context, url, WEB_PAGE);
    }

    public static Intent newIntent(Context context, @Type int type) {
        // The URL comes from string resources, e.g. FAQ resolves to R.string.settings_faq_url.
        String url = getUrl(context, type);

        return newIntent(context, url, type);
    }

    public static Intent newIntent(Context context, String url, @Type int type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_WEB_URL, url);
        intent.putExtra(EXTRA_TYPE, type);

        return intent;
    }

    private static String getUrl(Context context, @Type int type) {
        String url;

        // WEB_PAGE and any int outside the six constants fall through to an empty URL.
        switch (type) {
            case FAQ:
                url = context.getString(R.string.settings_faq_url);
                break;
            case PRIVACY_POLICY:
                url = context.getString(R.string.settings_privacy_url);
                break;
            case COOKIES:
                url = context.getString(R.string.settings_cookie_url);
                break;
            case TERMS_OF_USE:
                url = context.getString(R.string.settings_terms_url);
                break;
            case SCHEDULE:
                url = context.getString(R.string.schedule_url);
                break;
            case WEB_PAGE:
            default:
                // no predefined url
                url = "";
        }

        return url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);

        Intent intent = getIntent();

        mWebUrl = intent.getStringExtra(EXTRA_WEB_URL);
        // A missing type extra counts as WEB_PAGE, which also gives a null screen name.
        mType = intent.getIntExtra(EXTRA_TYPE, WEB_PAGE);

        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // mWebClient is declared below, but as a field initializer it is already assigned when
        // onCreate runs.
        webView.setWebViewClient(mWebClient);
        webView.loadUrl(mWebUrl);
    }

    private WebViewClient mWebClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after every finished load, including links followed inside the WebView, since
            // this client keeps navigation in the view.
            mProgressBar.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public String getLocalyticsScreenName() {
        String screenName;

        // Screen names follow the same type constants as the URLs; WEB_PAGE and unknown values
        // report null.
        switch (mType) {
            case FAQ:
                screenName = getString(R.string.localytics_faq);
                break;
            case PRIVACY_POLICY:
                screenName = getString(R.string.localytics_privacy_policy);
                break;
            case COOKIES:
                screenName = getString(R.string.localytics_cookies);
                break;
            case TERMS_OF_USE:
                screenName = getString(R.string.localytics_terms_of_use);
                break;
            case SCHEDULE:
                screenName = getString(R.string.localytics_schedule);
                break;
            case WEB_PAGE:
            default:
                // no screen name for plain web pages
                screenName = null;
        }

        return screenName;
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
