/*
 * Tracks a sliding menu's vertical position between a collapsed and an expanded top coordinate.
 * updateTop stores the raw position, clamps it into those bounds to get the visible top, and
 * raises flags on the shared change tracker for whichever of the two values moved. Expansion
 * listeners register through the Observable methods and state listeners through addStateObserver,
 * each into its own list.
 */
package com.yandex.omnibarmenu.sliding;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.onboarding.PopupProviderLambda2;

import androidx.core.math.MathUtils;

public final class MenuExpandController implements Observable {

    /**
     * Holds a back-reference to this controller, set in the constructor, and collects the change
     * flags that updateTop raises.
     */
    public final MenuExpandController$ChangeTracker changeTracker;

    public float expandStep;
    //Logical menu top without stopping at fully expanded or collapsed positions
    public int uncappedTop;
    public int collapsedTop;
    public int expandedTop;
    public int currentTop;
    public boolean areBoundsInitial = true;

    public final SingleIteratorObserverList mObserverList = new SingleIteratorObserverList();

    public final SingleIteratorObserverList mUncappedExpansionObservers = new SingleIteratorObserverList();

    public final SingleIteratorObserverList mStateObservers = new SingleIteratorObserverList();

    public final SingleIteratorObserverList mBoundsObservers = new SingleIteratorObserverList();

    public final PopupProviderLambda2 onStep = new PopupProviderLambda2(23);

    public MenuExpandController() {
      MenuExpandController$ChangeTracker tracker = new MenuExpandController$ChangeTracker();
      tracker.paymentMethods = this;
      changeTracker = tracker;
    }

    // -1: collapsed, 1: expanded, 0: in between
    public static int toState(final float step) {
        // Exact float comparisons, so only the two end values count as settled: a step of 0.5 or
        // 0.999 gives 0.
        return step == 0f ? -1
                          : step == 1f ? 1 : 0;
    }

    /**
     * With collapsedTop 100 and expandedTop 600, updateTop(700) sets uncappedTop 700 and
     * currentTop 600 and raises both flags. A following updateTop(650) raises only the first flag,
     * since the clamped value stays 600. Repeating the current uncapped value changes nothing.
     */
    public void updateTop(int newValue) {
        if (newValue != uncappedTop) {
            uncappedTop = newValue;

            changeTracker.isNewSbpTokenAvailable = true;

            int capped = MathUtils.clamp(newValue, collapsedTop, expandedTop);
            if (capped != currentTop) {
                currentTop = capped;
                changeTracker.isSpbQrAvailable = true;
            }
        }
    }

    @Override
    public void addObserver(Object o) {
        // Any object that is not a MenuExpansionListener makes the cast throw ClassCastException.
        MenuExpandController$MenuExpansionListener observer = (MenuExpandController$MenuExpansionListener) o;
        mObserverList.addObserver(observer);
    }

    @Override
    public void removeObserver(Object o) {
        MenuExpandController$MenuExpansionListener observer = (MenuExpandController$MenuExpansionListener) o;
        mObserverList.removeObserver(observer);
    }

    public void addStateObserver(MenuExpandController$MenuExpansionStateListener observer) {
        mStateObservers.addObserver(observer);
    }

}
