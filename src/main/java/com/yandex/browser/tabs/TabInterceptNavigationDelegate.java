/*
 * Decides, for each navigation in a tab, whether the browser should stop it from loading and
 * handle it another way. Both entry points, shouldIgnoreNavigation and
 * handleSubframeExternalProtocol, build a NavigationData and pass it through interceptNavigation
 * into interceptNavigationImpl. There the handlers are tried in a fixed order: the tab delegate's
 * ignore check, the viewport deeplink handler, the USSD rule, the messenger SDK, the external app
 * controller and finally the tab delegate's override. Two app-picker flags carry state from one
 * call to the next. The pending runnable and the result callback hold an asynchronous check until
 * it runs.
 */
package com.yandex.browser.tabs;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.pdf.content.SelectionBoundary;
import androidx.work.impl.WorkerWrapper$1;

import com.yandex.browser.base.utils.Patterns;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.UpliftFeature;
import com.yandex.browser.lib.messenger.websdk.GuidUtilsKt;
import com.yandex.browser.lib.messenger.websdk.MessengerWebSdkNavigationHandler;
import com.yandex.browser.lib.tab.TabComponent;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.morda.ads.ReportFieldConsumer;
import com.yandex.browser.navigation.NavigationData;
import com.yandex.browser.navigation.deeplink.ViewportDeeplinkHandler;
import com.yandex.browser.navigation.intenthandler.IntentHandler;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.browser.session.api.TabArguments;
import com.yandex.browser.tabs.apppickerignore.AppPickerIgnoreHelper;
import com.yandex.browser.tabs.navigation.ExternalAppController;
import com.yandex.browser.tabs.navigation.ExternalNavigationParams;
import com.yandex.browser.tabs.navigation.OverrideResult;
import com.yandex.browser.tabs.navigation.external.infobar.ussd.ExternalUSSDNavigationStorage;
import com.yandex.pay.base.api.YPay;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

import org.chromium.base.CancelableRunnable;
import org.chromium.base.ContentUriUtils;
import org.chromium.base.RequiredCallback;
import org.chromium.base.task.PostTask;
import org.chromium.components.navigation_interception.InterceptNavigationDelegate;
import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;
import org.chromium.url.GURL$Holder;
import org.chromium.url.Origin;

import yads.dl$$ExternalSyntheticLambda7;

public final class TabInterceptNavigationDelegate extends InterceptNavigationDelegate {
    public final AppPickerIgnoreHelper mAppPickerIgnoreHelper;
    public final Activity mActivity;
    /**
     * Asynchronous check posted by shouldIgnoreNavigation, kept so a newer request or
     * requestFinishPendingShouldIgnoreCheck can run it early.
     */
    public CancelableRunnable mPendingShouldIgnore;
    /**
     * Set at the end of a call in which mShouldIgnoreAppPicker was set, so that the next
     * navigation, if it is a redirect, still keeps browser URLs inside the browser; any
     * non-redirect clears it.
     */
    public boolean mPrevIgnoreAppPicker;
    public final SyncTabHelper mNavigationHandler;
    /**
     * Set when the external app controller reports that the navigation stayed within the app; it
     * is moved into mPrevIgnoreAppPicker at the end of the same call.
     */
    public boolean mShouldIgnoreAppPicker;
    public RequiredCallback mShouldIgnoreResultCallback;
    public final ExternalAppController mExternalAppController;
    public final Optional mExternalUSSDNavigationStorage;
    public final TabComponent mTabComponent;
    public final Lazy mIntentHandler;
    public final Optional mViewportDeeplinkHandler;
    /**
     * Not final, so the starting value from the constructor can be replaced; every decision in
     * interceptNavigationImpl consults whichever delegate is current.
     */
    public ChromiumTabDelegate mTabDelegate;
    public final Optional mWebMessengerNavigationHandler;

    public TabInterceptNavigationDelegate(
            Activity activity,
            SyncTabHelper syncTabHelper,
            ExternalAppController externalAppController,
            Optional externalUssdNavigationStorage,
            Lazy intentHandler,
            AppPickerIgnoreHelper appPickerIgnoreHelper,
            TabComponent tabComponent,
            Optional webMessengerNavigationHandler,
            Optional viewportDeeplinkHandler) {
        this.mTabDelegate = EmptyTabTitle.INSTANCE_2;
        this.mActivity = activity;
        this.mNavigationHandler = syncTabHelper;
        this.mExternalAppController = externalAppController;
        this.mExternalUSSDNavigationStorage = externalUssdNavigationStorage;
        this.mIntentHandler = intentHandler;
        this.mAppPickerIgnoreHelper = appPickerIgnoreHelper;
        this.mTabComponent = tabComponent;
        this.mWebMessengerNavigationHandler = webMessengerNavigationHandler;
        this.mViewportDeeplinkHandler = viewportDeeplinkHandler;
    }

    @Override
    public final GURL handleSubframeExternalProtocol(
            GURL gurl,
            int pageTransition,
            boolean hasUserGesture,
            Origin origin) {
        // Arguments follow the order used in shouldIgnoreNavigation: empty referrer, policy 0, no
        // POST, not the primary frame, external protocol, no redirect, renderer-initiated.
        NavigationData navigationData = new NavigationData(
                gurl,
                GURL$Holder.sEmptyGURL,
                0,
                false,
                false,
                true,
                false,
                hasUserGesture,
                true,
                pageTransition);
        // A null return tells the caller the subframe URL was handled here; otherwise the same URL
        // comes back unchanged.
        return interceptNavigation(navigationData) ? null : gurl;
    }

    public final boolean interceptNavigation(NavigationData navigationData) {
        GURL escapedUrl = navigationData.getEscapedUrl();
        GURL refererUrl = navigationData.getRefererUrl();
        WebContents tabWebContents = this.mTabComponent.getNativeTab().getWebContents();
        // Captured before the decision runs, so it holds the URL that was visible when the
        // navigation arrived.
        String visibleUrl = tabWebContents != null ? tabWebContents.getVisibleUrl().getValidSpecOrEmpty() : "";
        try {
            // The finally block runs whether interceptNavigationImpl returns or throws.
            return interceptNavigationImpl(navigationData);
        } finally {
            if (tabWebContents != null) {
                sanitizeUrl(refererUrl.getValidSpecOrEmpty());
                sanitizeUrl(visibleUrl);
                sanitizeUrl(escapedUrl.getValidSpecOrEmpty());
                tabWebContents.isDestroyed();
            }
        }
    }

    public final boolean interceptNavigationImpl(NavigationData navigationData) {
        SyncTabHelper syncTabHelper = this.mNavigationHandler;
        ChromiumTab chromiumTab = syncTabHelper.mChromiumTab;
        GURL escapedUrl = navigationData.getEscapedUrl();
        GURL refererUrl = navigationData.getRefererUrl();
        int pageTransition = navigationData.getPageTransition();
        boolean hasUserGesture = navigationData.getHasUserGesture();
        boolean isRedirect = navigationData.isRedirect();
        boolean isExternalProtocol = navigationData.isExternalProtocol();
        String url = escapedUrl.getSpec();
        boolean isEmpty = TextUtils.isEmpty(url);
        boolean shouldIgnore = this.mTabDelegate.shouldIgnoreNavigation(navigationData);
        boolean isPrimaryFrame = navigationData.isPrimaryFrame();
        // The primary frame reuses the tab's handler, so chain state survives across its
        // redirects; a non-primary external-protocol navigation gets a fresh handler used only for
        // this call; any other navigation skips the chain bookkeeping.
        TabRedirectHandler tabRedirectHandler = isPrimaryFrame ? chromiumTab.mTabRedirectHandler : isExternalProtocol ? new TabRedirectHandler() : null;
        if (tabRedirectHandler != null) {
            boolean isInitialNavigation = syncTabHelper.isInitialNavigation();
            boolean isRendererInitiated = navigationData.isRendererInitiated();
            // A navigation that is neither a redirect nor a gestureless renderer-initiated one starts a new chain.
            boolean startsNewChain = !isRedirect && (!isRendererInitiated || hasUserGesture);
            // The chain state is created when none exists yet and replaced whenever a new chain
            // starts, so a redirect or a gestureless renderer-initiated navigation keeps the
            // current one.
            if (((SelectionBoundary) tabRedirectHandler.mNavigationChainState) == null || startsNewChain) {
                tabRedirectHandler.mNavigationChainState = new SelectionBoundary(!isInitialNavigation, 22);
            }
        }
        if (!isRedirect) {
            // Only redirects inherit the app-picker suppression left by the previous call.
            this.mPrevIgnoreAppPicker = false;
        }
        if (!shouldIgnore) {
            // The viewport deeplink handler is asked only when the tab delegate did not already
            // ignore the navigation.
            shouldIgnore = this.mViewportDeeplinkHandler.isPresent() && ((ViewportDeeplinkHandler) this.mViewportDeeplinkHandler.get()).handleNavigation(this.mTabDelegate.getUrl(), escapedUrl.getSpec(), false, null);
        }
        // Core transition type and the forward/back qualifier of the page transition.
        int coreTransition = pageTransition & 255;
        int forwardBack = pageTransition & 16777216;
        String spec = escapedUrl.getSpec();
        UpliftFeature upliftFeature = Features.TURBO_APPS;
        boolean isTurboAppUrl = upliftFeature.shouldUseContainer() && upliftFeature.shouldUseContainer() && spec.startsWith("yandex://");
        boolean canOpenExternalApp;
        if (isTurboAppUrl) {
            canOpenExternalApp = false;
        } else {
            // The first matching rule below decides canOpenExternalApp. For example, a transition
            // of 16777216 with core 0 fails the forward/back check and stays in the tab, while the
            // same core 0 with no forward/back bit may open an app.
            boolean ignoreAppPicker = this.mShouldIgnoreAppPicker || this.mPrevIgnoreAppPicker || chromiumTab.mActivityPaused;
            if (ignoreAppPicker && ExternalAppController.isBrowserUrl(ExternalAppController.normalizeScheme(Uri.parse(spec)))) {
                canOpenExternalApp = false;
            } else if (forwardBack != 0) {
                canOpenExternalApp = false;
            } else if (coreTransition == 0 || coreTransition == 7) {
                canOpenExternalApp = true;
            } else if ((134217728 & pageTransition) == 134217728
                    && (ContentUriUtils.isContentUri(spec) || ExternalAppController.isBrowserUrl(ExternalAppController.normalizeScheme(Uri.parse(spec))))) {
                // Navigation started from the API to a content or browser URL: only redirects may leave,
                // and only while some handler of the intent is not ignored.
                canOpenExternalApp = false;
                if (isRedirect) {
                    AppPickerIgnoreHelper appPickerIgnoreHelper = this.mAppPickerIgnoreHelper;
                    HashSet cachedResolvers = appPickerIgnoreHelper.mCachedResolvers;
                    canOpenExternalApp = true;
                    // With no cached resolvers or an empty spec the redirect keeps permission to
                    // leave the browser.
                    if (!cachedResolvers.isEmpty() && !TextUtils.isEmpty(spec)) {
                        try {
                            Intent parseUri = Intent.parseUri(spec, 1);
                            // Adding BROWSABLE and clearing the component makes resolution
                            // consider every browsable handler instead of one explicit component.
                            parseUri.addCategory("android.intent.category.BROWSABLE");
                            parseUri.setComponent(null);
                            ArrayList intentHandlers = appPickerIgnoreHelper.getIntentHandlers(parseUri);
                            // Permission returns only if some handler is missing from the cached
                            // set. For example, handlers {A, B} with cached {A} allow it, cached
                            // {A, B} forbid it, and an empty handler list forbids it.
                            canOpenExternalApp = false;
                            int size = intentHandlers.size();
                            for (int index = 0; index < size; index++) {
                                if (!cachedResolvers.contains((ComponentName) intentHandlers.get(index))) {
                                    canOpenExternalApp = true;
                                    break;
                                }
                            }
                        } catch (URISyntaxException e) {
                            // An unparsable URL keeps the app picker.
                        }
                    }
                }
            } else if ((134217728 & pageTransition) == 134217728 && isExternalProtocol) {
                canOpenExternalApp = true;
            } else if (spec == null || !Patterns.PASSPORT_YX_URL_PATTERN.matcher(spec).matches()) {
                // A URL outside the passport pattern may open an app only when it is not a browser
                // URL; a matching URL always may.
                canOpenExternalApp = !ExternalAppController.isBrowserUrl(ExternalAppController.normalizeScheme(Uri.parse(spec)));
            } else {
                canOpenExternalApp = true;
            }
        }
        boolean shouldTryExternalApp = canOpenExternalApp || url.startsWith("intent://");
        OverrideResult overrideResult = null;
        if (Features.EXTERNAL_USSD_FEATURE.isEnabled()) {
            Uri uri = Uri.parse(url);
            boolean isUssdRequest = false;
            String scheme = uri != null ? uri.getScheme() : null;
            if (scheme != null) {
                String decodedUrl = null;
                try {
                    // Decoding is needed because the USSD markers may arrive escaped;
                    // "tel:*100%23" decodes to "tel:*100#" and so qualifies.
                    decodedUrl = URLDecoder.decode(uri.toString(), "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    // An undecodable URL is not treated as a USSD request.
                }
                if (decodedUrl != null) {
                    // The scheme check ignores case, so TEL: counts like tel:.
                    boolean isPhoneScheme = Arrays.asList(new String[]{"sms", "mms", "tel"}).contains(scheme.toLowerCase());
                    isUssdRequest = isPhoneScheme && (decodedUrl.contains("#") || decodedUrl.contains("*"));
                }
            }
            if (isUssdRequest) {
                if (this.mNavigationHandler.isInitialNavigation()) {
                    // On the tab's initial navigation a task is posted and the method returns at
                    // once, so the remaining handlers and the app-picker flag handoff at the end
                    // do not run.
                    YPay.postOnUiThread(new ChromiumTabActionRunnable(25, this, url), 7);
                    return true;
                }
                Optional optional = this.mExternalUSSDNavigationStorage;
                if (optional.isPresent()) {
                    ((ExternalUSSDNavigationStorage) optional.get()).setData(url);
                }
                // Otherwise the URL is kept in the storage when present and the navigation is
                // ignored, which skips both the external app and the tab delegate override steps
                // below.
                overrideResult = OverrideResult.NO_OVERRIDE;
                shouldIgnore = true;
            }
        }
        if (this.mWebMessengerNavigationHandler.isPresent()) {
            MessengerWebSdkNavigationHandler messengerHandler = (MessengerWebSdkNavigationHandler) this.mWebMessengerNavigationHandler.get();
            boolean isMessengerNavigation = false;
            if (GuidUtilsKt.isMessengerWebSdkGuidUrl(Uri.parse(url))) {
                messengerHandler.messengerLauncher.openMessengerLink(Uri.parse(url), "from web tab");
                isMessengerNavigation = true;
            }
            if (isMessengerNavigation) {
                if (this.mNavigationHandler.isInitialNavigation()) {
                    // Only on the initial navigation does the result become overridden; later
                    // messenger links are ignored while overrideResult keeps any earlier value or
                    // stays null.
                    overrideResult = new OverrideResult(true, null);
                }
                shouldIgnore = true;
            }
        }
        if (!shouldIgnore && !isEmpty && shouldTryExternalApp) {
            // A hidden tab counts as background only after its initial navigation.
            boolean isBackgroundTab = this.mTabDelegate.isTabHidden() && !syncTabHelper.isInitialNavigation();
            // When the target equals the tab's current URL, the referrer stands in as the previous
            // URL, so the controller does not see the same URL twice.
            String previousUrl = escapedUrl.getSpec().equals(this.mTabDelegate.getUrl()) ? refererUrl.getValidSpecOrEmpty() : this.mTabDelegate.getUrl();
            String targetUrl = escapedUrl.getSpec();
            boolean isPost = navigationData.isPost();
            String referrer = refererUrl.getValidSpecOrEmpty();
            int refererPolicy = navigationData.getRefererPolicy();
            boolean navigationHasUserGesture = navigationData.getHasUserGesture();
            TabComponent tabComponent = this.mTabComponent;
            TabGroupId groupId = tabComponent.getGroup().getId();
            TabArguments tabArguments = chromiumTab.mPersistentTabInfo;
            UUID tabId = tabArguments == null ? null : tabArguments.id;
            int transition = navigationData.getPageTransition();
            boolean shouldBlockExternalAppNavigation = tabComponent.getController().shouldBlockExternalAppNavigation();
            IntentHandler intentHandler = (IntentHandler) this.mIntentHandler.get();
            ExternalNavigationParams externalNavigationParams = new ExternalNavigationParams(targetUrl, isPost, referrer, refererPolicy, tabId, groupId, isBackgroundTab, navigationHasUserGesture, previousUrl, shouldBlockExternalAppNavigation, transition);
            OverrideResult tryOverrideNavigation = this.mExternalAppController.tryOverrideNavigation(this.mActivity, intentHandler, externalNavigationParams);
            if (tryOverrideNavigation.isNavigationStayedWithinApp) {
                this.mShouldIgnoreAppPicker = true;
                this.mPrevIgnoreAppPicker = false;
            }
            overrideResult = tryOverrideNavigation;
            // An external-protocol navigation is ignored after this attempt even when the
            // controller did not override it.
            shouldIgnore = tryOverrideNavigation.isOverridden || isExternalProtocol;
        }
        if (!shouldIgnore) {
            // The tab delegate is the last handler and supplies the override result used below.
            overrideResult = this.mTabDelegate.tryOverrideNavigation(navigationData);
            shouldIgnore = overrideResult.isOverridden;
        }
        if (!shouldIgnore && (coreTransition == 0 || forwardBack != 0)) {
            // Only navigations that will actually load and have core transition 0 or the
            // forward/back bit notify the tab delegate.
            chromiumTab.mTabDelegate.onNavigated();
        }
        if (shouldIgnore && chromiumTab.mIsInitialized) {
            WebContents webContents = chromiumTab.getWebContents();
            LoadUrlParams loadUrlParams = overrideResult == null ? null : overrideResult.clobberTabParams;
            boolean isOverridden = overrideResult != null && overrideResult.isOverridden;
            // A null result counts as holding the origin tab alive, so it only takes the first
            // branch below when webContents is missing.
            boolean holdOriginTabAlive = overrideResult == null || overrideResult.holdOriginTabAlive;
            // The first task, which receives the helper and the browser-interaction flag, is
            // chosen when webContents is absent or when a primary-frame override keeps no origin
            // tab, supplies no clobber params and shouldCloseOnNavigationOverride agrees; in all
            // other cases the second task receives webContents and any clobber params.
            if (webContents == null || (isPrimaryFrame && isOverridden && !holdOriginTabAlive && loadUrlParams == null && chromiumTab.shouldCloseOnNavigationOverride())) {
                boolean isBrowserInteraction = overrideResult != null && overrideResult.isBrowserInteractionNavigation;
                YPay.postOnUiThread(new dl$$ExternalSyntheticLambda7(syncTabHelper, isBrowserInteraction, 10), 7);
            } else {
                YPay.postOnUiThread(new WorkerWrapper$1(24, syncTabHelper, webContents, loadUrlParams, false), 7);
            }
            // An ignored navigation that was neither overridden nor given clobber params is
            // reported as an error, except in incognito tabs.
            if (!isOverridden && loadUrlParams == null && !chromiumTab.mInvariantInfo.isIncognito) {
                String tabUrl = chromiumTab.getUrl().getSpec();
                RedirLogReporter.logServiceError("browser", "empty_page_opened", "Url wasn't overridden and cannot be opened in tab.", null, new ReportFieldConsumer(tabUrl, 6));
            }
        }
        // Moves the within-app signal of this call into mPrevIgnoreAppPicker, so only the next
        // call, and only when it is a redirect, is affected.
        if (this.mShouldIgnoreAppPicker) {
            this.mShouldIgnoreAppPicker = false;
            this.mPrevIgnoreAppPicker = true;
        }
        return shouldIgnore;
    }

    /**
     * Runs any pending asynchronous check on the calling thread instead of waiting for its posted
     * task, then nulls its inner runnable.
     */
    @Override
    public final void requestFinishPendingShouldIgnoreCheck() {
        CancelableRunnable cancelableRunnable = this.mPendingShouldIgnore;
        if (cancelableRunnable == null) {
            return;
        }
        cancelableRunnable.run();
        cancelableRunnable.mRunnable = null;
    }

    /**
     * Incognito tabs get the fixed text "incognito" instead of the URL.
     */
    public final String sanitizeUrl(String str) {
        return this.mTabComponent.getNativeTab().mInvariantInfo.isIncognito ? "incognito" : str;
    }

    /**
     * runAsync selects between posting the check as a cancelable task and answering through
     * requiredCallback before returning.
     */
    @Override
    public final void shouldIgnoreNavigation(NavigationHandle navigationHandle, GURL gurl, boolean runAsync, RequiredCallback requiredCallback) {
        NavigationData navigationData = new NavigationData(gurl, navigationHandle.mReferrerUrl, navigationHandle.mReferrerPolicy, navigationHandle.mIsPost, navigationHandle.mIsInPrimaryMainFrame, navigationHandle.mIsExternalProtocol, navigationHandle.mIsRedirect, navigationHandle.mHasUserGesture, navigationHandle.mIsRendererInitiated, navigationHandle.mPageTransition);
        if (runAsync) {
            // An outstanding check is finished before mShouldIgnoreResultCallback is replaced by
            // the new callback.
            if (this.mPendingShouldIgnore != null) {
                requestFinishPendingShouldIgnoreCheck();
            }
            this.mShouldIgnoreResultCallback = requiredCallback;
            CancelableRunnable cancelableRunnable = new CancelableRunnable(new ChromiumTabActionRunnable(26, this, navigationData), 0);
            this.mPendingShouldIgnore = cancelableRunnable;
            PostTask.postTask(cancelableRunnable, 7);
            return;
        }
        // In the synchronous path the callback receives interceptNavigation's result directly, and
        // no pending state is touched.
        requiredCallback.onResult(interceptNavigation(navigationData));
    }
}
