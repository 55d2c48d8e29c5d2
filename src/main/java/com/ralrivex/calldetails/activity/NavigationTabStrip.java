/*
 * A custom view that draws a ViewPager's titles in equal-width slots, with a bar under the
 * selected one. setViewPager links the two and must be called before the view is drawn or touched,
 * because onDraw and onTouchEvent read viewPager. A page selection retargets one ValueAnimator to
 * run from the bar's position to the new page. Its updates go to a TabStripAnimatorListener built
 * with this view. applyAnimatedValue is the static way to set the position and redraw.
 */
package com.ralrivex.calldetails.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ads2.TabStripAnimatorListener;

/**
 * Shows the page titles of a ViewPager side by side with an indicator under the selected one. A
 * tap on a title selects its page; a page change, by tap or swipe, slides the indicator there.
 */
public class NavigationTabStrip extends View implements ViewPager.OnPageChangeListener {

    public ViewPager viewPager;
    /** The indicator's place in pages: 0 under the first title, 1 under the second. */
    public float indicatorPosition;
    public final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint indicatorPaint = new Paint();
    /**
     * Created once per view; onPageSelected replaces its 0-to-1 range with real page positions
     * before each start.
     */
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public NavigationTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Multiplying by density gives 14dp text: at density 2.0 the size is 28 pixels.
        titlePaint.setTextSize(14 * getResources().getDisplayMetrics().density);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setColor(Color.BLACK);
        indicatorPaint.setColor(Color.BLUE);
        animator.addUpdateListener(new TabStripAnimatorListener(this));
    }

    /**
     * Stores the position and invalidates, so the next onDraw puts the bar there. A fraction such
     * as 1.5 places it halfway between tabs 1 and 2.
     */
    public static void applyAnimatedValue(NavigationTabStrip tabStrip, float value) {
        tabStrip.indicatorPosition = value;
        tabStrip.invalidate();
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        // The bar starts under the pager's current page, with no animation.
        indicatorPosition = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        PagerAdapter adapter = viewPager.getAdapter();
        // With 3 pages on a 300-pixel-wide view, each tab is 100 pixels wide.
        float tabWidth = (float) getWidth() / adapter.getCount();
        // ascent is negative, so subtracting the mean of descent and ascent centres the text
        // vertically. With ascent -20 and descent 5, the baseline sits 7.5 pixels below the
        // middle.
        float baseline = getHeight() / 2f - (titlePaint.descent() + titlePaint.ascent()) / 2;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Titles are drawn at the centre of their slots because the paint aligns text to the
            // centre: with 100-pixel tabs, title 1 is drawn at x 150.
            canvas.drawText(String.valueOf(adapter.getPageTitle(i)), tabWidth * (i + 0.5f), baseline, titlePaint);
        }
        // The indicator is a bar along the bottom edge, one tab wide.
        float indicatorHeight = 3 * getResources().getDisplayMetrics().density;
        // At position 1.5 with 100-pixel tabs, the bar runs from x 150 to x 250.
        canvas.drawRect(tabWidth * indicatorPosition, getHeight() - indicatorHeight,
                tabWidth * (indicatorPosition + 1), getHeight(), indicatorPaint);
    }

    /**
     * Selects the page whose title is under the lifted finger; the pager keeps the index in range.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Multiplying x by the page count and dividing by the width gives the slot under the
            // finger. A lift at x 250 on a 300-pixel view with 3 pages selects page 2, since 2.5
            // is cut to 2.
            viewPager.setCurrentItem((int) (event.getX() * viewPager.getAdapter().getCount() / getWidth()));
        }
        // Returning true claims the whole gesture, which is what lets ACTION_UP reach this view
        // after ACTION_DOWN.
        return true;
    }

    @Override
    public void onPageSelected(int position) {
        // Restarting the one animator drops any slide still running towards an earlier page.
        animator.setFloatValues(indicatorPosition, position);
        // The animation starts from the bar's current, possibly fractional, position, so a
        // retarget in the middle of a slide continues from where the bar is.
        animator.start();
    }

    /**
     * A swipe in progress does not move the bar; it moves only once a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
