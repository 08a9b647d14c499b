/*
 * Relays vertical scroll changes from a page's web contents to feedback listeners, passing the
 * current offset and the furthest reachable offset in pixels. The constructor takes the starting
 * scroll state from the page's render coordinates, and each onScrollOffsetChanged call updates
 * mIsOnTop and then fans out to every registered observer. Each observer holds its own list of
 * feedback scroll listeners, and a class id on each listener picks which controller receives the
 * values. The given WebContents must be a WebContentsImpl, because both methods cast it to reach
 * the render coordinates.
 */
package com.yandex.browser.webview;

import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.content.OverscrollDelegateBridge;
import com.yandex.smartcam.feedback.ResultsFeedbackConditionController;
import com.yandex.smartcamera.homework.HomeworkModeFacade;
import com.yandex.smartcamera.homework.WebviewFeedbackScrollListener;
import com.yandex.smartcamera.search2.freeze.homework.HomeworkResultsViewController;
import com.yandex.smartcamera.search2.freeze.search.SearchResultsViewController;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.content.browser.RenderCoordinatesImpl;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.ScrollOffsetClient;
import org.chromium.content_public.browser.WebContents;

import ru.yandex.searchplugin.smartcamera.BroWebViewProvider$BroWebViewWebContentView$$ExternalSyntheticLambda2;

public final class TexturedWebContentsScrollProvider implements ScrollOffsetClient, OverscrollDelegateBridge.Delegate {
    /**
     * True only while the vertical offset is exactly zero; it is set in the constructor and again
     * on every offset change.
     */
    public boolean mIsOnTop;
    public final ObserverList mOnOverScrollListeners = new ObserverList();
    /**
     * Every entry must be the lambda type that onScrollOffsetChanged casts to, or dispatch throws
     * ClassCastException.
     */
    public final ObserverList mOnScrollListeners = new ObserverList();
    public final WebContents mWebContents;

    public TexturedWebContentsScrollProvider(WebContents webContents) {
        this.mWebContents = webContents;
        RenderCoordinatesImpl renderCoordinates = ((WebContentsImpl) webContents).mRenderCoordinates;
        Math.floor((double) renderCoordinates.fromLocalCssToPix(renderCoordinates.mScrollXCss));
        // The integer pixel offset is widened to float for the comparison, so the page counts as
        // on top only at offset 0.
        this.mIsOnTop = renderCoordinates.getScrollYPixInt() == 0.0f;
    }

    @Override
    public final void onScrollOffsetChanged(float scrollX, float scrollY) {
        this.mIsOnTop = scrollY == 0.0f;
        RenderCoordinatesImpl mRenderCoordinates = ((WebContentsImpl) this.mWebContents).mRenderCoordinates;
        // Content height is converted to pixels and rounded up, then the last viewport height is
        // subtracted. For example, a content height of 3000.4 px with an 800 px viewport gives
        // 3001 - 800 = 2201. Content shorter than the viewport gives a negative value.
        int maxScrollY = ((int) Math.ceil((double) mRenderCoordinates.fromLocalCssToPix(mRenderCoordinates.mContentHeightCss))) - mRenderCoordinates.getLastFrameViewportHeightPixInt();
        Iterator it = this.mOnScrollListeners.iterator();
        while (it.hasNext()) {
            BroWebViewProvider$BroWebViewWebContentView$$ExternalSyntheticLambda2 listener =
                    (BroWebViewProvider$BroWebViewWebContentView$$ExternalSyntheticLambda2) it.next();
            // The cast truncates toward zero, so 12.9 becomes 12.
            int scrollYPix = (int) scrollY;
            ArrayList scrollListeners = listener.f$0.scrollListeners;
            // The size is read once, so listeners added during this pass are not called in it.
            int size = scrollListeners.size();
            int index = 0;
            while (index < size) {
                WebviewFeedbackScrollListener scrollListener = (WebviewFeedbackScrollListener) scrollListeners.get(index);
                index++;
                switch (scrollListener.$r8$classId) {
                    case 0: {
                        ResultsFeedbackConditionController feedbackController =
                                ((HomeworkModeFacade) scrollListener.this$0).feedbackController;
                        // Scroll values reach the trigger only while this controller allows
                        // detection; otherwise the call is dropped.
                        if (feedbackController.detectionAllowed) {
                            feedbackController.trigger.onScrollY(scrollYPix, maxScrollY);
                        }
                        break;
                    }
                    case 1: {
                        ((Function2) scrollListener.this$0).invoke(scrollYPix, maxScrollY);
                        break;
                    }
                    case 2: {
                        ResultsFeedbackConditionController resultsFeedbackController =
                                ((HomeworkResultsViewController) scrollListener.this$0).resultsFeedbackController;
                        if (resultsFeedbackController.detectionAllowed) {
                            resultsFeedbackController.trigger.onScrollY(scrollYPix, maxScrollY);
                        }
                        break;
                    }
                    // Any class id other than 0, 1 or 2 is treated as a search-results controller.
                    default: {
                        ResultsFeedbackConditionController resultsFeedbackController =
                                ((SearchResultsViewController) scrollListener.this$0).resultsFeedbackController;
                        if (resultsFeedbackController.detectionAllowed) {
                            resultsFeedbackController.trigger.onScrollY(scrollYPix, maxScrollY);
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    public final void overScrollBy(int i, float f, float f2, int i2) {
        Iterator it = this.mOnOverScrollListeners.iterator();
        if (it.hasNext()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility.iteratorCastError((ObserverList$ObserverListIterator) it);
        }
    }
}
