package com.quarevia.ifcapp.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.comscore.analytics.comScore;
import com.quarevia.ifcapp.BuildConfig;
import com.quarevia.ifcapp.R;

/**
 * Shows the app's name and version. Opened from Settings.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        ((TextView) findViewById(R.id.about_app_name)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.about_version))
                .setText(getString(R.string.about_version, BuildConfig.VERSION_NAME));
    }

    /**
     * No screen name of its own, like a plain web page.
     */
    @Override
    public String getLocalyticsScreenName() {
        return null;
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
