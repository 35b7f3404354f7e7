/*
 * Shows a list of live-stream shows under a time-zone selector, which is a spinner on phones and a
 * row of five tabs on tablets. onCreateView calls initUI, which builds the selector and the list
 * and starts an asynchronous show feed request. The request's callback stores the episodes in
 * mShows and calls populateUIFromData, which binds them to the list. The shows list and the
 * selected tab index are wrapped with Parceler on save and unwrapped in onCreateView, so a
 * recreated view can bind the old list before the new request returns. A scroll listener shrinks a
 * header image container and shares the imageOverlayFadedIn flag with the two fade methods.
 */
package com.quarevia.ifcapp.fragment;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.adapter.LiveStreamAdapter;
import com.quarevia.ifcapp.adapter.TimezoneSpinnerAdapter;
import com.quarevia.ifcapp.controls.IFCRecyclerView;
import com.quarevia.ifcapp.dataaccess.ShowFeedDataFactory;
import com.quarevia.ifcapp.model.ContentItem;
import com.quarevia.ifcapp.model.ShowFeedResponse;
import com.quarevia.ifcapp.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.parceler.Parcels;

public class LiveStreamFragment extends Fragment {

    /**
     * Tab tags, added in this order in addTimeZoneTabs, so each tab's tag equals its position,
     * from 0 for ET to 4 for SAT HD.
     */
    static final int ET_LIVESTREAM_TAB = 0;
    static final int CT_TIMEZONE_TAB = 1;
    static final int MT_TIMEZONE_TAB = 2;
    static final int PT_TIMEZONE_TAB = 3;
    static final int SAT_HD_TIMEZONE_TAB = 4;

    static final int MIN_MAIN_IMAGE_HEIGHT_DP = 260;

    private LiveStreamAdapter mAdapter;
    private IFCRecyclerView mLiveStreamRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Null until the feed callback or restored state sets it; populateUIFromData binds nothing
     * while it is null.
     */
    private ArrayList<ContentItem> mShows;

    private TabLayout tabLiveStream;
    private Spinner timezoneSpinner;

    TimezoneSpinnerAdapter spinnerAdapter;

    private View imageOverlayView;

    private ViewGroup mMainImageContainer;
    /**
     * Set by fadeInImageOverlay and cleared by fadeOutImageOverlay, so each fade starts once per
     * crossing of the minimum height instead of on every scroll event.
     */
    private boolean imageOverlayFadedIn = false;
    private float mMainImageContainerHeight;
    private int mOverallYScroll = 0;
    private int mMinMainImageHeight;

    /**
     * Selected tab index, written by the tab listener, saved with the state and used by
     * addTimeZoneTabs to choose the starting tab; on phones nothing writes it, so it stays 0.
     */
    private int tabPosition = 0;

    private View mRootView;
    private boolean mIsLandscape;

    public static LiveStreamFragment newInstance() {
        return new LiveStreamFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment


         mRootView = inflater.inflate(R.layout.fragment_live_stream, container, false);

        // initUI must run first because it finds the views the restore below uses; it also starts
        // a feed request, so fresh data can still replace a restored list.
        initUI();
        if (savedInstanceState != null) {

            mShows = Parcels.unwrap(savedInstanceState.getParcelable("Shows"));
            // The Position_Tab entry holds the Integer wrapped in onSaveInstanceState;
            // tabLiveStream is only assigned on tablets, so phones skip the reselection.
            tabPosition = Parcels.unwrap(savedInstanceState.getParcelable("Position_Tab"));
            // initUI selected the first tab before the position came back.
            if (tabLiveStream != null) {
                tabLiveStream.getTabAt(tabPosition).select();
            }
            // Binds the restored shows at once, without waiting for the feed.
            populateUIFromData();
        }
        return mRootView;
    }



    private void initUI() {

        if (!DisplayUtils.isTablet(getActivity())) {
            initSpinnerData();
        } else {

            tabLiveStream = (TabLayout) mRootView.findViewById(R.id.liveStreamTabSelector);
            mRootView.findViewById(R.id.timezoneSpinner).setVisibility(View.GONE);
            mRootView.findViewById(R.id.liveStreamTabSelector).setVisibility(View.VISIBLE);
            addTimeZoneTabs();

            // On tablets the time-zone title is hidden in landscape and shown in portrait.
            mRootView.findViewById(R.id.timezoneTitle).setVisibility(DisplayUtils.isLandscape(getActivity()) ? View.GONE : View.VISIBLE);
        }

        // The feed result comes back through a callback; populateUIFromData then uses
        // mLiveStreamRecyclerView, which is found and configured just below.
        getShows();
        mLiveStreamRecyclerView = (IFCRecyclerView) mRootView.findViewById(R.id.liveStreamRecyclerView);
        mLiveStreamRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());

        mLiveStreamRecyclerView.setLayoutManager(mLayoutManager);
        mLiveStreamRecyclerView.scrollToPosition(0);

        mIsLandscape = getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }


    /**
     * Adds the tabs in tag order, attaches tabListener and only then selects the tab at
     * tabPosition, so a selection that moves off the first tab goes through the listener and
     * updates tabPosition; fonts are changed after all five tabs exist.
     */
    private void addTimeZoneTabs() {
        tabLiveStream.addTab(
                tabLiveStream.newTab().setText(R.string.timezone_et_livestream)
                        .setTag(ET_LIVESTREAM_TAB));
        tabLiveStream.addTab(
                tabLiveStream.newTab().setText(R.string.timezone_CT)
                        .setTag(CT_TIMEZONE_TAB));
        tabLiveStream.addTab(
                tabLiveStream.newTab().setText(R.string.timezone_MT)
                        .setTag(MT_TIMEZONE_TAB));
        tabLiveStream.addTab(
                tabLiveStream.newTab().setText(R.string.timezone_PT)
                        .setTag(PT_TIMEZONE_TAB));
        tabLiveStream.addTab(
                tabLiveStream.newTab().setText(R.string.timezone_sat_hd)
                        .setTag(SAT_HD_TIMEZONE_TAB));
        tabLiveStream.setOnTabSelectedListener(tabListener);
        TabLayout.Tab newTab = tabLiveStream.getTabAt(tabPosition);
        DisplayUtils.changeTabsFont(getActivity(), tabLiveStream);
        newTab.select();
    }


    private void getShows() {

        ShowFeedDataFactory showFeedDataFactory = new ShowFeedDataFactory(getActivity());
        showFeedDataFactory.getShowFeed(new ShowFeedDataFactory.ShowFeedDataFactoryCallBack() {
            @Override
            public void onRecivedData(ShowFeedResponse showFeedResponse) {
                Log.d("ShowActivity", "Got data!");
                // A result that arrives after the fragment has left its activity is dropped.
                if (getActivity() == null) {
                    return;
                }
                // When the response has no seasons, mShows keeps its earlier value, null or
                // restored, and populateUIFromData still runs and rebinds it.
                if (showFeedResponse.getShow_details().getSeasons() != null) {
                    mShows = showFeedResponse.getShow_details().getEpisodes(1);
                }
                populateUIFromData();
            }

            @Override
            public void onError(Exception exception) {

            }
        });


    }

    /**
     * Each call makes a new LiveStreamAdapter over mShows and replaces the list's adapter; on
     * phones it also runs initSpinnerData again, which builds a new spinner adapter from the
     * string array.
     */
    private void populateUIFromData() {
        if (mShows != null) {
            mAdapter = new LiveStreamAdapter(getActivity(), mShows);
            mLiveStreamRecyclerView.setAdapter(mAdapter);
        }
        if (timezoneSpinner != null) {

            initSpinnerData();
        }

    }


    /**
     * Converts density-independent pixels to pixels for the current screen; at a density of 2.0,
     * the 260 of MIN_MAIN_IMAGE_HEIGHT_DP gives 520 pixels.
     */
    private float dpToPixel(int dp) {
        Resources r = getActivity().getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    private void initSpinnerData() {

        timezoneSpinner = (Spinner) mRootView.findViewById(R.id.timezoneSpinner);

        // Copies the string-array resource into a mutable list for the spinner adapter.
        ArrayList<String> items = new ArrayList<String>(Arrays.asList(getActivity().getResources().getStringArray(R.array.spinner_zonetime)));
        spinnerAdapter = new TimezoneSpinnerAdapter(getActivity(), items);
        timezoneSpinner.setAdapter(spinnerAdapter);
        timezoneSpinner.setOnItemSelectedListener(spinnerListener);
    }

    private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            tabPosition = tab.getPosition();
            // The tag is the Integer set in addTimeZoneTabs, unboxed to an int before the switch.
            int tag = (int) tab.getTag();
            switch (tag) {
                case ET_LIVESTREAM_TAB:
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // view is the selected row built by TimezoneSpinnerAdapter; its timezoneTitle text
            // takes the accent color.
            TextView selectedText = (TextView) view.findViewById(R.id.timezoneTitle);
            selectedText.setTextColor(getResources().getColor(R.color.accent_color));

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    /**
     * Sizes the header container from the list's vertical offset: the height is the starting
     * height minus the offset, kept at or above mMinMainImageHeight. With a starting height of
     * 600, a minimum of 300 and an offset of 200, the height is 400 and the overlay fades out; at
     * an offset of 400 the raw height 200 is below 300, so the overlay fades in and the height is
     * set to 300.
     */
    private RecyclerView.OnScrollListener mHeaderParallaxScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Uses the total offset rather than dy, so the height follows the list's absolute
            // position and not a running sum of scroll steps.
            mOverallYScroll = mLiveStreamRecyclerView.getVerticalOffset();

            ViewGroup.LayoutParams lp = mMainImageContainer.getLayoutParams();
            lp.height = (int) (mMainImageContainerHeight - mOverallYScroll);

            if (mMainImageContainerHeight - mOverallYScroll < mMinMainImageHeight) {
                fadeInImageOverlay();

                lp.height = mMinMainImageHeight;
            } else {
                fadeOutImageOverlay();
            }

            // A negative offset makes the raw height exceed the starting height; for example an
            // offset of -50 on 600 gives 650, which is replaced by the minimum height.
            if (lp.height > mMainImageContainerHeight) {
                lp.height = mMinMainImageHeight;
            }

            // Changing the layout params alone does not resize the view; requestLayout applies the
            // new height.
            mMainImageContainer.requestLayout();

        }
    };


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Parceler wraps the list and the boxed tab index under the keys onCreateView reads back.
        outState.putParcelable("Shows", Parcels.wrap(mShows));
        outState.putParcelable("Position_Tab", Parcels.wrap(tabPosition));
    }

    private void fadeInImageOverlay() {
        if (!imageOverlayFadedIn) {
            imageOverlayFadedIn = true;
            imageOverlayView.setVisibility(View.VISIBLE);
            // Fades to 0.8 alpha over 300 ms; fillAfter keeps the overlay at 0.8 once the
            // animation ends.
            AlphaAnimation animation = new AlphaAnimation(0f, 0.8f);
            animation.setDuration(300);
            animation.setFillAfter(true);
            imageOverlayView.startAnimation(animation);
        }
    }

    private void fadeOutImageOverlay() {
        if (imageOverlayFadedIn) {
            imageOverlayFadedIn = false;

            AlphaAnimation animation = new AlphaAnimation(0.8f, 0f);
            animation.setDuration(300);
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The overlay stays visible while it fades and only becomes GONE at the end;
                    // fadeInImageOverlay makes it VISIBLE again.
                    imageOverlayView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            imageOverlayView.setAnimation(animation);
        }
    }
}
