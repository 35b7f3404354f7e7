/*
 * Builds the drawer's list and reports item choices to the host activity. onCreateView makes the
 * list and adapter; setUp then wires the activity's DrawerLayout and action bar toggle, and either
 * selects the starting item or only re-checks the saved one. Every choice, whether tapped or set
 * in code, goes through selectItem, which records the position, checks its row, closes the drawer
 * and calls the listener. The chosen position survives recreation through the saved state. The
 * sign-in flag only changes the label of item 6.
 */
package com.quarevia.ifcapp.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quarevia.ifcapp.R;

/**
 * The navigation drawer: the search field (a nested SearchBarFragment) above the eight menu items
 * 0 Shows, 1 Movies, 2 Comedy Crib, 3 Recently Watched, 4 Schedule, 5 Settings, 6 Sign In or Sign
 * Out, 7 Search. A tap highlights the item, closes the drawer and tells the activity.
 */
public class NavigationDrawerFragment extends Fragment {

    /**
     * Key under which onSaveInstanceState stores the position and onCreate reads it back.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";
    /**
     * Must match the index of nav_drawer_sign_in in ITEM_TITLES, since getTitle swaps only this
     * index.
     */
    private static final int POSITION_SIGN_IN_OUT = 6;

    /**
     * The array order defines the positions passed to onNavigationItemSelected, and getCount uses
     * its length.
     */
    private static final int[] ITEM_TITLES = {
            R.string.nav_drawer_shows,
            R.string.nav_drawer_movies,
            R.string.nav_drawer_comedy_crib,
            R.string.nav_drawer_recently_watched,
            R.string.nav_drawer_schedule,
            R.string.nav_drawer_settings,
            R.string.nav_drawer_sign_in,
            R.string.nav_drawer_search
    };

    /**
     * Stays null when the activity does not implement the interface, because onAttach ignores the
     * failed cast, and again after onDetach; a selection then only checks the row and closes the
     * drawer.
     */
    private OnFragmentInteractionListener mListener;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerListView;
    private View mFragmentContainerView;
    private NavigationAdapter mAdapter;

    private int mCurrentSelectedPosition = 0;
    /**
     * True only when onCreate got a bundle; it stops setUp from selecting again, so the activity
     * is not told about a position it already handles.
     */
    private boolean mFromSavedInstanceState;
    private boolean mIsSignedIn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // getInt gives 0 if the key is absent, which falls back to the first item.
            mCurrentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            mFromSavedInstanceState = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);

        mDrawerListView = (ListView) rootView.findViewById(R.id.navigation_drawer_list);
        mAdapter = new NavigationAdapter();
        mDrawerListView.setAdapter(mAdapter);
        mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps take the same path as setSelectedMenuItem.
                selectItem(position);
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The drawer toggle reacts to the action bar's home button through the options menu.
        setHasOptionsMenu(true);
    }

    /**
     * Hooks the drawer up to the activity's DrawerLayout and support action bar. On a fresh start
     * with no search pending it selects selectedPosition and tells the activity, so the first
     * screen shows; a recreated drawer keeps its saved position.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, boolean searchClicked, int selectedPosition) {
        // Needs an attached activity; if fragmentId is not found this is null, isDrawerOpen is
        // then false and close falls back to the START gravity.
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;

        // The host must be an AppCompatActivity, or this cast throws.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout,
                R.string.nav_drawer_open, R.string.nav_drawer_close);
        // The toggle listens to the drawer so its icon follows opening and closing.
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // Shows the drawer icon once the layout has settled.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });

        // A fresh start with no search pending (false, false) calls selectItem(selectedPosition)
        // and the activity is told. A pending search or a recreated drawer only re-checks
        // mCurrentSelectedPosition, and the listener is not called.
        if (!searchClicked && !mFromSavedInstanceState) {
            selectItem(selectedPosition);
        } else {
            highlight(mCurrentSelectedPosition);
        }
    }

    /**
     * Item 6 reads Sign Out when signed in, Sign In otherwise.
     */
    public void bindNavigation(boolean isSignedIn) {
        // The flag is stored even before the list exists, because getView reads it each time a row
        // is drawn.
        mIsSignedIn = isSignedIn;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public boolean isDrawerOpen() {
        // False until setUp has run.
        return mDrawerLayout != null && mFragmentContainerView != null
                && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    public void close() {
        if (mDrawerLayout != null) {
            if (mFragmentContainerView != null) {
                mDrawerLayout.closeDrawer(mFragmentContainerView);
            } else {
                mDrawerLayout.closeDrawer(GravityCompat.START);
            }
        }
    }

    /**
     * Redraws the items with the current selection and sign-in label.
     */
    public void refresh() {
        // Re-checks the row, for when the list was rebuilt after the position was set.
        highlight(mCurrentSelectedPosition);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public int getCurrentSelectedPosition() {
        return mCurrentSelectedPosition;
    }

    /**
     * Selects an item as a tap on it would: highlights it and tells the activity.
     */
    public void setSelectedMenuItem(int position) {
        selectItem(position);
    }

    private void selectItem(int position) {
        // The position is stored first, so the saved state and getCurrentSelectedPosition hold it
        // even when there is no list or listener yet.
        mCurrentSelectedPosition = position;
        highlight(position);
        close();
        if (mListener != null) {
            // Called last, after the row is checked and the drawer starts closing.
            mListener.onNavigationItemSelected(position);
        }
    }

    private void highlight(int position) {
        // Null before onCreateView; the check is then skipped, and refresh or setUp applies it
        // later from mCurrentSelectedPosition.
        if (mDrawerListView != null) {
            mDrawerListView.setItemChecked(position, true);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host without the interface leaves mListener null instead of failing.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SELECTED_POSITION, mCurrentSelectedPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mDrawerToggle != null) {
            // Keeps the toggle's icon correct after rotation and other configuration changes.
            mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button opens and closes the drawer.
        if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class NavigationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return ITEM_TITLES.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the label text itself, with the sign-in swap applied.
            return getString(getTitle(position));
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private int getTitle(int position) {
            // For example, position 6 while signed in gives nav_drawer_sign_out; any other
            // position, or 6 when signed out, gives ITEM_TITLES[position].
            if (position == POSITION_SIGN_IN_OUT && mIsSignedIn) {
                return R.string.nav_drawer_sign_out;
            }
            return ITEM_TITLES[position];
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A recycled row is reused and only its title is set again, so each row's text must
            // come from getTitle every time.
            View v = view != null ? view
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_navigation_drawer, parent, false);
            TextView title = (TextView) v.findViewById(R.id.navigation_item_title);
            title.setText(getTitle(position));
            return v;
        }
    }

    public interface OnFragmentInteractionListener {
        void onNavigationItemSelected(int position);
    }
}
