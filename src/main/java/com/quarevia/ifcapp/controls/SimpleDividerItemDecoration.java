/*
 * Paints a divider below each attached child of a RecyclerView except the last one attached. The
 * divider's color and height come from resources.
 */
package com.quarevia.ifcapp.controls;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarevia.ifcapp.R;

/**
 * Draws a thin line under every row of a RecyclerView but the last.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mHeight;

    public SimpleDividerItemDecoration(Resources resources) {
        mDivider = new ColorDrawable(resources.getColor(R.color.simple_divider));
        mHeight = resources.getDimensionPixelSize(R.dimen.simple_divider_height);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The line spans the list's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // Stopping one short of the child count means 3 attached children get 2 lines, and 0 or 1
        // children get none.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each line starts below the child's bottom margin. Because it is drawn in onDrawOver,
            // it covers whatever lies under it.
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + mHeight);
            mDivider.draw(c);
        }
    }
}
