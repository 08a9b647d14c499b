/*
 * Reports at most one swipe per touch gesture. A down event resets state and uses the enabled
 * check and the swipe area height to decide whether the gesture may swipe. A move event can also
 * allow swiping mid-gesture once the page underneath is at the top. After that, the shared scroll
 * gesture interpreter's tracker decides when the callback fires.
 */
package com.yandex.browser.lib.slidepanel.details.bottomsheet;

import android.view.MotionEvent;

import com.yandex.browser.SlidePanelComponentImpl$OverscrollDetector;
import com.yandex.browser.content.TexturedWebContentsController;
import com.yandex.browser.dfm.SplitInstallManagerWrapper$$ExternalSyntheticLambda1;
import com.yandex.browser.iot.view.IotFragmentUi$$ExternalSyntheticLambda0;
import com.yandex.browser.lib.alice.AliceEnabledStateHolderLambda;
import com.yandex.browser.panels.touch.ScrollGestureInterpreter;
import com.yandex.browser.panels.touch.ScrollGestureInterpreter$GestureTracker;
import com.yandex.browser.panels.touch.TouchObserver;
import com.yandex.browser.tabs.CloseTabParams;
import com.yandex.morda.div2.Div2CardSpec;

import yads.AliceTabComponent;

public final class SwipeDetector implements TouchObserver {
    public final SlidePanelComponentImpl$OverscrollDetector overscrollDetector;
    public final IotFragmentUi$$ExternalSyntheticLambda0 onSwipeDetected;
    public final ScrollGestureInterpreter scrollGestureInterpreter;
    public final AliceEnabledStateHolderLambda isEnabled;
    public final SplitInstallManagerWrapper$$ExternalSyntheticLambda1 swipeAreaHeight;
    /**
     * Set once the callback has fired in the current gesture, so later events in that gesture do
     * not fire it again.
     */
    public boolean swipeDetected;
    /**
     * Whether the current gesture may produce a swipe; recomputed on each down event and possibly
     * switched on by a later move.
     */
    public boolean swipeEnabledForGesture;

    public SwipeDetector(ScrollGestureInterpreter scrollGestureInterpreter, SlidePanelComponentImpl$OverscrollDetector overscrollDetector, IotFragmentUi$$ExternalSyntheticLambda0 onSwipeDetected, SplitInstallManagerWrapper$$ExternalSyntheticLambda1 swipeAreaHeight, AliceEnabledStateHolderLambda isEnabled) {
        this.scrollGestureInterpreter = scrollGestureInterpreter;
        this.overscrollDetector = overscrollDetector;
        this.onSwipeDetected = onSwipeDetected;
        this.swipeAreaHeight = swipeAreaHeight;
        this.isEnabled = isEnabled;
    }

    @Override // com.yandex.browser.panels.touch.TouchObserver
    public final void onTouchEvent(MotionEvent event) {
        // Action 0 is MotionEvent.ACTION_DOWN, which starts a new gesture. For example, with the
        // check enabled and an area height of 200, a touch at y 150 allows swiping, but one at y
        // 250 does not.
        if (event.getAction() == 0) {
            this.swipeDetected = false;
            this.swipeEnabledForGesture = ((Boolean) this.isEnabled.invoke()).booleanValue() && event.getY() <= ((Number) this.swipeAreaHeight.invoke()).floatValue();
            return;
        }
        if (event.getAction() == 2) {
            SlidePanelComponentImpl$OverscrollDetector payloadRetriever = this.overscrollDetector;
            CloseTabParams vinsDirectiveKind = (CloseTabParams) payloadRetriever.vinsDirectiveKind;
            boolean atTop;
            // A present vinsDirectiveKind with negative mSource counts as at the top directly;
            // otherwise the answer comes from the scroll provider reached through logger.
            if (vinsDirectiveKind == null || vinsDirectiveKind.mSource >= 0) {
                Div2CardSpec logger = (Div2CardSpec) payloadRetriever.logger;
                if (logger == null) {
                    atTop = false;
                } else {
                    AliceTabComponent tabComponent = (AliceTabComponent) logger.blockFactory;
                    TexturedWebContentsController webContentsController = (TexturedWebContentsController) tabComponent.webContentsController;
                    // Without a web contents controller the page counts as scrolled to the top.
                    atTop = webContentsController == null || tabComponent.getScrollProvider(webContentsController).mIsOnTop;
                }
            } else {
                atTop = true;
            }
            // Reaching the top mid-gesture enables swiping and returns without consulting the
            // tracker, so detection begins with the next event.
            if (atTop && !this.swipeEnabledForGesture) {
                this.swipeDetected = false;
                this.swipeEnabledForGesture = true;
                return;
            }
        }
        // Other actions, such as up or cancel, also fall through to here, so a swipe can still be
        // reported on the event that ends the gesture.
        if (this.swipeEnabledForGesture && !this.swipeDetected) {
            ScrollGestureInterpreter scrollGestureInterpreter = this.scrollGestureInterpreter;
            ScrollGestureInterpreter$GestureTracker mGestureTracker = scrollGestureInterpreter.mGestureTracker;
            if (mGestureTracker.mVerticalScrollDetected && mGestureTracker.mTotalMove.y < 0.0f) {
                this.swipeDetected = true;
                this.onSwipeDetected.invoke(event);
            }
        }
    }
}
