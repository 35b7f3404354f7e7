/*
 * Feeds a show's seasons to a spinner, and the same row binding serves both the closed spinner and
 * its drop-down. A missing show, or a show with no season list, counts as having no seasons.
 */
package com.quarevia.ifcapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.model.Seasons;
import com.quarevia.ifcapp.model.ShowDetails;

import java.util.ArrayList;

/**
 * One "Season N" row per season of the show, in ShowDetails.getSeasons() order, so that a
 * position is also an index into getSeasons().
 */
public class SeasonSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    private final Context mContext;
    private final ShowDetails mShow;

    public SeasonSpinnerAdapter(Context context, ShowDetails show) {
        mContext = context;
        mShow = show;
    }

    private ArrayList<Seasons> getSeasons() {
        // A null show or a null list becomes an empty list, so getCount is 0 and no row is asked
        // for.
        ArrayList<Seasons> seasons = mShow != null ? mShow.getSeasons() : null;
        return seasons != null ? seasons : new ArrayList<Seasons>();
    }

    @Override
    public int getCount() {
        return getSeasons().size();
    }

    @Override
    public Object getItem(int position) {
        // The list is fetched again on each call, so a position must be below the current
        // getCount.
        return getSeasons().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the only id, which matches the index into getSeasons.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        return bindData(view, parent, position);
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        return bindData(view, parent, position);
    }

    private View bindData(View view, ViewGroup parent, int position) {
        // A recycled row is reused; a new one is inflated without attaching, since the spinner
        // adds it itself.
        View v = view != null ? view
                : LayoutInflater.from(mContext).inflate(R.layout.list_item_season_spinner, parent, false);

        TextView seasonText = (TextView) v.findViewById(R.id.season_title);
        // The row's label is the season_spinner_title string with this season's number filled in.
        seasonText.setText(mContext.getString(R.string.season_spinner_title,
                getSeasons().get(position).getSeasonNumber()));
        return v;
    }
}
