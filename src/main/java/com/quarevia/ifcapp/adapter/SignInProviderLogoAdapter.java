package com.quarevia.ifcapp.adapter;

import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.model.MVPDProvider;
import com.quarevia.ifcapp.utils.DisplayUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Recycler adapter with one header row followed by one logo row per provider. Adapter position p
 * shows provider p - 1.
 */
public class SignInProviderLogoAdapter extends RecyclerView.Adapter<SignInProviderLogoAdapter.ViewHolder> {

    private final Context mContext;
    private ArrayList<MVPDProvider> mProviderSet;
    private Point mImageSize;

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_PROVIDER = 1;

    /**
     * View holder for this adapter
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoImageView;
        public TextView signInHeaderTV;

        /**
         * Only the view for the given type is looked up. The other field stays null, so a header
         * holder has no logoImageView and a provider holder has no signInHeaderTV.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            switch (viewType) {
                case VIEW_TYPE_HEADER:
                    signInHeaderTV = (TextView) itemView.findViewById(R.id.signInHeaderTV);
                    break;
                case VIEW_TYPE_PROVIDER:
                    logoImageView = (ImageView) itemView.findViewById(R.id.logoImageView);
                    break;
                default:
                    Log.w(this.getClass().toString(), "Incorrect view type!");
                    break;
            }

        }
    }

    // Constructor
    public SignInProviderLogoAdapter(Context context, ArrayList<MVPDProvider> providerSet) {
        // The list is kept by reference, not copied. Changes the caller makes only show after a
        // notify call on this adapter.
        mContext = context;
        mProviderSet = providerSet;
    }

    /**
     * Look at the ViewType to determine which layout to inflate.
     * Return a view holder of the appropriate type.
     *
     * @param parent
     * @param viewType
     * @return View holder.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;

        switch (viewType) {
            case VIEW_TYPE_HEADER:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_signin_header, parent, false);
                break;
            case VIEW_TYPE_PROVIDER:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_signin_logo_provider, parent, false);
                break;
            default:
                Log.w(this.getClass().toString(), "Incorrect view type!");
                break;
        }

        return new ViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        //position 0 is the header
        if (position > 0) {
            //we always have a header at=0 so we reduce the provider index by 1
            MVPDProvider provider = mProviderSet.get(position - 1);

            // The target size is worked out again on every bind. Picasso then scales the logo to
            // fit inside it, so the download is no bigger than the view needs.
            mImageSize = getImageSize();

            // Load the logo and resize it to fit image view
            Picasso.with(mContext).load(provider.getPickerLogo())
                    .resize(mImageSize.x, mImageSize.y)
                    .centerInside()
                    .into(holder.logoImageView);
        }
    }

    /**
     * Never below 1: an empty provider list still shows the header. For example, 3 providers give
     * 4 rows.
     */
    @Override
    public int getItemCount() {
        //we will always show 1 header view + all the providers we have in the set
        return mProviderSet.size() + 1 ; //add 1 for the header
    }

    /**
     * Must agree with getItemCount and onBindViewHolder, which both treat only position 0 as the
     * header.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == 0){
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_PROVIDER;
        }
    }

    /**
     * Determines the size the image view.  This helps to avoid downloading
     * an image that is bigger than needed.  The images are download and cached on demand.
     *
     * @return Image Size
     */
    private Point getImageSize() {

        // Height in pixels from a dimension resource; DisplayUtils builds the Point from it.
        int imageHeight = mContext.getResources().getDimensionPixelSize(R.dimen.sign_in_provider_logo_height);

        return DisplayUtils.getImageSize(mContext, imageHeight);
    }
}
