/*
 * Shows search results as RecyclerView rows, with an optional last row acting as a loading
 * indicator. The indicator is a VideoData whose title is the footer marker. setLoadingFooter
 * appends it, and removeFooter drops it when it is last. getItemViewType gives the last position
 * the loading layout only when its title matches the marker. Data comes from setData, which must
 * run before setLoadingFooter, and only clear notifies the view of list changes, so after the
 * other list-changing methods the caller does that.
 */
package com.quarevia.ifcapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.model.VideoData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsCollectionAdapter extends RecyclerView.Adapter<SearchResultsCollectionAdapter.ViewHolder> {

    /**
     * Row types returned by getItemViewType; the Short values are unboxed to int when compared
     * with viewType or returned.
     */
    private static final Short FOOTER = 1;
    private static final Short ROW = 0;
    /**
     * Created by the first getInstance call with that call's context; contexts passed to later
     * calls are ignored.
     */
    private static SearchResultsCollectionAdapter mInstance;
    private final Context mContext;
    /**
     * Marker title: a last item whose title matches it is treated as the loading row instead of a
     * result.
     */
    private static final String FOOTER_TITLE = "footer";
    private List<VideoData> mDataSet;


    /**
     * Keeps the given list itself, so clear, setLoadingFooter and removeFooter also change the
     * caller's list.
     */
    public void setData(List<VideoData> mDataSet){
        this.mDataSet = mDataSet;
    }
    /**
     * Removes the last item only if it is the marker; a null or empty list is left alone, and
     * matches requires the whole title to be the marker.
     */
    public void removeFooter() {
        if (mDataSet != null && mDataSet.size() > 0) {
            VideoData videoData = mDataSet.get(mDataSet.size() - 1);
            if (videoData.getTitle().matches(FOOTER_TITLE))
                mDataSet.remove(videoData);
        }
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public TextView episodeTitleTextView;
        public TextView fullEpisodeTextView;
        public TextView episodeNumberTextView;
        public ImageView imageView;

        public ViewHolder(View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.image_view);
            episodeNumberTextView = (TextView) v.findViewById(R.id.season_no_text_view);
            episodeTitleTextView    = (TextView) v.findViewById(R.id.subtitle_text_view);
            titleTextView = (TextView) v.findViewById(R.id.title_text_view);
            fullEpisodeTextView = (TextView) v.findViewById(R.id.full_episode_text_view);
        }
    }

    public static SearchResultsCollectionAdapter getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SearchResultsCollectionAdapter(context);
        }
        return mInstance;
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public SearchResultsCollectionAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends the marker item, so setData must have supplied a list that accepts add; the view is
     * not notified here.
     */
    public void setLoadingFooter() {
        VideoData videoData = new VideoData();
        videoData.setTitle(FOOTER_TITLE);
        mDataSet.add(videoData);
    }

    /**
     * The cast succeeds only when the list passed to setData is an ArrayList; the returned list is
     * the same object the adapter binds from.
     */
    public ArrayList<VideoData> getItems() {
        return (ArrayList)mDataSet;
    }

    /**
     * Empties the list in place and refreshes; does nothing while no data has been set.
     */
    public void clear() {

        if (mDataSet != null) {
            mDataSet.clear();
            notifyDataSetChanged();
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v;

        // Both row types share ViewHolder, so any id missing from the inflated layout leaves its
        // field null.
        if (viewType == FOOTER) {
             v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_loading, parent, false);
        } else {
             v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_search_results, parent, false);
        }


        // Return the new view
        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        final VideoData videoData = mDataSet.get(position);

        // Holders whose layout has no image_view are skipped entirely, along with null items.
        if (holder.imageView != null && videoData != null) {

            if (videoData.getImageUrl() != null) {
                Picasso.with(mContext)
                        .load(videoData.getImageUrl())
                        .into(holder.imageView);
            } else {
                // No image: drop a recycled row's picture and any load still pending for it.
                Picasso.with(mContext).cancelRequest(holder.imageView);
                holder.imageView.setImageDrawable(null);
            }


            holder.fullEpisodeTextView.setVisibility(videoData.isEpisode() ? View.VISIBLE : View.GONE);

            // Movies show their title as the headline; other results show the show name as
            // headline and the title, if non-empty, as the subtitle.
            if (videoData.isMovie()) {
                holder.titleTextView.setText(videoData.getTitle());
                holder.titleTextView.setVisibility(View.VISIBLE);
                holder.episodeTitleTextView.setVisibility(View.GONE);
            } else {
                if (!videoData.getTitle().contentEquals("")) {
                    holder.episodeTitleTextView.setText(videoData.getTitle());
                    holder.episodeTitleTextView.setVisibility(View.VISIBLE);
                } else {
                    holder.episodeTitleTextView.setVisibility(View.GONE);
                }

                if (videoData.getShow() != null) {
                    holder.titleTextView.setText(videoData.getShow());
                    holder.titleTextView.setVisibility(View.VISIBLE);
                } else {
                    holder.titleTextView.setVisibility(View.GONE);
                }
            }

            // The season/episode label is hidden for extras or when either number is empty;
            // otherwise season "3" and episode "04" give "S3, EP4 ", since all-digit episodes are
            // parsed to drop leading zeros.
            if (videoData.isExtra() || videoData.getEpisode().contentEquals("") || videoData.getSeason().contentEquals("")){

                holder.episodeNumberTextView.setVisibility(View.GONE);
            } else if (videoData.getEpisode().contentEquals("")
                    || videoData.getSeason().contentEquals("")) {

            } else {
                Object episode_no = TextUtils.isDigitsOnly(videoData.getEpisode()) ? new Integer(videoData.getEpisode()) : videoData.getEpisode();
                holder.episodeNumberTextView.setText(("S" + videoData.getSeason() + ", EP" + episode_no + " "));
                holder.episodeNumberTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    // Return the size of dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Zero until setData supplies a list.
        return mDataSet == null ? 0 : mDataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer, and only when its title matches the marker; a
        // last item with any other title is an ordinary ROW.
        if (position == getItemCount() -1) {
            if (mDataSet.get(position).getTitle().matches(FOOTER_TITLE)) {
                return FOOTER;
            }
        }
        return ROW;
    }

}
