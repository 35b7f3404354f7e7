/*
 * Backs a RecyclerView with exactly one row that shows the title "About <showName>" and the
 * description text, both passed in through the constructor.
 */
package com.quarevia.ifcapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarevia.ifcapp.R;

public class AboutAdapter extends RecyclerView.Adapter<AboutAdapter.ViewHolder> {

    private Context mContext;
    private String showName;
    private String description;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public TextView desciptionTextView;

        public ViewHolder(View v) {
            super(v);
            titleTextView = (TextView) v.findViewById(R.id.about_header);
            desciptionTextView = (TextView) v.findViewById(R.id.description_content);
        }
    }



    /**
     * Neither string may be null, because onBindViewHolder calls equals on both.
     */
    public AboutAdapter(Context mContext, String showName , String description) {
        this.mContext = mContext;
        this.showName = showName;
        this.description = description;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v;
        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.about_layout_show_details, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one view type, matching the single layout that onCreateViewHolder
        // inflates.
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // An empty name or description leaves that TextView with the text the layout gave it;
        // otherwise showName "Ink" gives the title "About Ink".
        if (!showName.equals("")) {
            String title = "About " + showName;
            holder.titleTextView.setText(title);
        }

        if (!description.equals("")) {
            holder.desciptionTextView.setText(description);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
