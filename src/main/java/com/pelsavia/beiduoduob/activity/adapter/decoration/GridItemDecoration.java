/*
 * Computes each cell's offsets from the grid's span lookup, so the column gap is shared out
 * between neighbouring cells and every row but the first gets a top gap. onDraw then fills those
 * gaps with the paint. It is only built through Builder, which carries the context, the two gaps
 * and a colour resource.
 */
package com.pelsavia.beiduoduob.activity.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing between the cells of a GridLayoutManager list: a horizontal gap between columns and a
 * vertical gap between rows (none around the outside), painted in the given colour.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;
    private final Paint paint = new Paint();
    /**
     * Reused for every child on every draw pass.
     */
    private final Rect bounds = new Rect();

    private GridItemDecoration(Builder builder) {
        horizontal = builder.horizontal;
        vertical = builder.vertical;
        // The colour is resolved once, at build time, from the builder's context.
        paint.setColor(ContextCompat.getColor(builder.context, builder.colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, or a list without a GridLayoutManager, keeps zero
        // offsets.
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        int spanCount = manager.getSpanCount();
        int column = lookup.getSpanIndex(position, spanCount);
        int size = lookup.getSpanSize(position);
        // Every column loses the same width, so the cells stay equally wide.
        outRect.left = column * horizontal / spanCount;
        // Example with spanCount 3 and horizontal 30: column 0 gets left 0 and right 20, column 1
        // gets 10 and 10, column 2 gets 20 and 0. Each cell loses 20, and each pair of neighbours
        // is 30 apart. Integer division can round this when horizontal is not a multiple of
        // spanCount.
        outRect.right = horizontal - (column + size) * horizontal / spanCount;
        // Span group 0 is the first row, so the grid has no gap above its top edge.
        if (lookup.getSpanGroupIndex(position, spanCount) > 0) {
            outRect.top = vertical;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // The three rectangles cover the left gap, the right gap and the top strip above the
            // child, all within its decorated bounds.
            c.drawRect(bounds.left, bounds.top, child.getLeft(), bounds.bottom, paint);
            c.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, paint);
            c.drawRect(child.getLeft(), bounds.top, child.getRight(), child.getTop(), paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int horizontal;
        private int vertical;
        /**
         * Stays transparent, so the gaps are left unpainted unless color() is called.
         */
        private int colorRes = android.R.color.transparent;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Gaps in pixels between columns and between rows.
         */
        public Builder margin(int horizontal, int vertical) {
            this.horizontal = horizontal;
            this.vertical = vertical;
            return this;
        }

        /**
         * Colour resource the gaps are painted with.
         */
        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
