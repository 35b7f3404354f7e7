/*
 * Fills a vertical RecyclerView with a header placeholder row, followed by one horizontal carousel
 * for each non-empty content section of a DetailFeedResponse. The constructor records in
 * extrasTypes which of the four sections have items, and this fixes the row count.
 * onBindViewHolder maps each row position back to a section and hands that section's list to the
 * ViewHolder. The ViewHolder builds a nested HorizontalCollectionAdapter and, when an item is
 * tapped, opens VideoActivity or EpisodeActivity with the item wrapped by Parceler.
 */
package com.quarevia.ifcapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.activity.EpisodeActivity;
import com.quarevia.ifcapp.activity.VideoActivity;
import com.quarevia.ifcapp.controls.CustomLinearLayoutManager;
import com.quarevia.ifcapp.model.ContentItem;
import com.quarevia.ifcapp.model.DetailFeedResponse;
import com.quarevia.ifcapp.utils.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.parceler.Parcels;

public class DetailFeedAdapter extends RecyclerView.Adapter<DetailFeedAdapter.ViewHolder> {
    /**
     * VIEW_TYPE_CLIP and VIEW_TYPE_MOVIE each have their own key in extrasTypes, so clips and
     * movies each get a row.
     */
    public static final int VIEW_TYPE_CLIP = 1;
    public static final int VIEW_TYPE_MOVIE = 5;
    public static final int VIEW_TYPE_EPISODE = 4;
    public static final int VIEW_TYPE_EXTRAS = 3;
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_OTHERS = 2;
    private final Context mContext;
    private DetailFeedResponse mDataset;
    // Collection type -> "0" while not yet bound, "1" once bound
    private HashMap<Integer,String> extrasTypes = new HashMap<>();
    /**
     * Pixel height for the header placeholder; it is truncated to an int when bound.
     */
    private float headerHeight;



    public DetailFeedAdapter(Context context, DetailFeedResponse dataset, float suggestedHeight) {

        mContext = context;
        mDataset = dataset;
        headerHeight = suggestedHeight;

        // A null dataset is swapped for a fresh response before the section checks below read it.
        if (mDataset == null)
            mDataset = new DetailFeedResponse();


        // Only the presence of a key matters for row counting: each non-empty section adds one
        // row, so if only clips and extras have items there are two keys and getItemCount returns
        // 3.
        if (mDataset.getDetails().getExtras().size() > 0)
            extrasTypes.put(VIEW_TYPE_EXTRAS,"0");

        if (mDataset.getDetails().getRandomExtras().size() > 0)
            extrasTypes.put(VIEW_TYPE_OTHERS,"0");

        if (mDataset.getDetails().getClips().size() > 0)
            extrasTypes.put(VIEW_TYPE_CLIP,"0");

        if (mDataset.getDetails().getRandomMovies().size() > 0)
            extrasTypes.put(VIEW_TYPE_MOVIE,"0");

    }

    public DetailFeedResponse getDataset() {
        return mDataset;
    }

    /**
     * extrasTypes is not rebuilt here, so the row count and which sections appear still follow the
     * dataset given to the constructor.
     */
    public void setDataset(DetailFeedResponse mDataset) {
        this.mDataset = mDataset;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {




        int itemLayoutId;
        // Every view type other than the header, including the CLIP, EPISODE and -1 values from
        // getItemViewType, gets the same carousel layout.
        if (viewType == VIEW_TYPE_HEADER) {
            itemLayoutId = R.layout.list_item_placeholder_for_content_detail;
        } else  {
            itemLayoutId = R.layout.list_item_horizontal_collection_for_details;
        }
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(itemLayoutId, parent, false));
        return holder;
    }

    private void saveVideoPositionInRecentlyWatched(ContentItem contentItem) {

    }




    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Rows are tied to their position: row 1 shows the first non-empty section in the order
        // clips, extras, others, movies, row 2 the next one, and so on, each time it is bound.
        if (holder.getItemViewType() !=  VIEW_TYPE_HEADER) {
            mDataset.getDetails();
            // section only counts sections whose key exists, and short-circuiting stops at the
            // first missing key without incrementing; with only clips and movies, position 2
            // counts clips as 1, skips extras and others uncounted, then movies makes 2 and
            // matches.
            int section = 0;

            if (extrasTypes.get(VIEW_TYPE_CLIP) != null && ++section == position && mDataset.getDetails().getClips().size() > 0) {
                extrasTypes.put(VIEW_TYPE_CLIP,"1");
                holder.titleTextView.setText("More episode");
                // Clips, random extras and random movies pass true, so a tapped video receives the
                // rest of its row as follow-up items; the extras row passes false.
                holder.loadCollectionContainerWithData(mDataset.getDetails().getClips(), true);

            } else if (extrasTypes.get(VIEW_TYPE_EXTRAS) != null && ++section == position && mDataset.getDetails().getExtras().size() > 0) {
                extrasTypes.put(VIEW_TYPE_EXTRAS,"1");
                holder.titleTextView.setText("Extras");
                holder.loadCollectionContainerWithData(mDataset.getDetails().getExtras(), false);

            } else if (extrasTypes.get(VIEW_TYPE_OTHERS) != null && ++section == position && mDataset.getDetails().getRandomExtras().size() > 0) {
                extrasTypes.put(VIEW_TYPE_OTHERS,"1");
                holder.titleTextView.setText("Other awesome stuff");
                holder.loadCollectionContainerWithData(mDataset.getDetails().getRandomExtras(), true);

            } else if (extrasTypes.get(VIEW_TYPE_MOVIE) != null && ++section == position && mDataset.getDetails().getRandomMovies().size() > 0) {
                extrasTypes.put(VIEW_TYPE_MOVIE,"1");
                holder.titleTextView.setText("More Movies");
                holder.loadCollectionContainerWithData(mDataset.getDetails().getRandomMovies(), true);
            }
        } else {

            // The placeholder's existing layout params are changed in place to the suggested
            // height, so 312.8 becomes 312 px.
            ViewGroup.LayoutParams params = holder.placeholderView.getLayoutParams();
            params.height = (int)headerHeight;

        }





    }

    @Override
    public int getItemCount() {
        // One header row plus one row per section key.
        return extrasTypes.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = -1;

        if (isHeader(position)) {
            viewType = VIEW_TYPE_HEADER;
        } else  {


            // Positions 1 and 2 get fixed types and later ones get -1; the layout depends only on
            // header versus non-header, and binding chooses the section by position rather than by
            // this type.
            switch (position) {
                case 0:
                    viewType = VIEW_TYPE_OTHERS;
                    break;
                case 1:
                    viewType = VIEW_TYPE_CLIP;
                    break;
                case 2:
                    viewType = VIEW_TYPE_EPISODE;
                    break;
            }
        }

        return viewType;
    }

    private boolean isHeader(int position) {
        boolean isHeader = false;

        if (position == 0) {
            isHeader = true;
        }

        return isHeader;
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply the row positions.
        return position;
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView titleTextView;
        public TextView subtitleTextView;
        public RecyclerView collectionView;
        private HorizontalCollectionAdapter mAdapter;
        private LinearLayoutManager mLayoutManager;
        private View placeholderView;
        private RecyclerItemClickListener mClickListener;

        public ViewHolder(View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.image_view);
            titleTextView = (TextView) v.findViewById(R.id.title_text_view);
            subtitleTextView = (TextView) v.findViewById(R.id.subtitle_text_view);
            collectionView = (RecyclerView) v.findViewById(R.id.collection_recycer_view);
            placeholderView = v.findViewById(R.id.placeholderView);
        }

        /**
         * Each call builds a new layout manager and adapter and puts its touch listener on
         * collectionView in place of the one the last call added.
         */
        public void loadCollectionContainerWithData(final ArrayList<ContentItem> data, final boolean showNextVideos) {

            mLayoutManager = new CustomLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            collectionView.setLayoutManager(mLayoutManager);
            mAdapter = new HorizontalCollectionAdapter(mContext, data);
            collectionView.setAdapter(mAdapter);
            // Removing the listener added by the last binding before adding a new one keeps a
            // recycled holder from launching one activity per earlier binding on a single tap.
            collectionView.removeOnItemTouchListener(mClickListener);
            collectionView.addOnItemTouchListener(mClickListener = new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(final View view, final int position) {

                    // position indexes data, the list this binding received, so a tap resolves
                    // against the carousel shown at that moment.
                    final ContentItem selectedShow = data.get(position);
                    // moreExtras is the row minus the tapped item, e.g. tapping index 1 of [A, B,
                    // C] yields [A, C].
                    ArrayList<ContentItem> moreExtras = new ArrayList<>();
                    moreExtras.addAll(data);
                    moreExtras.remove(position);

                    // Full episodes go to EpisodeActivity; other items go to VideoActivity when
                    // they have a non-empty pid or no id, and to EpisodeActivity otherwise, so
                    // getPid must not return null here.
                    if (!selectedShow.isFullEpisode()) {
                        if ((!selectedShow.getPid().equals("")) || (selectedShow.getId() == null)) {
                            Intent intent = new Intent(mContext, VideoActivity.class);
                            intent.putExtra("URL", Parcels.wrap(selectedShow));
                            // When showNextVideos is false, the MORE extra holds a wrapped null
                            // instead of the list.
                            intent.putExtra("MORE", Parcels.wrap(showNextVideos ? moreExtras : null));
                            intent.putExtra("SHOW_PAUSE_STATE", "true");
                            mContext.startActivity(intent);

                        } else {
                            Intent intent = new Intent(mContext, EpisodeActivity.class);
                            intent.putExtra("Detail", Parcels.wrap(selectedShow));
                            mContext.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(mContext, EpisodeActivity.class);
                        intent.putExtra("Detail", Parcels.wrap(selectedShow));
                        mContext.startActivity(intent);
                    }
                }

            }));

        }

    }
}
