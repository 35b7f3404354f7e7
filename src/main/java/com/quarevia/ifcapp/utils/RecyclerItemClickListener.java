package com.quarevia.ifcapp.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Custom item click listener implementation which contains logic for view click event
 * (single tap)
 */

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    // Interface which specifies the item click event.
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnCollectionClickListener extends OnItemClickListener {
        void onCollectionClick(View view, int position, int parentPosition);
    }

    private OnItemClickListener mListener;

    // Adapter position of the last touched tagged (parent) view, passed along with collection clicks.
    static int parentPosition = -1;


    // Gesture detector object which processes the view click events to detect single taps.
    GestureDetector mGestureDetector;

    /**
     * onSingleTapUp returning true makes onTouchEvent return true only on the up event of a single
     * tap.
     */
    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // A tagged child is never clicked here. Its touch passes through, and its position is
        // stored for a later collection click.
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && childView.getTag() != null) {
            // parentPosition is static, so every listener instance shares it.
            parentPosition = rv.getChildAdapterPosition(childView);
            return false;
        } else if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            // Collection listeners also get the stored parent position, which is -1 if no tagged
            // view was touched first.
            if (mListener instanceof OnCollectionClickListener) {
                ((OnCollectionClickListener) mListener).onCollectionClick(childView, rv.getChildAdapterPosition(childView), parentPosition);
            } else {
                // getChildAdapterPosition may return RecyclerView.NO_POSITION (-1) when the
                // adapter has changed since the last layout.
                mListener.onItemClick(childView, rv.getChildAdapterPosition(childView));
            }
            // Cleared after each click so the next click does not reuse a stale parent.
            parentPosition = -1;
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
