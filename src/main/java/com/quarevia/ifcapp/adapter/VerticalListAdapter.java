package com.quarevia.ifcapp.adapter;

import android.content.Context;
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
import com.quarevia.ifcapp.utils.DisplayUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Item Adapter for the vertical list
 */

public class VerticalListAdapter extends RecyclerView.Adapter<VerticalListAdapter.ViewHolder> {

    /**
     * When non-null, a sponsorship row takes position 0 and every content item moves down by one.
     */
    private SponsorshipData sponsorshipData;

    /**
     * View holder for this list view
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleTextView;
        public View sponsorShipLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.image_view);
            titleTextView = (TextView) itemView.findViewById(R.id.title_text_view);
            sponsorShipLayout = itemView.findViewById(R.id.sponsorship_fragment);

        }
    }

    // The set of Content Items backing this adapter
    private ArrayList<ContentItem> mDataset;
    private SponsorshipHelper sponsorshipHelper = new SponsorshipHelper();
    private final Context mContext;

    /**
     * A null dataset is replaced by an empty list, so getDataset and onBindViewHolder never see
     * null.
     */
    public VerticalListAdapter(Context context, ArrayList<ContentItem> dataset,SponsorshipData sponsorshipData) {
        mContext = context;
        mDataset = dataset;
        this.sponsorshipData = sponsorshipData;

        if(mDataset == null){
            mDataset = new ArrayList<>();
        }
    }

    /**
     * return the dataset backing the adapter.
     * @return
     */
    public ArrayList<ContentItem> getDataset() {
      // Returns the live list, not a copy. Edits change what the adapter shows after a notify
      // call.
      return mDataset;
    }

    /**
     * Perform sponsorship click
     */
    public void performSponsorshipClick() {
      if (sponsorshipHelper != null) {
          sponsorshipHelper.performSponsorshipClick();
      }
    }

    /**
     * Look at the ViewType to determine which layout to inflate.
     * Return a view holder of the appropriate type.
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public VerticalListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Type 0 is a content row; any other type is the sponsorship row. Both use the same
        // ViewHolder, so fields missing from the inflated layout are null.
        if(viewType == 0) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.vertical_list_item, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_sponsorship_item, parent, false);
        }

        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(VerticalListAdapter.ViewHolder holder, int position) {

        // Must match getItemViewType: the sponsorship row is only ever position 0, and only when
        // sponsorship data exists.
        if ((position == 0) && (sponsorshipData != null)) {
            sponsorshipHelper.setSponsorShipData(sponsorshipData, mContext, holder.sponsorShipLayout);

        } else {
            // Removes the shift added by the sponsorship row. For example, with sponsorship,
            // position 3 shows item 2.
            int showIndex;
            if (sponsorshipData != null)
                showIndex = position - 1;
            else
                showIndex = position;

            // Get the  content item used to populate this cell
            ContentItem contentItem = mDataset.get(showIndex);

            // A column span of 2 requests an image half the screen width; any other span requests
            // the full width. For example, a 1080 px screen gives 540 or 1080.
            int imageWidth;

            // Determine is this is a single spanned or double spanned item.
            if (contentItem.getColSpan(mContext) == 2) {
                // Double wide
                imageWidth = DisplayUtils.getScreenWidth(mContext) / 2;
            } else {
                // Single Wide
                imageWidth = DisplayUtils.getScreenWidth(mContext);
            }

            // Load the Featured Image into the image view.
            if (contentItem.getFeaturedImage(imageWidth) != null && !contentItem.getFeaturedImage(imageWidth).equals("")) {

                // Null or empty image URLs are skipped; the image view then drops a recycled
                // row's picture and any load still pending for it.
                Picasso.with(mContext).load(contentItem.getFeaturedImage(imageWidth))
                        .into(holder.imageView);
            } else {
                Picasso.with(mContext).cancelRequest(holder.imageView);
                holder.imageView.setImageDrawable(null);
            }

            // Load the title
            holder.titleTextView.setText(contentItem.getName());
        }
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
    }

    @Override
    public int getItemViewType(int position) {
        if ((position == 0) && (sponsorshipData != null)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Dataset size plus one for the sponsorship row. For example, 5 items with sponsorship give 6
     * rows.
     */
    @Override
    public int getItemCount() {
        if (mDataset != null) {
            return mDataset.size() +
                    ((sponsorshipData != null) ? 1 : 0);
        } else
            return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
