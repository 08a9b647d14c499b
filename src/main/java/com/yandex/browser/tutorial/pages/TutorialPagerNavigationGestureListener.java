/*
 * Turns left and right taps on the tutorial pager into moves to the previous or next page. Both
 * handlers ignore the tap while the pager is fake dragging, so a tap does not start a page change
 * during a programmatic scroll. Otherwise they set the reporter's slide method to "tap" and then
 * move, passing the preset's animated flag.
 */
package com.yandex.browser.tutorial.pages;

import com.yandex.browser.tutorial.pages.page.TutorialPagePreset;
import com.yandex.browser.tutorial.reporter.TutorialReporter;
import com.yandex.browser.ui.NavigationBarSystemState;

public final class TutorialPagerNavigationGestureListener implements TutorialPagerView.PageGestureListener {
    public final NavigationBarSystemState navBarSystemState;

    public TutorialPagerNavigationGestureListener(
            final NavigationBarSystemState navBarSystemState) {
        this.navBarSystemState = navBarSystemState;
    }

    @Override
    public void onClickLeft() {
        NavigationBarSystemState systemState = navBarSystemState;
        TutorialPagerScroller scroller = (TutorialPagerScroller) systemState.contrastEnforcer;
        if (scroller.pager.isFakeDragging()) {
            return;
        }
        ((TutorialReporter) systemState.window).slideMethod = "tap";
        systemState.prevPage(((TutorialPagePreset) systemState.navBar).animated);
    }

    @Override
    public void onClickRight() {
        NavigationBarSystemState systemState = navBarSystemState;
        if (((TutorialPagerScroller) systemState.contrastEnforcer).pager.isFakeDragging()) {
            return;
        }
        ((TutorialReporter) systemState.window).slideMethod = "tap";
        systemState.nextPage(((TutorialPagePreset) systemState.navBar).animated);
    }
}
