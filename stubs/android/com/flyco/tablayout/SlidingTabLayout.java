/*
 * Stand-in for the SlidingTabLayout class of the FlycoTabLayout 2.x library, written for this project from the
 * app's calls (not the library's code): a horizontal strip of title tabs over a ViewPager, with an underline
 * under the selected tab.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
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
 * Tabs are TextViews in a LinearLayout, the only child of this view. Titles come from the adapter's
 * getPageTitle; a tap on a tab selects its page, and a page change selects its tab. The tab index survives a
 * new adapter (setViewPager again), as the app's {@code setCurrentTab(getCurrentTab())} expects.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = 0xFF4775F2;
    private static final int UNSELECTED_COLOR = 0xFF666666;

    private final LinearLayout strip;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentTab;
    private boolean tabSpaceEqual;
    private float tabWidthDp = -1;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        indicatorPaint.setColor(SELECTED_COLOR);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Builds one tab per page of the pager's adapter and follows the pager from now on. */
    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter is null");
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = vp;
        viewPager.addOnPageChangeListener(this);
        buildTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Selects the tab and shows its page. */
    public void setCurrentTab(int tab) {
        currentTab = tab;
        if (viewPager != null) {
            viewPager.setCurrentItem(tab);
        }
        updateTabs();
    }

    /** true: the tabs share the strip's width equally. */
    public void setTabSpaceEqual(boolean equal) {
        tabSpaceEqual = equal;
        applyTabWidths();
    }

    /** Fixed width of every tab, in dp (used when the tabs do not share the width equally). */
    public void setTabWidth(float dp) {
        tabWidthDp = dp;
        applyTabWidths();
    }

    private void buildTabs() {
        strip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter.getCount();
        int pad = dp(10);
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(pad, 0, pad, 0);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(index);
                }
            });
            strip.addView(tab);
        }
        if (currentTab >= count) {
            currentTab = Math.max(0, count - 1);
        }
        applyTabWidths();
        updateTabs();
    }

    private void applyTabWidths() {
        for (int i = 0; i < strip.getChildCount(); i++) {
            LinearLayout.LayoutParams lp;
            if (tabSpaceEqual) {
                lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            } else if (tabWidthDp > 0) {
                lp = new LinearLayout.LayoutParams(dp(tabWidthDp), LayoutParams.MATCH_PARENT);
            } else {
                lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                strip.getChildAt(i).setPadding(dp(20), 0, dp(20), 0);
            }
            strip.getChildAt(i).setLayoutParams(lp);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        View tab = strip.getChildAt(currentTab);
        if (tab != null && tab.getWidth() > 0) {
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = strip.getChildAt(currentTab);
        if (tab != null) {
            int height = dp(2);
            canvas.drawRect(tab.getLeft() + dp(10), getHeight() - height, tab.getRight() - dp(10), getHeight(),
                    indicatorPaint);
        }
    }

    private int dp(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics()));
    }

    // ---- ViewPager.OnPageChangeListener ----

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabs();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
