/*
 * Runs one search and shows its results in a list, or a grid on tablets, next to a child search
 * bar and a child filter bar. onCreateView restores any saved state and builds the list, then
 * onActivityCreated calls loadData and wires this fragment into both children. loadData picks the
 * term, resets state, then either refills from the saved list or asks SearchDataFactory for
 * results. On success loadDataFromResponse fills the adapter and the filter counts; on failure a
 * retry fragment appears whose button calls loadData again. Tapping a row opens an episode or
 * video screen for the item at that position in the list on show.
 */
package com.quarevia.ifcapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.activity.EpisodeActivity;
import com.quarevia.ifcapp.activity.VideoActivity;
import com.quarevia.ifcapp.adapter.SearchResultsCollectionAdapter;
import com.quarevia.ifcapp.dataaccess.SearchDataFactory;
import com.quarevia.ifcapp.model.ContentItem;
import com.quarevia.ifcapp.model.SearchResults;
import com.quarevia.ifcapp.model.VideoData;
import com.quarevia.ifcapp.utils.DisplayUtils;
import com.quarevia.ifcapp.utils.RecyclerItemClickListener;

import java.util.ArrayList;

import org.parceler.Parcels;

public class SearchResultsFragment extends Fragment implements SearchFilterFragment.SearchFilterButtonListener,
        RetryConnectionFragment.OnFragmentInteractionListener {

    public static final String TAG = SearchResultsFragment.class.getSimpleName();
    public static final String TAG_BUNDLE_LIST = "search_list";
    public static final String TAG_IS_LOADING = "is_loading";
    public static final String TAG_BUNDLE_TERM = "search_terms";
    public static final String TAG_BUNDLE_TITLE = "search_title";
    public static final String TAG_FILTER_LIST = "filter_list";

    private SearchDataFactory mSearchDataFactory;

    private String mSearchTerm;
    private String mLastTitle;
    private View mRootView;
    private FrameLayout mRetryContainer;
    private ProgressBar mProgressBar;
    private TextView mNoResultsFound;
    private SearchResultsCollectionAdapter mAdapter;
    private Integer mLastDownloadedItemCount;

    /**
     * Results of the latest search; the filter and the click handler index into its sub-lists, so
     * it must match what the adapter shows.
     */
    private SearchResults mSearchResults = new SearchResults();
    /**
     * List unwrapped from saved state; read by sendDownloadRequest only while mSavedInstance is
     * true.
     */
    private SearchResults mListSavedInstance;
    /**
     * True after a restore until the saved list has been shown; it tells loadData and
     * sendDownloadRequest to reuse saved data instead of searching again.
     */
    private Boolean mSavedInstance = false;

    private Integer mAppliedFilter = -1;
    /**
     * Set while a download is in flight and saved with the state, so after a restore it shows
     * whether the saved list may be partial.
     */
    private Boolean mIsLoading = false;
    private LinearLayoutManager mLayoutManager;
    /**
     * At most one of these is true at a time; they mirror the selected filter so onItemClick
     * indexes the same list the adapter shows.
     */
    private boolean isExtraClicked = false;
    private boolean isMovieClicked = false;
    private boolean isEpisodeClicked = false;

    private SearchBarFragment.SearchBarClearSearchFields mClearSearchFieldsCallback =
            new SearchBarFragment.SearchBarClearSearchFields() {
                // Returns to an unfiltered, empty state: counts of 0 hide every filter button and
                // resetFilters clears their colours. Runs from loadData and whenever the search
                // bar submits a term.
                @Override
                public void onNewSearchClear() {
                    mAppliedFilter = -1;
                    isExtraClicked = isMovieClicked = isEpisodeClicked = false;
                    mSearchResults.clearEntries();

                    SearchFilterFragment filterFragment =
                            (SearchFilterFragment) getChildFragmentManager()
                                    .findFragmentById(R.id.search_bar_filter);
                    if (filterFragment != null) {
                        filterFragment.setItemCount(0, 0, 0);
                        filterFragment.resetFilters();
                    }
                }
            };

    /**
     * The arguments bundle is empty; the term comes from the text boxes or from saved state.
     */
    public static SearchResultsFragment newInstance() {
        SearchResultsFragment fragment = new SearchResultsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_search_results, container, false);
        mSearchDataFactory = new SearchDataFactory(getActivity());
        if (savedInstanceState != null) {
            // Marks a restore so that loadData reuses the saved term and list instead of reading
            // the text boxes.
            mSavedInstance = true;
            mSearchTerm = savedInstanceState.getString(TAG_BUNDLE_TERM, "");
            mLastTitle = savedInstanceState.getString(TAG_BUNDLE_TITLE, "");
            mAppliedFilter = savedInstanceState.getInt(TAG_FILTER_LIST, -1);
            mListSavedInstance = Parcels.unwrap(savedInstanceState.getParcelable(TAG_BUNDLE_LIST));
            mIsLoading = savedInstanceState.getBoolean(TAG_IS_LOADING, false);

            // Leaves the soft keyboard as it was rather than letting the window change it after
            // recreation.
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        }

        // initUI sets mAdapter, mProgressBar and mNoResultsFound, which loadData checks before
        // doing anything.
        initUI();
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // loadData runs before the children are wired up; its own reset looks the filter fragment
        // up directly and null-checks it, so it does not depend on them.
        loadData();
        initFilter();
        initClearSearchFieldsCallback();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(TAG_BUNDLE_TERM, mSearchTerm);
        // The bar's live text is saved as the title, separate from mSearchTerm, which is the term
        // actually searched.
        EditText editText = (EditText) getActivity().findViewById(R.id.search_bar_results)
                .findViewById(R.id.searchEditText);

        if (editText != null) {
            outState.putString(TAG_BUNDLE_TITLE, editText.getText().toString());
        }

        // Parceler wraps the results so the list can be shown again without a new download.
        outState.putParcelable(TAG_BUNDLE_LIST, Parcels.wrap(mSearchResults));
        outState.putInt(TAG_FILTER_LIST, mAppliedFilter);

        outState.putBoolean(TAG_IS_LOADING, mIsLoading);
    }

    /**
     * A retry goes through loadData, which removes the retry fragment by its tag and, with
     * mSavedInstance false, reads the term from the text boxes again.
     */
    @Override
    public void onRetryButtonTapped() {
        loadData();
    }

    private void initFilter() {
        SearchFilterFragment filterFragment = (SearchFilterFragment) getChildFragmentManager()
                .findFragmentById(R.id.search_bar_filter);
        // Expects a SearchFilterFragment at search_bar_filter in the child manager; its taps then
        // arrive in onFilterButtonClick.
        filterFragment.setFilterListener(this);
    }

    private void initClearSearchFieldsCallback() {
        SearchBarFragment fragmentBar = (SearchBarFragment) getChildFragmentManager()
                .findFragmentById(R.id.search_bar_results);
        // From here on, submitting a term in the bar runs mClearSearchFieldsCallback.
        fragmentBar.setResetCallback(mClearSearchFieldsCallback);
    }

    public void loadData() {
        // Does nothing until initUI has created the adapter and the status views.
        if (mAdapter != null && mNoResultsFound != null && mProgressBar != null) {
            // A restore keeps the saved term; otherwise getSearchTerm reads and empties the text
            // boxes.
            mSearchTerm = mSavedInstance ? mSearchTerm : getSearchTerm();

            // A restored loading flag means the saved list may be partial, so the restore is
            // dropped and sendDownloadRequest searches again. For example, if the screen was
            // recreated mid-download, mIsLoading comes back true and mSavedInstance becomes false.
            if (mIsLoading) {
                mSavedInstance = false;
            }

            // clear space for new data & prep (the adapter may hold a filtered copy, so the
            // entries and the filters are reset too)
            mAdapter.clear();
            // This also empties mSearchResults, so the network results below are appended to an
            // empty list.
            mClearSearchFieldsCallback.onNewSearchClear();
            // The retry fragment lives in the activity's fragment manager, so it is removed from
            // there by tag before the new attempt.
            Fragment retry = getActivity().getSupportFragmentManager().findFragmentByTag(RetryConnectionFragment.TAG);
            if (retry != null) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(retry).commit();
            }
            mNoResultsFound.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);

            sendDownloadRequest();

            // Puts the term in the bar straight away, before any results arrive.
            setSearchTitle();
        }
    }

    private void sendDownloadRequest() {

        // Only loadDataFromResponse sets this back to false, so after a failed search it stays
        // true and a state saved then triggers a fresh search on restore.
        mIsLoading = true;

        if (mSavedInstance) {
            // Restored path: no network, and the saved entries are shown at once.
            mSearchResults.setEntries(mListSavedInstance.getEntries());
            loadDataFromResponse();
        } else {

            // A new factory is built for each request, using the current activity.
            mSearchDataFactory = new SearchDataFactory(getActivity());

            mSearchDataFactory.search(mSearchTerm, 1,
                    new SearchDataFactory.SearchDataFactoryCallback() {
                        @Override
                        public void OnSearchResultsReceived(SearchResults searchResults) {
                            mAdapter.removeFooter();
                            if (mSearchResults != null) {
                                mSearchResults.addEntries(searchResults.getEntries());
                            } else {
                                mSearchResults = searchResults;
                            }
                            loadDataFromResponse();
                        }

                        // Shows the term in the bar, adds the retry fragment and hides the
                        // spinner; the adapter stays empty.
                        @Override
                        public void OnSearchResultsFailed() {
                            setSearchTitle();
                            initRetry();
                            if (mProgressBar != null) {
                                mProgressBar.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }

    private void loadDataFromResponse() {

        // Always shows the full list; the filter was reset by onNewSearchClear in loadData, which
        // keeps the flags and the adapter in step.
        mAdapter.setData(mSearchResults.getEntries());

        mAdapter.notifyDataSetChanged();
        mLastDownloadedItemCount = mSearchResults.getEntryCount();

        mProgressBar.setVisibility(View.GONE);
        // The no-results text shows only when the adapter ends up empty.
        mNoResultsFound.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        mSavedInstance = false;

        mIsLoading = false;

        setSearchTitle();

        SearchFilterFragment filterFragment =
                (SearchFilterFragment) getChildFragmentManager().findFragmentById(R.id.search_bar_filter);
        if (filterFragment != null) {
            // These counts feed the button labels, and a category with 0 entries gets its button
            // hidden.
            filterFragment.setItemCount(mSearchResults.getExtraEntries().size(), mSearchResults.getEpisodeEntries().size(),
                    mSearchResults.getMovieEntries().size());
        }

        // The cursor goes to the end of the term, whose length comes from mSearchTerm, the text
        // setSearchTitle just wrote.
        EditText editTextFromSearch = (EditText) mRootView.findViewById(R.id.searchEditText);
        if (editTextFromSearch != null) {
            editTextFromSearch.setSelection(mSearchTerm.length());
        }
    }

    /**
     * Writes the saved title into the search bar's box while a restore is pending, and otherwise
     * the searched term. Every lookup is null-checked, so it does nothing when detached or when a
     * view is missing. Setting the text also fires the bar's TextWatcher, which updates the clear
     * button.
     */
    private void setSearchTitle() {

        if (getActivity() != null) {
            View resultsView = getActivity().findViewById(R.id.search_bar_results);
            if (resultsView != null) {
                EditText editText = (EditText) resultsView.findViewById(R.id.searchEditText);
                if (editText != null) {
                    editText.setText(mSavedInstance ? mLastTitle : mSearchTerm);
                }
            }
        }
    }

    /**
     * Takes the term from the navigation drawer's box first and falls back to this fragment's own
     * box when the drawer's is empty, emptying whichever box it read. Example: the drawer holds
     * "x", so it returns "x" and blanks the drawer box; if the drawer is empty and the bar holds
     * "y", it returns "y" and blanks the bar. A NavigationDrawerFragment must sit at
     * navigation_drawer, or the call below throws.
     */
    private String getSearchTerm() {

        NavigationDrawerFragment navigationDrawerFragment = (NavigationDrawerFragment)
                getActivity().getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);

        String searchText = "";

        // A drawer fragment without a view yields empty text and leaves both boxes untouched.
        if (navigationDrawerFragment.getView() != null) {
            EditText editTextFromNav = (EditText) navigationDrawerFragment.getView().findViewById(R.id.searchEditText);

            if (editTextFromNav == null) {
                return searchText;
            }

            searchText = editTextFromNav.getText().toString();
            editTextFromNav.setText("");

            if (searchText.equals("")) {
                EditText editTextFromSearch = (EditText) getView().findViewById(R.id.searchEditText);
                if (editTextFromSearch == null) {
                    return searchText;
                }
                searchText = editTextFromSearch.getText().toString();
                editTextFromSearch.setText("");
            }
        }

        return searchText;
    }

    /**
     * All three flags are cleared first so at most one stays set, and the branch for the tapped
     * button then picks the filtered or the full list. Example: with 10 entries of which 3 are
     * movies, selecting Movies shows 3 rows and sets isMovieClicked; tapping Movies again shows
     * all 10 and clears it.
     */
    @Override
    public void onFilterButtonClick(View v) {

        isExtraClicked = false;
        isMovieClicked = false;
        isEpisodeClicked = false;

        ArrayList<VideoData> filter = new ArrayList<>();

        switch (v.getId()) {
            case R.id.extras_button:
                // By this point the filter fragment has already toggled the colour. filter_click
                // means the button was just selected, so the filtered list is shown and taps index
                // it; any other colour means it was deselected, so the full list is shown.
                isExtraClicked = ((Button) v).getCurrentTextColor() == getResources().getColor(R.color.filter_click);
                filter.addAll(isExtraClicked ?
                        mSearchResults.getExtraEntries() :
                        mSearchResults.getEntries());
                break;
            case R.id.episodes_button:
                isEpisodeClicked = ((Button) v).getCurrentTextColor() == getResources().getColor(R.color.filter_click);
                filter.addAll(isEpisodeClicked ?
                        mSearchResults.getEpisodeEntries() :
                        mSearchResults.getEntries());
                break;
            case R.id.movies_button:
                isMovieClicked = ((Button) v).getCurrentTextColor() == getResources().getColor(R.color.filter_click);
                filter.addAll(isMovieClicked ?
                        mSearchResults.getMovieEntries() :
                        mSearchResults.getEntries());
                break;
        }

        // Only the adapter's list is replaced; mSearchResults is untouched, so the full list is
        // still there when the filter is switched off.
        mAdapter.setData(filter);
        mAdapter.notifyDataSetChanged();
    }

    private void initUI() {
        mProgressBar = (ProgressBar) mRootView.findViewById(R.id.progress_bar);
        mNoResultsFound = (TextView) mRootView.findViewById(R.id.no_results_view);
        RecyclerView searchResultsRecyclerView = (RecyclerView) mRootView.findViewById(R.id.search_results_recyclerView);
        // Fixed size tells RecyclerView that content changes never resize the list view itself.
        searchResultsRecyclerView.setHasFixedSize(true);

        searchResultsRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                DisplayUtils.hideKeyboard(view);

                VideoData videoData;
                // The flags pick the list the adapter is showing, so the position maps to the same
                // item; a position past that list's end is ignored.
                if (isExtraClicked) {
                    if (position >= mSearchResults.getExtraEntries().size()) {
                        return;
                    }
                    videoData = mSearchResults.getExtraEntries().get(position);
                } else if (isMovieClicked) {
                    if (position >= mSearchResults.getMovieEntries().size()) {
                        return;
                    }
                    videoData = mSearchResults.getMovieEntries().get(position);
                } else if (isEpisodeClicked) {
                    if (position >= mSearchResults.getEpisodeEntries().size()) {
                        return;
                    }
                    videoData = mSearchResults.getEpisodeEntries().get(position);
                } else {
                    if (position >= mSearchResults.getEntries().size()) {
                        return;
                    }
                    videoData = mSearchResults.getEntries().get(position);
                }

                Intent intent;

                // Full episodes open EpisodeActivity with a ContentItem that carries only the id
                // and a from-search flag; everything else opens VideoActivity with the whole
                // VideoData.
                if (videoData.isFullEpisode()) {
                    ContentItem item = new ContentItem();
                    item.setId(videoData.getPid());
                    item.setIsFromSearch(true);
                    intent = new Intent(getActivity(), EpisodeActivity.class);
                    intent.putExtra("Detail", Parcels.wrap(item));
                } else {
                    intent = new Intent(getActivity(), VideoActivity.class);
                    // The pause flag is passed as the string "true", not as a boolean, so the
                    // receiver must read it as a string.
                    intent.putExtra("SHOW_PAUSE_STATE", "true");
                    intent.putExtra("VIDEO", Parcels.wrap(videoData));
                }

                getActivity().startActivity(intent);
            }
        })
        );


        // GridLayoutManager extends LinearLayoutManager, so either fits mLayoutManager; the tablet
        // column count comes from a resource.
        if (DisplayUtils.isTablet(getActivity())) {
            mLayoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.search_result_columns));
        } else {
            mLayoutManager = new LinearLayoutManager(getActivity());
        }

        searchResultsRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new SearchResultsCollectionAdapter(getActivity());
        searchResultsRecyclerView.setAdapter(mAdapter);
        searchResultsRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The retry fragment goes into retry_view_container through the activity's fragment manager,
     * tagged so that loadData can find and remove it. replace leaves at most one fragment in that
     * container, and setCallback routes its button to onRetryButtonTapped.
     */
    private void initRetry() {
        mRetryContainer = (FrameLayout) mRootView.findViewById(R.id.retry_view_container);
        RetryConnectionFragment fragment = RetryConnectionFragment.newInstance();
        fragment.setCallback(this);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.retry_view_container, fragment, RetryConnectionFragment.TAG)
                .commit();
    }
}
