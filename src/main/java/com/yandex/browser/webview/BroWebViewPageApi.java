/*
 * Wraps a WebContents as a page object with its own view, page client and font-size handling. The
 * constructor builds a BroSearchTexturedWebContentsDelegate from the config and factory fields,
 * then hands it, the render view holder and the other inputs to mWebContentsSafeWrapper, which
 * holds the controller, pending request and destroyed flag. Work on the page (clearing history,
 * adding a JavaScript interface, font scale changes) is passed as a task to runOrPostpone on that
 * wrapper. Page client setup takes two steps: callers fill the client from getPageClient, then
 * applyPageClient copies it into mPageClientWrapper, which the delegate already holds.
 */
package com.yandex.browser.webview;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.camera.core.internal.CameraUseCaseAdapter$$ExternalSyntheticLambda1;
import androidx.camera.video.Recorder$$ExternalSyntheticLambda2;

import com.google.crypto.tink.subtle.PrfHmacJce;
import com.google.mlkit.common.internal.MergedHelpers;
import com.yandex.browser.content.SimpleRenderViewHolder;
import com.yandex.browser.content.TexturedRenderView;
import com.yandex.browser.content.TexturedWebContentsController;
import com.yandex.browser.content.TexturedWebContentsControllerFactory;
import com.yandex.browser.content.TexturedWebContentsCreateParams;
import com.yandex.browser.fontsize.FontSizePrefsWrapper;
import com.yandex.browser.lib.tab.TabSyncNewTabInfo;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.browser.tabs.components.tab.UserAgentOverrideManagerImpl$InfoFactory;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;

import org.chromium.components.browser_ui.accessibility.yandex.YandexFontSizePrefs;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.permissions.AndroidPermissionDelegate;

import ru.yandex.searchplugin.webview.NewTabLoadUriParamsMutator;

import yads.AliceTabComponent;
import com.yandex.webview.wrapper.core.WebViewPageApi$UrlLoadingDelegate;
import org.chromium.components.browser_ui.accessibility.yandex.YandexFontSizePrefs$FontSizePrefsObserver;

public final class BroWebViewPageApi
{
    /**
     * Created before the delegate and passed into it, so fields set later by applyPageClient reach
     * the delegate through this same instance.
     */
    @NonNull
    public final WebViewPageClientWrapper mPageClientWrapper;
    /**
     * Its constructor registers a loading listener at once, so destroy must run to remove it.
     */
    public final FontSizeObserver mFontSizeObserver;
    /**
     * Its controller, pendingRequest, destroyed flag and render view holder are read directly by
     * asView and destroy.
     */
    public final AliceTabComponent mWebContentsSafeWrapper;

    public BroWebViewPageApi(@NonNull final Context context, @NonNull final WebContents webContents,
            @NonNull final PrfHmacJce webContentsJavascriptInterface,
            @NonNull final TabSyncNewTabInfo tabSyncNewTabInfo,
            @NonNull final SimpleRenderViewHolder renderViewHolder,
            @NonNull final AndroidPermissionDelegate permissionDelegate, @NonNull final DarkTheme darkTheme,
            @NonNull final Optional authenticationCallbackHandlerFactory,
            @NonNull final BroSearchTexturedWebContentsDelegateFactory webContentsDelegateFactory,
            @NonNull final MergedHelpers pageClientFactory, @NonNull final WebViewConfig webViewConfig, int rendererId,
            @NonNull final FontSizePrefsWrapper fontSizePrefsWrapper, @NonNull final UserAgentOverrideManagerImpl$InfoFactory yandexMetrica,
            @NonNull final ActivityCallbackDispatcher activityCallbackDispatcher,
            @NonNull final Optional minTextLayoutSizePrefHandlerOptional,
            @NonNull final Optional<NewTabLoadUriParamsMutator> newTabUriMutator,
            @NonNull final BrowserLoadingController browserLoadingController)
    {
        // Must exist before mWebContentsSafeWrapper is built, because the delegate takes this
        // instance as an argument.
        mPageClientWrapper = new WebViewPageClientWrapper();

        // Only the incognito flag comes from the config; the first argument is null and the other
        // three flags are false.
        final TexturedWebContentsCreateParams texturedWebContentsParams =
            new TexturedWebContentsCreateParams(null,
                false, webViewConfig.isIncognito,
                false, false);

        // An empty newTabUriMutator falls back to NewTabLoadUriParamsMutator.AS_IS, and the menu
        // controller factory is wrapped in an Optional only when contextMenuConfig is non-null,
        // otherwise Optional.Empty is passed.
        mWebContentsSafeWrapper = new AliceTabComponent(context, webContents, webContentsJavascriptInterface,
            tabSyncNewTabInfo, renderViewHolder, authenticationCallbackHandlerFactory, permissionDelegate, darkTheme,
            new BroSearchTexturedWebContentsDelegate(
                new ReportEventBuilder(
                webContentsDelegateFactory.mTabPageFacade, webContentsDelegateFactory.mWebTabControllerFactory,
                ((newTabUriMutator.value != null) ? newTabUriMutator.value :
                    NewTabLoadUriParamsMutator.AS_IS)),
                pageClientFactory,
                webContentsDelegateFactory.mFullscreenController, webContentsDelegateFactory.mJsApiAccessibility,
                (webViewConfig.contextMenuConfig != null) ? new Optional(
                webContentsDelegateFactory.mMenuControllerFactory) : Optional.Empty,
                webViewConfig.contextMenuConfig,
                mPageClientWrapper,
                webViewConfig.shouldInitializeAutofill, webViewConfig.receiveHttpErrors),
            texturedWebContentsParams, webViewConfig.uaOverride,
            yandexMetrica, rendererId,
            webViewConfig.parentWebContents, webViewConfig.urlOpenedTypeTag, activityCallbackDispatcher,
            minTextLayoutSizePrefHandlerOptional);
        // Built last because it needs the finished wrapper to post font scale tasks to.
        mFontSizeObserver = new FontSizeObserver(browserLoadingController, activityCallbackDispatcher,
            mWebContentsSafeWrapper, fontSizePrefsWrapper);
    }

    public final void tryClearHistory()
    {
        mWebContentsSafeWrapper.runOrPostpone(new ClearHistoryTask(mWebContentsSafeWrapper, 0));
    }

    public final void addJavascriptInterface(final Object page, final String key)
    {
        // The page object and key are captured unchanged in the task; nothing here checks them for
        // null.
        mWebContentsSafeWrapper.runOrPostpone(new CameraUseCaseAdapter$$ExternalSyntheticLambda1(17, page, key));
    }

    /**
     * Until applyPageClient runs, every call returns the same pending client, so listeners added
     * across several calls gather in one client.
     */
    public final WebViewPageClient getPageClient()
    {
        // The page client is created lazily with empty listener lists
        if (mPageClientWrapper.pendingPageClient == null)
        {
            final WebViewPageClient pageClient = new WebViewPageClient();
            pageClient.urlChangeListeners = new ArrayList<>();
            pageClient.errorListeners = new ArrayList<>();
            pageClient.loadProgressListeners = new ArrayList<>();
            pageClient.firstPaintListeners = new ArrayList<>();
            pageClient.renderProcessGoneListeners = new ArrayList<>();
            pageClient.documentLoadedListeners = new ArrayList<>();
            mPageClientWrapper.pendingPageClient = pageClient;
        }
        return (WebViewPageClient) mPageClientWrapper.pendingPageClient;
    }

    /**
     * Listener lists are replaced, not merged: a client applied after an earlier one discards the
     * earlier lists. Without a pending client nothing is copied and the current values stay.
     */
    public final void applyPageClient()
    {
        final WebViewPageClient pageClient = (WebViewPageClient) mPageClientWrapper.pendingPageClient;
        if (pageClient != null)
        {
            // getPageClient() does not set the two delegates, so they are copied even if
            // still null.
            mPageClientWrapper.urlLoadingDelegate = (WebViewPageApi$UrlLoadingDelegate) pageClient.urlLoadingDelegate;
            // The same list objects are assigned, so adding to a list of the applied client after
            // this point also changes what the wrapper sees.
            mPageClientWrapper.urlChangeListeners = pageClient.urlChangeListeners;
            mPageClientWrapper.errorListeners = pageClient.errorListeners;
            mPageClientWrapper.loadProgressListeners = pageClient.loadProgressListeners;
            mPageClientWrapper.detailsDelegate = (TabSyncerReporter) pageClient.detailsDelegate;
            mPageClientWrapper.firstPaintListeners = pageClient.firstPaintListeners;
            mPageClientWrapper.renderProcessGoneListeners = pageClient.renderProcessGoneListeners;
            mPageClientWrapper.documentLoadedListeners = pageClient.documentLoadedListeners;
        }
        // Cleared in every case, so the next getPageClient starts a fresh client with empty lists.
        mPageClientWrapper.pendingPageClient = null;
    }

    public final TexturedRenderView asView()
    {
        // The cast assumes the wrapper holds a SimpleRenderViewHolder; any other holder type
        // throws ClassCastException here.
        return ((SimpleRenderViewHolder) mWebContentsSafeWrapper.renderViewHolder).mTextureContentView;
    }

    public final void destroy()
    {
        // The flag limits teardown to the first call; later calls skip straight to
        // mFontSizeObserver.destroy.
        if (!mWebContentsSafeWrapper.destroyed)
        {
            // Set before the controller is destroyed, so the flag is already true while
            // controller.destroy runs.
            mWebContentsSafeWrapper.destroyed = true;
            final TexturedWebContentsController controller =
                (TexturedWebContentsController) mWebContentsSafeWrapper.controller;
            if (controller != null)
            {
                controller.destroy();
            }
            else
            {
                // The controller is not created yet, so the pending creation request is dropped
                final TexturedWebContentsControllerFactory.PendingRequest pendingRequest =
                    (TexturedWebContentsControllerFactory.PendingRequest) mWebContentsSafeWrapper.pendingRequest;
                if (pendingRequest != null)
                {
                    // Both links between the request and this page are cleared: the request no
                    // longer refers to its factory and the wrapper no longer refers to the
                    // request.
                    pendingRequest.mWebContentsControllerFactory = null;
                    mWebContentsSafeWrapper.pendingRequest = null;
                }
            }
        }
        // Runs even when teardown was skipped, so it may repeat after onActivityDestroy has
        // already called the observer's destroy.
        mFontSizeObserver.destroy();
    }

    /**
     * Forwards font scale changes to the page and cleans up on activity destruction. The activity
     * and font-size registrations are removed only when mIsObserving is true, so any code that
     * sets the flag must also add both registrations.
     */
    public static final class FontSizeObserver implements YandexFontSizePrefs$FontSizePrefsObserver, ActivityDestroy
    {
        @NonNull
        public final FontSizePrefsWrapper mFontSizePrefsWrapper;
        @NonNull
        public final ActivityCallbackDispatcher mActivityCallbackDispatcher;
        @NonNull
        public final BrowserLoadingController mBrowserLoadingController;

        @NonNull
        public final BroWebViewPageApi$BrowserLoadingListener mBrowserLoadingListener =
                new BroWebViewPageApi$BrowserLoadingListener(this);

        /**
         * Tells destroy whether the activity and font-size registrations need removing; destroy
         * always resets it to false.
         */
        public boolean mIsObserving = false;

        @NonNull
        public final AliceTabComponent mWebContentsSafeWrapper;

        public FontSizeObserver(@NonNull final BrowserLoadingController browserLoadingController,
                @NonNull final ActivityCallbackDispatcher activityCallbackDispatcher,
                @NonNull final AliceTabComponent webContentsSafeWrapper,
                @NonNull final FontSizePrefsWrapper fontSizePrefsWrapper)
        {
            mBrowserLoadingController = browserLoadingController;
            mActivityCallbackDispatcher = activityCallbackDispatcher;
            mWebContentsSafeWrapper = webContentsSafeWrapper;
            mFontSizePrefsWrapper = fontSizePrefsWrapper;

            // The listener is removed unconditionally in destroy, regardless of mIsObserving.
            mBrowserLoadingController.addLoadingListener(mBrowserLoadingListener);
        }

        public final void destroy()
        {
            mBrowserLoadingController.removeLoadingListener(mBrowserLoadingListener);

            // Skipping removal when not observing avoids removing registrations that were never
            // added.
            if (mIsObserving)
            {
                mActivityCallbackDispatcher.removeListener(this);
                mFontSizePrefsWrapper.getFontSizePrefs().mObserverList.removeObserver(this);
            }
            mIsObserving = false;
        }

        /**
         * Zoom changes are ignored; only scale factor changes produce work for the page.
         */
        @Override
        public final void onForceEnableZoomChanged(final boolean enable)
        {
        }

        @Override
        public final void onFontScaleFactorChanged()
        {
            // The task goes through runOrPostpone rather than acting on the WebContents here.
            mWebContentsSafeWrapper.runOrPostpone(new Recorder$$ExternalSyntheticLambda2(28));
        }

        @Override
        public final void onActivityDestroy()
        {
            // Activity destruction unregisters this observer only; the web contents wrapper is not
            // destroyed here.
            destroy();
        }
    }
}
