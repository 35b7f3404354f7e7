package com.quarevia.ifcapp.controls;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that reports how far it is scrolled and how tall its content is, in pixels.
 */
public class IFCRecyclerView extends RecyclerView {

    public IFCRecyclerView(Context context) {
        super(context);
    }

    public IFCRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IFCRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Pixels scrolled from the top of the content.
     */
    public int getVerticalOffset() {
        return computeVerticalScrollOffset();
    }

    /**
     * Height of the whole content, including the part scrolled out of view.
     */
    public int getActualHeight() {
        return computeVerticalScrollRange();
    }
}
