/*
 * Keeps the tab strip in step with a ViewPager through two shared fields, currentTab and
 * currentOffset. setViewPager builds one weighted TextView per page and registers a page listener.
 * While the pager drags, that listener stores the page and fraction, scrolls the strip and
 * redraws; on selection it restyles the tabs. onDraw reads the same two fields to place the
 * underline, so nothing is shown until setViewPager runs.
 */
package com.pelsavia.beiduoduob.view.new_tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Horizontal tab strip bound to a ViewPager: one tab per page, titled by the adapter's page
 * titles, sharing the width equally. Tapping a tab turns the pager; turning the pager moves the
 * selection and the underline beneath it.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int COLOR_SELECT = Color.parseColor("#0B72F2");
    private static final int COLOR_UNSELECT = Color.parseColor("#666666");

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float indicatorHeight;
    private ViewPager viewPager;
    private float textSelectSize = 14;
    private float textUnSelectSize = 14;
    /**
     * Index of the page at the left of a drag, or of the selected page; the offset is the
     * fraction, from 0 to 1, dragged toward the next page.
     */
    private int currentTab;
    private float currentOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the container to the strip's width, so the weight-1 tabs share
        // all of it even when they would fit in less.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup does not draw itself by default; without this, onDraw and so the underline
        // would never run.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(COLOR_SELECT);
        indicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    /**
     * Text size in sp of the selected tab.
     */
    public void setTextSelectSize(float sp) {
        textSelectSize = sp;
        // Before setViewPager there are no tabs and this does nothing; setViewPager later styles
        // them with the stored sizes.
        updateTabStyles();
    }

    /**
     * Text size in sp of the other tabs.
     */
    public void setTextUnSelectSize(float sp) {
        textUnSelectSize = sp;
        updateTabStyles();
    }

    /**
     * Builds the tabs from the pager's adapter, which must be set first.
     */
    public void setViewPager(ViewPager vp) {
        viewPager = vp;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentTab = position;
                currentOffset = positionOffset;
                scrollToCurrentTab();
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                // Selection ends a drag, so the underline snaps to the selected tab.
                currentOffset = 0;
                updateTabStyles();
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the container.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        currentTab = viewPager.getCurrentItem();
        currentOffset = 0;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? COLOR_SELECT : COLOR_UNSELECT);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? textSelectSize : textUnSelectSize);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            // Centres the tab in the strip, shifted by the dragged fraction of its width: a tab
            // with left 300 and width 100 in a 360-wide strip at offset 0.5 scrolls to 300 + 50 -
            // 130 = 220.
            smoothScrollTo(tab.getLeft() + (int) (currentOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) return;
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        // Interpolates both edges toward the next tab. With edges 0 and 100, next edges 100 and
        // 200 and offset 0.25, the underline runs from 25 to 125 before the inset. The last tab
        // has no next one and keeps its own edges.
        if (next != null && currentOffset > 0) {
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        // The underline spans the middle half of the tab.
        float inset = (right - left) / 4;
        // A bar indicatorHeight (2 dp) tall along the bottom edge.
        canvas.drawRect(left + inset, getHeight() - indicatorHeight, right - inset, getHeight(), indicatorPaint);
    }
}
