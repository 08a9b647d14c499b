/*
 * Turns ViewPager page changes into stories analytics. The position the pager settles on is kept
 * as a baseline, and each selection is compared with it to report a swipe direction; a story
 * change is reported only when the position is within the adapter's count. The reporter and
 * adapter are read from the owning controller's fields on each call.
 */
package com.yandex.browser.stories.pager;

import androidx.viewpager.widget.ViewPager;

import com.yandex.browser.stories.StoriesReporter;
import com.yandex.browser.ui.NavigationBarSystemState;

public final class StoriesPagerViewController$PageChangedDispatcher extends ViewPager.SimpleOnPageChangeListener {
    public final StoriesPagerView pager;
    public final NavigationBarSystemState this$0;
    public int pagerPreviousPosition;

    public StoriesPagerViewController$PageChangedDispatcher(NavigationBarSystemState navigationBarController, StoriesPagerView pager) {
        this.this$0 = navigationBarController;
        this.pager = pager;
        this.pagerPreviousPosition = pager.getCurrentItem();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // State 0 is the idle scroll state. The baseline moves only after a scroll settles, so a
        // selection made during a swipe is compared with the page the swipe began on.
        if (state != 0) {
            return;
        } else {
            this.pagerPreviousPosition = this.pager.getCurrentItem();
        }
    }

    @Override
    public final void onPageSelected(int position) {
        NavigationBarSystemState navBar = this.this$0;
        StoriesReporter reporter = (StoriesReporter)navBar.navBar;
        StoriesPagerAdapter adapter = (StoriesPagerAdapter)navBar.window;
        int pagerPreviousPosition = this.pagerPreviousPosition;
        // Going from page 3 to page 2 reports a right swipe, and from 2 to 3 a left one; an
        // unchanged position reports neither.
        if (pagerPreviousPosition > position) {
            reporter.onSwipeOnRight();
        } else if (pagerPreviousPosition < position) {
            reporter.onSwipeOnLeft();
        }

        if (position >= adapter.getCount()) {
            return;
        }

        reporter.onStoryChanged(position);
    }
}
