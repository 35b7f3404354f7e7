/*
 * Holds a search box whose text survives recreation: onCreateView reads the saved term,
 * onViewCreated finds the views, and initSearchBox writes the term back and attaches the
 * listeners. A search button and a clear x swap visibility so that exactly one shows, tracking
 * whether the box holds text. When a non-blank term is submitted with the keyboard's search
 * action, it closes the navigation drawer and calls the activity's onNavigationItemSelected(7). It
 * then hides the keyboard, runs the owner's reset callback and clears the adapter returned by
 * SearchResultsCollectionAdapter.getInstance.
 */
package com.quarevia.ifcapp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.adapter.SearchResultsCollectionAdapter;
import com.quarevia.ifcapp.managers.analytics.GoogleAnalyticsManager;

public class SearchBarFragment extends Fragment {

    public static final String TAG = SearchBarFragment.class.getSimpleName();
    /**
     * Bundle key: onSaveInstanceState writes the box's text under it and onCreateView reads it
     * back.
     */
    private static final String SEARCH_TERM_PARAM = "search_term_param";
    /**
     * Stays null until setResetCallback runs; a submitted search then skips the owner's reset.
     */
    private SearchBarClearSearchFields clearSearchCallback;
    private ImageButton mSearchButton;
    private TextView mSearchX;
    private EditText mSearchEditText;
    /**
     * Starts empty so initSearchBox can call length() when there is no saved state; it is read
     * only during that setup.
     */
    private String mSearchTerm = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            // Only the term is restored here because the views do not exist yet; initSearchBox
            // applies it after onViewCreated.
            mSearchTerm = savedInstanceState.getString(SEARCH_TERM_PARAM, "");
        }

        return inflater.inflate(R.layout.fragment_search_bar, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSearchButton = (ImageButton) view.findViewById(R.id.search_button);
        mSearchX = (TextView) view.findViewById(R.id.search_x);

        mSearchEditText = (EditText) view.findViewById(R.id.searchEditText);

        // clearTextListener is a field initialiser, so it already exists by the time the view is
        // set up.
        mSearchX.setOnClickListener(clearTextListener);

        initSearchBox();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the live text rather than mSearchTerm, so edits made since creation survive.
        outState.putString(SEARCH_TERM_PARAM, mSearchEditText.getText().toString());
    }

    /**
     * True shows only the clear x and false shows only the search button.
     */
    private void setClearButtonVisible(Boolean isXVisible) {
        if (isXVisible) {
            mSearchButton.setVisibility(View.GONE);
            mSearchX.setVisibility(View.VISIBLE);
        } else {
            mSearchButton.setVisibility(View.VISIBLE);
            mSearchX.setVisibility(View.GONE);
        }
    }

    public void setResetCallback(SearchBarClearSearchFields callback) {
        clearSearchCallback = callback;
    }

    private View.OnClickListener clearTextListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Emptying the box also fires the TextWatcher, which hides the x as well; focus and
            // the drawer are left alone.
            mSearchEditText.setText("");
            setClearButtonVisible(false);

        }
    };

    private void initSearchBox() {
        // Visibility is set by hand because the TextWatcher is attached only after the setText
        // below, so restoring the term never passes through it.
        setClearButtonVisible(mSearchTerm.length() > 0);
        mSearchEditText.setText(mSearchTerm);
        // Focus is cleared before the focus listener exists, so setup never sends the analytics
        // focus event.
        mSearchEditText.clearFocus();
        mSearchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    GoogleAnalyticsManager.getInstance().sendHamburgerEvent("search", "focus", "");
                }
            }
        });
        mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean handled = false;
                // Only the search action is consumed; any other action returns false and keeps its
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    View drawerView = getActivity().findViewById(R.id.navigation_drawer);

                    // trim() makes a term made only of spaces count as empty, and such a term is
                    // still consumed but does nothing. The activity must implement
                    // NavigationDrawerFragment.OnFragmentInteractionListener, or the cast below
                    // throws ClassCastException.
                    if (v.getText().toString().trim().length() > 0) {

                        DrawerLayout drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
                        drawerLayout.closeDrawer(drawerView);

                        ((NavigationDrawerFragment.OnFragmentInteractionListener) getActivity()).onNavigationItemSelected(7);

                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                        // Resets the owning results screen's filters and entries; skipped when no
                        // callback has been set.
                        if (clearSearchCallback != null) {
                            clearSearchCallback.onNewSearchClear();
                        }

                        SearchResultsCollectionAdapter.getInstance(getActivity()).clear();

                    }
                    handled = true;
                }
                return handled;
            }
        });

        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, setText included, so the x appears as soon as the box holds
                // any character, even a space.
                setClearButtonVisible(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Used by SearchResultsFragment so that the layout can be reset when pulling in a new set of
     * search results
     */
    public interface SearchBarClearSearchFields {
        /**
         * Called after a non-blank search is submitted, just before the adapter from getInstance
         * is cleared.
         */
        void onNewSearchClear();
    }
}
