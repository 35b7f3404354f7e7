/*
 * Shows one show's details as a header image that shrinks as the user scrolls, above a grid of
 * episodes or extras or a linear About page, with a season spinner and content tabs. The show
 * arrives through the fragment arguments, through saved state, or through setShow once the view
 * exists. populateUIWithData then binds the header and feed adapter and fills the spinner. Picking
 * a season clears and rebuilds the tabs in addBarTabs, and the chosen tab's tag drives
 * reloadVideoContents, which swaps the list content and resets the header height. The scroll
 * listener resizes the header, fades an overlay over it and reports scroll depth to the analytics
 * manager.
 */
package com.quarevia.ifcapp.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.activity.EpisodeActivity;
import com.quarevia.ifcapp.activity.VideoActivity;
import com.quarevia.ifcapp.adapter.AboutAdapter;
import com.quarevia.ifcapp.adapter.SeasonSpinnerAdapter;
import com.quarevia.ifcapp.adapter.ShowFeedAdapter;
import com.quarevia.ifcapp.controls.IFCRecyclerView;
import com.quarevia.ifcapp.managers.analytics.GoogleAnalyticsManager;
import com.quarevia.ifcapp.managers.analytics.LocalyticsScreen;
import com.quarevia.ifcapp.model.ContentItem;
import com.quarevia.ifcapp.model.Seasons;
import com.quarevia.ifcapp.model.ShowDetails;
import com.quarevia.ifcapp.utils.DisplayUtils;
import com.quarevia.ifcapp.utils.RecyclerItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.parceler.Parcels;

public class ShowFragment extends Fragment implements LocalyticsScreen {
    /**
     * The *_CONTENT_TYPE values are stored as tab tags and read back as Integer, and tabTag holds
     * the current one; the *_TAB strings are the tab labels.
     */
    static final int ABOUT_CONTENT_TYPE = 3;
    static final String ABOUT_TAB = "About";
    static final int CLIPS_CONTENT_TYPE = 1;
    static final String CLIPS_TAB = "Clips";
    static final int EPISODES_CONTENT_TYPE = 0;
    static final String EPISODES_TAB = "Episodes";
    static final int EXTRAS_CONTENT_TYPE = 2;
    static final String EXTRAS_TAB = "Extras";
    static final String TYPE_SHOW = "show";

    private RecyclerView mRecyclerView;
    private TabLayout tabLayout;
    private Seasons selectedSeason;
    private Spinner seasonSpinner;
    private ShowFeedAdapter mAdapter;
    private GridLayoutManager mLayoutManager;
    private LinearLayoutManager aboutManager;
    private ProgressBar mProgressBar;
    private ImageView mImageView;
    /**
     * Latest vertical offset of the list, used to shrink the header by the distance scrolled.
     */
    private int mOverallYScroll = 0;
    /**
     * Smallest header height; 0 means not yet measured, and the scroll listener sets it on its
     * first pass.
     */
    private int mMinMainImageHeight = 0;
    private ShowDetails mShow;
    private TextView mTitle;
    private TextView mSubTitle;
    private String mShowDesc;
    /**
     * A value of 0 or less means no season was requested, so the spinner keeps its default
     * selection.
     */
    private int mDeepLinkSeasonNumber;
    private boolean imageOverlayFadedIn = false;
    private int mEpisodeListColumns;
    private boolean mIsLandscape;
    private View rootView;
    private ViewGroup mMainImageContainer;
    private float mMainImageContainerHeight;
    private View imageOverlayView;
    /**
     * Index of the tab to restore; -1 means none was chosen yet, so addBarTabs falls back to the
     * first tab.
     */
    private int positionTab = -1;
    private AboutAdapter aboutAdapter;
    /**
     * Set while the About adapter and linear layout manager are installed, so the next reload puts
     * the feed adapter and grid back first.
     */
    private boolean changeAdapter = false;
    private String type;

    // Content type tag of the selected tab
    private int tabTag;

    /**
     * Needs onCreateView to have run first, because populateUIWithData reads rootView and the
     * header container that initUI and initMainImage set up.
     */
    public void setShow(ShowDetails show, String type, int seasonNumber) {
        this.mShow = show;
        this.type = type;
        this.mDeepLinkSeasonNumber = seasonNumber;
        populateUIWithData();
    }

    public ShowDetails getShow() {
        return mShow;
    }

    /**
     * Stores only the show under "Show", so a fragment made here starts with positionTab at -1 and
     * lets the tabs default to the first one.
     */
    public static ShowFragment newInstance(ContentItem show) {
        ShowFragment showFragment = new ShowFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Show", Parcels.wrap(show));
        showFragment.setArguments(bundle);
        return showFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initUI must run before initMainImage and before any populate call, since both look up
        // views under rootView.
        rootView = inflater.inflate(R.layout.fragment_show, container, false);

        initUI(); // Get UI references and setup the UI
        initMainImage(); // Setup the parallax header's main image
        if (getArguments() != null) {
            mShow = Parcels.unwrap(getArguments().getParcelable("Show"));
            // The arguments may not hold a tab position
            Integer argumentsTab = Parcels.unwrap(getArguments().getParcelable("Position_Tab"));
            if (argumentsTab != null) {
                positionTab = argumentsTab;
            }
            type = Parcels.unwrap(getArguments().getParcelable("Type"));
        }

        // Saved state is read after the arguments, so after a rotation it overrides them, and the
        // UI is only populated here when restoring; otherwise it waits for setShow.
        if (savedInstanceState != null) {
            mShow = Parcels.unwrap(savedInstanceState.getParcelable("Show"));
            positionTab = Parcels.unwrap(savedInstanceState.getParcelable("Position_Tab"));
            type = Parcels.unwrap(savedInstanceState.getParcelable("Type"));
            selectedSeason = Parcels.unwrap(savedInstanceState.getParcelable("selectedSeason"));
            populateUIWithData();
        }

        // Enable scrolling measurements
        GoogleAnalyticsManager.getInstance().beginScrollReport();

        return rootView;
    }

    /**
     *  Get UI references and setup the UI
     */
    private void initUI() {
        //get control view from fragment
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        // Setup the Recycler view as a multi-column grid.
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.episodeRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new GridLayoutManager(
                getActivity(),
                getResources().getInteger(R.integer.episode_list_columns));

        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // In landscape the sponsorship row sits at position 2 and spans two columns, and
                // only when the show has a sponsorship; every other item, and every item in
                // portrait, takes one column.
                int sponsorshipPos = mIsLandscape ? 2 : 1;
                return (position == sponsorshipPos && mShow.getSponsorship() != null) ? mIsLandscape ? 2 : 1 : 1;
            }
        });

        //Iniialize the layoutManager
        mRecyclerView.setLayoutManager(mLayoutManager);

        imageOverlayView = rootView.findViewById(R.id.imageOverlayView);

        mEpisodeListColumns = getResources().getInteger(R.integer.episode_list_columns);

        tabLayout = (TabLayout) rootView.findViewById(R.id.showFilterTabSelector);
    }

    /**
     * Setup the main List view - mRecyclerView.  This will be a parallax header view.
     */
    private void populateUIWithData() {
        // Orientation is read on every populate because the header rows before the list items, and
        // so the item offsets below, differ between portrait and landscape.
        mIsLandscape = getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        mTitle = (TextView) rootView.findViewById(R.id.showHeader);
        mImageView = (ImageView) rootView.findViewById(R.id.imageView);
        mProgressBar.setVisibility(View.GONE);

        // Stop if there are no show details or seasons
        if (mShow == null || mShow.getSeasons() == null)
            return;

        int screenWidth = DisplayUtils.getScreenWidth(getActivity());
        if (mShow != null && mShow.getFeaturedImage(screenWidth) != null)
            Picasso.with(getActivity()).load(mShow.getFeaturedImage(screenWidth)).into(mImageView);

        mTitle.setText(mShow.getTitle());
        mShowDesc = mShow.getSynopsis();

        mMainImageContainer.setVisibility(View.VISIBLE); //Show the image header view with the data
        // The adapter starts with the restored season's episodes, or with null when no season has
        // been chosen; the spinner listener fills it later.
        mAdapter = new ShowFeedAdapter(getActivity(), selectedSeason == null ? null : selectedSeason.getEpisodes());
        //setup RecycleView
        mRecyclerView.setAdapter(mAdapter);

        // Configure scroll and children click events - start the Episode activity when selection
        mRecyclerView.setOnScrollListener(mHeaderParallaxScrollListener);
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            boolean mNavigate = false;

            @Override
            public void onItemClick(View view, int position) {
                // Positions at or before the header rows (0 in portrait, 0 and 1 in landscape)
                // never navigate.
                mNavigate = mIsLandscape ? position > 1 : position > 0;
                if (mShow.getSponsorship() != null && position == (mIsLandscape ? 2 : 1)) {
                    mAdapter.performSponsorshipClick();
                } else if(mNavigate) {
                    //start the Episode activity when selection
                    int selectionPosition = mShow.getSponsorship() != null ? mIsLandscape ? 3 : 2 : mIsLandscape ? 2 : 1;
                    int episodePosition = position - selectionPosition;
                    // Extras open straight in the video player; episodes go through
                    // showItemSelectedAtPosition, which recomputes the same offset.
                    if (tabTag == EXTRAS_CONTENT_TYPE && selectedSeason.getExtras().size() > 0) {
                        Intent intent = new Intent(getActivity(), VideoActivity.class);
                        intent.putExtra("URL", Parcels.wrap(selectedSeason.getExtras().get(episodePosition)));
                        intent.putExtra("SHOW_PAUSE_STATE", "true");
                        getActivity().startActivity(intent);
                    } else {
                        showItemSelectedAtPosition(position); //Action call when items get selected
                    }
                }
            }
        }));

        initSpinnerData();
        if (mShow.getSeasons().size() == 0) {
        }
    }

    /**
     * Setup the spinner data, fill the values.
     */
    private void initSpinnerData() {
        seasonSpinner = (Spinner) rootView.findViewById(R.id.seasonSpinner);

        SeasonSpinnerAdapter dataAdapter = new SeasonSpinnerAdapter(getActivity(), mShow);
        seasonSpinner.setAdapter(dataAdapter);

        // The listener is attached before setSelection, so the deep-link selection also runs it
        // and builds the tabs for that season.
        seasonSpinner.setOnItemSelectedListener(spinnerListener);
        seasonSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only the finger-up event is reported, and returning false lets the spinner
                    // still handle the touch and open.
                    GoogleAnalyticsManager.getInstance().sendShowEvent("home:" + DisplayUtils.regExForGA(mShow.getTitle()), "season_drop_down");
                }
                return false;
            }
        });

        // The spinner index counts from the end of the season list: with 5 seasons and deep-link
        // season 2, index 5 - 2 = 3 is selected.
        if (mDeepLinkSeasonNumber > 0) {
            // Seasons are listed newest first
            seasonSpinner.setSelection(mShow.getSeasons().size() - mDeepLinkSeasonNumber);
        }

        if (mShow.getSeasons().size() == 0) {
            seasonSpinner.setVisibility(View.GONE);
        }
    }

    /**
     * Add tabs with the name of episodes, extras and about
     */
    private void addBarTabs() {
        // Default to the first season
        if (selectedSeason == null)
            selectedSeason = mShow.getSeasons().get(0);

        // Episodes
        if (selectedSeason.getEpisodes().size() > 0)
            tabLayout.addTab(tabLayout.newTab().setText(EPISODES_TAB).setTag(EPISODES_CONTENT_TYPE));

        // Extras
        if (selectedSeason.getExtras().size() > 0)
            tabLayout.addTab(tabLayout.newTab().setText(type.equals("comedy-crib") ?
                    EPISODES_TAB : EXTRAS_TAB).setTag(EXTRAS_CONTENT_TYPE));

        // About show, only when the show has a description
        if (mShow.getDescription() != null && !mShow.getDescription().equals(""))
            tabLayout.addTab(tabLayout.newTab().setText(ABOUT_TAB).setTag(ABOUT_CONTENT_TYPE));

        // The listener is attached before the tab is selected below, so manual tab changes later
        // keep positionTab and tabTag in step.
        tabLayout.setOnTabSelectedListener(tabListener);

        if (tabLayout.getTabCount() > 0) {
            // -1 First time in activity
            // otherwise is the position of tab
            int tabPosition = positionTab <= (tabLayout.getTabCount() - 1) && (positionTab != -1) ? positionTab : 0;
            TabLayout.Tab tab = tabLayout.getTabAt(tabPosition);
            tab.select();
            // Loads the chosen tab's content directly, and positionTab and tabTag are then updated
            // to match the tab actually selected.
            reloadVideoContents((Integer) tab.getTag());
            // Change the font of the tabs
            DisplayUtils.changeTabsFont(getActivity(), tabLayout);
            positionTab = tabPosition;
            tabTag = (Integer) tab.getTag();
        }
    }

    /**
     * Start the Episode activity when selection
     * @param position - item's position
     */
    private void showItemSelectedAtPosition(int position) {
        // Same header-plus-sponsorship offset as in the click listener; pos is the index into the
        // season's episode list, and taps past its end are ignored.
        int itemOffset = mShow.getSponsorship() != null ? mIsLandscape ? 3 : 2 : mIsLandscape ? 2 : 1;
        int pos = position - itemOffset;
        if (itemOffset >= 0) {
            if (pos < selectedSeason.getEpisodes().size()) {
                ContentItem selectedShow = selectedSeason.getEpisodes().get(pos);

                // Pass the show's sponsorship on to the episode
                if (mShow.getSponsorship() != null)
                    selectedShow.setSponsorship(mShow.getSponsorship());

                Intent intent = new Intent(getActivity(), EpisodeActivity.class);
                intent.putExtra("Detail", Parcels.wrap(selectedShow));
                startActivity(intent);
            }
        }
    }

    /**
     * Monitors and acts on scroll
     */
    private RecyclerView.OnScrollListener mHeaderParallaxScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The header height is derived from the list's own vertical offset rather than from
            // dy, so it stays right after scroll jumps or content changes.
            mOverallYScroll = ((IFCRecyclerView) mRecyclerView).getVerticalOffset();
            ViewGroup.LayoutParams p = mMainImageContainer.getLayoutParams();
            p.height = (int) (mMainImageContainerHeight - mOverallYScroll);

            int minHeaderHeight = (int) getResources().getDimension(R.dimen.min_header_height);
            int paddingForShowDetails = (int) getResources().getDimension(R.dimen.padding_for_show_details);

            // The minimum is measured only while unset or still equal to the dimension default,
            // which lets it grow once the title views have a real height. It becomes the larger of
            // the default and the title layout height plus padding, or else the title text height
            // plus padding.
            if (mMinMainImageHeight == 0 || mMinMainImageHeight == minHeaderHeight) {
                int mainTitleHeight = minHeaderHeight;

                if (getActivity().findViewById(R.id.showHeaderLayout).getHeight() + paddingForShowDetails > mainTitleHeight)
                    mainTitleHeight = getActivity().findViewById(R.id.showHeaderLayout).getHeight() + paddingForShowDetails;
                else if (getActivity().findViewById(R.id.showHeader).getHeight() + paddingForShowDetails > mainTitleHeight)
                    mainTitleHeight = getActivity().findViewById(R.id.showHeader).getHeight() + paddingForShowDetails;

                mMinMainImageHeight = mainTitleHeight;

            }

            // Don't allow the image container to get < mMinMainImageHeight for the sake of the overlay
            if (mMainImageContainerHeight - mOverallYScroll < mMinMainImageHeight) {
                fadeInImageOverlay();
                p.height = mMinMainImageHeight;
            } else {
                fadeOutImageOverlay();
            }
            // Don't allow the image container to get taller than it's original height.
            if (p.height > mMainImageContainerHeight)
                p.height = (int) mMainImageContainerHeight;

            mMainImageContainer.requestLayout();

            // Reports total list height and current offset so the analytics manager can decide
            // whether a new scroll depth is worth sending.
            GoogleAnalyticsManager.getInstance().reportScrollPositionIfNeeded(
                    ((IFCRecyclerView) recyclerView).getActualHeight(),
                    mOverallYScroll);
        }
    };

    /**
     * Fade In Image Overlay
     */
    private void fadeInImageOverlay() {
        // The flag makes repeated scroll callbacks start the animation only once per change of
        // state; fillAfter holds the overlay at 0.8 alpha after it ends.
        if (!imageOverlayFadedIn) {
            imageOverlayFadedIn = true;
            imageOverlayView.setVisibility(View.VISIBLE);
            AlphaAnimation alphaAnim = new AlphaAnimation(0, 0.8f);
            alphaAnim.setDuration(300);
            alphaAnim.setFillAfter(true);
            imageOverlayView.startAnimation(alphaAnim);
        }
    }

    /**
     * Fade Out Image Overlay
     */
    private void fadeOutImageOverlay() {
        // The view is hidden only when the fade-out ends, so the animation stays visible while it
        // runs.
        if (imageOverlayFadedIn) {
            imageOverlayFadedIn = false;
            AlphaAnimation alphaAnim = new AlphaAnimation(0.8f, 0);
            alphaAnim.setDuration(300);
            alphaAnim.setFillAfter(true);
            alphaAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    imageOverlayView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            imageOverlayView.startAnimation(alphaAnim);
        }
    }

    /**
     * Refresh the orientation flag, screen might have rotated while away.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Keeps the offsets used by the span lookup and click handling right if the device rotated
        // while the fragment was paused.
        mIsLandscape = getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Get the reference of the main image
     */
    private void initMainImage() {
        // The full header height comes from a dimension resource; the container stays hidden until
        // data is populated.
        mMainImageContainerHeight = (int) getResources().getDimension(R.dimen.main_image_height_episode_full);
        mMainImageContainer = (ViewGroup) rootView.findViewById(R.id.mainImageContainer);

        ViewGroup.LayoutParams mainImageContainerParams = mMainImageContainer.getLayoutParams();
        mainImageContainerParams.height = (int) mMainImageContainerHeight;
        mMainImageContainer.setVisibility(View.GONE);
    }

    /**
     * create artifacts to share
     */
    View.OnClickListener share = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // The description, when present, goes on its own line before the show link.
            String shareBody = (mShow.getDescription() != null ? mShow.getDescription() + System.getProperty("line.separator") : "") + mShow.getShowLink();
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, mShow.getTitle());
            startActivity(Intent.createChooser(sharingIntent, "Share"));
            if (mShow != null) {
                GoogleAnalyticsManager.getInstance().sendShowEvent("home:" + DisplayUtils.regExForGA(mShow.getTitle()), "share");
            }
        }
    };

    /**
     *  Save state when rotation or going left
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Keys match the ones read back in onCreateView; the tab position is wrapped as an Integer
        // so it can be unwrapped the same way.
        bundle.putParcelable("Show", Parcels.wrap(mShow));
        bundle.putParcelable("Position_Tab", Parcels.wrap(positionTab));
        bundle.putParcelable("Type", Parcels.wrap(type));
        bundle.putParcelable("selectedSeason", Parcels.wrap(selectedSeason));
    }

    ///////////////////////////////
    ///////// Listeners  //////////
    ///////////////////////////////

    /**
     * Set the selected season when it change.
     */
    private AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The spinner index is used directly as the index into the show's season list, which
            // the spinner adapter builds from the same show.
            selectedSeason = mShow.getSeasons().get(position);
            // The feed is cleared before the tabs are rebuilt, so the old season's items don't
            // show while addBarTabs picks a tab and reloads content.
            mAdapter.setDataSet(null, mShow.getSponsorship());
            mAdapter.notifyDataSetChanged();
            tabLayout.removeAllTabs();
            addBarTabs();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Let select the tabs and reload the UI
     */
    public TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Keeps the restore position and the analytics tag in step with manual tab changes.
            positionTab = tab.getPosition();
            tabTag = (Integer) tab.getTag();
            reloadVideoContents((Integer) tab.getTag());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Reload the UI
     *
     * @param contentType - content type tag of the selected tab
     */
    private void reloadVideoContents(int contentType) {
        // The current feed adapter is cleared first. If the About tab was showing, the feed
        // adapter and grid manager are then rebuilt and put back, and changeAdapter is reset.
        mAdapter.setDataSet(null, mShow.getSponsorship());
        mAdapter.notifyDataSetChanged();
        if (changeAdapter) {
            mAdapter = new ShowFeedAdapter(getActivity(), selectedSeason != null ? selectedSeason.getEpisodes() : null);
            mRecyclerView.setAdapter(mAdapter);
            changeAdapter = false;
            mRecyclerView.setLayoutManager(mLayoutManager);
        }

        switch (contentType) {
            case EPISODES_CONTENT_TYPE:
                if (selectedSeason != null) {
                    updateSeasonContent(selectedSeason.getEpisodes());
                }
                break;
            case EXTRAS_CONTENT_TYPE:
            case CLIPS_CONTENT_TYPE:
                // Clips get an empty list here, so only extras show items.
                updateSeasonContent(contentType == EXTRAS_CONTENT_TYPE ? selectedSeason.getExtras() : new ArrayList<ContentItem>());
                break;
            case ABOUT_CONTENT_TYPE:
                // About swaps in its own adapter and a single-column layout; changeAdapter makes
                // the next reload switch back to the grid.
                changeAdapter = true;
                aboutAdapter = new AboutAdapter(getActivity(), mShow.getTitle(), mShow.getDescription());
                mRecyclerView.setAdapter(aboutAdapter);
                aboutManager = new LinearLayoutManager(getActivity());
                mRecyclerView.setLayoutManager(aboutManager);
                resetHeightAfterChangeTab();
                break;
        }
    }

    /**
     * Set up the right height for the scrollview (header image) after change the tab.
     */
    private void resetHeightAfterChangeTab() {
        // Uses the same rule as the scroll listener but without the overlay: new content changes
        // the offset, so the header is set to full height less the offset, never below the
        // measured minimum.
        mOverallYScroll = ((IFCRecyclerView) mRecyclerView).getVerticalOffset();
        ViewGroup.LayoutParams p = mMainImageContainer.getLayoutParams();
        mMainImageContainerHeight = (int) getResources().getDimension(R.dimen.main_image_height_episode_full);
        p.height = mMainImageContainerHeight - mOverallYScroll < mMinMainImageHeight ?
                mMinMainImageHeight : (int) mMainImageContainerHeight - mOverallYScroll;
        mMainImageContainer.requestLayout();
    }

    /**
     * Updates the show with data according to the tab selected.
     *
     * @param episodes - items to show
     */
    private void updateSeasonContent(ArrayList<ContentItem> episodes) {
        // The sponsorship goes with every data set so the adapter can keep its sponsorship row in
        // place.
        mAdapter.setDataSet(episodes, mShow.getSponsorship());
        mAdapter.notifyDataSetChanged();
        resetHeightAfterChangeTab();
    }

    /**
     * Clean references to Views Recycler
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Release the reference to the RecyclerView
        mRecyclerView = null;
    }

    @Override
    public String getLocalyticsScreenName() {
        // tabTag starts at 0, so before any tab is picked the episodes screen name is used; clips
        // and extras share a name, and any other tag gives null.
        switch (tabTag) {
            case EPISODES_CONTENT_TYPE:
                return getString(R.string.localytics_show_episodes);
            case CLIPS_CONTENT_TYPE:
            case EXTRAS_CONTENT_TYPE:
                return getString(R.string.localytics_show_extras);
            case ABOUT_CONTENT_TYPE:
                return getString(R.string.localytics_show_about);
        }
        return null;
    }
}
