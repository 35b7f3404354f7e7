package com.quarevia.ifcapp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.adapter.HorizontalCollectionAdapter;
import com.quarevia.ifcapp.model.ContentItem;

import java.util.ArrayList;

import org.parceler.Parcels;

/**
 * Use the {@link HorizontalCollectionFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class HorizontalCollectionFragment extends Fragment {
    /**
     * Argument key for the collection this fragment lists.
     */
    private static final String ARG_PARAM1 = "collection";

    /**
     * Stays null when no arguments are set, and is passed to the adapter as it is.
     */
    private ArrayList<ContentItem> mData;

    private OnFragmentInteractionListener mListener;
    private RecyclerView mCollectionRecyclerView;
    private View mRootView;
    private HorizontalCollectionAdapter mAdapter;
    private GridLayoutManager mLayoutManager;

    public HorizontalCollectionFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param items The items to list.
     * @param param2 Parameter 2, unused.
     * @return A new instance of fragment HorizontalCollectionFragment.
     */
    public static HorizontalCollectionFragment newInstance(ArrayList<ContentItem> items, String param2) {
        HorizontalCollectionFragment fragment = new HorizontalCollectionFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, Parcels.wrap(items));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_horizontal_collection, container, false);
        if (getArguments() != null) {
            mData = Parcels.unwrap(getArguments().getParcelable(ARG_PARAM1));
        }
        initUI();
        return mRootView;
    }

    /**
     * Callback for a chosen item in the collection.
     */
    public interface OnFragmentInteractionListener {
        public void onItemSelected(ContentItem item);
    }

    private void initUI() {
        mCollectionRecyclerView = (RecyclerView) mRootView.findViewById(R.id.collection_recycer_view);
        // Span count 1 with the horizontal orientation lays the items out in a single row.
        mLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
        mCollectionRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new HorizontalCollectionAdapter(getActivity(),mData);
        mCollectionRecyclerView.setAdapter(mAdapter);
    }

}
