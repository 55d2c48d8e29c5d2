/*
 * Forwards each animation frame's value to NavigationTabStrip.applyAnimatedValue for the strip
 * given at construction.
 */
package app.ads2;

import android.animation.ValueAnimator;

import com.ralrivex.calldetails.activity.NavigationTabStrip;

public class TabStripAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final NavigationTabStrip tabStrip;

    public TabStripAnimatorListener(NavigationTabStrip navigationTabStrip) {
        tabStrip = navigationTabStrip;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs the animator to produce Float values; any other type would throw here.
        NavigationTabStrip.applyAnimatedValue(tabStrip, (Float) valueAnimator.getAnimatedValue());
    }
}
