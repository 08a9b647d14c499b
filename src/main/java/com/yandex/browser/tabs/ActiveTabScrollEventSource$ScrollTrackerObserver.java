/*
 * Turns raw vertical scroll offsets of the active tab into direction events and passes them to the
 * source's observers. Each call refreshes the page's content height and viewport height, sets a
 * baseline offset when none is known, and then acts only after the offset has moved at least 20
 * pixels from that baseline. A move down yields ScrollDown, or ScrolledToBottom once within 20
 * pixels of the end. A move up yields ScrollUp, or ScrolledToTop at 20 pixels or less. Observers
 * with classId 0 are overscroll reporters. All others dispatch inside events.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.config.FeaturesCommon;
import com.yandex.browser.inside.controller.InsideEvent$ScrollDown;
import com.yandex.browser.inside.controller.InsideEvent$ScrollUp;
import com.yandex.browser.inside.controller.InsideEvent$ScrolledToBottom;
import com.yandex.browser.inside.controller.InsideEvent$ScrolledToTop;
import com.yandex.browser.inside.controller.InsideEventDispatcher;
import com.yandex.browser.report.reporter.TabScrollReporter;
import com.yandex.browser.report.reporter.TabScrollReporter$Observer;

import org.chromium.base.ObserverList;
import org.chromium.content.browser.RenderCoordinatesImpl;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents;

public final class ActiveTabScrollEventSource$ScrollTrackerObserver implements WebContentsScrollTracker.Observer {
    public final ActiveTabScrollEventSource eventSource;

    public ActiveTabScrollEventSource$ScrollTrackerObserver(ActiveTabScrollEventSource activeTabScrollEventSource) {
        this.eventSource = activeTabScrollEventSource;
    }

    @Override
    public final void onScroll(float scrollOffsetY, float scrollOffsetX) {
        ActiveTabScrollEventSource activeTabScrollEventSource = this.eventSource;
        ObserverList observerList = activeTabScrollEventSource.mObservers;
        float pxToDp = activeTabScrollEventSource.mPxToDp;
        ChromiumTab chromiumTab = activeTabScrollEventSource.mActiveTab;
        int scrollEvent = 0;
        // Without a tab or web contents the range becomes 0. With a baseline of -19 or more, a
        // downward move then stops at the bottom check, and the null-tab checks stop any upward
        // event.
        if (chromiumTab == null) {
            activeTabScrollEventSource.mActiveTabScrollRange = 0;
            activeTabScrollEventSource.mActiveTabScrollExtent = -1;
        } else {
            WebContents webContents = chromiumTab.getWebContents();
            if (webContents == null) {
                activeTabScrollEventSource.mActiveTabScrollRange = 0;
                activeTabScrollEventSource.mActiveTabScrollExtent = -1;
            } else {
                int previousExtent = activeTabScrollEventSource.mActiveTabScrollExtent;
                RenderCoordinatesImpl renderCoordinatesImpl =
                        ((WebContentsImpl) webContents).mRenderCoordinates;
                // Range is the full content height converted from CSS to physical pixels and
                // rounded up, and extent is the viewport height of the last frame.
                activeTabScrollEventSource.mActiveTabScrollRange =
                        (int)
                                Math.ceil(
                                        renderCoordinatesImpl.fromLocalCssToPix(
                                                renderCoordinatesImpl.mContentHeightCss));
                activeTabScrollEventSource.mActiveTabScrollExtent =
                        renderCoordinatesImpl.getLastFrameViewportHeightPixInt();
                // A changed viewport height resets the tracked offset.
                if (activeTabScrollEventSource.mActiveTabScrollExtent != previousExtent) {
                    activeTabScrollEventSource.mActiveTabScrollOffsetY = -1.0f;
                    return;
                }
            }
        }
        // A negative baseline means unknown, so this event only records the offset.
        float previousOffsetY = activeTabScrollEventSource.mActiveTabScrollOffsetY;
        if (previousOffsetY < 0.0f) {
            activeTabScrollEventSource.mActiveTabScrollOffsetY = scrollOffsetY;
        } else {
            float delta = scrollOffsetY - previousOffsetY;
            // The baseline moves only when an event is considered, so small steps add up. Example:
            // baseline 100, then offsets 110 and 115 do nothing, and 125 gives delta 25 and is
            // handled.
            if (Math.abs(delta) >= 20.0f) {
                if (delta > 0.0f) {
                    // A baseline already at the bottom suppresses further downward events.
                    // Example: range 3000, extent 1000, baseline 1500 gives 3000 <= 2520, which is
                    // false, so processing continues.
                    if (activeTabScrollEventSource.mActiveTabScrollRange
                            <= Math.round(activeTabScrollEventSource.mActiveTabScrollOffsetY)
                                    + activeTabScrollEventSource.mActiveTabScrollExtent
                                    + 20) {
                        return;
                    }
                    activeTabScrollEventSource.mActiveTabScrollOffsetY = scrollOffsetY;
                    ChromiumTab activeTab = activeTabScrollEventSource.mActiveTab;
                    if (activeTab != null) {
                        // Continuing that example, a new offset of 1990 gives 3000 <= 3010, which
                        // is true, so the event is ScrolledToBottom (2) and not ScrollDown (1).
                        if (activeTabScrollEventSource.mActiveTabScrollRange
                                <= Math.round(scrollOffsetY)
                                        + activeTabScrollEventSource.mActiveTabScrollExtent
                                        + 20) {
                            scrollEvent = 2;
                        } else {
                            scrollEvent = 1;
                        }
                        // The overscroll report takes the content height in dp. Example: 3000 px
                        // with density 2.5 gives 1200.
                        int round =
                                Math.round(activeTabScrollEventSource.mActiveTabScrollRange * pxToDp);
                        for (Object item : observerList) {
                            TabScrollReporter$Observer observer = (TabScrollReporter$Observer) item;
                            int classId = observer.classId;
                            Object owner = observer.owner;
                            switch (classId) {
                                case 0:
                                    if (scrollEvent == 2) {
                                        ((TabScrollReporter) owner)
                                                .reportOverscroll(activeTab, "bottom", round);
                                        break;
                                    } else {
                                        break;
                                    }
                                default:
                                    InsideEventDispatcher insideEventDispatcher =
                                            (InsideEventDispatcher)
                                                    ((FeaturesCommon) owner).mManager;
                                    if (scrollEvent == 1) {
                                        insideEventDispatcher.handleEventForActiveTab(
                                                InsideEvent$ScrollDown.EVENT);
                                        break;
                                    } else if (scrollEvent == 2) {
                                        insideEventDispatcher.handleEventForActiveTab(
                                                InsideEvent$ScrolledToBottom.EVENT);
                                        break;
                                    } else {
                                        break;
                                    }
                            }
                        }
                        return;
                    }
                    return;
                }
                // The upward branch mirrors the downward one: a baseline within 20 pixels of the
                // top suppresses events, and a new offset of 20 or less means ScrolledToTop.
                if (Math.round(activeTabScrollEventSource.mActiveTabScrollOffsetY) <= 20) {
                    return;
                }
                activeTabScrollEventSource.mActiveTabScrollOffsetY = scrollOffsetY;
                ChromiumTab activeTab = activeTabScrollEventSource.mActiveTab;
                if (activeTab != null) {
                    if (Math.round(scrollOffsetY) <= 20) {
                        scrollEvent = 2;
                    } else {
                        scrollEvent = 1;
                    }
                    float rangeDp = pxToDp * activeTabScrollEventSource.mActiveTabScrollRange;
                    int roundedRange = Math.round(rangeDp);
                    for (Object item : observerList) {
                        TabScrollReporter$Observer observer = (TabScrollReporter$Observer) item;
                        int classId = observer.classId;
                        Object owner = observer.owner;
                        switch (classId) {
                            case 0:
                                if (scrollEvent == 2) {
                                    ((TabScrollReporter) owner)
                                            .reportOverscroll(activeTab, "top", roundedRange);
                                    break;
                                } else {
                                    break;
                                }
                            default:
                                InsideEventDispatcher insideEventDispatcher =
                                        (InsideEventDispatcher)
                                                ((FeaturesCommon) owner).mManager;
                                if (scrollEvent == 1) {
                                    insideEventDispatcher.handleEventForActiveTab(
                                            InsideEvent$ScrollUp.EVENT);
                                    break;
                                } else if (scrollEvent == 2) {
                                    insideEventDispatcher.handleEventForActiveTab(
                                            InsideEvent$ScrolledToTop.EVENT);
                                    break;
                                } else {
                                    break;
                                }
                        }
                    }
                }
            }
        }
    }
}
