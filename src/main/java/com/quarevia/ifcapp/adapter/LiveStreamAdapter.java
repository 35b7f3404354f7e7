/*
 * Shows a list of live shows, inflating one row per ContentItem and writing only that item's name
 * into the title view. The holder also looks up the row's time, episode, premiere and
 * expand-button views, which binding leaves as inflated.
 */
package com.quarevia.ifcapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.model.ContentItem;

import java.util.ArrayList;

public class LiveStreamAdapter extends RecyclerView.Adapter<LiveStreamAdapter.ViewHolder> {

    private final Context mContext;
    private ArrayList<ContentItem> mDataset;


    public LiveStreamAdapter(Context context, ArrayList<ContentItem> myDataset) {
        mContext = context;
        // Null is not replaced with an empty list here, so the list must be non-null before
        // getItemCount runs.
        mDataset = myDataset;
    }

    /**
     * Swaps the list without notifying the adapter, so the caller must trigger a refresh for the
     * new rows to appear.
     */
    public void setDataset(ArrayList<ContentItem> mDataset) {
        this.mDataset = mDataset;
    }


    @Override
    public LiveStreamAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_live_show, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        ContentItem show = mDataset.get(position);

            // The row's other text views keep their inflated content, so this is the only per-item
            // change on a recycled row.
            holder.showTitle.setText(show.getName());
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView showTime;
        public TextView showTitle;
        public TextView episodeTitle;
        public TextView premiereText;
        private ImageButton expandableTextButton;

        public ViewHolder(View v) {
            super(v);
            showTime = (TextView) v.findViewById(R.id.liveShowtime);
            showTitle = (TextView) v.findViewById(R.id.liveShowTitle);
            episodeTitle = (TextView) v.findViewById(R.id.liveShowEpisode);
            premiereText = (TextView) v.findViewById(R.id.liveShowPremiere);
            expandableTextButton = (ImageButton) v.findViewById(R.id.expandableTextButton);
        }
    }
}
