/*
 * Turns a HomeFeedResponse into a vertical list of home-screen rows and picks a layout for each
 * item from its type string. getItemViewType maps each type to a view type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it. "collection" rows host a horizontal
 * HorizontalCollectionAdapter, "slide_clip" rows host a two-column HomeSlideClipAdapter grid, and
 * every other item is bound as a single card whose image Picasso loads. Taps inside the nested
 * lists go back through the inner ViewHolder, which reads the adapter's current dataset and passes
 * the tapped item to handleClickedItemType to open an episode, show or video screen.
 */
package com.quarevia.ifcapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.activity.EpisodeActivity;
import com.quarevia.ifcapp.activity.ShowActivity;
import com.quarevia.ifcapp.activity.VideoActivity;
import com.quarevia.ifcapp.controls.CustomLinearLayoutManager;
import com.quarevia.ifcapp.model.ContentItem;
import com.quarevia.ifcapp.model.HomeFeedResponse;
import com.quarevia.ifcapp.utils.DisplayUtils;
import com.quarevia.ifcapp.utils.RecyclerItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.parceler.Parcels;

public class HomeFeedAdapter extends RecyclerView.Adapter<HomeFeedAdapter.ViewHolder>{

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; the
     * nested adapters return VIEW_TYPE_SHOW_TOUT for all of their rows.
     */
    public static final int VIEW_TYPE_SHOW_TOUT = 0;
    public static final int VIEW_TYPE_CLIP = 1;
    public static final int VIEW_TYPE_EPISODE = 2;
    public static final int VIEW_TYPE_COLLECTION = 3;
    public static final int VIEW_TYPE_SLIDE_CLIP = 4;
    private final Context mContext;

    /**
     * Read on every bind and again on every nested tap, so replacing it changes what later taps
     * resolve to.
     */
    private HomeFeedResponse mDataset;

    public HomeFeedResponse getDataset() {
        return mDataset;
    }

    /**
     * Only swaps the reference and posts no change notification, so the caller must notify the
     * adapter for rows to refresh; unlike the constructor, it does not turn null into an empty
     * response.
     */
    public void setDataset(HomeFeedResponse mDataset) {
        this.mDataset = mDataset;
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public HomeFeedAdapter(Context context, HomeFeedResponse myDataset) {
        mContext = context;
        mDataset = myDataset;
        // A null response becomes an empty one, so the adapter never holds null.
        if(mDataset == null){
            mDataset = new HomeFeedResponse();
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public HomeFeedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        int resourceId = R.layout.list_item_home_show_tout;

        // An unknown view type falls through to the show-tout layout, the same one the variable
        // starts with.
        switch (viewType){
            case VIEW_TYPE_CLIP:
                resourceId = R.layout.list_item_home_clip;
                break;
            case VIEW_TYPE_EPISODE:
                resourceId = R.layout.list_item_home_episode;
                break;
            case VIEW_TYPE_COLLECTION:
                resourceId = R.layout.list_item_horizontal_collection;
                break;
            case VIEW_TYPE_SLIDE_CLIP:
                resourceId = R.layout.list_item_home_slide_clip;
                break;
            case VIEW_TYPE_SHOW_TOUT:
            default:
                resourceId = R.layout.list_item_home_show_tout;
        }
        View v = LayoutInflater.from(parent.getContext())
                .inflate(resourceId, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        ContentItem showItem = mDataset.getItem(position);

        // getType() must not be null on any item. A "slide_clip" row binds only its nested grid;
        // its own title and image views are not written.
        if(showItem.getType().equalsIgnoreCase("slide_clip")) {
            holder.loadSlideClipCollectionData(showItem.getItems());
        }
        else if(showItem.getType().equalsIgnoreCase("collection")){
            holder.loadCollectionContainerWithData(showItem.getItems());
            holder.titleTextView.setText(showItem.getTitle());
        }else {
            // A missing subtitle is written as empty text, so a recycled row does not keep the
            // previous item's subtitle.
            if (showItem.getSubTitle() != null) {
                holder.subtitleTextView.setText(showItem.getSubTitle());
            } else {
                holder.subtitleTextView.setText("");
            }

            DisplayUtils.get16To9Height(mContext);
            // getWidth() is 0 until the view has been laid out, as on a fresh holder's first bind,
            // so calculateWidth then estimates the width from the screen.
            int width = holder.imageView.getWidth();
            if (width == 0) {
                width = calculateWidth(showItem.getType());
            }

            Log.i("image type", showItem.getType() + showItem.getTitle() + showItem.getFeaturedImage(width) + width);
            // Picasso is only asked to load a non-null, non-empty URL. Without one, the image
            // view drops a recycled row's picture and any load still pending for it.
            if (showItem.getFeaturedImage(width) != null && !showItem.getFeaturedImage(width).equals("")) {

                Picasso.with(mContext).load(showItem.getFeaturedImage(width)).into(holder.imageView);
            } else {
                Picasso.with(mContext).cancelRequest(holder.imageView);
                holder.imageView.setImageDrawable(null);
            }
            holder.titleTextView.setText(showItem.getTitle());


            // Only some layouts contain the season view, so it is null here for the others; the
            // episode view is assumed present whenever the season view is. Example: season 2,
            // episode 7 shows "S2, " then "EP7 "; if either number is missing, both views are
            // hidden.
            if (holder.seasonNoTextView != null) {


                if (showItem.getSeasonNo() != null && showItem.getEpisodeNo() != null) {
                    holder.seasonNoTextView.setVisibility(View.VISIBLE);
                    holder.episodeNoTextView.setVisibility(View.VISIBLE);
                    holder.seasonNoTextView.setText("S" + showItem.getSeasonNo().toString() + ", ");
                    holder.episodeNoTextView.setText("EP" + showItem.getEpisodeNo().toString() + " ");
                } else {

                    holder.seasonNoTextView.setVisibility(View.GONE);
                    holder.episodeNoTextView.setVisibility(View.GONE);
                }
            }
            if (holder.noLoginRequired != null) {

                // The label shows only for items whose video needs no authentication and is hidden
                // otherwise, so recycled rows stay correct.
                if(!showItem.isAuthRequiredForVideo()){
                    holder.noLoginRequired.setVisibility(View.VISIBLE);
                }
                else {
                    holder.noLoginRequired.setVisibility(View.GONE);
                }

            }
            if(holder.fullEpisodeOrMovieTag != null){
                // Only the exact type "movie" gets the movie header; every other type that reaches
                // here, such as "full_episode", gets the full-episode text.
                if(!showItem.getType().equals("movie"))
                    holder.fullEpisodeOrMovieTag.setText(mContext.getResources().getString(R.string.full_episode));
                else
                    holder.fullEpisodeOrMovieTag.setText(mContext.getResources().getString(R.string.movie_header));
            }
        }
    }

    /**
     * Gives a fallback image width in pixels for a card not yet laid out. Example: on a
     * 1080-pixel-wide screen, "movie" or "full_episode" gets 540 in landscape and 1080 in
     * portrait; "show_tout" and any other type get 1080 either way.
     */
    private int calculateWidth(String type){

        if(type.equals("show_tout"))
            return DisplayUtils.getScreenWidth(mContext);
        else if(type.equals("full_episode") || type.equals("movie")){
            if(DisplayUtils.isLandscape(mContext)){
                return DisplayUtils.getScreenWidth(mContext)/2;
            }else {
                return DisplayUtils.getScreenWidth(mContext);
            }
        }
        return DisplayUtils.getScreenWidth(mContext) ;
    }
    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Counts the response's item list; each index below this count is a position passed to
        // getItem in binding and in view-type lookup.
        return mDataset.getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        ContentItem showItem = mDataset.getItem(position);
        int viewType = VIEW_TYPE_SHOW_TOUT;
        // A null type throws in this switch. "full_episode" and "movie" share the episode layout,
        // and any unlisted type keeps the show-tout default.
        switch (showItem.getType()){
            case "show_tout":
                viewType = VIEW_TYPE_SHOW_TOUT;
                break;
            case "clip":
                viewType = VIEW_TYPE_CLIP;
                break;
            case "full_episode":
                viewType = VIEW_TYPE_EPISODE;
                break;
            case "movie":
                viewType = VIEW_TYPE_EPISODE;
                break;
            case "collection":
                viewType = VIEW_TYPE_COLLECTION;
                break;
            case "slide_clip":
                viewType = VIEW_TYPE_SLIDE_CLIP;
                break;

        }
        return viewType;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleTextView;
        public TextView subtitleTextView;

        public TextView seasonNoTextView;
        public TextView episodeNoTextView;

        public TextView noLoginRequired;
        public TextView fullEpisodeOrMovieTag;
        public RecyclerView collectionView;
        public RecyclerView slideClipView;
        /**
         * Both nested-list loaders share the layout manager and click-listener fields; a holder's
         * layout is fixed by its view type, so in practice it uses only one of them.
         */
        private LinearLayoutManager mLayoutManager;
        private HorizontalCollectionAdapter mAdapter;
        private HomeSlideClipAdapter slideClipAdapter;
        private RecyclerItemClickListener mClickListener;

        public ViewHolder(View v) {

            super(v);
            // findViewById returns null for an id the inflated layout lacks, so each field is null
            // in the layouts that do not define it.
            imageView = (ImageView) v.findViewById(R.id.image_view);
            titleTextView = (TextView) v.findViewById(R.id.title_text_view);
            subtitleTextView = (TextView) v.findViewById(R.id.subtitle_text_view);

            collectionView = (RecyclerView) v.findViewById(R.id.collection_recycer_view);
            slideClipView = (RecyclerView) v.findViewById(R.id.slide_clip_recycer_view);
            seasonNoTextView = (TextView) v.findViewById(R.id.season_no_text_view);
            episodeNoTextView = (TextView) v.findViewById(R.id.episode_no_text_view);
            noLoginRequired = (TextView)v.findViewById(R.id.no_login_required);
            fullEpisodeOrMovieTag = (TextView)v.findViewById(R.id.time_code_text_view);
        }



        /**
         * Each bind installs a new horizontal layout manager and adapter for this row's items, and
         * a touch listener in place of the one the last bind added.
         */
        public void loadCollectionContainerWithData(ArrayList<ContentItem> items){

            mLayoutManager = new CustomLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            collectionView.setLayoutManager(mLayoutManager);
            mAdapter = new HorizontalCollectionAdapter(mContext, items);
            collectionView.setAdapter(mAdapter);
            collectionView.removeOnItemTouchListener(mClickListener);
            collectionView.addOnItemTouchListener(
                    mClickListener = new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnCollectionClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                        }

                        @Override
                        public void onCollectionClick(View view, int position, int parentPosition) {

                            // parentPosition is the row in this feed and position is the card
                            // within it: the third card of row 5 resolves to
                            // mDataset.getItem(5).getItems().get(2), read from the dataset current
                            // at tap time.
                            ContentItem selectedShow = mDataset.getItem(parentPosition).getItems().get(position);
                            handleClickedItemType(selectedShow);

                        }


                    })
            );

        }


        public void loadSlideClipCollectionData(ArrayList<ContentItem> datalist) {
            mLayoutManager =  new GridLayoutManager(mContext,2,GridLayoutManager.VERTICAL,false);
            slideClipView.setLayoutManager(mLayoutManager);
            slideClipAdapter = new HomeSlideClipAdapter(mContext, datalist);
            slideClipView.setAdapter(slideClipAdapter);
            // Removing the last bind's listener first stops a reused holder from gaining one more
            // listener per bind, each of which would react to the same tap.
            slideClipView.removeOnItemTouchListener(mClickListener);
            slideClipView.addOnItemTouchListener(
                    mClickListener = new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnCollectionClickListener() {
                        @Override
                        public void onCollectionClick(View view, int position, int parentPosition) {

                            ContentItem selectedShow = mDataset.getItem(parentPosition).getItems().get(position);
                            handleClickedItemType(selectedShow);
                        }

                        @Override
                        public void onItemClick(View view, int position) {

                        }

                    })
            );
        }
    }

    /**
     * Routes a tapped nested item by type. "full_episode" or "movie" opens EpisodeActivity with
     * the item under "Detail"; an item with no pid opens ShowActivity; any other item opens
     * VideoActivity with the item under "URL". Parceler wraps the item so it can travel as an
     * intent extra.
     */
    private void handleClickedItemType(ContentItem selectedShow) {

        if(selectedShow.getType().equals("full_episode") ||selectedShow.getType().equals("movie")) {
            Intent episodeIntent = new Intent(mContext, EpisodeActivity.class);
            episodeIntent.putExtra("Detail",  Parcels.wrap(selectedShow));
            mContext.startActivity(episodeIntent);
        }
        else if(selectedShow.getPid() == null){

            mContext.startActivity(ShowActivity.createIntent(mContext,selectedShow,"show"));
        }
        else {
            Intent videoIntent = new Intent(mContext, VideoActivity.class);
            videoIntent.putExtra("URL", Parcels.wrap(selectedShow));
            // The pause flag goes in as the string "true", not a boolean, so the receiving screen
            // must read it as a string.
            videoIntent.putExtra("SHOW_PAUSE_STATE", "true");
            mContext.startActivity(videoIntent);
        }

    }
}
