/*
 * Drives a horizontal swipe between neighbouring tabs of the active tab group, from touch down to
 * release. onActionDown reports both neighbours to gesture observers, prepares the fake bottom
 * controls and switches swipe logging off. onSwipeLeft or onSwipeRight then starts the swipe
 * through onSwipeStart. onSwipeProgress feeds position and velocity while the tab switcher is in
 * swipe state 2. onSwipeEnded judges success from those values, restores view and switcher state,
 * hides the side fake controls, reports and switches logging back on. The from and to tabs chosen
 * at start are kept in fields for the end, and the shared swipeState steps through 1 to 5, falling
 * to 0 on failure or when the active tab is hidden.
 */
package com.yandex.browser.tabs.nativeui;

import kotlin.collections.MapsKt;
import J.N;

import android.view.View;

import com.yandex.browser.base.utils.stateobservables.StateObservable;
import com.yandex.browser.fullscreen.FullscreenState;
import com.yandex.browser.lib.omnibar.fake.FakeControlsView;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider;
import com.yandex.browser.lib.tab.helpers.ActiveTabObservable;
import com.yandex.browser.lib.tab.helpers.TabHorizontalSwipeGestureObserver;
import com.yandex.browser.lib.tab.helpers.TabSwipeGestureObservable;
import com.yandex.browser.lib.tab.model.TabModel;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.omnibar.bars.address.BarTitle;
import com.yandex.browser.omnibar.bars.address.TabTitleController;
import com.yandex.browser.omnibar.bars.address.view.BrowserOmniboxSwipeReporter;
import com.yandex.browser.omnibar.bars.bottombar.fake.FakeBottomControlViewController;
import com.yandex.browser.popup.DeferredShowPopupManager$UiInteractionObserver;
import com.yandex.browser.render.RenderView;
import com.yandex.browser.session.api.TabArguments;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.ChromiumTabs;
import com.yandex.report.AbstractReporter;

import java.util.Iterator;
import java.util.Locale;

import kotlin.Pair;

public class SwipeController {
    private final ActiveTabProvider mActiveTab;
    private final ActiveTabGroupId mActiveTabGroupId;
    private final TabModel mTabModel;
    private final FullscreenState mFullscreenState;
    private final TabManager mTabManager;
    private final SwipeListHelper mSwipeListHelper;
    private final FakeBottomControlViewController mFakeBottomControlController;
    private final TabSwitcherImpl mUberTabSwitcher;

    /**
     * The start and target tabs are set by onSwipeStart only after view state 3 is accepted, and
     * are read by onSwipeEnded. Nothing clears them afterwards.
     */
    private TabController mSwipeFromTabController;
    private TabController mSwipeToTabController;
    /**
     * These hold the latest values from onSwipeProgress and are both reset to 0 in onSwipeEnded. A
     * nonzero progress alone makes isSwipeInProgress true.
     */
    private float mSwipeProgress;
    private float mSwipeVelocity;

    /**
     * This field is public so SwipeController$ActiveTabStateObserver can reset swipeState to 0
     * when the active tab is hidden.
     */
    public final TabSwipeGestureObservable mTabSwipeGestureObservable;

    public SwipeController(TabManager tabManager, TabSwitcherImpl uberTabSwitcher,
                           FullscreenState fullscreenState, ActiveTabGroupId activeTabGroupId,
                           ActiveTabProvider activeTab, ActiveTabObservable activeTabObservable,
                           TabModel tabModel, SwipeListHelper swipeListHelper,
                           TabSwipeGestureObservable tabSwipeGestureObservable,
                           FakeBottomControlViewController fakeBottomControlViewController) {
        mTabManager = tabManager;
        mUberTabSwitcher = uberTabSwitcher;
        mFullscreenState = fullscreenState;
        mActiveTabGroupId = activeTabGroupId;
        mActiveTab = activeTab;
        mTabModel = tabModel;
        mSwipeListHelper = swipeListHelper;
        mTabSwipeGestureObservable = tabSwipeGestureObservable;
        mFakeBottomControlController = fakeBottomControlViewController;
        // Two observers are registered. One goes on the active-tab provider, built from this
        // controller and the argument 4. The other goes on activeTabObservable and clears
        // swipeState on hide.
        DeferredShowPopupManager$UiInteractionObserver activeTabObserver =
                new DeferredShowPopupManager$UiInteractionObserver(this, 4);
        ((StateObservable) activeTab).addObserver(activeTabObserver);
        activeTabObservable.addObserver(new SwipeController$ActiveTabStateObserver(this));
    }

    public boolean isSwipeInProgress() {
        // This is true once the switcher is in swipe state 2, the state onSwipeStart requests,
        // even before the first progress update arrives.
        return mSwipeProgress != 0.0f || mUberTabSwitcher.mSwipeState == 2;
    }

    private boolean onSwipeStart(boolean swipeLeft, int touchEventId) {
        // A start is refused in fullscreen and whenever the switcher is not in swipe state 1, so a
        // second start during a running swipe (state 2) returns false.
        if (mFullscreenState.isFullscreen() || mUberTabSwitcher.mSwipeState != 1) {
            return false;
        }

        TabController activeFromTab = mActiveTab.getValue();
        ChromiumTab activeTab = ChromiumTabs.getInitializedChromiumTab(activeFromTab);
        // Without an initialized active tab, the fake bottom controls still get onSwipeStart with
        // a null target. No state is recorded and false is returned.
        if (activeTab == null) {
            mFakeBottomControlController.onSwipeStart(touchEventId, swipeLeft, null);
            return false;
        }

        // The target is the neighbour in the active group's swipe list and is null at either end.
        // The swipe still proceeds with a null destination.
        TabController activeToTab = getSwipedTabController(swipeLeft, activeFromTab,
                mSwipeListHelper, mActiveTabGroupId.getValue());
        ChromiumTab destinationTab = ChromiumTabs.getInitializedChromiumTab(activeToTab);
        // View state 3 must be accepted before anything is stored. If it is refused, the from and
        // to fields keep their previous values and the method returns false.
        if (mTabManager.mViewStateController.setCurrentState(3)) {
            mTabManager.notifyTabsChanged();
        } else {
            return false;
        }

        mSwipeFromTabController = activeFromTab;
        mSwipeToTabController = activeToTab;

        mFakeBottomControlController.onSwipeStart(touchEventId, swipeLeft, activeToTab);

        // Observers hear about activation only when a target tab exists. swipeState becomes 2
        // before the switcher change and 3 after it, and the result is passed in either way.
        if (activeToTab != null) {
            mTabSwipeGestureObservable.swipeState = 2;
            Iterator iterator = mTabSwipeGestureObservable.observerList.iterator();
            while (iterator.hasNext()) {
                ((TabHorizontalSwipeGestureObserver) iterator.next()).onBeforeSwipeActivated();
            }
        }
        // The switch to swipe state 2 decides the return value. Only when it succeeds are both
        // tabs handed on through the bridge and the content view hidden.
        boolean activated = mUberTabSwitcher.switchSwipeToState(2);
        if (activated) {
            TabSwitcherBridge bridge = mUberTabSwitcher.mTabSwitcherBridge;
            N.Mb32CfcX(bridge.mNativeTabSwitcherBridge, bridge, activeTab, destinationTab, swipeLeft,
                    touchEventId);
            // The native layer draws the swipe, so the content view is hidden meanwhile.
            RenderView renderView = (RenderView) mUberTabSwitcher.mNativeUiController.mRenderView.get();
            renderView.isContentViewVisible = false;
            renderView.updateActiveContentViewVisibility();
        }
        if (activeToTab != null) {
            mTabSwipeGestureObservable.swipeState = 3;
            Iterator iterator = mTabSwipeGestureObservable.observerList.iterator();
            while (iterator.hasNext()) {
                ((TabHorizontalSwipeGestureObserver) iterator.next()).onSwipeActivated(touchEventId, activated);
            }
        }
        return activated;
    }

    public TabController getSwipeToTab() {
        return mSwipeToTabController;
    }

    public void onActionDown(int touchEventId) {
        // Both neighbours are resolved before any direction is known, so observers get the
        // previous and next tabs together, either of which may be null, along with swipeState 1.
        TabController previousTabController = getSwipedTabController(true);
        TabController nextTabController = getSwipedTabController(false);
        mTabSwipeGestureObservable.swipeState = 1;
        Iterator iterator = mTabSwipeGestureObservable.observerList.iterator();
        while (iterator.hasNext()) {
            ((TabHorizontalSwipeGestureObserver) iterator.next())
                    .onActionDown(previousTabController, nextTabController);
        }

        // Each empty fake controls slot is filled with the default view. Only filling the main
        // slot also calls tryRegisterResource.
        if (mFakeBottomControlController.fakeControlsView == null) {
            mFakeBottomControlController.fakeControlsView = mFakeBottomControlController.getDefaultFakeControlsView();
            mFakeBottomControlController.tryRegisterResource();
        }
        if (mFakeBottomControlController.leftFakeControlsView == null) {
            mFakeBottomControlController.leftFakeControlsView = mFakeBottomControlController.getDefaultFakeControlsView();
        }
        if (mFakeBottomControlController.rightFakeControlsView == null) {
            mFakeBottomControlController.rightFakeControlsView = mFakeBottomControlController.getDefaultFakeControlsView();
        }
        // The default view is updated once if either side uses it, and then each side holding a
        // non-default view is updated separately. For example, a default left with a custom right
        // gives two updateView calls.
        if (mFakeBottomControlController.leftFakeControlsView
                == mFakeBottomControlController.getDefaultFakeControlsView()
                || mFakeBottomControlController.rightFakeControlsView
                == mFakeBottomControlController.getDefaultFakeControlsView()) {
            mFakeBottomControlController.updateView(touchEventId, mFakeBottomControlController.getDefaultFakeControlsView());
        }
        FakeControlsView leftFakeControlsView = mFakeBottomControlController.leftFakeControlsView;
        if (leftFakeControlsView != null
                && leftFakeControlsView != mFakeBottomControlController.getDefaultFakeControlsView()) {
            mFakeBottomControlController.updateView(touchEventId, leftFakeControlsView);
        }
        FakeControlsView rightFakeControlsView = mFakeBottomControlController.rightFakeControlsView;
        if (rightFakeControlsView != null
                && rightFakeControlsView != mFakeBottomControlController.getDefaultFakeControlsView()) {
            mFakeBottomControlController.updateView(touchEventId, rightFakeControlsView);
        }
        // Logging is switched off through the swipe controller held in the native UI dependencies,
        // which need not be this instance. onSwipeEnded switches it back on through the same path.
        SwipeController swipeController = ((NativeUiControllerImpl) mFakeBottomControlController.uiController.get())
                .mNativeUiDeps.swipeController;
        if (swipeController != null) {
            swipeController.disableSwipeLogging();
        }
    }

    /**
     * A left swipe passes true, which getSwipedTabController treats as previousTab, so the target
     * is the tab before the active one.
     */
    public boolean onSwipeLeft(int touchEventId) {
        return onSwipeStart(true, touchEventId);
    }

    /**
     * A right swipe passes false, so the target is the tab after the active one.
     */
    public boolean onSwipeRight(int touchEventId) {
        return onSwipeStart(false, touchEventId);
    }

    public void onSwipeProgress(float progress, float velocity) {
        // The values are stored in every switcher state but forwarded to the bridge only in swipe
        // state 2.
        mSwipeProgress = progress;
        mSwipeVelocity = velocity;
        if (mUberTabSwitcher.mSwipeState == 2) {
            TabSwitcherBridge bridge = mUberTabSwitcher.mTabSwitcherBridge;
            N.M01uwVP4(bridge.mNativeTabSwitcherBridge, bridge, progress, velocity);
        }
    }

    /**
     * Success needs a target tab. After that, velocity decides when its magnitude exceeds 0.2, and
     * otherwise progress above 0.2 does. For example, velocity 0.1 with progress 0.3 succeeds,
     * velocity -0.5 with progress 0.9 fails, and velocity 0.3 with progress 0 succeeds.
     */
    private boolean hasSwipeSucceeded(ChromiumTab toTab) {
        if (toTab == null) {
            return false;
        }
        boolean speedBigEnough = mSwipeVelocity > 0.2f;
        boolean speedWrongDirection = mSwipeVelocity < -0.2f;
        boolean coordinateBigEnough = mSwipeProgress > 0.2f;

        if (speedBigEnough) {
            return true;
        }
        if (speedWrongDirection) {
            return false;
        }
        return coordinateBigEnough;
    }

    public boolean onSwipeEnded(int touchEventId) {
        ChromiumTab fromTab = ChromiumTabs.getInitializedChromiumTab(mSwipeFromTabController);
        ChromiumTab toTab = ChromiumTabs.getInitializedChromiumTab(mSwipeToTabController);

        boolean swipeSucceeded = hasSwipeSucceeded(toTab);
        // A failed swipe sends a null destination to the bridge below, while observers still
        // receive the stored mSwipeToTabController.
        if (!swipeSucceeded) {
            toTab = null;
        }

        TabController swipeToTabController = mSwipeToTabController;
        mTabSwipeGestureObservable.swipeState = 4;
        Iterator iterator = mTabSwipeGestureObservable.observerList.iterator();
        while (iterator.hasNext()) {
            ((TabHorizontalSwipeGestureObserver) iterator.next())
                    .onBeforeSwipeDeactivated(touchEventId, swipeSucceeded, swipeToTabController);
        }

        // The view state goes back to normal before the switcher changes. Tab-change listeners run
        // only when returnToNormalState reports a change.
        if (mTabManager.mViewStateController.returnToNormalState()) {
            mTabManager.notifyTabsChanged();
        }

        // Clearing both values leaves isSwipeInProgress depending on the switcher state alone.
        mSwipeProgress = 0;
        mSwipeVelocity = 0;

        if (mUberTabSwitcher.switchSwipeToState(3)) {
            TabSwitcherBridge bridge = mUberTabSwitcher.mTabSwitcherBridge;
            N.M6ZJTPOO(bridge.mNativeTabSwitcherBridge, bridge, fromTab, toTab);
        }

        // The side fake controls are hidden and dropped, so the next onActionDown refills both
        // slots with the default. The main fakeControlsView slot is kept.
        FakeControlsView leftFakeControlsView = mFakeBottomControlController.leftFakeControlsView;
        if (leftFakeControlsView != null) {
            View root = leftFakeControlsView.getRoot();
            if (root != null) {
                root.setVisibility(View.GONE);
            }
        }
        FakeControlsView rightFakeControlsView = mFakeBottomControlController.rightFakeControlsView;
        if (rightFakeControlsView != null) {
            View root = rightFakeControlsView.getRoot();
            if (root != null) {
                root.setVisibility(View.GONE);
            }
        }
        mFakeBottomControlController.leftFakeControlsView = null;
        mFakeBottomControlController.rightFakeControlsView = null;

        // Reporting runs only when a reporter value is present. Direction and target are read from
        // the fake bottom controller, not from this controller's fields.
        Object reporterValue = mFakeBottomControlController.swipeReporter.value;
        if (reporterValue != null) {
            BrowserOmniboxSwipeReporter swipeReporter = (BrowserOmniboxSwipeReporter) reporterValue;
            boolean swipeLeft = mFakeBottomControlController.swipeLeft;
            TabController swipeToTab = mFakeBottomControlController.swipeToTab;
            Integer tabIndex;
            if (swipeToTab != null) {
                tabIndex = swipeReporter.tabModel.indexOf(swipeToTab);
            } else {
                tabIndex = null;
            }
            // tabIndex is null only when there is no target, so a switch is reported for every
            // successful swipe that has one. The direction event is always logged, with "tabs
            // ended" true when there was no target tab.
            if (swipeSucceeded && tabIndex != null) {
                swipeReporter.tabReporter.reportSwitched("omniswipe", tabIndex.intValue(), swipeToTab);
            }
            boolean tabsEnded = swipeToTab == null;
            AbstractReporter eventReporter = swipeReporter.reporter;
            String event = swipeLeft ? "tab swiped left" : "tab swiped right";
            Pair[] params = new Pair[2];
            params[0] = new Pair<>("tabs ended", tabsEnded);
            params[1] = new Pair<>("success", swipeSucceeded);
            eventReporter.logEvent(event, MapsKt.mapOf(params));
        }

        SwipeController swipeController = ((NativeUiControllerImpl) mFakeBottomControlController.uiController.get())
                .mNativeUiDeps.swipeController;
        if (swipeController != null) {
            swipeController.enableSwipeLogging();
        }

        // After a successful swipe, the address bar title is taken from the fake controller's
        // target tab, or from a null title when it has none.
        if (swipeSucceeded) {
            TabTitleController titleController =
                    (TabTitleController) mFakeBottomControlController.tabTitleController.get();
            TabController activeController = mFakeBottomControlController.swipeToTab;
            titleController.setTitle(
                    BarTitle.from(activeController != null ? activeController.getTitle() : null), false
            );
        }

        // Observers get swipeState 5. A failed swipe drops it to 0 at once, while a successful one
        // stays at 5 until a new touch sets 1 or the active tab is hidden.
        TabController finalSwipeToTabController = mSwipeToTabController;
        mTabSwipeGestureObservable.swipeState = 5;
        Iterator deactivatedIterator = mTabSwipeGestureObservable.observerList.iterator();
        while (deactivatedIterator.hasNext()) {
            ((TabHorizontalSwipeGestureObserver) deactivatedIterator.next())
                    .onSwipeDeactivated(touchEventId, swipeSucceeded, finalSwipeToTabController);
        }
        if (!swipeSucceeded) {
            mTabSwipeGestureObservable.swipeState = 0;
        }
        return swipeSucceeded;
    }

    /**
     * Resolves the neighbour against the current active tab and active group, as onActionDown
     * needs it.
     */
    public final TabController getSwipedTabController(boolean previousTab) {
        TabController activeTab = mActiveTab.getValue();
        TabGroupId activeTabGroupId = mActiveTabGroupId.getValue();
        return getSwipedTabController(previousTab, activeTab, mSwipeListHelper, activeTabGroupId);
    }

    private TabController getSwipedTabController(
            boolean previousTab, TabController controller,
            SwipeListHelper swipeListHelper, TabGroupId groupId
    ) {
        // Returns null when there is no active tab or the neighbour index falls outside the
        // group's list. For example, index 0 with previousTab gives -1 and null, and index 4 of 5
        // going next gives 5 and null.
        if (controller != null) {
            int indexOfActiveTab = swipeListHelper.indexOf(groupId, controller);
            if (indexOfActiveTab < 0) {
                // The active tab is missing from the swipe list.
                ChromiumTab tab = ChromiumTabs.getChromiumTabForController(controller);
                if (tab != null) {
                    TabArguments args = tab.mPersistentTabInfo;
                }
                Locale locale = Locale.US;
                swipeListHelper.size(groupId);
                mTabModel.tabCount();
            }
            // If indexOf gives -1 for a tab missing from the list, previous yields -2 and null,
            // while next yields 0, the first tab of the list.
            int swipedTabIndex = previousTab ? indexOfActiveTab - 1 : indexOfActiveTab + 1;
            if (swipedTabIndex >= 0 && swipedTabIndex < swipeListHelper.size(groupId)) {
                return swipeListHelper.get(groupId, swipedTabIndex);
            }
        }
        return null;
    }

    /**
     * The flag lives on the tab switcher. onActionDown clears it and onSwipeEnded sets it again
     * around each gesture.
     */
    public void disableSwipeLogging() {
        mUberTabSwitcher.mSwipeLoggingEnabled = false;
    }

    public void enableSwipeLogging() {
        mUberTabSwitcher.mSwipeLoggingEnabled = true;
    }
}
