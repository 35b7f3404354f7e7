/*
 * A support-library Fragment with no layout, state or behaviour of its own.
 */
package com.quarevia.ifcapp.fragment;

import android.support.v4.app.Fragment;

public class ProfileFragment extends Fragment {
}
