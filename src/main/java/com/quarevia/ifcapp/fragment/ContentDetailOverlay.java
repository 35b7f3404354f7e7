/*
 * Shows the details of one content item in an overlay: title, a season/episode label, a
 * description stripped of HTML, the show name, a background image, a share button and, when
 * supplied, a horizontally scrolling row of further items. newInstance packs the item and the list
 * into the argument bundle. onCreateView unwraps them and then runs initUI, initBackgroundImage
 * and populateUIWithData, in that order, to build the view. Tapping a row item opens it in the
 * video player or the episode screen and finishes the host activity. The item is also saved to and
 * restored from the instance state under the same "data" key.
 */
package com.quarevia.ifcapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.activity.EpisodeActivity;
import com.quarevia.ifcapp.activity.VideoActivity;
import com.quarevia.ifcapp.adapter.HorizontalCollectionAdapter;
import com.quarevia.ifcapp.managers.analytics.GoogleAnalyticsManager;
import com.quarevia.ifcapp.model.ContentItem;
import com.quarevia.ifcapp.utils.DisplayUtils;
import com.quarevia.ifcapp.utils.RecyclerItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.parceler.Parcels;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ContentDetailOverlay#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ContentDetailOverlay extends Fragment {
    private View mRootView;

    /**
     * Item whose details are shown. It is read from the arguments, may be replaced from saved
     * state, and is used by the share listener.
     */
    private ContentItem mData;

    /**
     * Items for the horizontal row. Null or empty hides that section and leaves the recycler view
     * and adapter unset.
     */
    private ArrayList<ContentItem> moreEpisodes;

    private RecyclerView mHorizontalRecyclerView;

    private RecyclerView.Adapter mAdapter;

    private LinearLayoutManager mLayoutManager;

    private ImageButton mShareButton;

    public ContentDetailOverlay() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ContentDetailOverlay.
     */
    public static ContentDetailOverlay newInstance(ContentItem data, ArrayList<ContentItem> more, String showPauseState) {
        // The item, the list and the pause flag are each wrapped with Parceler so they can travel
        // in the bundle and survive fragment recreation.
        ContentDetailOverlay fragment = new ContentDetailOverlay();
        Bundle args = new Bundle();
        args.putParcelable("data", Parcels.wrap(data));
        args.putParcelable("MORE", Parcels.wrap(more));
        args.putParcelable("SHOW_PAUSE_STATE", Parcels.wrap(showPauseState));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_content_detail_overlay, container, false);

        if (getArguments() != null) {
            // These keys must match the ones written in newInstance.
            mData = Parcels.unwrap(getArguments().getParcelable("data"));
            moreEpisodes = Parcels.unwrap(getArguments().getParcelable("MORE"));
        }

        // initUI must run before populateUIWithData, because the latter calls setAdapter on the
        // recycler view that only initUI looks up. Both use the same non-empty check on the list,
        // so the field is set whenever it is used.
        initUI();
        initBackgroundImage();
        populateUIWithData();
        // The saved item is restored after the views are filled, so it only affects later uses of
        // mData such as sharing and the next save.
        if (savedInstanceState != null) {
            mData = Parcels.unwrap(savedInstanceState.getParcelable("data"));
        }
        return mRootView;
    }

    private void initBackgroundImage() {
        ImageView bg = (ImageView) mRootView.findViewById(R.id.background_image);
        int w = bg.getWidth();
        // An empty featured image URL skips loading. A resize width of 0 lets Picasso keep the
        // aspect ratio while scaling to a 16:9 height derived from the screen.
        if (!mData.getFeaturedImage(w).equals(""))
            Picasso.with(getActivity()).load(mData.getFeaturedImage(w)).resize(0,
                    DisplayUtils.get16To9Height(getActivity())).into(bg);
    }

    private void initUI() {
        if (moreEpisodes == null || moreEpisodes.size() == 0) {
            //hide the more episodes section
            mRootView.findViewById(R.id.next_content_container).setVisibility(View.GONE);
        } else {
            mRootView.findViewById(R.id.next_content_container).setVisibility(View.VISIBLE);
            mHorizontalRecyclerView = (RecyclerView) mRootView.findViewById(R.id.home_recycer_view);
            mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            mHorizontalRecyclerView.setLayoutManager(mLayoutManager);
            // Row taps are caught by an item touch listener and passed as an adapter position to
            // showItemSelectedAtPosition.
            mHorizontalRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    showItemSelectedAtPosition(position);
                }
            }));
        }
    }

    private void populateUIWithData() {
        if (moreEpisodes != null && moreEpisodes.size() > 0) {
            mAdapter = new HorizontalCollectionAdapter(getActivity(), moreEpisodes, true, mData.getShow());
            mHorizontalRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }

        TextView title = (TextView) mRootView.findViewById(R.id.detailTitle);
        title.setText(mData.getName());

        // The label appears only when both numbers are non-null and non-empty; for season "3" and
        // episode "7" it reads "S3, EP7".
        if (mData.getEpisodeNumber() != null && mData.getSeasonNumber() != null && !mData.getEpisodeNumber().equals("") && !mData.getSeasonNumber().equals("")) {
            TextView seasonEpisodeSubheader = (TextView) mRootView.findViewById(R.id.seasonEpisodeSubHeader);
            seasonEpisodeSubheader.setText("S" + mData.getSeasonNumber() + ", EP" + mData.getEpisodeNumber());
        }

        if (mData.getDescription() != null) {
            TextView description = (TextView) mRootView.findViewById(R.id.detailDescription);
            // Html.fromHtml parses the markup and toString drops the spans, so only plain text is
            // shown.
            description.setText(android.text.Html.fromHtml(mData.getDescription()).toString());
        }

        if (mData.getShow() != null) {
            TextView showName = (TextView) mRootView.findViewById(R.id.showSubHeader);
            showName.setText(mData.getShow());
        }

        mShareButton = (ImageButton) mRootView.findViewById(R.id.shareButton);
        // Without a web link there is nothing to share, so the button is hidden instead of wired.
        if (mData.getWebLink() != null) {
            mShareButton.setOnClickListener(shareEpisode);
        } else {
            mShareButton.setVisibility(View.GONE);
        }
    }

    View.OnClickListener shareEpisode = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The subject is "show - name" when a non-empty show is set, otherwise just the name;
            // for example, show "Drama" and name "Pilot" give "Drama - Pilot".
            share.putExtra(Intent.EXTRA_SUBJECT, (mData.getShow() != null && !mData.getShow().equals("") ? mData.getShow() + " - " : "") + mData.getName());

            // The body is the plain-text description followed by the platform line separator and
            // the web link, or only the link when there is no description.
            share.putExtra(Intent.EXTRA_TEXT, (mData.getDescription() != null ? Html.fromHtml(mData.getDescription()).toString() + System.getProperty("line.separator") : "") + mData.getWebLink());

            // The chooser lets the user pick any app that accepts plain text.
            startActivity(Intent.createChooser(share, "Share"));

            //track via GA
            if (mData != null) {
                GoogleAnalyticsManager.getInstance().sendEvent("shareEpisode", mData.getWebLink());
            }
        }
    };

    private void showItemSelectedAtPosition(int position) {
        // The position comes from the click listener and indexes the same list that was given to
        // the adapter.
        ContentItem selected = moreEpisodes.get(position);
        //clips without an id and items with a pid open in the player, the rest in the episode screen
        if ((!selected.isFullEpisode() && selected.getId() == null) || !selected.getPid().equals("")) {
            Intent videoIntent = new Intent(getActivity(), VideoActivity.class);
            videoIntent.putExtra("URL", Parcels.wrap(selected));
            videoIntent.putExtra("SHOW_PAUSE_STATE", "true");
            getActivity().startActivity(videoIntent);
        } else {
            Intent episodeIntent = new Intent(getActivity(), EpisodeActivity.class);
            episodeIntent.putExtra("Detail", Parcels.wrap(selected));
            startActivity(episodeIntent);
        }
        //close this activity
        getActivity().finish();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "data", the key onCreateView reads back.
        outState.putParcelable("data", Parcels.wrap(mData));
    }
}
