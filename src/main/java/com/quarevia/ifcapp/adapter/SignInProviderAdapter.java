package com.quarevia.ifcapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.model.MVPDProvider;

import java.util.ArrayList;

/**
 * Provides a data set to be loaded into a RecyclerView.
 * List contains a variety of "provider" types and one header.
 */
public class SignInProviderAdapter extends RecyclerView.Adapter<SignInProviderAdapter.ViewHolder> {
    /**
     * Position 0 is the header. Positions 1 to n are providers.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_PROVIDER = 1;

    private final Context mContext;
    private ArrayList<MVPDProvider> mProviderSet;

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView signInHeaderTV;
        public TextView signInProviderTV;

        /**
         * Only the field for this view type is looked up. The other one stays null.
         */
        public ViewHolder(View v, int viewType) {
            super(v);
            switch (viewType) {
                case VIEW_TYPE_HEADER:
                    signInHeaderTV = (TextView) v.findViewById(R.id.signInHeaderTV);
                    break;
                case VIEW_TYPE_PROVIDER:
                    signInProviderTV = (TextView) v.findViewById(R.id.signInTitleTV);
                    break;
                default:
                    Log.w(getClass().toString(), "Incorrect view type!");
                    break;
            }
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public SignInProviderAdapter(Context context, ArrayList<MVPDProvider> providerSet) {
        mContext = context;
        mProviderSet = providerSet;
    }


    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only the two known types, so v is always set.
        View v = null;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                // create a new view
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_signin_header, parent, false);
                break;
            case VIEW_TYPE_PROVIDER:
                // create a new view
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_signin_provider, parent, false);
                break;
            default:
                Log.w(getClass().toString(), "Incorrect view type!");
                break;
        }

        // Return the new view
        return new ViewHolder(v, viewType);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Header rows are not bound. The provider at position p is list index p - 1, so position 1
        // maps to index 0.
        if (position > 0) holder.signInProviderTV.setText(mProviderSet.get(position - 1).getMvpd().getDisplayName());
    }

    // Return the size of mProviderSet (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // mProviderSet must not be null. An empty list still shows the header, for a count of 1.
        return mProviderSet.size() + 1; // Add 1 for header view
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? VIEW_TYPE_HEADER : VIEW_TYPE_PROVIDER;
    }
}
