/*
 * Shows a grid of content items of one type, fetched by VerticalListFeedDataFactory for the type
 * passed to newInstance. When the response has a sponsorship, it takes adapter position 0 at full
 * width and every content item sits one position later, so the span lookup and the click listener
 * both subtract one before indexing the item list. Once data arrives, populateUIWithData sets each
 * item's column span and binds the adapter. The response is wrapped with Parceler on save and
 * reused on recreation instead of a new request; a tap opens ShowActivity or EpisodeActivity
 * depending on the type.
 */
package com.quarevia.ifcapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.activity.EpisodeActivity;
import com.quarevia.ifcapp.activity.ShowActivity;
import com.quarevia.ifcapp.adapter.VerticalListAdapter;
import com.quarevia.ifcapp.dataaccess.VerticalListFeedDataFactory;
import com.quarevia.ifcapp.model.ContentItem;
import com.quarevia.ifcapp.model.ListDetailsResponse;
import com.quarevia.ifcapp.utils.RecyclerItemClickListener;

import java.util.ArrayList;

import org.parceler.Parcels;

public class MainFragment extends Fragment {
    /**
     * Values of the Type argument; show and comedy-crib open ShowActivity, any other type opens
     * EpisodeActivity.
     */
    static final String TYPE_MOVIE = "movie";
    static final String TYPE_SHOW = "show";
    static final String TYPE_COMEDY = "comedy-crib";

    private RecyclerView mHomeRecyclerView;
    private GridLayoutManager mLayoutManager;
    private ProgressBar mProgressBar;

    /**
     * Null until the load or the restore sets it; the span lookup and the click listener both read
     * it.
     */
    private ListDetailsResponse mData;

    /**
     * Each instance's own type, from the "Type" argument that newInstance sets; the arguments
     * come back when the fragment is recreated.
     */
    private String mType;

    private VerticalListAdapter mAdapter;
    private View mRootView;

    public static MainFragment newInstance(String type) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putString("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the argument newInstance sets, so the fragment needs arguments holding Type before
        // onCreate.
        mType = getArguments().getString("Type");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_main, container, false);

        initUI();
        // A fresh creation, or a recreation from before the list arrived, loads from the network.
        // Otherwise the grid shows the "verticalList" entry written in onSaveInstanceState.
        if (savedInstanceState == null || savedInstanceState.getParcelable("verticalList") == null) {
            loadData();
        } else {
            mData = Parcels.unwrap(savedInstanceState.getParcelable("verticalList"));
            populateUIWithData();
            mProgressBar.setVisibility(View.GONE);
        }

        return mRootView;
    }

    /**
     * On success the response is stored and bound; on failure only the progress bar is hidden,
     * leaving the grid empty.
     */
    private void loadData() {
        VerticalListFeedDataFactory listDataFactory = new VerticalListFeedDataFactory(getActivity());

        listDataFactory.getListDetails(new VerticalListFeedDataFactory.ListDataReceivedCallback() {
            @Override
            public void OnListDataDetailsReceived(ListDetailsResponse response) {
                mData = response;
                populateUIWithData();
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onListDataDetailsFailed(Exception exception) {
                mProgressBar.setVisibility(View.GONE);
            }
        }, mType);
    }

    /**
     * Spans are written into the same ContentItem objects the adapter was given, and the span
     * lookup reads them back through getColSpan; a movie list of three items gets full, 2, 2,
     * while a show list gets full for every item.
     */
    private void populateUIWithData() {
        mAdapter = new VerticalListAdapter(getActivity(), mData.getContentItem(), mData.getSponsorship());
        mHomeRecyclerView.setAdapter(mAdapter);

        ArrayList<ContentItem> itemList = mData.getContentItem();
        for (int i = 0; i < itemList.size(); i++) {
            if (i == 0 || mType.equals(TYPE_SHOW)) {
                mData.getContentItem().get(i).setColSpan("full");
            } else {
                mData.getContentItem().get(i).setColSpan("2");
            }
        }
    }

    private void initUI() {
        mProgressBar = (ProgressBar) mRootView.findViewById(R.id.progress_bar);
        mHomeRecyclerView = (RecyclerView) mRootView.findViewById(R.id.home_recycer_view);
        // The grid's column count comes from an integer resource, which the sponsorship cell also
        // spans in full.
        mLayoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.home_grid_column_count));
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int column;

                // With a sponsorship, position 0 is the sponsorship and position 3 reads content
                // item 2; without one, position 3 reads item 3.
                if (position == 0 && mData.getSponsorship() != null) {
                    column = getResources().getInteger(R.integer.home_grid_column_count);
                } else {
                    ContentItem contentItem = mData.getContentItem().get(mData.getSponsorship() != null ? position - 1 : position);
                    column = contentItem.getColSpan(getActivity());
                }
                return column;
            }
        });
        mHomeRecyclerView.setLayoutManager(mLayoutManager);
        mHomeRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same offset as the span lookup: position 0 with a sponsorship runs the adapter's
                // sponsorship click, and later positions map to content index position minus one.
                if (position == 0 && mData.getSponsorship() != null) {
                    mAdapter.performSponsorshipClick();
                } else {
                    showItemSelectedAtPosition(mData.getSponsorship() != null ? position - 1 : position);
                }
            }
        }));

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable("verticalList", Parcels.wrap(mData));
    }

    /**
     * position is already an index into the content item list, not an adapter position.
     */
    private void showItemSelectedAtPosition(int position) {
        ContentItem selectedItem = mData.getContentItem().get(position);

        Intent intent;
        if (mType.equals(TYPE_SHOW) || mType.equals(TYPE_COMEDY)) {
            intent = ShowActivity.createIntent(getActivity(), selectedItem, mType);
        } else {
            intent = new Intent(getActivity(), EpisodeActivity.class);
            // EpisodeActivity receives the Parceler-wrapped item under Detail and the wrapped type
            // under Type.
            intent.putExtra("Detail", Parcels.wrap(selectedItem));
            intent.putExtra("Type", Parcels.wrap(mType));
        }

        startActivity(intent);
    }
}
