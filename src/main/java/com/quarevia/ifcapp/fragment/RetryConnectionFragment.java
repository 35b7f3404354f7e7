/*
 * Inflates a no-connection layout whose retry button forwards taps to a listener given through
 * setCallback. Until setCallback is called, or when it is given null, taps do nothing.
 */
package com.quarevia.ifcapp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarevia.ifcapp.R;

/**
 * A "no connection" message with a Retry button that tells the callback.
 */
public class RetryConnectionFragment extends Fragment {

    public static final String TAG = RetryConnectionFragment.class.getSimpleName();

    /**
     * Held only in this field, not in the arguments or saved state, so an instance the system
     * recreates starts with no callback until setCallback runs again.
     */
    private OnFragmentInteractionListener mCallback;

    public static RetryConnectionFragment newInstance() {
        return new RetryConnectionFragment();
    }

    public void setCallback(OnFragmentInteractionListener callback) {
        mCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the returned view to container itself.
        View rootView = inflater.inflate(R.layout.fragment_retry_connection, container, false);
        rootView.findViewById(R.id.retry_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onRetryButtonTapped();
                }
            }
        });
        return rootView;
    }

    public interface OnFragmentInteractionListener {
        void onRetryButtonTapped();
    }
}
