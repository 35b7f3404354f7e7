/*
 * Binds a row of content cards for a horizontal list in one of two modes fixed at construction:
 * the default collection card, or a "coming next" card when the four-argument constructor passes
 * isComingNext as true. The flag picks the layout in onCreateViewHolder, decides which views the
 * holder looks up, and steers onBindViewHolder. Binding loads each image through Picasso at a
 * height from DisplayUtils and writes the season-episode line and the titles.
 */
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

public class HorizontalCollectionAdapter extends RecyclerView.Adapter<HorizontalCollectionAdapter.ViewHolder>{


    private final Context mContext;
    private ArrayList<ContentItem> mDataset;
    private RecyclerView recyclerView;


    /**
     * Null data becomes an empty list, so getItemCount can always call size().
     */
    public HorizontalCollectionAdapter(Context context, ArrayList<ContentItem> myDataset) {
        mContext = context;
        mDataset = myDataset;
        if(mDataset == null){
            mDataset = new ArrayList<ContentItem>();
        }

    }
    /**
     * Field initializers run before either constructor body, so the values the four-argument
     * constructor assigns after this(...) are the ones kept.
     */
    private boolean isComingNext=false;
    /**
     * It has no setter, so in coming-next mode every row of one adapter takes the same title
     * branch.
     */
    private String showTitle;

    public ArrayList<ContentItem> getDataset() {
        return mDataset;
    }

    public void setDataset(ArrayList<ContentItem> mDataset) {
        this.mDataset = mDataset;
    }


    /**
     * The two-argument constructor gives default mode; this one turns on coming-next mode and an
     * optional show title.
     */
    public HorizontalCollectionAdapter(Context context, ArrayList<ContentItem> myDataset, boolean isComingNext,String showTitle) {
        this(context,myDataset);
        this.isComingNext=isComingNext;
        this.showTitle=showTitle;
    }





    @Override
    public HorizontalCollectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
        // create a new view
        if(!isComingNext) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_home_collection_item, parent, false);
            return new ViewHolder(v);
        }else {
        //Coming Next ViewHolder
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_coming_next_item, parent, false);
            return new ViewHolder(v);
        }
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ContentItem showItem = mDataset.get(position);

            if (showItem.getFeaturedImage(0) != null && !showItem.getFeaturedImage(0).equals("")) {
            // In coming-next mode the target height is 60 pixels less than the list height, so 300
            // becomes 240; a width of 0 lets Picasso keep the image's aspect ratio.
            Picasso.with(mContext).load(showItem.getFeaturedImage(0)).resize(0, DisplayUtils.getHeightForHorizontalList(mContext)-(isComingNext?60:0)).into(holder.imageView);
        } else {
            // No image: drop a recycled card's picture and any load still pending for it.
            Picasso.with(mContext).cancelRequest(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
            // Both numbers must be non-null. Season 3 episode 4 gives "S3, EP4 "; without them the
            // sub-headers are emptied, so a recycled row drops its last item's numbers.
            String metaDataString = "";
            if(showItem.getEpisodeNumber()!=null && showItem.getSeasonNumber()!=null) {
                metaDataString="S" + showItem.getSeasonNumber() + ", EP" + showItem.getEpisodeNumber() + " ";
            }
                holder.seasonEpisodeSubHeader.setText(metaDataString);
                // Only the details header is null-checked; the short header is used in both modes,
                // so both layouts must define it.
                if(holder.seasonEpisodeSubHeaderForDetails!=null)
                holder.seasonEpisodeSubHeaderForDetails.setText(metaDataString);

            // In default mode an empty description hides the short header, and any other
            // description hides the details header; both are shown first, as a recycled row may
            // have either hidden. getDescription() must not be null here.
            if(!isComingNext){
            holder.seasonEpisodeSubHeader.setVisibility(View.VISIBLE);
            // This line has no null check, so the default layout must define the details header.
            holder.seasonEpisodeSubHeaderForDetails.setVisibility(View.VISIBLE);
            if(showItem.getDescription().equals("")){
                holder.seasonEpisodeSubHeader.setVisibility(View.GONE);
            }else{
                holder.seasonEpisodeSubHeaderForDetails.setVisibility(View.GONE);
            }
            holder.subtitleTextView.setText(showItem.getSubTitle());
            holder.titleTextView.setText(showItem.getName());
            }else{
            // A non-empty showTitle becomes every card's title, and showSubHeader then shows the
            // item name; otherwise the card shows the name as its title and hides showSubHeader.
            if(showTitle!=null && !showTitle.equals("")) {
                holder.titleTextView.setText(showTitle);
            }else{
                holder.titleTextView.setText(showItem.getName());
                holder.showSubHeader.setVisibility(View.GONE);
            }

            holder.showSubHeader.setText(showItem.getName());


        }

    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public int getItemViewType(int position) {

        // All rows share one view type; the layout comes from isComingNext instead.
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        private  ImageView imageView;
        private TextView titleTextView;
        private TextView seasonEpisodeSubHeader;
        private TextView seasonEpisodeSubHeaderForDetails;
        private TextView subtitleTextView;
        private TextView showSubHeader;

        public ViewHolder(View v) {

            super(v);
            imageView = (ImageView) v.findViewById(R.id.image_view);
            titleTextView = (TextView) v.findViewById(R.id.title_text_view);
            seasonEpisodeSubHeader= (TextView) v.findViewById(R.id.seasonEpisodeSubHeader);
            seasonEpisodeSubHeaderForDetails= (TextView) v.findViewById(R.id.seasonEpisodeSubHeaderEpisodeDetails);
            // In coming-next mode subtitleTextView stays null, and in default mode showSubHeader
            // does, so each bind branch uses only the views its mode looked up.
            if (!isComingNext){
                subtitleTextView = (TextView) v.findViewById(R.id.subtitle_text_view);
            }else{
                showSubHeader=(TextView)v.findViewById(R.id.showSubHeader);
            }
        }
    }
}
