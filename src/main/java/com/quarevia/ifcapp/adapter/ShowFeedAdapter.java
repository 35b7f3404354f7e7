package com.quarevia.ifcapp.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.controls.SponsorshipHelper;
import com.quarevia.ifcapp.model.ContentItem;
import com.quarevia.ifcapp.model.SponsorshipData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows a feed. Leading placeholder headers come first (1 in portrait, 2 in landscape), then an
 * optional sponsorship row, then one row per ContentItem. View types are 0 for an episode, 1 for a
 * header and 2 for sponsorship.
 */
public class ShowFeedAdapter extends RecyclerView.Adapter<ShowFeedAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<ContentItem> mDataset;
    private boolean mIsLandscape;
    private SponsorshipHelper sponsorshipHelper = new SponsorshipHelper();
    private SponsorshipData sponsorshipData;

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public ImageView imageView;
        public RecyclerView collectionView;
        public RecyclerView slideClipView;
        public TextView fullEpisodeView;
        public TextView noLoginRequired;
        public TextView seasonEpisodeSubHeader;
        public View sponsorShipLayout;

        public ViewHolder(View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.image_view);
            titleTextView = (TextView) v.findViewById(R.id.title_text_view);
            collectionView = (RecyclerView) v.findViewById(R.id.collection_recycer_view);
            slideClipView = (RecyclerView) v.findViewById(R.id.slide_clip_recycer_view);
            fullEpisodeView = (TextView) v.findViewById(R.id.full_episode_text_view);
            seasonEpisodeSubHeader = (TextView) v.findViewById(R.id.seasonEpisodeSubHeader);
            noLoginRequired = (TextView) v.findViewById(R.id.no_login_required);
            sponsorShipLayout = v.findViewById(R.id.sponsorship_fragment);
        }
    }


    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v;

        // Type 1 (header) falls through to the placeholder layout.
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_episode_details, parent, false);
                break;
            case 2:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_sponsorship_item, parent, false);
                break;
            default:
                v = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.list_item_placeholder, parent, false);
                break;
        }

        // Return the new view
        return new ViewHolder(v);
    }


    @Override
    public int getItemViewType(int position) {

        // The sponsorship row sits right after the headers.
        int sponsoredContentPosition = mIsLandscape ? 2 : 1;

        // Headers are checked first. Without sponsorship data, the sponsorship slot is an ordinary
        // episode row.
        return isHeader(position) ?
                1 : position == sponsoredContentPosition && sponsorshipData != null ? 2 : 0;
    }


    /**
     * Returns the data set for this adapter.
     *
     * @return The data set for this adapter
     */
    public ArrayList<ContentItem> getDataSet() {
        return mDataset;
    }

    /**
     * Sets the data set and the sponsorship data for this adapter.
     *
     * @param dataset The data set to use for this adapter: null or ArrayList<ContentItem>
     */
    public void setDataSet(ArrayList<ContentItem> dataset, SponsorshipData sponsorshipData) {
        // Does not notify. A null dataset here gives zero rows.
        mDataset = dataset;
        this.sponsorshipData = sponsorshipData;
    }


    // Provide a suitable constructor (depends on the kind of dataset)
    public ShowFeedAdapter(Context context, ArrayList<ContentItem> dataset) {
        mContext = context;
        mDataset = dataset;

        if (mDataset == null) mDataset = new ArrayList<ContentItem>();

        // Orientation is read once. All header and sponsorship offsets depend on it.
        mIsLandscape = mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Header rows are left unbound.
        if (getItemViewType(position) == 2 && sponsorshipData != null) {
            sponsorshipHelper.setSponsorShipData(sponsorshipData, mContext, holder.sponsorShipLayout);
        } else if (!isHeader(position)) {
            populateUIWithEpisode(position, holder);
        }
    }

    public void performSponsorshipClick(){
         if(sponsorshipHelper!=null){
             sponsorshipHelper.performSponsorshipClick();
          }
    }
    /**
     * Applies episode data to the UI
     */
    private void populateUIWithEpisode(int position, ViewHolder holder) {
        // number of leading header and sponsorship rows before the first item
        int offset = sponsorshipData != null ? mIsLandscape ? 3 : 2 : mIsLandscape ? 2 : 1;

        // Maps an adapter position to a list index using the same offset as getItemCount.
        // Landscape with sponsorship uses offset 3, so position 3 maps to item 0. Portrait without
        // sponsorship uses offset 1, so position 1 maps to item 0.
        ContentItem contentItem = mDataset.get(position - offset);
        // getWidth() is 0 until the view has been laid out.
        int width = holder.imageView.getWidth();
        if (contentItem.getFeaturedImage(width) != null && !contentItem.getFeaturedImage(width).equals("")) {
            Picasso.with(mContext)
                    .load(contentItem.getFeaturedImage(width))
                    .into(holder.imageView);
        } else {
            // No image: drop a recycled row's picture and any load still pending for it.
            Picasso.with(mContext).cancelRequest(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }

        holder.titleTextView.setText(contentItem.getName());
        holder.titleTextView.setTextSize(28f);

        if (contentItem.getEpisodeNumber() != null && contentItem.getSeasonNumber() != null) {
            holder.seasonEpisodeSubHeader.setVisibility(View.VISIBLE);
            holder.seasonEpisodeSubHeader.setText(
                    "S" + contentItem.getSeasonNumber() + ", EP" + contentItem.getEpisodeNumber());
        } else {
            holder.seasonEpisodeSubHeader.setVisibility(View.GONE);
        }

        if (contentItem.isFullEpisode()) {
            holder.fullEpisodeView.setVisibility(View.VISIBLE);
        } else {
            holder.fullEpisodeView.setVisibility(View.GONE);
        }

        // Not every layout has this view.
        if (holder.noLoginRequired != null) {
            if (!contentItem.isAuthRequiredForVideo()) {
                holder.noLoginRequired.setVisibility(View.VISIBLE);
            } else {
                holder.noLoginRequired.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true if the position is one of the header placeholder slots.
     */
    private boolean isHeader(int position) {
        // Landscape uses positions 0 and 1 as headers. Portrait uses only position 0.
        return (((mIsLandscape) && (position <= 1))
                || ((!mIsLandscape) && (position == 0)));
    }


    // Return the size of dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        int size;
        if (mDataset != null) {
            size = mDataset.size();
            int offset;
            if (sponsorshipData != null) {
                offset = mIsLandscape ? 3 : 2;
            } else {
                offset = mIsLandscape ? 2 : 1;
            }
            // Example: 10 items in landscape with sponsorship give 10 + 3 = 13 rows.
            size = size + offset;
        } else {
            size = 0;
        }
        return size;
    }
}
