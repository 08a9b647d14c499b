/*
 * Hosts a separate web page for the inside panel. The constructor builds a WebContents and its
 * ContentView, and attaches a long-tap selection callback, a NavigationWaiter, a
 * WebContentsDelegate and a navigation interceptor. It hands these to an InsideContentBridge and
 * then starts loading the URL. New-window and intercepted navigations go out through mDelegate.
 * Its clock field is cast to the owning InsideContentController, which decides whether this
 * content is the active one before the InsideView is touched or anything is logged.
 * manageContentFocus moves focus between this ContentView and the active non-incognito tab,
 * keeping the selection on whichever side loses focus.
 */
package com.yandex.browser.inside.content;

import J.N;

import android.view.View;

import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.inside.controller.InsideController;
import com.yandex.browser.inside.view.InsideView;
import com.yandex.browser.lib.tab.TabSyncNewTabInfo;
import com.yandex.browser.longtap.LongTapActionModeCallback;
import com.yandex.browser.longtap.LongTapActionModeDelegate;
import com.yandex.browser.longtap.LongTapSearchConfig;
import com.yandex.browser.longtap.LongTapSearchModeResolver;
import com.yandex.browser.newfavorites.NavigationWaiter;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.WebPageContextMenuController;
import com.yandex.browser.tabs.navigation.ExternalNavigationParams;
import com.yandex.browser.tabs.navigation.OverrideResult;
import com.yandex.yatagan.Optional;

import org.chromium.base.RequiredCallback;
import org.chromium.chrome.browser.content.WebContentsFactory;
import org.chromium.components.embedder_support.delegate.WebContentsDelegateAndroid;
import org.chromium.components.embedder_support.view.ContentView;
import org.chromium.components.navigation_interception.InterceptNavigationDelegate;
import org.chromium.content.browser.selection.LGEmailActionModeWorkaroundImpl;
import org.chromium.content.browser.selection.SelectionPopupControllerImpl;
import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.ViewAndroidDelegate;
import org.chromium.url.GURL;

import ru.speechkit.ws.client.StatusLine;

public final class InsideContent {

    public final WebContents mWebContents;
    public final InsideContentDependenciesHolder mDependencies;
    public final DataUsageStorage mDelegate;
    public final String mUrl;
    public final InsideInterceptNavigationDelegate mInterceptNavigationDelegate;
    public final InsideWebContentsDelegateAndroid mWebContentsDelegate;
    public final ContentView mContentView;
    public WebPageContextMenuController mContextMenuController;
    /**
     * Set to null by InsideContentController once the content is released, so any later use of it
     * on this content throws NullPointerException.
     */
    public InsideContentBridge mInsideContentBridge;
    /**
     * Still 0 when the constructor passes them to setSize and the native bridge, because nothing
     * in the constructor assigns them first.
     */
    public int mWidth;
    public int mHeight;
    /**
     * hideContent reads this to skip the visibility update when the content is already hidden, and
     * clears it after hiding.
     */
    public boolean mIsVisible;
    /**
     * Updated by navigationStateChanged even when this content is not the active one.
     */
    public boolean mLoadingState;
    public int mLoadingProgress;
    public final NavigationWaiter mContentsObserver;

    public InsideContent(
            InsideContentDependenciesHolder dependencies,
            DataUsageStorage client,
            String url
    ) {
        mDependencies = dependencies;
        mDelegate = client;
        mUrl = url;
        mWebContents = WebContentsFactory.createDedicatedWebContents(url, false, true, false);
        mWebContents.setForceEnableZoomOverride();
        mContentView = new ContentView(dependencies.activity, mWebContents);
        mWebContents.setDelegates("25.127", new ViewAndroidDelegate(mContentView), mContentView,
                dependencies.windowAndroid, WebContents.createDefaultInternalsHolder());
        // Fetches the selection controller, or creates it through the given factory if the
        // contents has none yet, so the cast and the callback swap below always have an instance.
        SelectionPopupControllerImpl selectionPopupControllerImpl = (SelectionPopupControllerImpl)
                mWebContents.getOrSetUserData(SelectionPopupControllerImpl.class,
                        LGEmailActionModeWorkaroundImpl.INSTANCE);
        // Replaces the controller's action-mode callback so that text selection in this page uses
        // the long-tap menu. The InsideContentLazy gets both this content and the controller.
        selectionPopupControllerImpl.mCallback =
                new LongTapActionModeCallback(
                        Optional.Empty,
                        selectionPopupControllerImpl,
                        new TabSyncNewTabInfo(
                                dependencies.activity,
                                new LongTapSearchConfig(
                                        dependencies.activity,
                                        dependencies.searchEnginesManagerWrapper,
                                        Optional.Empty
                                )
                        ),
                        new LongTapSearchModeResolver(),
                        Optional.Empty,
                        new Optional<>(new InsideContentLazy(0, this,
                                selectionPopupControllerImpl)),
                        new LongTapActionModeDelegate()
                );
        // InsideContentController detaches this observer with observe(null) when it releases the
        // content.
        mContentsObserver = new NavigationWaiter(this, mWebContents, 6);
        mWebContentsDelegate = new InsideWebContentsDelegateAndroid(this);
        mInterceptNavigationDelegate = new InsideInterceptNavigationDelegate(this);
        // The bridge takes both delegates, which is why they are built on the two lines above.
        mInsideContentBridge = new InsideContentBridge(
                this,
                mWebContents,
                mWebContentsDelegate,
                mInterceptNavigationDelegate,
                new Storage(this, 11));
        mWebContents.setSize(mWidth, mHeight);
        // Passes the current size to the native bridge.
        N.M2JP$tbk(
                mInsideContentBridge.mNativeInsideContentBridge,
                mInsideContentBridge,
                mWidth,
                mHeight
        );
        // Loading starts during construction, so every InsideContent fetches its URL as soon as it
        // is built, while mIsVisible is still false.
        mWebContents.getNavigationController$1().loadUrl(new LoadUrlParams(url, 0));
        mIsVisible = false;
    }

    /**
     * Returns early while activator.isActive() is true, or when the ContentView's focus already
     * matches the request (for example, focused true and hasFocus true). With focused true, the
     * active tab's selection is kept through its coming focus loss and this view takes focus; with
     * false, this page's selection is kept and the tab's view takes focus. Nothing happens when
     * there is no active non-incognito tab, and a focus request also does nothing when that tab
     * has no WebContents.
     */
    public final void manageContentFocus(boolean focused) {
        if (mDependencies.activator.isActive() || mContentView.hasFocus() == focused) {
            return;
        }
        BaseTabController baseTabController =
                (BaseTabController) mDependencies.activeTab.getNotIncognitoValue();
        final ChromiumTab chromiumTab =
                baseTabController == null ? null : baseTabController.getChromiumTab();
        if (chromiumTab != null) {
            if (focused) {
                WebContents webContents = chromiumTab.getWebContents();
                if (webContents != null) {
                    ((SelectionPopupControllerImpl)
                            webContents.getOrSetUserData(SelectionPopupControllerImpl.class,
                                    LGEmailActionModeWorkaroundImpl.INSTANCE)).mPreserveSelectionOnNextLossOfFocus =
                            true;
                    mContentView.requestFocus();
                    return;
                }
                return;
            }
            // Set before moving focus so that the selection in this page survives the focus loss
            // that follows.
            SelectionPopupControllerImpl.fromWebContents(mWebContents).mPreserveSelectionOnNextLossOfFocus = true;
            View tabView = chromiumTab.getView();
            if (tabView != null) {
                tabView.requestFocus();
            }
        }
    }

    /**
     * Offers every navigation in this page to the external-app handler before the page may
     * continue.
     */
    public static final class InsideInterceptNavigationDelegate
            extends InterceptNavigationDelegate {

        private final InsideContent content;

        public InsideInterceptNavigationDelegate(InsideContent content) {
            this.content = content;
        }

        /**
         * Calls the callback exactly once on every path. It passes FALSE when
         * externalAppController does not override the navigation, so the page goes on loading, and
         * TRUE otherwise. With clobberTabParams, that URL and referrer open in a new tab in the
         * active tab group. Without them, the only extra step is logging that the inside client
         * disappeared with reason "intent", and only when this content is the controller's active
         * one.
         */
        @Override

        public void shouldIgnoreNavigation(
                NavigationHandle handle,
                GURL url,
                boolean backForward,
                RequiredCallback callback
        ) {
            String spec = url.getSpec();
            boolean isPost = handle.mIsPost;
            String referrerSpec = handle.mReferrerUrl.getValidSpecOrEmpty();
            int referrerPolicy = handle.mReferrerPolicy;
            boolean requiresUserGesture = handle.mHasUserGesture;
            int pageTransition = handle.mPageTransition;
            InsideContentDependenciesHolder dependenciesHolder =
                    content.mDependencies;
            // The tab id in the params is null when there is no active tab or the tab has no
            // persistent info.
            BaseTabController baseTabController =
                    (BaseTabController) dependenciesHolder.activeTab.getNotIncognitoValue();
            ChromiumTab chromiumTab =
                    baseTabController == null ? null : baseTabController.getChromiumTab();
            OverrideResult override =
                    dependenciesHolder.externalAppController.tryOverrideNavigation(
                            dependenciesHolder.activity, dependenciesHolder.intentHandler,
                            new ExternalNavigationParams(
                                    spec,
                                    isPost,
                                    referrerSpec,
                                    referrerPolicy,
                                    chromiumTab == null ? null : chromiumTab.mPersistentTabInfo == null ? null : chromiumTab.mPersistentTabInfo.id,
                                    null,
                                    false,
                                    requiresUserGesture,
                                    null,
                                    false,
                                    pageTransition
                            )
                    );
            if (!override.isOverridden) {
                callback.onResult(Boolean.FALSE);
                return;
            }
            LoadUrlParams clobberTabParams = override.clobberTabParams;
            DataUsageStorage tmpSurfaceView = content.mDelegate;
            if (clobberTabParams != null) {
                tmpSurfaceView.onCreateNewTab(
                        content,
                        clobberTabParams.mUrl,
                        clobberTabParams.mReferrer,
                        true,
                        content.mDependencies.activeTabGroupId.getValue()
                );
                callback.onResult(Boolean.TRUE);
            } else {
                // The delegate's clock field is cast to the controller that decides whether this
                // content is currently shown.
                InsideContentController controller =
                        (InsideContentController) tmpSurfaceView.clock;
                if (controller.isContentActive(content)) {
                    InsideController insideController =
                            (InsideController) controller.mInsideController.get();
                    insideController.logOnInsideClientDisappear(
                            insideController.mActiveTab, "intent"
                    );
                }
                callback.onResult(Boolean.TRUE);
            }
        }
    }

    /**
     * Tracks fullscreen state and sends new-window requests and loading changes from this page to
     * the inside panel.
     */
    public static final class InsideWebContentsDelegateAndroid extends WebContentsDelegateAndroid {

        public boolean mIsFullscreen;
        private final InsideContent content;

        public InsideWebContentsDelegateAndroid(
                InsideContent insideContent
        ) {
            content = insideContent;
        }

        @Override
        public boolean isFullscreenForTabOrPending() {
            return mIsFullscreen;
        }

        /**
         * Opens the requested URL as a regular tab instead of a new WebContents. The StatusLine
         * carries this page's last committed URL, or an empty spec when there is none. Returning
         * false tells Chromium not to create the new contents here.
         */
        @Override
        public boolean shouldCreateWebContents(GURL url) {
            InsideContent insideContent = content;
            GURL lastCommittedUrl = insideContent.mWebContents.getLastCommittedUrl();
            insideContent.mDelegate.onCreateNewTab(
                    insideContent,
                    url.getValidSpecOrEmpty(),
                    new StatusLine(
                            lastCommittedUrl != null ? lastCommittedUrl.getSpec() : "", 0, 5),
                    true,
                    insideContent.mDependencies.activeTabGroupId.getValue()
            );
            return false;
        }

        /**
         * Every argument is ignored; the call only sets the flag that isFullscreenForTabOrPending
         * reports.
         */
        @Override
        public void enterFullscreenModeForTab(
                long frameId,
                boolean prefersNavigationBar,
                boolean prefersStatusBar,
                long displayId,
                long platformOverlaysRequester,
                boolean isSameDocument,
                boolean itIsBrowserInitiated
        ) {
            mIsFullscreen = true;
        }

        @Override
        public void exitFullscreenModeForTab() {
            mIsFullscreen = false;
        }

        /**
         * Acts only when flags equals 4. It stores isLoading in mLoadingState and, only if this
         * content is the controller's active one, shows or hides the InsideView progress bar and
         * asks the view to redraw.
         */
        @Override
        public void navigationStateChanged(int flags) {
            if (flags == 4) {
                InsideContent insideContent = content;
                boolean isLoading = insideContent.mWebContents.isLoading();
                insideContent.mLoadingState = isLoading;
                InsideContentController controller =
                        (InsideContentController) insideContent.mDelegate.clock;
                if (controller.isContentActive(insideContent)) {
                    InsideView surfaceView = (InsideView) controller.mInsideView.get();
                    surfaceView.mShowProgressBar = isLoading;
                    surfaceView.requestUpdate();
                }
            }
        }
    }
}
