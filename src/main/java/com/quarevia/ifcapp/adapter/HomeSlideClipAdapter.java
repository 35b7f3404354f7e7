package com.quarevia.ifcapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.model.ContentItem;
import com.quarevia.ifcapp.utils.DisplayUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Adapter for the items inside a "slide_clip" home row. Every item uses the single clip layout.
 */
public class HomeSlideClipAdapter extends RecyclerView.Adapter<HomeSlideClipAdapter.ViewHolder>{


    private final Context mContext;

    private ArrayList<ContentItem> mDataset;

    public ArrayList<ContentItem> getDataset() {
        return mDataset;
    }

    public void setDataset(ArrayList<ContentItem> mDataset) {
        this.mDataset = mDataset;
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public HomeSlideClipAdapter(Context context, ArrayList<ContentItem> myDataset) {
        mContext = context;
        mDataset = myDataset;
        // A null list becomes an empty list, so getItemCount returns 0 instead of throwing.
        // setDataset does not repeat this check.
        if(mDataset == null){
            mDataset = new ArrayList<ContentItem>();
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public HomeSlideClipAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        int resourceId = R.layout.list_item_home_clip;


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
        ContentItem showItem = mDataset.get(position);

        // Title and subtitle are written when the item supplies them, and emptied otherwise.
        if(showItem.getTitle() != null) {
            holder.titleTextView.setText(showItem.getTitle());
        } else {
            holder.titleTextView.setText("");
        }
        if(showItem.getSubTitle() != null) {
            holder.subtitleTextView.setText(showItem.getSubTitle());
        } else {
            holder.subtitleTextView.setText("");
        }


        // Requests the featured image with width 0. resize(0, h) then scales it to the horizontal
        // list height while keeping its aspect ratio.
        if(showItem.getFeaturedImage(0) != null && !showItem.getFeaturedImage(0).equals("")) {

            Picasso.with(mContext).load(showItem.getFeaturedImage(0)).resize(0, DisplayUtils.getHeightForHorizontalList(mContext)).into(holder.imageView);
        } else {
            // No image: drop a recycled holder's picture and any load still pending for it.
            Picasso.with(mContext).cancelRequest(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }


    }



    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Every item shares one view type, and the HomeFeedAdapter constant is used only as a
        // fixed value here.
        return HomeFeedAdapter.VIEW_TYPE_SHOW_TOUT;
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

        public ViewHolder(View v) {

            super(v);
            imageView = (ImageView) v.findViewById(R.id.image_view);
            titleTextView = (TextView) v.findViewById(R.id.title_text_view);
            subtitleTextView = (TextView) v.findViewById(R.id.subtitle_text_view);

        }


    }
}
