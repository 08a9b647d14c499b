/*
 * Native-facing side of the golden-card hint, reaching the controller through mDelegate.
 * showGoldenCardHint turns a dip rectangle from the page into a window-pixel anchor. It then
 * either moves an existing TextBubble there or builds and shows a new one. The other methods hide
 * the bubble, report whether it is visible, or unhook the delegate when the native side goes away.
 */
package com.yandex.browser.passman.cardman;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.PopupWindow;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.passman.ActivityHolder;
import com.yandex.browser.tabs.ActiveTabProvider;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.utils.DisplayInfo;
import com.yandex.bubbles.PopupBubble$$ExternalSyntheticLambda2;

import java.util.HashSet;

import org.chromium.chrome.browser.util.ChromeAccessibilityUtil;
import org.chromium.components.browser_ui.widget.textbubble.TextBubble;
import org.chromium.components.embedder_support.view.ContentView;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.accessibility.AccessibilityState;
import org.chromium.ui.widget.AnchoredPopupWindow;
import org.chromium.ui.widget.RectProvider;

public final class GoldenCardHintControllerBridge {

    /**
     * Set by the controller; null before that and after onDestroyed, when every method returns
     * false or does nothing.
     */
    public ActivityHolder mDelegate;

    public static GoldenCardHintControllerBridge create() {
        return new GoldenCardHintControllerBridge();
    }

    public final void hideGoldenCardHint() {
        ActivityHolder activityHolder = mDelegate;
        if (activityHolder != null) {
            ((GoldenCardHintController) activityHolder.mActivityClass).hideBubble();
        }
    }

    public final boolean isGoldenCardHintShowing() {
        ActivityHolder activityHolder = mDelegate;
        if (activityHolder == null) {
            return false;
        }
        GoldenCardHintController goldenCardHintController = (GoldenCardHintController) activityHolder.mActivityClass;
        CacheRequestsQueue cacheRequestsQueue = goldenCardHintController.mEducationBubble;
        // True only when a queue exists, it holds a TextBubble and that bubble's popup window is
        // currently showing.
        return (cacheRequestsQueue == null || ((TextBubble) cacheRequestsQueue.mCallback) == null || !((TextBubble) cacheRequestsQueue.mCallback).mPopupWindow.mPopupWindow.isShowing()) ? false : true;
    }

    public final void onDestroyed() {
        ActivityHolder activityHolder = mDelegate;
        if (activityHolder != null) {
            ((GoldenCardHintController) activityHolder.mActivityClass).hideBubble();
            // Dropping the delegate after hiding makes any later call on this bridge a no-op.
            mDelegate = null;
        }
    }

    public final boolean showGoldenCardHint(int x, int y, int width, int height) {
        ActivityHolder activityHolder = mDelegate;
        if (activityHolder == null) {
            return false;
        }
        // Width and height become right and bottom edges: x 10, y 20, width 100, height 50 give
        // the rectangle (10, 20, 110, 70).
        Rect rect = new Rect(x, y, width + x, height + y);
        GoldenCardHintController goldenCardHintController = (GoldenCardHintController) activityHolder.mActivityClass;
        WebContents activeWebContents = ((ActiveWebContents) goldenCardHintController.mActiveWebContents.get()).getActiveWebContents();
        if (activeWebContents == null) {
            return false;
        }
        int width2 = activeWebContents.getWidth();
        int height2 = activeWebContents.getHeight();
        // Bounds are checked on the unconverted input rectangle against the WebContents size; any
        // edge outside that area rejects the hint.
        if (rect.left < 0 || rect.top < 0 || rect.right > width2 || rect.bottom > height2) {
            return false;
        }
        ChromiumTab currentTab = ((ActiveTabProvider) goldenCardHintController.mActiveTabProvider.get()).getCurrentTab();
        if (currentTab == null) {
            return false;
        }
        // Convert the dip rectangle to pixels in window coordinates.
        DisplayMetrics metrics = ((DisplayInfo) goldenCardHintController.mDisplayInfo.get()).getDisplayMetrics();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so each edge is scaled by density and truncated:
        // density 2 turns (10, 20, 110, 70) into (20, 40, 220, 140).
        Rect rect2 = new Rect((int) TypedValue.applyDimension(1, (float)rect.left, metrics), (int) TypedValue.applyDimension(1, (float)rect.top, metrics), (int) TypedValue.applyDimension(1, (float)rect.right, metrics), (int) TypedValue.applyDimension(1, (float)rect.bottom, metrics));
        View contentView = currentTab.getContentView();
        int[] loc = new int[2];
        // The content view's window position is added to every edge, so the anchor is in window
        // coordinates.
        contentView.getLocationInWindow(loc);
        rect2.left += loc[0];
        rect2.top += loc[1];
        rect2.right += loc[0];
        rect2.bottom += loc[1];
        // The queue is built once and keeps the activity in mRequests as the bubble context;
        // mCurrentRequest later holds the anchor and mCallback the TextBubble.
        if (goldenCardHintController.mEducationBubble == null) {
            BaseBrowserActivity baseBrowserActivity = goldenCardHintController.mContext;
            CacheRequestsQueue cacheRequestsQueue = new CacheRequestsQueue();
            cacheRequestsQueue.mRequests = baseBrowserActivity;
            goldenCardHintController.mEducationBubble = cacheRequestsQueue;
        }
        CacheRequestsQueue cacheRequestsQueue2 = goldenCardHintController.mEducationBubble;
        RectProvider rectProvider = (RectProvider)cacheRequestsQueue2.mCurrentRequest;
        // With an existing anchor the bubble is only moved: the rectangle is updated in place and
        // the popup is laid out again.
        if (rectProvider != null) {
            rectProvider.mRect.set(rect2);
            AnchoredPopupWindow anchoredPopupWindow = rectProvider.mObserver;
            if (anchoredPopupWindow != null) {
                anchoredPopupWindow.updatePopupLayout();
                return true;
            }
        } else {
            // First show: build the anchor and TextBubble, let touches and outside touches dismiss
            // it, and listen for dismissal.
            cacheRequestsQueue2.mCurrentRequest = new RectProvider(rect2);
            ChromeAccessibilityUtil.get();
            boolean accessibilityEnabled = AccessibilityState.isAccessibilityEnabled();
            TextBubble textBubble = new TextBubble((Context)cacheRequestsQueue2.mRequests, (ContentView)contentView, (RectProvider)cacheRequestsQueue2.mCurrentRequest, accessibilityEnabled);
            cacheRequestsQueue2.mCallback = textBubble;
            textBubble.mPopupWindow.mDismissOnTouchInteraction = true;
            ((TextBubble)cacheRequestsQueue2.mCallback).mPopupWindow.mPopupWindow.setOutsideTouchable(true);
            ((TextBubble)cacheRequestsQueue2.mCallback).mPopupWindow.mDismissListeners.addObserver(new PopupBubble$$ExternalSyntheticLambda2(cacheRequestsQueue2, 2));
            TextBubble textBubble2 = (TextBubble)cacheRequestsQueue2.mCallback;
            AnchoredPopupWindow anchoredPopupWindow2 = textBubble2.mPopupWindow;
            PopupWindow popupWindow = anchoredPopupWindow2.mPopupWindow;
            // The popup is checked again after show; only one that really appeared is added to the
            // global bubble set, updating the count and start time.
            if (!popupWindow.isShowing()) {
                anchoredPopupWindow2.show();
                if (popupWindow.isShowing()) {
                    HashSet bubbles = TextBubble.sBubbles;
                    bubbles.add(textBubble2);
                    TextBubble.sCountSupplier.set(bubbles.size());
                    textBubble2.mBubbleShowStartTime = System.currentTimeMillis();
                    return true;
                }
            }
        }
        // Every path past the delegate, bounds and tab checks returns true, whether or not the
        // popup ended up showing.
        return true;
    }
}
