/*
 * Shows one content item's details: a header image, title, description, air date, badges and up to
 * three horizontal lists of related items, each of which opens the video player or another episode
 * screen. Data comes from the factory arguments, from setItem, or from saved state, and only
 * setItem and the saved-state path call populateUIWithData, which needs the views that initUI
 * binds. mMainImageContainerHeight is shared state: in portrait the measure callback grows it
 * once, and the scroll listener shrinks the header from it. In landscape the scroll listener
 * slides the activity's header layout instead of resizing the image container.
 */
package com.quarevia.ifcapp.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.MediaRouteButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.activity.EpisodeActivity;
import com.quarevia.ifcapp.activity.VideoActivity;
import com.quarevia.ifcapp.adapter.HorizontalCollectionAdapter;
import com.quarevia.ifcapp.chromecast.ChromeCastController;
import com.quarevia.ifcapp.controls.CustomLinearLayout;
import com.quarevia.ifcapp.controls.SponsorshipHelper;
import com.quarevia.ifcapp.managers.analytics.GoogleAnalyticsManager;
import com.quarevia.ifcapp.model.ContentItem;
import com.quarevia.ifcapp.model.DetailFeedResponse;
import com.quarevia.ifcapp.model.SponsorshipData;
import com.quarevia.ifcapp.utils.DisplayUtils;
import com.quarevia.ifcapp.utils.RecyclerItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.parceler.Parcels;

public class EpisodeFragment extends Fragment {

    /**
     * Every text, badge and list is read from this value. Each render reads getDetails() from it.
     */
    private DetailFeedResponse mDetailResponse;
    /**
     * Holds the adapter of the list loaded most recently, since each call to
     * loadCollectionContainerWithData replaces it.
     */
    private RecyclerView.Adapter mAdapter;
    /**
     * In portrait this callback is handed to the title container when that is a
     * CustomLinearLayout. initHeaderDetails removes it again.
     */
    private MeasureLayoutCallBack mCallBack;

    private String mType;
    private GridLayoutManager mLayoutManager;
    /**
     * Set once per view creation in onCreateView. It selects the scroll behaviour and the header
     * sizing branch.
     */
    private boolean mIsLandscape;
    private int mMainImageBarHeight;
    /**
     * Set by initHeaderDetails to the info box height at that moment.
     */
    private int mMinMainImageHeight;
    /**
     * Selects the "search:" or "home:" prefix of the share event label.
     */
    private boolean fromSearch = false;

    private ViewGroup mMainImageContainer;
    private ViewGroup mHeaderTitleContainer;
    /**
     * Expanded header height in pixels. It starts as a dimension resource, and the portrait
     * measure callback adds the info box height to it.
     */
    private float mMainImageContainerHeight;
    /**
     * Lower bound for the collapsed portrait header. A value of 0 means it has not been measured
     * yet, so the first scroll computes it.
     */
    private int mTitleContainerHeight;
    private View imageOverlayView;
    private TextView airedDate;
    private ImageButton mShareButton;
    private View rootView;
    private TextView title;
    private TextView detailDescription;
    private View infoBox;
    private SponsorshipData sponsorshipData;

    private RecyclerView moreEpisodes;
    private RecyclerView moreExtras;
    private SponsorshipHelper sponsorshipHelper;
    private ScrollView scrollView;

    /**
     * The same key is used for the fragment arguments and for the saved instance state.
     */
    private static final String ARG_PARAM1 = "DetailResponse";

    private final String TAG = "DetailsFragment";
    private MediaRouteButton mChromecastButton;


    /**
     * Stores the response under ARG_PARAM1, the key that onCreateView reads back from the arguments.
     */
    public static EpisodeFragment newInstance(DetailFeedResponse response) {
        EpisodeFragment fragment = new EpisodeFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, Parcels.wrap(response));
        fragment.setArguments(args);
        return fragment;
    }

    public EpisodeFragment() {
        // Required empty public constructor
    }

    public DetailFeedResponse getItem() {
        return mDetailResponse;
    }

    /**
     * Stores all three values and renders at once when the response is non-null. It must run after
     * onCreateView, because rendering uses rootView and the bound views. A null response only
     * stores the values.
     */
    public void setItem(DetailFeedResponse response, String type, SponsorshipData sData) {
        mDetailResponse = response;
        mType = type;
        sponsorshipData = sData;
        if (mDetailResponse != null) {
            populateUIWithData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_episode, container, false);
        // Views are bound before any data is read, so that every render path can rely on them.
        initUI();

        // The arguments path only stores the data and does not render. The screen fills in when
        // setItem is called or when saved state is present.
        if (getArguments() != null) {
            mDetailResponse = Parcels.unwrap(getArguments().getParcelable(ARG_PARAM1));
            mType = Parcels.unwrap(getArguments().getParcelable("Type"));
        }
        mIsLandscape = getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Saved state overrides the arguments. It is the only path here that renders during view
        // creation, and it also restores the sponsorship data.
        if (savedInstanceState != null) {
            mDetailResponse = Parcels.unwrap(savedInstanceState.getParcelable(ARG_PARAM1));
            mType = Parcels.unwrap(savedInstanceState.getParcelable("Type"));
            sponsorshipData = Parcels.unwrap(savedInstanceState.getParcelable("SponsorshipData"));
            if (mDetailResponse != null) {
                initCollections();
                populateUIWithData();
            }
        }

        // A scroll report begins each time the view is created.
        GoogleAnalyticsManager.getInstance().beginScrollReport();

        return rootView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged  " + ((newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) ? "landscape" : "portrait"));
    }

    /**
     * The header is set up first because initCollections' scroll listener and later sizing read
     * mMainImageContainer and its height.
     */
    private void initUI() {

        initHeaderImage();

        detailDescription = (TextView) rootView.findViewById(R.id.detailDescription);
        title = (TextView) rootView.findViewById(R.id.detailTitle);
        rootView.findViewById(R.id.fullEpisodePlayBtn).setOnClickListener(fullEpisodePlay);
        sponsorshipHelper = new SponsorshipHelper();
        initCollections();
    }

    private void initCollections() {
        //Setup our UI components
        moreEpisodes = (RecyclerView) rootView.findViewById(R.id.more_episodes_collection);
        moreExtras = (RecyclerView) rootView.findViewById(R.id.more_extras_collection);
        scrollView = (ScrollView) rootView.findViewById(R.id.scrollContainer);
        // The listener fires on every scroll of the content ScrollView and drives the collapsing
        // header.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                int scrollY = scrollView.getScrollY();
                // Before the first layout the container height is 0, so scroll events are ignored
                // until then.
                if (mMainImageContainer.getHeight() != 0) {
                    float y = mMainImageContainerHeight - scrollY;
                    if (mIsLandscape) {
                        View headerLayout = getActivity().findViewById(R.id.headerLayout);

                        // Example in landscape, with full height 600: scrollY 120 gives y 480,
                        // which is below 600, so the activity header moves to -120. At scrollY 0,
                        // y equals 600 and the header returns to 0.
                        if (y < mMainImageContainerHeight) {
                            if (headerLayout != null)
                                headerLayout.setY(-scrollY);
                        } else {
                            headerLayout.setY(0);
                        }
                    } else {
                        if (mTitleContainerHeight == 0) {
                            // The value is computed lazily on the first portrait scroll, once the
                            // title container has a measured height, with 15 px of extra room.
                            mTitleContainerHeight = mHeaderTitleContainer.getHeight() + 15;
                        }
                        ViewGroup.LayoutParams mainImageContainerParams = mMainImageContainer.getLayoutParams();
                        // Example with full height 600 and a minimum of 115: scrollY 200 gives
                        // 400; scrollY 550 gives 50, clamped up to 115; overscroll of -20 gives
                        // 620, clamped down to 600.
                        mainImageContainerParams.height = (int) (mMainImageContainerHeight - scrollY);
                        if (mainImageContainerParams.height < mTitleContainerHeight) {
                            mainImageContainerParams.height = mTitleContainerHeight;
                        }
                        if (mainImageContainerParams.height > mMainImageContainerHeight) {
                            mainImageContainerParams.height = (int) mMainImageContainerHeight;
                        }
                        // The layout params were changed in place, so a new layout pass must be
                        // requested for the height to take effect.
                        mMainImageContainer.requestLayout();
                    }
                }
            }
        });
        // Each list setup starts the content scrolled to the top.
        scrollView.smoothScrollTo(0, 0);
    }


    /**
     * Sets a one-span horizontal grid, which gives a single scrolling row, with a new adapter over
     * data. The item click listener is also kept in the view's tag so that a later reload can
     * remove it.
     */
    public void loadCollectionContainerWithData(final ArrayList<ContentItem> data, final boolean showNextVideos, RecyclerView recyclerView) {
        mLayoutManager = new GridLayoutManager(recyclerView.getContext(), 1, GridLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new HorizontalCollectionAdapter(getActivity(), data);
        recyclerView.setAdapter(mAdapter);
        // A list loaded again (More Movies over the clips) drops the click listener of its old items.
        if (recyclerView.getTag() instanceof RecyclerItemClickListener) {
            recyclerView.removeOnItemTouchListener((RecyclerItemClickListener) recyclerView.getTag());
        }
        RecyclerItemClickListener listener = new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the data list captured when this list was loaded.
                ContentItem selectedShow = data.get(position);
                // The remaining items are copied into a new list, so the list shown by the adapter
                // keeps the selected item.
                ArrayList<ContentItem> moreExtras = new ArrayList<ContentItem>();
                moreExtras.addAll(data);
                moreExtras.remove(position);

                // Example: a clip with a non-empty pid, or any non-full item with a null id, goes
                // straight to the player. A full episode, or a non-full item with an empty pid and
                // a non-null id, opens another episode screen.
                if (!selectedShow.isFullEpisode() && (!selectedShow.getPid().equals("") || selectedShow.getId() == null)) {
                    Intent intent = new Intent(getActivity(), VideoActivity.class);
                    intent.putExtra("URL", Parcels.wrap(selectedShow));
                    // Every call site in this class passes showNextVideos as true, so the player
                    // receives the other items of the row.
                    intent.putExtra("MORE", Parcels.wrap((showNextVideos) ? moreExtras : null));
                    intent.putExtra("SHOW_PAUSE_STATE", "true");

                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), EpisodeActivity.class);
                    intent.putExtra("Detail", Parcels.wrap(selectedShow));
                    getActivity().startActivity(intent);
                }


            }
        });
        // The tag is where the next load of this RecyclerView finds the listener to remove.
        recyclerView.setTag(listener);
        recyclerView.addOnItemTouchListener(listener);

    }

    /**
     * Detaching the measure callback makes the portrait header grow only once, even if the title
     * container measures again.
     */
    private void initHeaderDetails() {
        mMinMainImageHeight = infoBox.getHeight();
        if (mHeaderTitleContainer instanceof CustomLinearLayout) {
            ((CustomLinearLayout) mHeaderTitleContainer).setCallback(null);
        }
    }

    private void initHeaderImage() {
        // After inflation a ViewStub removes itself from the hierarchy, so this lookup returns
        // null on a repeated call and the inflate is skipped.
        final ViewStub headerImport = (ViewStub) rootView.findViewById(R.id.headerImport);
        if (headerImport != null) {
            headerImport.setLayoutResource(R.layout.episode_item);
            headerImport.inflate();
        }

        mMainImageContainer = (ViewGroup) rootView.findViewById(R.id.mainImageContainer);
        // The dimension is truncated to whole pixels before it is stored as a float.
        mMainImageContainerHeight = (int) getResources().getDimension(R.dimen.main_image_height_episode_content_details);
        mHeaderTitleContainer = (ViewGroup) rootView.findViewById(R.id.headerTitleContainer);

        mMainImageBarHeight = (int) getResources().getDimension(R.dimen.main_image_bar_height);
        infoBox = rootView.findViewById(R.id.infoBox);
        imageOverlayView = rootView.findViewById(R.id.imageOverlayView);
        airedDate = (TextView) rootView.findViewById(R.id.airedDate);
        mShareButton = (ImageButton) rootView.findViewById(R.id.shareButton);
        mShareButton.setOnClickListener(shareEpisode);

        // Sets the expanded height before the first layout, so the scroll listener and the sizing
        // code start from the same value.
        mMainImageContainer.getLayoutParams().height = (int) mMainImageContainerHeight;

        mChromecastButton = (MediaRouteButton) rootView.findViewById(R.id.media_route_button);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast route button is set up again each time the fragment resumes.
        setupChromecastButton();
    }

    public void setupChromecastButton() {
        ChromeCastController.getInstance().setupMediaRouteButton(getActivity(), mChromecastButton);

    }


    /**
     * Loads the featured image chosen for the image view's width. With resize(0, h), Picasso
     * scales the image to the header height and keeps its aspect ratio.
     */
    private void setHeaderDetails() {
        ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
        int width = imageView.getWidth();

        if (imageView != null && mDetailResponse.getDetails().getFeaturedImage(width) != null && !mDetailResponse.getDetails().getFeaturedImage(width).equals("")) {
            Picasso.with(getActivity())
                    .load(mDetailResponse.getDetails().getFeaturedImage(width))
                    .resize(0, (int) mMainImageContainerHeight)
                    .into(imageView);
        }

        if (!mIsLandscape) {

            mCallBack = new MeasureLayoutCallBack() {


                @Override
                public void onMeasure(int height) {
                    /**
                     * calculate height of the info box using the description and the cardheight with the margins
                     **/
                    int innerHeight = infoBox.getHeight();
                    Log.v("infoBox out", String.valueOf(innerHeight));
                    // Example: info box 200, description 120, callback height 80, share button 48.
                    // Their sum is 248, which is larger than 200, so 248 is used; an info box of
                    // 300 would be kept as it is.
                    if (innerHeight < detailDescription.getHeight() + height + getActivity().findViewById(R.id.shareButton).getHeight()) {
                        innerHeight = detailDescription.getHeight() + height + getActivity().findViewById(R.id.shareButton).getHeight();
                        Log.v("infoBox in", String.valueOf(innerHeight));
                    }

                    // The stored expanded height grows too (600 plus 248 gives 848), so the scroll
                    // clamping uses the taller header.
                    mMainImageContainer.getLayoutParams().height = (int) mMainImageContainerHeight + innerHeight;
                    mMainImageContainerHeight = mMainImageContainerHeight + innerHeight;
                    initHeaderDetails();
                    FrameLayout fl = (FrameLayout) rootView.findViewById(R.id.frameContainer);
                    // The frame container is matched to the grown header height.
                    fl.getLayoutParams().height = mMainImageContainer.getLayoutParams().height;
                    fl.requestLayout();

                }
            };

            if (mHeaderTitleContainer instanceof CustomLinearLayout) {
                ((CustomLinearLayout) mHeaderTitleContainer).setCallback(mCallBack);
            }
        } else {
            // resize the sponsor frame
            if (sponsorshipData == null) {
                // Without sponsorship, the frame and the header each shrink by the offset. The
                // frame is based on the header's current layout height, read before the header is
                // changed.
                FrameLayout fl = (FrameLayout) rootView.findViewById(R.id.frameContainer);
                int offset = getResources().getDimensionPixelSize(R.dimen.details_fragment_main_image_container_offset);
                fl.getLayoutParams().height = mMainImageContainer.getLayoutParams().height - offset;
                mMainImageContainer.getLayoutParams().height = (int) mMainImageContainerHeight - offset;

            } else {
                // With sponsorship, the header keeps its full expanded height and the frame is
                // left as it is.
                mMainImageContainer.getLayoutParams().height = (int) mMainImageContainerHeight;

            }
            initHeaderDetails();
        }
    }

    /**
     * Sponsorship is applied first, then the badges, texts and header. The related lists come
     * last, and the random movies list runs after the clips list so that it can take over the
     * shared episodes row.
     */
    private void populateUIWithData() {
        if (sponsorshipData != null && sponsorshipHelper != null)
            sponsorshipHelper.setSponsorShipData(sponsorshipData, getActivity(), rootView.findViewById(R.id.sponsorship_fragment));

        if (mDetailResponse.getDetails().isFullEpisode()) {
            rootView.findViewById(R.id.full_episode_text_view).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.full_episode_text_view).setVisibility(View.GONE);
        }

        if (!mDetailResponse.getDetails().isAuthRequiredForVideo()) {
            rootView.findViewById(R.id.no_login_required).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.no_login_required).setVisibility(View.GONE);
        }

        if (mDetailResponse.getDetails() != null) {
            title.setText(mDetailResponse.getDetails().getName());
        }

        if (mDetailResponse.getDetails().getDescription() != null) {
            // The HTML description is reduced to plain text, which drops links and styling.
            detailDescription.setText(Html.fromHtml(mDetailResponse.getDetails().getDescription()).toString());

        } else {
            detailDescription.setVisibility(View.GONE);

        }
        if (!mDetailResponse.getDetails().getAiredDate().equals("")) {
            airedDate.setText(mDetailResponse.getDetails().getAiredDate());
        } else {
            airedDate.setVisibility(View.GONE);
        }



        setViewsForMovieDetails();
        setHeaderDetails();


        // A list is only made visible when it has items. An empty list leaves its header and
        // RecyclerView untouched.
        if (mDetailResponse.getDetails().getClips().size() > 0) {
            TextView tvListHeader = (TextView) rootView.findViewById(R.id.more_episodes_text_view);
            tvListHeader.setText("More Episodes");
            tvListHeader.setVisibility(View.VISIBLE);

            moreEpisodes.setVisibility(View.VISIBLE);
            loadCollectionContainerWithData(mDetailResponse.getDetails().getClips(), true, moreEpisodes);

        }

        // The extras list also reveals its divider, which has no counterpart for the episodes row.
        if (mDetailResponse.getDetails().getExtras().size() > 0) {
            TextView tvListHeader = (TextView) rootView.findViewById(R.id.more_extras_text_view);
            tvListHeader.setText("More Extras");
            tvListHeader.setVisibility(View.VISIBLE);
            moreExtras.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.more_extras_divider).setVisibility(View.VISIBLE);

            loadCollectionContainerWithData(mDetailResponse.getDetails().getExtras(), true, moreExtras);

        }

        // Random movies reuse the "More Episodes" header and list. When clips are present too, the
        // header becomes "More Movies" and this list replaces the clips adapter and click listener.
        if (mDetailResponse.getDetails().getRandomMovies().size() > 0) {
            TextView tvListHeader = (TextView) rootView.findViewById(R.id.more_episodes_text_view);
            tvListHeader.setText("More Movies");
            tvListHeader.setVisibility(View.VISIBLE);

            moreEpisodes.setVisibility(View.VISIBLE);
            loadCollectionContainerWithData(mDetailResponse.getDetails().getRandomMovies(), true, moreEpisodes);

        }

    }

    /**
     * Plays the main item, passing the list that extractMoreVideos builds as the next videos.
     */
    private View.OnClickListener fullEpisodePlay = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Taps that arrive before any data is set do nothing.
            if (mDetailResponse != null && mDetailResponse.getDetails() != null) {

                ContentItem videoData = mDetailResponse.getDetails();
                Intent intent = new Intent(getActivity(), VideoActivity.class);
                intent.putExtra("URL", Parcels.wrap(videoData));
                intent.putExtra("MORE", Parcels.wrap(videoData.extractMoreVideos()));
                intent.putExtra("SHOW_PAUSE_STATE", "true");
                getActivity().startActivity(intent);
            }
        }
    };


    /**
     * An empty show name hides the season and episode subheader. Example: season 2 and episode 5
     * give "S2, EP5". The label is only set when both numbers are non-null.
     */
    private void setViewsForMovieDetails() {
        if (mDetailResponse.getDetails().getShow().equals("")) {
            rootView.findViewById(R.id.seasonEpisodeSubHeader).setVisibility(View.GONE);
        } else {
            TextView showSubHeader;
            showSubHeader = (TextView) rootView.findViewById(R.id.showSubHeader);
            showSubHeader.setText(mDetailResponse.getDetails().getShow());
        }

        if (mDetailResponse.getDetails().getEpisodeNumber() != null && mDetailResponse.getDetails().getSeasonNumber() != null) {
            TextView seasonEpisodeSubHeader;
            seasonEpisodeSubHeader = (TextView) rootView.findViewById(R.id.seasonEpisodeSubHeader);
            seasonEpisodeSubHeader.setText("S" + mDetailResponse.getDetails().getSeasonNumber() + ", EP" + mDetailResponse.getDetails().getEpisodeNumber());
        }


        // The detail container is hidden on every render.
        rootView.findViewById(R.id.detailContainer).setVisibility(View.GONE);

    }

    /**
     * The subject is "show - name". The body is the plain-text description, a line separator and
     * the web link, or just the link when there is no description.
     */
    View.OnClickListener shareEpisode = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, mDetailResponse.getDetails().getShow() + " - " + mDetailResponse.getDetails().getName());
            sendIntent.putExtra(Intent.EXTRA_TEXT, ((mDetailResponse.getDetails().getDescription() != null) ? Html.fromHtml(mDetailResponse.getDetails().getDescription()).toString() + System.getProperty("line.separator") : "") + mDetailResponse.getDetails().getWebLink());
            startActivity(Intent.createChooser(sendIntent, "Share"));
            if (mDetailResponse.getDetails() != null) {
                // After the chooser is started, one event records the shared web link and a second
                // records a label built from the prefix, show, season and episode.
                GoogleAnalyticsManager.getInstance().sendEvent("shareEpisode", mDetailResponse.getDetails().getWebLink());
                GoogleAnalyticsManager.getInstance().sendShowEvent((fromSearch) ? "search:" : "home:" + DisplayUtils.regExForGA(mDetailResponse.getDetails().getShow()) + ":s" + mDetailResponse.getDetails().getSeasonNo() + ":ep" + mDetailResponse.getDetails().getEpisodeNo(), "share");

            }

        }

    };

    /**
     * Stores the details, type and sponsorship data, after calling super.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(ARG_PARAM1, Parcels.wrap(mDetailResponse));
        outState.putParcelable("Type", Parcels.wrap(mType));
        outState.putParcelable("SponsorshipData", Parcels.wrap(sponsorshipData));

    }


    @Override
    public void onDestroy() {
        // Clears the list and layout manager references once the fragment is destroyed.
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        moreEpisodes = null;
        mLayoutManager = null;
        moreExtras = null;
    }

    /**
     * Implemented in setHeaderDetails. The height passed to onMeasure is added into the info box
     * estimate that enlarges the portrait header.
     */
    public interface MeasureLayoutCallBack {

        void onMeasure(int height);
    }
}
