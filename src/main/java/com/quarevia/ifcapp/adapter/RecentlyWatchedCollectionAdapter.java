/*
 * Shows recently watched content items as RecyclerView rows, each with an image, title lines, a
 * season/episode label, a watch-progress bar and a hidden resume panel with resume and restart
 * buttons. Each item's episodeSelected flag drives the panel. The constructor and setDataset clear
 * every flag. Tapping a row's clickView flips that row's flag and clears the rest. The full rebind
 * that follows opens the panel only for the flagged row. Resume and restart taps go out through
 * the optional callback as row positions, and the image target size is worked out once at
 * construction and reused for every row.
 */
package com.quarevia.ifcapp.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.model.ContentItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RecentlyWatchedCollectionAdapter extends RecyclerView.Adapter<RecentlyWatchedCollectionAdapter.ViewHolder> {
    /**
     * The caller's list itself is kept, and the adapter writes each item's selection flag into
     * those items.
     */
    private ArrayList<ContentItem> mDataset;
    private final Context mContext;
    /**
     * Computed once in the constructor as display width by item height; it is not recomputed for
     * rows bound later.
     */
    private Point mImageSize;
    private boolean mIsLandscape;

    /**
     * Optional; the resume and restart listeners check it for null, so their taps are dropped
     * until setCallback is called.
     */
    private RecentlyWatchedCollectionAdapterCallback mCallback;

    /**
     * Receives row positions as captured in onBindViewHolder; with a single row type and no header
     * rows, these index directly into the dataset.
     */
    public interface RecentlyWatchedCollectionAdapterCallback {
        void onItemSelected(int position);
        void onItemResumed(int position);
        void onItemRestarted(int position);
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView subTitleTextView;
        public TextView showTextView;
        public TextView episodeNumberTextView;
        public TextView durationTextView;
        public TextView timeLeftTextView;
        public ImageView imageView;
        public View clickView;
        public Button restartButton;
        public Button resumeButton;
        public ViewGroup resumeView;
        public View progressBar;
        public View progressBarBack;

        /**
         * Looks up the row views once per holder so binding does not search the tree;
         * durationTextView and timeLeftTextView are not assigned here and stay null.
         */
        public ViewHolder(View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.imageView);
            showTextView = (TextView) v.findViewById(R.id.episodeTitleTextView);
            episodeNumberTextView = (TextView) v.findViewById(R.id.episode_and_season_no_text_view);
            subTitleTextView    = (TextView) v.findViewById(R.id.subtitle_text_view);
            progressBar = v.findViewById(R.id.progress_bar);
            progressBarBack = v.findViewById(R.id.progressBarBack);
            resumeView = (ViewGroup) v.findViewById(R.id.resumeView);
            resumeButton = (Button) v.findViewById(R.id.resumeButton);
            restartButton = (Button) v.findViewById(R.id.restartButton);
            clickView = v.findViewById(R.id.clickView);

        }
    }

    public void setCallback(RecentlyWatchedCollectionAdapterCallback callback) {
        mCallback = callback;
    }

    /**
     * Replaces the list and clears every item's selection flag so no resume panel opens on the new
     * data; it does not call notifyDataSetChanged, so the view updates only once the caller
     * notifies it.
     */
    public void setDataset(ArrayList<ContentItem> dataset) {
        mDataset = dataset;

        for (int i = 0; i < mDataset.size();i++) {
            mDataset.get(i).setEpisodeSelected(0);
        }
    }


    // Provide a suitable constructor (depends on the kind of dataset)
    public RecentlyWatchedCollectionAdapter(Context context, ArrayList<ContentItem> myDataset) {
        mContext = context;
        mDataset = myDataset;
        mIsLandscape =  mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // getImageSize reads mContext, so it has to run after mContext is assigned.
        mImageSize = getImageSize();

        // Starts with every resume panel closed, the same state setDataset leaves.
        for (int i = 0; i < mDataset.size();i++) {
            mDataset.get(i).setEpisodeSelected(0);
        }

    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_recently_watched, parent, false);
        // Return the new view
        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        final ContentItem episode = mDataset.get(position);

        // Loads only when the URL for this width is non-empty, resized to the full-width by
        // item-height box with centerInside keeping the aspect ratio.
        if (episode.getFeaturedImage(mImageSize.x) != null && !episode.getFeaturedImage(mImageSize.x).equals("")) {
            Picasso.with(mContext)
                    .load(episode.getFeaturedImage(mImageSize.x))
                    .resize(mImageSize.x, mImageSize.y)
                    .centerInside()
                    .into(holder.imageView);
        } else {
            // No image: drop a recycled row's picture and any load still pending for it.
            Picasso.with(mContext).cancelRequest(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }

        // With a show name, the show is the headline and the item name moves to the subtitle;
        // without one, the name is the headline and the subtitle is hidden.
        if ((episode.getShow() != null) && (!episode.getShow().equals(""))) {
            holder.showTextView.setText(episode.getShow());
            holder.subTitleTextView.setVisibility(View.VISIBLE);
            holder.subTitleTextView.setText(episode.getName());
        } else {
            holder.showTextView.setText(episode.getName());
            holder.subTitleTextView.setVisibility(View.GONE);
        }

        // Season must be non-null but may be empty, so season "" with episode "3" still yields "S,
        // EP3 ".
        if (episode.getEpisodeNo() != null && episode.getSeasonNo() != null && !episode.getEpisodeNo().contentEquals("")) {

            // All-digit episode numbers are parsed to drop leading zeros: "07" with season "2"
            // prints "S2, EP7 ", while "7a" is printed as is.
            Object episode_no = TextUtils.isDigitsOnly(episode.getEpisodeNo()) ? new Integer(episode.getEpisodeNo()) : episode.getEpisodeNo();
            holder.episodeNumberTextView.setText(String.format("S%1$s, EP%2$s ", episode.getSeasonNo(), episode_no));
            holder.episodeNumberTextView.setVisibility(View.VISIBLE);
        } else {
            holder.episodeNumberTextView.setVisibility(View.GONE);
        }

        // Reset first because holders are recycled, so a row that showed the panel for another
        // item does not keep it.
        holder.resumeView.setAlpha(0);
        holder.resumeView.setVisibility(View.GONE);

        // The panel opens only for the selected item and only when its days difference is zero or
        // more; a selected item with a negative value stays hidden.
        if (mDataset.get(position).getEpisodeSelected() == 1) {
            if (mDataset.get(position).getCurrentDaysDiff() >= 0) {

                holder.resumeView.setAlpha(1);
                holder.resumeView.setVisibility(View.VISIBLE);

            }
        } else {
            holder.resumeView.setAlpha(0);
            holder.resumeView.setVisibility(View.GONE);
        }

        // Fraction watched: position 300 of duration 1200 gives 0.25; a zero or negative duration
        // leaves 0 and avoids dividing by zero.
        float duration = episode.getDuration();
        float progress = 0.0f;
        if (duration > 0) {
            progress = episode.getPosition() / duration;
        }

        // Two zero-width LinearLayout children share the row by weight, so progress 0.25 gives the
        // bar a quarter and its backing three quarters, each 15 pixels high.
        holder.progressBar.setLayoutParams(new LinearLayout.LayoutParams(0, 15, progress));
        holder.progressBarBack.setLayoutParams(new LinearLayout.LayoutParams(0, 15, 1.0f - progress));

        // Listeners are rebuilt on every bind so each one carries the position of this bind.
        holder.resumeButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                if (mCallback != null) {
                    mCallback.onItemResumed(position);
                }


            }
        });

        holder.restartButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                if (mCallback != null) {
                    mCallback.onItemRestarted(position);
                }
            }
        });

        // Toggles the resume panel of the tapped item and collapses all others
        holder.clickView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // Only one row can be selected: the others are cleared and this one flips through
                // abs(flag - 1), so 0 becomes 1 and 1 becomes 0.
                for(int i = 0; i < mDataset.size(); i++){

                    if (i != position) {
                        mDataset.get(i).setEpisodeSelected(0);
                    } else {

                        mDataset.get(i).setEpisodeSelected(Math.abs(mDataset.get(i).getEpisodeSelected() - 1));
                    }
                }

                // A full rebind is needed because clearing the other rows' flags changes rows
                // besides the tapped one.
                notifyDataSetChanged();
            }
        });
    }

    private void setupProgressBar() {
    }

    /**
     * Shows the view when it is fully transparent and hides it otherwise, pairing alpha with
     * visibility the way onBindViewHolder does.
     */
    public void toggleItem(View v){
        if (v.getAlpha() == 0) {
            v.setAlpha(1.0f);
            v.setVisibility(View.VISIBLE);
        } else {
            v.setAlpha(0.0f);
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Expects a row root that contains resumeView; it changes only the views, not the item's
     * selection flag, so the next bind can reopen the panel.
     */
    public void deselectItem(View v){
        View view = v.findViewById(R.id.resumeView);
        view.setAlpha(0.0f);
        view.setVisibility(View.GONE);
    }


    /**
     * Width is the default display's full width in pixels and height is the item-height dimension,
     * so every image is requested at the same size.
     */
    private Point getImageSize() {
        int maxHeight = (int) mContext.getResources().getDimension(R.dimen.episode_item_height);

        Point point;
        // full screen width, fixed item height
        if (mContext != null) {
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();

            Point size = new Point();
            display.getSize(size);

            int width = size.x;
            point = new Point(width, maxHeight);
        } else {
            point = new Point(800, maxHeight);
        }

        return point;
    }


    // Return the size of dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The constructor and setDataset already call size on the list, so it is non-null once
        // either has run.
        return mDataset.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Every row uses the one recently-watched layout.
        return 0;
    }

}
