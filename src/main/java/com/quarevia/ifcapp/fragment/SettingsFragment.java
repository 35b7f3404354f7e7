/*
 * Builds the settings screen by inflating its layout and giving five text rows a tinted chevron
 * and a click handler. Four rows share one listener that turns the clicked view id into a
 * WebViewActivity page type, and the about row opens AboutActivity directly. The screen name used
 * for analytics is also passed on when sign-in is started.
 */
package com.quarevia.ifcapp.fragment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.activity.AboutActivity;
import com.quarevia.ifcapp.activity.BaseActivity;
import com.quarevia.ifcapp.activity.SignInProviderActivity;
import com.quarevia.ifcapp.activity.WebViewActivity;
import com.quarevia.ifcapp.managers.analytics.LocalyticsScreen;

public class SettingsFragment extends Fragment implements LocalyticsScreen {


    // Static Methods ------------------------------------------------------------------------------

    /**
     * Construct a new SettingsFragment instance
     *
     * @return a new SettingsFragment instance
     */
    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }


    // Callbacks and Listeners----------------------------------------------------------------------

    public interface AuthenticationCallback {
        void onAuthenticated(boolean isChecked);

        void onLoggedOut();
    }


    // Fields --------------------------------------------------------------------------------------

    View view;

    private View.OnClickListener signIn = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Starts sign-in with this screen's analytics name, and its result comes back under
            // request code 1.
            startActivityForResult(SignInProviderActivity.createIntent(getActivity(), getLocalyticsScreenName()),
                    1);
        }
    };

    private View.OnClickListener signOut = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((BaseActivity) getActivity()).signOut();
        }
    };

    private View.OnClickListener mButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Zero means no page was chosen: an id outside the four cases below keeps 0, and the
            // check after the switch then starts nothing.
            int type = 0;

            switch (view.getId()) {
                case R.id.faqButton:
                    type = WebViewActivity.FAQ;
                    break;
                case R.id.privacyButton:
                    type = WebViewActivity.PRIVACY_POLICY;
                    break;
                case R.id.cookieButton:
                    type = WebViewActivity.COOKIES;
                    break;
                case R.id.termsButton:
                    type = WebViewActivity.TERMS_OF_USE;
                    break;
            }

            if (type != 0) {
                startActivity(WebViewActivity.newIntent(getActivity(), type));
            }
        }
    };


    // Override Methods ----------------------------------------------------------------------------


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves adding the view to the container to the fragment
        // framework.
        view = inflater.inflate(R.layout.fragment_settings, container, false);
        // To resize the chevrons in the settings page
        Drawable img = getActivity().getResources().getDrawable(R.drawable.ic_button_chevron);
        // SRC_ATOP tints only the drawable's drawn pixels with the menu text colour; this one
        // instance is reused on all five rows, so each row gets the same tint and bounds.
        img.setColorFilter(getResources().getColor(R.color.menu_item_text_color), PorterDuff.Mode.SRC_ATOP);
        // setCompoundDrawables draws using the bounds already set on the drawable, so this fixes
        // the chevron at 25 by 25 pixels whatever its own size.
        img.setBounds(0, 0, 25, 25);
        TextView tv = (TextView) view.findViewById(R.id.privacyButton);
        tv.setOnClickListener(mButtonClickListener);
        tv.setCompoundDrawables(null, null, img, null);
        tv = (TextView) view.findViewById(R.id.termsButton);
        tv.setOnClickListener(mButtonClickListener);
        tv.setCompoundDrawables(null, null, img, null);
        tv = (TextView) view.findViewById(R.id.faqButton);
        tv.setOnClickListener(mButtonClickListener);
        tv.setCompoundDrawables(null, null, img, null);

        tv = (TextView) view.findViewById(R.id.aboutButton);
        tv.setCompoundDrawables(null, null, img, null);
        // This row gets its own listener because it opens AboutActivity rather than a
        // WebViewActivity page type.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent aboutIntent = new Intent(getActivity(), AboutActivity.class);
                startActivity(aboutIntent);
            }
        });

        tv = (TextView) view.findViewById(R.id.cookieButton);
        tv.setCompoundDrawables(null, null, img, null);
        tv.setOnClickListener(mButtonClickListener);
        return view;
    }

    @Override
    public String getLocalyticsScreenName() {
        // The value comes from a string resource, so it needs the fragment attached to a context
        // when it is called.
        return getString(R.string.localytics_settings);
    }
}
