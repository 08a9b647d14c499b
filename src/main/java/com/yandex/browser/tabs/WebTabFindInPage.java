/*
 * Starts and cancels find-in-page for a tab through its native find helper. Both methods depend on
 * mContentPart, which is assigned from outside once the web contents component is created; until
 * then they return without doing anything.
 */
package com.yandex.browser.tabs;

import J.N;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.yatagan.Lazy;

import org.chromium.chrome.browser.tab.TabWebContentsDelegateAndroid;

import ru.yandex.chromium.kit.FindTabHelperController;

public final class WebTabFindInPage {

    public WebTabFindInPage$ContentPart mContentPart;

    public WebTabFindInPage() { }

    public void findInPage(FindInPage$ResultListener listener,
            String query,
            int direction) {
        if (mContentPart == null) {
            return;
        }

        // One listener receives both the match results and the match rectangles. It is set on the
        // delegate before the native search starts, so results reported through the delegate reach
        // it.
        TabWebContentsDelegateAndroid delegate = (TabWebContentsDelegateAndroid)
                mContentPart.mDelegate;
        delegate.mFindResultListener = listener;
        delegate.mFindMatchRectsListener = listener;

        FindTabHelperController controller =
                ((Lazy<FindTabHelperController>) mContentPart.mFindController).get();
        N.MwO0ixWZ(controller.mFindTabHelperBridge.mNativePointer, query,
                ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(direction),
                ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(2),
                ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(2),
                true);
        N.MEhtN3t2(controller.mFindTabHelperBridge.mNativePointer);
    }

    public void stopFindInPage() {
        if (mContentPart == null) {
            return;
        }

        N.MwMCjn6f(((Lazy<FindTabHelperController>) mContentPart.mFindController).get()
                .mFindTabHelperBridge.mNativePointer, 1);

        // Clearing both listeners detaches the caller, so later results routed through the
        // delegate are no longer passed to it.
        TabWebContentsDelegateAndroid delegate = (TabWebContentsDelegateAndroid)
                mContentPart.mDelegate;
        delegate.mFindResultListener = null;
        delegate.mFindMatchRectsListener = null;
    }
}
