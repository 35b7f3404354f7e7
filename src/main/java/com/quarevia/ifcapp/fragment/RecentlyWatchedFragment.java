/*
 * Shows the items kept by the RecentlyWatchedManager singleton in a grid, with an empty-list
 * message when there are none. Adapter callbacks drive it: resume and restart both start
 * VideoActivity with the item's index and a restart flag, and selection deselects the other
 * laid-out cells and toggles the resume view of the chosen one. onResume and onActivityResult both
 * re-read the manager's list into the adapter, so returning from playback shows the current list.
 */
package com.quarevia.ifcapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.activity.VideoActivity;
import com.quarevia.ifcapp.adapter.RecentlyWatchedCollectionAdapter;
import com.quarevia.ifcapp.managers.recentlywatched.RecentlyWatchedManager;
import com.quarevia.ifcapp.model.ContentItem;

import java.util.ArrayList;

public class RecentlyWatchedFragment extends Fragment {
    private final String TAG = "RecentlyWatchedFragment";

    private View mRootView;
    private RecyclerView mRecentlyWatchedRecyclerView;

    private RecyclerView.LayoutManager mLayoutManager;
    private RecentlyWatchedCollectionAdapter mAdapter;

    /**
     * Holds the list read at creation; later refreshes hand a new list to the adapter through
     * setDataset and leave this field as it was.
     */
    private ArrayList<ContentItem> mRecentlyWatchedItems;

    private TextView mEmptyListMessage;

    public static RecentlyWatchedFragment newInstance() {
        return new RecentlyWatchedFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_recently_watched, container, false);

        initUI();

        return mRootView;
    }

    private void initUI() {
        mRecentlyWatchedItems = RecentlyWatchedManager.getInstance(getActivity()).getContentItem();

        mEmptyListMessage = (TextView) mRootView.findViewById(R.id.emptyListMessage);

        // The empty message is set here from the list read at creation, and again by each refresh
        // in onResume.
        if( mRecentlyWatchedItems.size() == 0 ) {
            mEmptyListMessage.setVisibility(View.VISIBLE);
        } else {
            mEmptyListMessage.setVisibility(View.GONE);
        }

        mRecentlyWatchedRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recentlyWatchedRecyclerView);
        mRecentlyWatchedRecyclerView.setHasFixedSize(true);

        // The number of grid columns comes from an integer resource.
        mLayoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.episode_list_columns));
        mRecentlyWatchedRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new RecentlyWatchedCollectionAdapter(getActivity(), mRecentlyWatchedItems);
        mAdapter.setCallback(new RecentlyWatchedCollectionAdapter.RecentlyWatchedCollectionAdapterCallback() {
            @Override
            public void onItemResumed(int index) {
                startVideoActivityWithEpisode(index, false);
            }

            @Override
            public void onItemRestarted(int index) {
                startVideoActivityWithEpisode(index, true);
            }

            @Override
            public void onItemSelected(int index) {
                Log.d(TAG, "onItemSelected : " + index);

                // Visits every adapter position, but only positions currently laid out have a
                // view; for the other indices the null view is skipped, and the chosen index
                // passes its resumeView to toggleItem.
                for(int pos = 0; pos < mAdapter.getItemCount(); pos++) {
                    View view = mLayoutManager.findViewByPosition(pos);
                    if(pos != index) {
                        if(view != null) {
                            mAdapter.deselectItem(view);
                        }
                    } else {
                        mAdapter.toggleItem(view.findViewById(R.id.resumeView));
                    }
                }
            }
        });
        mRecentlyWatchedRecyclerView.setAdapter(mAdapter);
        mRecentlyWatchedRecyclerView.scrollToPosition(0);
    }

    /**
     * INDEX is the index from the adapter callback, RESTART is false for resume and true for
     * restart, and SHOW_PAUSE_STATE is the string true rather than a boolean.
     */
    private void startVideoActivityWithEpisode(int position, boolean isStartingOver) {
        Intent intent = new Intent(getActivity(), VideoActivity.class);
        intent.putExtra("INDEX", position);
        intent.putExtra("RESTART", isStartingOver);
        intent.putExtra("SHOW_PAUSE_STATE", "true");
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // mAdapter is null until onCreateView has run initUI, so the refresh is skipped before
        // that.
        if (mAdapter != null) {
            mAdapter.setDataset(RecentlyWatchedManager.getInstance(getActivity()).getContentItem());
            mAdapter.notifyDataSetChanged();
            // The empty message is recomputed from the refreshed count.
            mEmptyListMessage.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-reads the list after a started activity returns a result; unlike onResume this leaves
        // the empty message as it was.
        mAdapter.setDataset(RecentlyWatchedManager.getInstance(getActivity()).getContentItem());
        mAdapter.notifyDataSetChanged();
    }
}
