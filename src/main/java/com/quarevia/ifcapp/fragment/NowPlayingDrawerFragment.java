package com.quarevia.ifcapp.fragment;

import android.support.v4.app.Fragment;

/**
 * Drawer pane for what is playing now. Its host hears taps on the playing content through the
 * listener.
 */
public class NowPlayingDrawerFragment extends Fragment {

    public interface OnFragmentInteractionListener {
        void onNowPlayingContentTapped();
    }
}
