/*
 * Observes one WebContents and forwards its load, navigation, paint and render-process events to a
 * TexturedWebContentsDelegate, usually turning GURLs into spec strings. A flag is set when a
 * cross-document primary-main-frame navigation starts and cleared when a primary-main-frame
 * navigation finishes; while it is set, load failures are not passed on. After a committed
 * cross-document navigation, the background color, overscroll bridge and input timing are applied
 * again to the observed contents. Load progress and the reload-after-crash flag live in the
 * MutableState user data attached to the WebContents, and the dark-theme listener is removed when
 * the contents are destroyed.
 */
package com.yandex.browser.content;

import J.N;

import android.app.Activity;

import com.yandex.browser.menu.theme.ThemeChangeListener;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.utils.WebContentsShowObserver;

import org.chromium.base.ApplicationStatus;
import org.chromium.content_public.browser.GlobalRenderFrameHostId;
import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.content_public.browser.Page;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.WindowAndroid;
import org.chromium.url.GURL;

public final class TexturedWebContentsController$1 extends WebContentsShowObserver {
    public final TexturedWebContentsDelegate delegate;
    public final int backgroundColor;
    public final WindowAndroid windowAndroid;
    public final WebContents webContents;
    public final DarkTheme darkTheme;
    public final ThemeChangeListener darkThemeObserver;
    /**
     * True from the start of a cross-document primary-main-frame navigation until any
     * primary-main-frame navigation finishes; didFailLoad reads it.
     */
    public boolean mIsNavigationInProgress = false;

    public TexturedWebContentsController$1(final WebContents observedWebContents, final TexturedWebContentsDelegate delegate, final int backgroundColor, final WindowAndroid windowAndroid, final WebContents webContents, final DarkTheme darkTheme, final ThemeChangeListener darkThemeObserver) {
        super(observedWebContents);
        this.delegate = delegate;
        this.backgroundColor = backgroundColor;
        this.windowAndroid = windowAndroid;
        this.webContents = webContents;
        this.darkTheme = darkTheme;
        this.darkThemeObserver = darkThemeObserver;
    }

    @Override
    public final void didFailLoad(boolean isInPrimaryMainFrame, int errorCode, GURL url, int frameLifecycleState) {
        // Failures that arrive while a navigation is pending are dropped, because
        // didFinishNavigationInPrimaryMainFrame reports that navigation's outcome with its own
        // error code.
        if (!mIsNavigationInProgress) {
            this.delegate.onLoadFailed(errorCode, url.getSpec(), isInPrimaryMainFrame);
        }
    }

    @Override
    public final void didFinishLoadInPrimaryMainFrame(Page page, GlobalRenderFrameHostId globalRenderFrameHostId,
                                                      GURL url, boolean isKnownValid, int frameLifecycleState) {
        this.delegate.onDidFinishPageLoad();
    }

    @Override
    public final void didFinishNavigationInPrimaryMainFrame(NavigationHandle navigationHandle) {
        if (navigationHandle.mIsInPrimaryMainFrame) {
            mIsNavigationInProgress = false;

            TexturedWebContentsDelegate texturedWebContentsDelegate = this.delegate;
            if (navigationHandle.mHasCommitted) {
                // Only the low byte of the transition is compared, so 0x2000008 masks to 8 and
                // counts as a history item, while 0x2000001 masks to 1 and does not.
                boolean isHistoryItem = (navigationHandle.mPageTransition & 255) == 8;
                texturedWebContentsDelegate.doUpdateVisitedHistory(navigationHandle.mUrl.mSpec, isHistoryItem);
            }
            // Both delegate overloads can run: the code, status and URL overload for every
            // primary-frame finish, and the handle overload only for cross-document navigations.
            texturedWebContentsDelegate.onMainFrameNavigationFinish(navigationHandle.mErrorCode, navigationHandle.mHttpStatusCode, navigationHandle.mUrl.getSpec());
            if (!navigationHandle.mIsSameDocument) {
                texturedWebContentsDelegate.onMainFrameNavigationFinish(navigationHandle);
            }
            // These are the observed contents from the superclass; initWebContents passes the same
            // object as the webContents field.
            WebContents webContents = this.mWebContents;
            int backgroundColor = this.backgroundColor;
            // Same-document and uncommitted navigations skip this block, so the background,
            // overscroll bridge and input data are set up only for a newly committed document.
            if (!navigationHandle.mIsSameDocument && navigationHandle.mHasCommitted) {
                N.Mph_8WjO(webContents, backgroundColor);

                TexturedWebContentsController$MutableState state = TexturedWebContentsController$MutableState.fromWebContents(webContents);
                new OverscrollDelegateBridge(this.windowAndroid.mDisplayAndroid, webContents, new OverScrollClientForwarder(state));

                // An input start of zero or less is not forwarded.
                if (navigationHandle.mInputStart > 0) {
                    N.MqCGNA15(webContents, navigationHandle.mInputStart);
                }

                N.Mr6GDl5k(webContents, navigationHandle.mInputEnvironment.serialize());
            }
        }
    }

    @Override
    public final void didFirstVisuallyNonEmptyPaint() {
        this.delegate.onFirstVisuallyNonEmptyPaint();
    }

    @Override
    public final void didStartLoading(GURL url) {
        this.delegate.onStartLoading(url.getSpec());
    }

    @Override
    public final void didStartNavigationInPrimaryMainFrame(NavigationHandle navigationHandle) {
        boolean isInPrimaryFrame = navigationHandle.mIsInPrimaryMainFrame;
        if (isInPrimaryFrame && !navigationHandle.mIsSameDocument) {
            mIsNavigationInProgress = true;
            this.delegate.onMainFrameNavigationStart(navigationHandle.mUrl.getSpec());
        }
        this.delegate.onMainFrameNavigationStart(navigationHandle);
    }

    @Override
    public final void didStopLoading(GURL url, boolean success) {
        this.delegate.onStopLoading(url.getSpec(), success);
    }

    @Override
    public final void didSwapFirstFrame(long transitionStartTimeMs) {
        this.delegate.onSwapFirstFrame(transitionStartTimeMs);
    }

    @Override
    public final void documentOnLoadCompletedInPrimaryMainFrame() {
        this.delegate.onDocumentOnLoadCompletedInPrimaryMainFrame();
    }

    @Override
    public final void loadProgressChanged(float progress) {
        TexturedWebContentsController$MutableState state = TexturedWebContentsController$MutableState.fromWebContents(webContents);
        state.mLastKnownProgress = progress;
        boolean isLoading = true;
        // The reported value is forced to 1.0 only when the state is not in visual loading and
        // progress is more than about 0.1. For example, 0.5 with no visual loading gives 0.5 - 0.1
        // = 0.4 > 1e-6, so 1.0 is reported. An input of 0.1 gives 0 <= 1e-6, so 0.1 is passed
        // through.
        if (state.mIsInVisualLoading || progress - 0.1f <= 1.0E-6f) {
            isLoading = false;
        }
        if (isLoading) {
            progress = 1.0f;
        }
        this.delegate.loadProgressChanged(progress);
    }

    @Override
    public final void onShown() {
    }

    @Override
    public final void primaryMainFrameRenderProcessGone(int terminationStatus) {
        WebContents webContents = this.mWebContents;
        WindowAndroid windowAndroid = webContents.getTopLevelNativeWindow();
        // Without a top-level window, nothing is flagged and the delegate is not notified.
        if (windowAndroid == null) {
            return;
        }
        int stateForActivity = ApplicationStatus.getStateForActivity((Activity) windowAndroid.getActivity().get());
        // The contents are marked for reload when they crashed while not shown, or while their
        // activity is in state 4, 5 or 6. The delegate is notified whether or not the flag is set.
        if (!webContents.isShown() || stateForActivity == 4 || stateForActivity == 5 || stateForActivity == 6) {
            ((TexturedWebContentsController$MutableState) webContents.getOrSetUserData(TexturedWebContentsController$MutableState.class, TexturedWebContentsController$MutableState.INSTANCE)).mNeedsReload = true;
        }
        this.delegate.onRenderProcessGone();
    }

    @Override
    public final void webContentsDestroyed() {
        // Removes the ThemeChangeListener that initWebContents registered, so theme changes no
        // longer reach contents that are gone.
        this.darkTheme.removeObserver(this.darkThemeObserver);
    }
}
