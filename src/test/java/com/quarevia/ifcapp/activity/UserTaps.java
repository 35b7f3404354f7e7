package com.quarevia.ifcapp.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quarevia.ifcapp.R;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import stubserver.AppHost;

/** A finger on the app's lists: a tap reaches the list's own touch listeners, as on a device. */
public final class UserTaps {

    private UserTaps() {
    }

    /**
     * Scrolls the row at an adapter position into view, waits until it has a height (a banner row
     * has none until its image arrives) and taps its middle (a down, then an up).
     */
    public static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null
                && list.findViewHolderForAdapterPosition(position).itemView.getHeight() > 0, 5000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The titles (title_text_view) of the rows a list shows, in order. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.title_text_view);
            if (title != null && title.isShown() && title.getText().length() > 0) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** A Parceler-wrapped extra of a started intent. */
    static <T> T extra(Intent intent, String key) {
        return Parcels.unwrap(intent.getParcelableExtra(key));
    }
}
