/*
 * Per-WebContents state stored as UserData. fromWebContents calls getOrSetUserData with INSTANCE
 * as the factory, so the observer in $1, the delegate in $2 and the render-process handling all
 * share one instance per WebContents. The first lookup for a WebContents creates that instance.
 */
package com.yandex.browser.content;

import com.yandex.browser.di.LibBroAppModule$Companion$$ExternalSyntheticLambda0;

import org.chromium.base.UserData;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.ScrollOffsetClient;
import org.chromium.content_public.browser.WebContents;

public final class TexturedWebContentsController$MutableState implements UserData {
    public OverscrollDelegateBridge.Delegate mOverScrollClient;
    public boolean mIsInVisualLoading;
    /**
     * Starts at 1.0 so that $2.loadingStateChanged emits no completion before any progress has
     * been reported.
     */
    public float mLastKnownProgress = 1.0f;
    /**
     * Set by $1 when the primary main frame's render process dies while the contents are hidden or
     * the activity is in state 4, 5 or 6.
     */
    public boolean mNeedsReload;
    public final WebContentsImpl mWebContents;
    public ScrollOffsetClient mScrollOffsetClient;

    /**
     * The factory passed to getOrSetUserData, used only when no state is attached yet.
     */
    public static final LibBroAppModule$Companion$$ExternalSyntheticLambda0 INSTANCE = new LibBroAppModule$Companion$$ExternalSyntheticLambda0(1);

    public TexturedWebContentsController$MutableState(WebContentsImpl webContentsImpl) {
        this.mWebContents = webContentsImpl;
    }

    public static TexturedWebContentsController$MutableState fromWebContents(WebContents webContents) {
        return (TexturedWebContentsController$MutableState) webContents.getOrSetUserData(TexturedWebContentsController$MutableState.class, INSTANCE);
    }
}
