// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): drives attached MagicIndicators when the selected page is switched in
// code (no ViewPager): selects the page and moves the indicator there over the set duration.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {

    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_SETTLING = 2;

    private final List<MagicIndicator> indicators = new ArrayList<>();
    private int duration = 150;
    private int lastSelectedIndex;
    private ValueAnimator animator;

    public FragmentContainerHelper() {
    }

    public FragmentContainerHelper(MagicIndicator indicator) {
        attachMagicIndicator(indicator);
    }

    public void attachMagicIndicator(MagicIndicator indicator) {
        indicators.add(indicator);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    public void handlePageSelected(final int selectedIndex, boolean smooth) {
        if (lastSelectedIndex == selectedIndex) {
            return;
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // An interrupted move restarts from the previous index, not from where the running
        // animation had got to. The library starts again from the animator's current value, so
        // here the indicator can jump back before it moves on.
        final int from = lastSelectedIndex;
        lastSelectedIndex = selectedIndex;
        for (MagicIndicator indicator : indicators) {
            indicator.onPageSelected(selectedIndex);
        }
        if (!smooth || duration <= 0) {
            scrollTo(selectedIndex);
            return;
        }
        for (MagicIndicator indicator : indicators) {
            indicator.onPageScrollStateChanged(SCROLL_STATE_SETTLING);
        }
        animator = ValueAnimator.ofFloat(from, selectedIndex);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            float pos = (float) a.getAnimatedValue();
            int position = (int) Math.floor(pos);
            float offset = pos - position;
            for (MagicIndicator indicator : indicators) {
                indicator.onPageScrolled(position, offset, 0);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scrollTo(selectedIndex);
            }
        });
        animator.start();
    }

    private void scrollTo(int index) {
        for (MagicIndicator indicator : indicators) {
            indicator.onPageScrolled(index, 0f, 0);
            indicator.onPageScrollStateChanged(SCROLL_STATE_IDLE);
        }
    }
}
