/*
 * A GridLayoutManager that turns off scrolling in both directions and sizes items so that all
 * lines of the grid fit inside the padded space. Each of the three layout-params factories passes
 * its result through spanLayoutSize. That method divides the inner width (horizontal orientation)
 * or inner height (vertical) by the number of lines, which is the item count divided by the span
 * count, rounded up.
 */
package com.garratia.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class SpinningGridLayoutManager extends GridLayoutManager {
    public SpinningGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public SpinningGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SpinningGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Since the user can never scroll, the sizing in spanLayoutSize is what keeps every item on
     * screen.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return this.spanLayoutSize(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return this.spanLayoutSize(super.generateLayoutParams(c, attrs));
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return super.checkLayoutParams(lp);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return this.spanLayoutSize(super.generateLayoutParams(lp));
    }

    /**
     * Resizes the given {@link RecyclerView.LayoutParams} so that all rows (or columns) share the available space.
     *
     * @return Resized {@link RecyclerView.LayoutParams}.
     */
    private RecyclerView.LayoutParams spanLayoutSize(RecyclerView.LayoutParams lp) {
        // Example: vertical, 10 items, 3 spans and 600 px of inner height give ceil(10/3) = 4
        // rows, each 600 / 4 = 150 px tall. Only the size along the orientation changes. With zero
        // items the division gives infinity, Math.round returns Long.MAX_VALUE, and the int cast
        // turns that into -1.
        if (this.getOrientation() == HORIZONTAL) {
            lp.width = (int) Math.round(this.getHorizontalSpace() / Math.ceil((double) this.getItemCount() / this.getSpanCount()));

        } else if (this.getOrientation() == VERTICAL) {
            lp.height = (int) Math.round(this.getVerticalSpace() / Math.ceil((double) this.getItemCount() / this.getSpanCount()));
        }
        return lp;
    }

    /**
     * Inner width, excluding padding, that the columns share when the orientation is horizontal.
     */
    private int getHorizontalSpace() {
        return this.getWidth() - this.getPaddingRight() - this.getPaddingLeft();
    }

    private int getVerticalSpace() {
        return this.getHeight() - this.getPaddingBottom() - this.getPaddingTop();
    }
}
