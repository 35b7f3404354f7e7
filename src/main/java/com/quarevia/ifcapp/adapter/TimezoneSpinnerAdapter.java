/*
 * Supplies rows for a spinner of time zones: the row count comes from the list handed to the
 * constructor, while each row's label is read from the spinner_zonetime string array at the same
 * position. Closed and drop-down rows share one binding routine.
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

import java.util.ArrayList;
import java.util.Arrays;

public class TimezoneSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    private final Context mContext;
    private final ArrayList<String> mData;

    public TimezoneSpinnerAdapter(Context context, ArrayList<String> data){
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        return bindData(parent, position,false);
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        return bindData(parent, position,true);
    }
    /**
     * Inflates a new row on every call and sets its title from the resource array, so each
     * position below getCount must also exist in that array or get throws
     * IndexOutOfBoundsException; isDropDown is not read here.
     */
    private View bindData(ViewGroup parent, int position, boolean isDropDown){
        ArrayList<String> items = new ArrayList<>(Arrays.asList( mContext.getResources().getStringArray(R.array.spinner_zonetime)));
        View v = LayoutInflater.from(mContext).inflate(R.layout.list_item_timezone_spinner, parent, false);

        TextView timezoneText = (TextView) v.findViewById(R.id.timezoneTitle);
        timezoneText.setText(items.get(position).toString());



        return v;
    }
}
