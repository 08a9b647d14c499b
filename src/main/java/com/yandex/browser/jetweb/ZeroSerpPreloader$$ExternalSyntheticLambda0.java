package com.yandex.browser.jetweb;

import J.N;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.mlkit.common.internal.MergedHelpers;
import com.yandex.alice.io.sdk.IOSdkClientConnection;
import com.yandex.android.common.logger.Log;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.utils.ThreadUtils$UIThreadHandlerHolder;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.firstscreen.SearchEngineSetupBridgeClient;
import com.yandex.browser.firstscreen.SearchEnginesInfo;
import com.yandex.browser.flexntp.analytics.vizorrt.VizorRTAnalyticsTransport;
import com.yandex.browser.fullscreen.SystemUiVisibilityHelper;
import com.yandex.browser.guard.MultipleYbmaGuardSplashActivity;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.id.DeviceIdProvider$RequestDeviceIdTask;
import com.yandex.browser.id.UuidProvider$RequestUUIDTask;
import com.yandex.browser.infobars.InfoBarViewHolder;
import com.yandex.browser.infobars.shortcuts.AddToHomescreenController;
import com.yandex.browser.infobars.shortcuts.BaseShortcutInfoBarController;
import com.yandex.browser.inside.view.InsideTeaserController;
import com.yandex.browser.inside.view.InsideTeaserController$SwitchCallback;
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState;
import com.yandex.browser.lib.contextsearch.crutch.CrutchBottomSheetAccessor$AsyncReset$$ExternalSyntheticLambda0;
import com.yandex.browser.lib.customtab.omnibar.compose.tray.ComposeCustomTabTrayIconsController;
import com.yandex.browser.lib.morda_div_theme.PaletteUsageController;
import com.yandex.browser.lib.sharing.linktotext.LinkToTextCreator;
import com.yandex.browser.lib.slidepanel.protect.reviews.SiteReviewsController;
import com.yandex.browser.lib.slidepanel.theme.DivThemeVariablesUpdater;
import com.yandex.browser.lib.video.pip.PictureInPictureViewController;
import com.yandex.browser.linklibrary.LinkLibraryViewController;
import com.yandex.browser.linklibrary.ModernLinkLibrary;
import com.yandex.browser.loader.LoadingCallback;
import com.yandex.browser.loader.BrowserLoadingDelegateExecutor$Task;
import com.yandex.browser.popup.PopupWindow$2$$ExternalSyntheticLambda0;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.speech.alice.cloud.AliceCloudViewVisibilityController;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.browser.utils.Toast;
import com.yandex.div.core.expression.variables.DivVariableController;
import com.yandex.oem.callerid.service.OemCallerIdService$binder$1;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlinx.coroutines.channels.ProducerCoroutine;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.base.process_launcher.ChildProcessLauncher;
import org.chromium.base.task.PostTask;
import org.chromium.components.infobars.InfoBar;
import org.chromium.content_public.browser.WebContents;
import org.json.JSONObject;

/**
 * Runnable whose behavior is picked by the class id given at construction. f$0 is the target for
 * that case and is cast inside run(), so a case's cast must match the object passed with its id.
 */
public final /* synthetic */ class ZeroSerpPreloader$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ZeroSerpPreloader$$ExternalSyntheticLambda0(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    /**
     * This constructor always selects case 2. The search engines info argument is not stored.
     */
    public ZeroSerpPreloader$$ExternalSyntheticLambda0(OemCallerIdService$binder$1 binder, SearchEnginesInfo info) {
        this.$r8$classId = 2;
        this.f$0 = binder;
    }

    @Override
    public final void run() {
        // A throwable from any case is rethrown as is, checked ones included, so callers see the
        // original exception type.
        try {
            ActivationInfo activationInfo;
            switch (this.$r8$classId) {
                // Recomputes whether the zero-serp page should be preloaded. The scheduled flag is
                // cleared first so a new update can be scheduled while this one runs.
                case 0:
                    ZeroSerpPreloader zeroSerpPreloader = (ZeroSerpPreloader) this.f$0;
                    Activator activator = zeroSerpPreloader.mActivator;
                    zeroSerpPreloader.mUpdatePreloaderStateScheduled = false;
                    Optional<AliceCloudViewVisibilityController> optional = zeroSerpPreloader.mAliceCloudViewController;
                    // Preloading needs both permission and a known zero-serp url. Without either,
                    // control falls through to releasing any preload already running.
                    if (zeroSerpPreloader.mIsPreloadingAllowed && zeroSerpPreloader.mZeroSerpUrl != null) {
                        // Preloads in mode 0 in two situations. First, when the voice assistant
                        // setting is 1, a live activation is outside the current tab, or start is
                        // allowed for the current tab, and voice search was initially open or the
                        // Alice cloud view is shown. Second, when a live activation is outside the
                        // current tab or allowed for it and the input box has focus. Live means
                        // active and not mid-deactivation.
                        if ((zeroSerpPreloader.mPreferencesManager.getActiveVoiceAssistant() == 1
                                || (activator.isActive() && !activator.mIsDeactivationInProgress ? !activator.mCurrentActivation.isCurrentTab() : false)
                                || zeroSerpPreloader.mayStartForCurrentTab())
                                && (zeroSerpPreloader.mAliceActivityOrVoiceStateDispatcher.mInitiallyOpenForVoiceSearch
                                || optional.isPresent() && ((AliceCloudViewVisibilityController) optional.get()).delegate.isShown())
                                || ((activator.isActive() && !activator.mIsDeactivationInProgress ? !activator.mCurrentActivation.isCurrentTab() : false)
                                || activator.isActive() && !activator.mIsDeactivationInProgress && zeroSerpPreloader.mayStartForCurrentTab())
                                && zeroSerpPreloader.mInputBoxController.mHasFocus) {
                            zeroSerpPreloader.schedulePreloading(0, zeroSerpPreloader.mZeroSerpUrl);
                            return;
                        }
                        // Otherwise the context search sheet can still trigger mode 2. That needs
                        // the enable_zero_serp param on and a sheet state that is neither null nor
                        // 5.
                        Optional<ContextSearchBottomSheetState> contextSearchState = zeroSerpPreloader.mContextSearchBottomSheetState;
                        if (contextSearchState.isPresent()) {
                            FabTabFeature fabTabFeature = Features.CONTEXT_SEARCH_SERP;
                            fabTabFeature.getClass();
                            if (ConfigCore.getParam_gJ3kvFI(fabTabFeature, "enable_zero_serp", false)) {
                                Integer num = (Integer) ((ContextSearchBottomSheetState) contextSearchState.get()).state.getValue();
                                if (num != null && num.intValue() != 5) {
                                    zeroSerpPreloader.schedulePreloading(2, zeroSerpPreloader.mZeroSerpUrl);
                                    return;
                                }
                            }
                        }
                    }
                    // Reached when no condition holds: any running preload of the current url is
                    // dropped. A null url means there is nothing to release.
                    WebPagePreloadScheduler webPagePreloadScheduler = zeroSerpPreloader.mWebPagePreloadScheduler;
                    Uri uri = zeroSerpPreloader.mZeroSerpUrl;
                    if (uri == null || !webPagePreloadScheduler.isPreloading(uri)) {
                        return;
                    }
                    Objects.toString(zeroSerpPreloader.mZeroSerpUrl);
                    webPagePreloadScheduler.release(zeroSerpPreloader.mZeroSerpUrl);
                    return;
                case 1:
                    ((ProducerCoroutine) ((ProducerScope) this.f$0)).trySend_JP2dKIU(Unit.INSTANCE);
                    return;
                case 2:
                    SearchEngineSetupBridgeClient searchEngineSetupBridgeClient = (SearchEngineSetupBridgeClient) ((OemCallerIdService$binder$1) this.f$0).this$0;
                    ObserverList$ObserverListIterator observerIterator = (ObserverList$ObserverListIterator) searchEngineSetupBridgeClient.mObservers.iterator();
                    if (observerIterator.hasNext()) {
                        throw PlayerSpeed$EnumUnboxingLocalUtility.iteratorCastError(observerIterator);
                    }
                    return;
                case 3:
                    ((VizorRTAnalyticsTransport) this.f$0).sendEvents();
                    return;
                case 4:
                    ((SystemUiVisibilityHelper) this.f$0).applyLastSystemUiVisibility();
                    return;
                case 5:
                    ChildProcessLauncher childProcessLauncher = (ChildProcessLauncher) this.f$0;
                    ConfigCore configCore = Config.sConfigCore;
                    // The debug event is sent only for version tag 0 or beta builds. The histogram
                    // is always recorded with a fixed 100 ms.
                    if (configCore.getVersionTag() == 0 || Config.isBeta()) {
                        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
                        ReportManager.getReporter("main").logEvent("2YBMA_Debug_3: " + "Process still alive, histograms use "
                                .concat(((RecordHistogramProxyImpl) childProcessLauncher.mCommandLine).mSink.getClass().getSimpleName()));
                    }
                    ((RecordHistogramProxyImpl) childProcessLauncher.mCommandLine).recordTimesHistogram("ABRO.YbmaGuard.FixedLaunchWaitTime", 100L, TimeUnit.MILLISECONDS);
                    return;
                case 6:
                    MultipleYbmaGuardSplashActivity multipleYbmaGuardSplashActivity = (MultipleYbmaGuardSplashActivity) this.f$0;
                    // Rebuilds the intercepted launch from a copy of the incoming intent, aimed at
                    // the component stored in the extra. A null intent or a missing component
                    // leaves originalIntent null, and the main activity is opened instead.
                    Intent intent = multipleYbmaGuardSplashActivity.getIntent();
                    Intent originalIntent = null;
                    if (intent != null) {
                        Intent redirectIntent = new Intent(intent);
                        redirectIntent.setComponent((ComponentName) redirectIntent.getParcelableExtra("2ybma.guard.OriginalComponent"));
                        originalIntent = redirectIntent.getComponent() == null ? null : redirectIntent;
                    }
                    if (Log.isEnabled() && originalIntent != null) {
                        originalIntent.getAction();
                        originalIntent.getFlags();
                        Uri data = originalIntent.getData();
                        DaggerKt.dumpExtras(originalIntent).getClass();
                        Objects.toString(data);
                    }
                    Intent mainIntent = new Intent(multipleYbmaGuardSplashActivity, (Class<?>) YandexBrowserMainActivity.class);
                    if (originalIntent == null) {
                        multipleYbmaGuardSplashActivity.startActivity(mainIntent);
                    } else {
                        // If the original target throws SecurityException, the main activity is
                        // opened with the exception attached as an extra.
                        try {
                            multipleYbmaGuardSplashActivity.startActivity(originalIntent);
                        } catch (SecurityException e) {
                            mainIntent.putExtra("2ybma.guard.OriginalIntent.Exception", e);
                            multipleYbmaGuardSplashActivity.startActivity(mainIntent);
                        }
                    }
                    // The activity finishes and the thread pauses 200 ms before the process ends.
                    // An interrupt only shortens the pause.
                    multipleYbmaGuardSplashActivity.finish();
                    try {
                        Thread.sleep(200L);
                    } catch (InterruptedException unused) {
                    }
                    // System.exit ends the whole process, so nothing after this runs.
                    System.runFinalization();
                    System.exit(0);
                    return;
                case 7:
                    ((DeviceIdProvider$RequestDeviceIdTask) this.f$0).onFailure();
                    return;
                case 8:
                    ((UuidProvider$RequestUUIDTask) this.f$0).onFailure();
                    return;
                // Lays out a one-line snackbar. The accept button sits beside the message when
                // everything fits in one row, and otherwise moves below the info text.
                case 9:
                    InfoBarViewHolder infoBarViewHolder = (InfoBarViewHolder) this.f$0;
                    if (infoBarViewHolder.mIsOneLineSnackBar && infoBarViewHolder.mRoot != null && infoBarViewHolder.mMessageText != null) {
                        if (infoBarViewHolder.mAcceptButton != null) {
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) infoBarViewHolder.mMessageText.getLayoutParams();
                            // Each width includes horizontal margins. The icon counts only when
                            // visible (0 is View.VISIBLE). requiredWidth is then derived from the
                            // four parts and compared with the root width.
                            int messageWidth = infoBarViewHolder.mMessageText.getWidth() + layoutParams.rightMargin + layoutParams.leftMargin;
                            int acceptWidth = infoBarViewHolder.mAcceptButton.getWidth() + ((ConstraintLayout.LayoutParams) infoBarViewHolder.mAcceptButton.getLayoutParams()).leftMargin + ((ConstraintLayout.LayoutParams) infoBarViewHolder.mAcceptButton.getLayoutParams()).rightMargin;
                            int iconWidth = 0;
                            if (infoBarViewHolder.mIcon != null && infoBarViewHolder.mIcon.getVisibility() == 0) {
                                iconWidth = infoBarViewHolder.mIcon.getWidth() + ((ConstraintLayout.LayoutParams) infoBarViewHolder.mIcon.getLayoutParams()).rightMargin + ((ConstraintLayout.LayoutParams) infoBarViewHolder.mIcon.getLayoutParams()).leftMargin;
                            }
                            int paddingEnd = infoBarViewHolder.mRoot.getPaddingEnd();
                            int requiredWidth = TLocalIoTSource$$ExternalSyntheticOutline0.m$1(messageWidth, acceptWidth, iconWidth, infoBarViewHolder.mRoot.getPaddingStart() + paddingEnd);
                            int rootWidth = infoBarViewHolder.mRoot.getWidth();
                            View linkView = infoBarViewHolder.mLink;
                            // 8 is View.GONE, and a null view counts as hidden.
                            boolean linkHidden = linkView == null || linkView.getVisibility() == 8;
                            View infoTextView = infoBarViewHolder.mInfoText;
                            boolean infoTextHidden = infoTextView == null || infoTextView.getVisibility() == 8;
                            View cancelButton = infoBarViewHolder.mCancelButton;
                            boolean cancelHidden = cancelButton == null || cancelButton.getVisibility() == 8;
                            // A visible link, info text or cancel button, or too little width,
                            // forces the two-row layout.
                            if (!linkHidden || !infoTextHidden || !cancelHidden || rootWidth < requiredWidth) {
                                View acceptButton = infoBarViewHolder.mAcceptButton;
                                if (acceptButton != null && infoBarViewHolder.mInfoText != null) {
                                    ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) acceptButton.getLayoutParams();
                                    // Params change only if the button is not already anchored
                                    // below the info text, which avoids a needless relayout.
                                    if (layoutParams2.topToBottom != infoBarViewHolder.mInfoText.getId()) {
                                        layoutParams2.topToBottom = infoBarViewHolder.mInfoText.getId();
                                        // -1 clears a constraint, removing the one-row vertical
                                        // anchors so the new top anchor takes effect.
                                        layoutParams2.topToTop = -1;
                                        layoutParams2.bottomToBottom = -1;
                                        layoutParams2.topMargin = infoBarViewHolder.mContext.getResources().getDimensionPixelSize(R.dimen.bro_infobar_button_top_margin);
                                        infoBarViewHolder.mAcceptButton.setLayoutParams(layoutParams2);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            // One-row layout: the button is centered vertically on the icon when
                            // visible, else on the message.
                            ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) infoBarViewHolder.mAcceptButton.getLayoutParams();
                            int id = (infoBarViewHolder.mIcon == null || infoBarViewHolder.mIcon.getVisibility() != 0) ? infoBarViewHolder.mMessageText.getId() : infoBarViewHolder.mIcon.getId();
                            layoutParams3.bottomToBottom = id;
                            layoutParams3.topToBottom = -1;
                            layoutParams3.topToTop = id;
                            layoutParams3.topMargin = 0;
                            infoBarViewHolder.mAcceptButton.setLayoutParams(layoutParams3);
                            return;
                        }
                    }
                    return;
                case 10:
                    // A native handle of 0 means there is nothing to call. The handle is read
                    // again after the first native call and zeroed after MwQAZYNv, so that call
                    // never runs twice on it. onViewDismissed always runs.
                    AddToHomescreenController.Mediator mediator = (AddToHomescreenController.Mediator) this.f$0;
                    long nativeMediator = mediator.mNativeAddToHomescreenMediator;
                    if (nativeMediator != 0) {
                        N.MQa5VwR6(nativeMediator, "", 2);
                        long currentNativeMediator = mediator.mNativeAddToHomescreenMediator;
                        if (currentNativeMediator != 0) {
                            N.MwQAZYNv(currentNativeMediator);
                            mediator.mNativeAddToHomescreenMediator = 0L;
                        }
                    }
                    mediator.onViewDismissed();
                    return;
                case 11:
                    ((AddToHomescreenController.Mediator) ((DivErrorsReporterImpl) this.f$0).reporter).onViewDismissed();
                    return;
                case 12:
                    Toast.makeText(((BaseShortcutInfoBarController) this.f$0).mContext, R.string.bro_menu_shortcut_already_added_toast, 0).show();
                    return;
                case 13:
                    ((InfoBar) this.f$0).dismissJavaOnlyInfoBar();
                    return;
                case 14:
                    // Applies the next queued render mode and keeps switching while more remain.
                    // After the last one, the pending callback fires once and is cleared. poll on
                    // an empty deque yields null.
                    InsideTeaserController insideTeaserController = (InsideTeaserController) this.f$0;
                    ArrayDeque pendingModes = insideTeaserController.mPendingModes;
                    insideTeaserController.mRenderMode = (Integer) pendingModes.poll();
                    if (!pendingModes.isEmpty()) {
                        insideTeaserController.switchToNextRenderModeImpl();
                        return;
                    }
                    InsideTeaserController$SwitchCallback switchCallback = insideTeaserController.mPendingCallback;
                    if (switchCallback != null) {
                        switchCallback.onSuccess();
                        insideTeaserController.mPendingCallback = null;
                        return;
                    }
                    return;
                case 15:
                    ((NetworkOffliningPolicy) this.f$0).updateValue(true);
                    return;
                case 16:
                    // Verticals counterpart of the zero-serp check. It releases the preload
                    // whenever any condition fails.
                    VerticalsZeroPagePrerender verticalsZeroPagePrerender = (VerticalsZeroPagePrerender) this.f$0;
                    WebPagePreloadScheduler verticalsPreloadScheduler = verticalsZeroPagePrerender.webPagePreloadScheduler;
                    verticalsZeroPagePrerender.updatePreloaderStateScheduled = false;
                    long verticalsInstalledDate = verticalsZeroPagePrerender.appInstalledDate;
                    // The condition below also stores the last-opened date in the field. Elapsed
                    // days truncate: an opening 3.9 days ago counts as 3, so it passes when the
                    // limit is 3 or more.
                    int verticalsRelevanceDays = VerticalsZeroPagePrerender.PRERENDERING_RELEVANCE_DAYS;
                    // Prerender only while the last opening is recent enough; before the first opening only if allowed.
                    if (verticalsRelevanceDays == 0 || (((verticalsZeroPagePrerender.verticalsLastOpenedDate = CommonPreferences.getLong("LAST_TIME_VERTICALS_OPENED", verticalsInstalledDate)) != verticalsInstalledDate || VerticalsZeroPagePrerender.PRERENDER_BEFORE_FIRST_USE) && (System.currentTimeMillis() - verticalsZeroPagePrerender.verticalsLastOpenedDate) / 86400000 <= verticalsRelevanceDays)) {
                        // Nothing starts before the cold run delay has passed. Until then an
                        // existing preload is released below.
                        if (verticalsZeroPagePrerender.isColdRunDelayPassed) {
                            Activator verticalsActivator = verticalsZeroPagePrerender.activator;
                            boolean isVerticalsActivatedOutsideTab = false;
                            if (verticalsActivator.isActive() && !verticalsActivator.mIsDeactivationInProgress && (activationInfo = verticalsActivator.mCurrentActivation) != null && !activationInfo.isCurrentTab()) {
                                isVerticalsActivatedOutsideTab = true;
                            }
                            // Starts only when activated outside the current tab, with the input
                            // box unfocused and Alice closed. A preload of the url that is already
                            // running is left as is.
                            if (isVerticalsActivatedOutsideTab && !verticalsZeroPagePrerender.inputBoxController.mHasFocus && !verticalsZeroPagePrerender.aliceActivityOrVoiceStateDispatcher.mOpened) {
                                if (verticalsPreloadScheduler.isPreloading(VerticalsZeroPagePrerender.VERTICAL_URL)) {
                                    return;
                                }
                                HashMap hashMap = new HashMap();
                                // A negative lifetime is clamped to 0.
                                long verticalsLifetime = VerticalsZeroPagePrerender.PAGE_LIFETIME_MS;
                                if (verticalsLifetime <= 0) {
                                    verticalsLifetime = 0;
                                }
                                WebContents likelyTargetWebContentsOfPrerender = verticalsZeroPagePrerender.jetwebTabsContextHelper.getLikelyTargetWebContentsOfPrerender();
                                // The target contents are held weakly so the preload does not keep
                                // them alive.
                                WeakReference weakReference = likelyTargetWebContentsOfPrerender != null ? new WeakReference(likelyTargetWebContentsOfPrerender) : null;
                                ZeroSerpPreloader$CustomPrerenderMatcherImpl verticalsMatcher = new ZeroSerpPreloader$CustomPrerenderMatcherImpl(verticalsZeroPagePrerender, verticalsPreloadScheduler);
                                VerticalsZeroPagePrerender$PreloadedVerticalsController preloadedVerticalsController = verticalsZeroPagePrerender.preloadedVerticalsController;
                                boolean isEnabledForWebContents = verticalsZeroPagePrerender.darkTheme.isEnabledForWebContents();
                                verticalsPreloadScheduler.preload(new PreloadParams(10, VerticalsZeroPagePrerender.VERTICAL_URL, hashMap, 2, false, verticalsLifetime, false, preloadedVerticalsController, weakReference, verticalsMatcher, null, isEnabledForWebContents, 0, false));
                                MergedHelpers.logEvent("prerender vertical zero started");
                                verticalsZeroPagePrerender.logStatus("Verticals prerender started");
                                return;
                            }
                        }
                    }
                    // Any failed condition ends up here and releases a running verticals preload.
                    if (verticalsPreloadScheduler.isPreloading(VerticalsZeroPagePrerender.VERTICAL_URL)) {
                        verticalsPreloadScheduler.release(VerticalsZeroPagePrerender.VERTICAL_URL);
                        MergedHelpers.logEvent("prerender vertical zero canceled");
                        verticalsZeroPagePrerender.logStatus("Verticals cancelled");
                        return;
                    }
                    return;
                case 17:
                    // Same gating as the verticals case for the weather page, also skipped in
                    // incognito.
                    ZeroWeatherPrerender zeroWeatherPrerender = (ZeroWeatherPrerender) this.f$0;
                    Activity activity = zeroWeatherPrerender.mActivity;
                    WebPagePreloadScheduler weatherPreloadScheduler = zeroWeatherPrerender.mWebPagePreloadScheduler;
                    zeroWeatherPrerender.mUpdatePreloaderStateScheduled = false;
                    long weatherInstalledDate = zeroWeatherPrerender.mAppInstalledDate;
                    int weatherRelevanceDays = ZeroWeatherPrerender.PRERENDERING_RELEVANCE_DAYS;
                    // Prerender only while the last opening is recent enough; before the first opening only if allowed.
                    if (weatherRelevanceDays == 0 || (((zeroWeatherPrerender.mWeatherLastOpenedDate = CommonPreferences.getLong("LAST_TIME_WEATHER_OPENED", weatherInstalledDate)) != weatherInstalledDate || ZeroWeatherPrerender.PRERENDER_BEFORE_FIRST_USE) && (System.currentTimeMillis() - zeroWeatherPrerender.mWeatherLastOpenedDate) / 86400000 <= weatherRelevanceDays)) {
                        if (zeroWeatherPrerender.mIsColdRunDelayPassed) {
                            Activator weatherActivator = zeroWeatherPrerender.mActivator;
                            boolean isWeatherActivatedOutsideTab = false;
                            if (weatherActivator.isActive() && !weatherActivator.mIsDeactivationInProgress && (activationInfo = weatherActivator.mCurrentActivation) != null && !activationInfo.isCurrentTab()) {
                                isWeatherActivatedOutsideTab = true;
                            }
                            if (isWeatherActivatedOutsideTab && !zeroWeatherPrerender.mInputBoxController.mHasFocus && !zeroWeatherPrerender.mAliceActivityOrVoiceStateDispatcher.mOpened && !zeroWeatherPrerender.mIncognitoStateHelper.isIncognito()) {
                                boolean noZeroWeather = ZeroWeatherPrerender.NO_ZERO_WEATHER;
                                boolean canPrerender = true;
                                if (noZeroWeather) {
                                    // Without the zero weather page only a valid weather url from the div variables is prerendered.
                                    canPrerender = false;
                                    DivVariableController divVariableController = zeroWeatherPrerender.mDivVariableController;
                                    String weatherUrlValue;
                                    if (divVariableController.get("prerender_weather_url") != null && (weatherUrlValue = (String) divVariableController.get("prerender_weather_url").getValue()) != null && !weatherUrlValue.isEmpty()) {
                                        // The parsed url is stored even if it fails the check, and
                                        // the release path below then targets that stored url.
                                        Uri parse = Uri.parse(weatherUrlValue);
                                        zeroWeatherPrerender.mPrerenderWeatherUrl = parse;
                                        canPrerender = UrlUtils.isYandexWeatherFromNtp(parse);
                                    }
                                }
                                if (canPrerender) {
                                    Uri weatherUrl = noZeroWeather ? zeroWeatherPrerender.mPrerenderWeatherUrl : ZeroWeatherPrerender.ZERO_WEATHER_URL;
                                    if (weatherPreloadScheduler.isPreloading(weatherUrl)) {
                                        return;
                                    }
                                    HashMap weatherParams = new HashMap();
                                    long weatherLifetime = ZeroWeatherPrerender.PAGE_LIFETIME_MS;
                                    if (weatherLifetime <= 0) {
                                        weatherLifetime = 0;
                                    }
                                    WebContents weatherTargetWebContents = zeroWeatherPrerender.mJetwebTabsContextHelper.getLikelyTargetWebContentsOfPrerender();
                                    WeakReference weatherTargetReference = weatherTargetWebContents != null ? new WeakReference(weatherTargetWebContents) : null;
                                    ZeroWeatherPrerender$CustomPrerenderMatcherImpl weatherMatcher = new ZeroWeatherPrerender$CustomPrerenderMatcherImpl(zeroWeatherPrerender);
                                    ZeroWeatherPrerender$PreloadedWeatherController preloadedWeatherController = zeroWeatherPrerender.mPreloadedWeatherController;
                                    boolean weatherDarkTheme = zeroWeatherPrerender.mDarkTheme.isEnabledForWebContents();
                                    weatherPreloadScheduler.preload(new PreloadParams(12, weatherUrl, weatherParams, 2, false, weatherLifetime, false, preloadedWeatherController, weatherTargetReference, weatherMatcher, null, weatherDarkTheme, 0, false));
                                    if (ZeroWeatherPrerender.DEBUG_MODE) {
                                        android.widget.Toast.makeText(activity, "Weather prerender started", 0).show();
                                        return;
                                    }
                                    return;
                                }
                            }
                        }
                    }
                    // Release uses the same url choice as the start path, so a stop matches what
                    // was started.
                    boolean noZeroWeatherOnRelease = ZeroWeatherPrerender.NO_ZERO_WEATHER;
                    Uri preloadedWeatherUrl = noZeroWeatherOnRelease ? zeroWeatherPrerender.mPrerenderWeatherUrl : ZeroWeatherPrerender.ZERO_WEATHER_URL;
                    if (weatherPreloadScheduler.isPreloading(preloadedWeatherUrl)) {
                        weatherPreloadScheduler.release(preloadedWeatherUrl);
                        if (ZeroWeatherPrerender.DEBUG_MODE) {
                            android.widget.Toast.makeText(activity, "Weather prerender cancelled", 0).show();
                            return;
                        }
                        return;
                    }
                    return;
                case 18:
                    ContextSearchBottomSheetState contextSearchBottomSheetState = (ContextSearchBottomSheetState) this.f$0;
                    contextSearchBottomSheetState._peek.setValue(contextSearchBottomSheetState.throttledPeek.mValue);
                    return;
                case 19:
                    ((CrutchBottomSheetAccessor$AsyncReset$$ExternalSyntheticLambda0) this.f$0).invoke();
                    return;
                case 20:
                    ComposeCustomTabTrayIconsController composeCustomTabTrayIconsController = (ComposeCustomTabTrayIconsController) this.f$0;
                    List icons = composeCustomTabTrayIconsController.trayIconsPicker.getIcons(composeCustomTabTrayIconsController.requestedToBeShownIcons);
                    MutableStateFlow stateFlowImpl = composeCustomTabTrayIconsController._trayIcons;
                    stateFlowImpl.getClass();
                    stateFlowImpl.setValue(icons);
                    return;
                case 21:
                    PaletteUsageController paletteUsageController = (PaletteUsageController) this.f$0;
                    JSONObject jSONObject = new JSONObject();
                    // Usage counts are saved as a JSON object with decimal string values; for
                    // example 42 is stored as "42".
                    Iterator usageIterator = paletteUsageController.paletteUsages.entrySet().iterator();
                    while (usageIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) usageIterator.next();
                        jSONObject.put((String) entry.getKey(), String.valueOf(((Number) entry.getValue()).longValue()));
                    }
                    paletteUsageController.preferences.edit().putString("palette_usages", jSONObject.toString()).commit();
                    return;
                case 22:
                    LinkToTextCreator linkToTextCreator = (LinkToTextCreator) this.f$0;
                    // Timeout handler: failure code 11 is reported only while the state is 2. The
                    // task reference is cleared either way.
                    if (linkToTextCreator.linkGenerationState == 2) {
                        linkToTextCreator.onFailure(11, null);
                    }
                    linkToTextCreator.timeoutTask = null;
                    return;
                case 23:
                    SiteReviewsController siteReviewsController = (SiteReviewsController) this.f$0;
                    siteReviewsController.updateVariables();
                    siteReviewsController.preloadProtectReviews(siteReviewsController.webContents);
                    return;
                case 24:
                    DivThemeVariablesUpdater divThemeVariablesUpdater = (DivThemeVariablesUpdater) this.f$0;
                    // compareAndSet lets only the first run apply the theme. Later runs do
                    // nothing.
                    if (divThemeVariablesUpdater.initTriggered.compareAndSet(false, true)) {
                        divThemeVariablesUpdater.updateTheme(divThemeVariablesUpdater.themeDataProvider.getCurrentPalette());
                        return;
                    }
                    return;
                case 25:
                    ((PictureInPictureViewController) this.f$0).destroy(false);
                    return;
                case 26:
                    LinkLibraryViewController controller = ((ModernLinkLibrary) this.f$0).getController();
                    controller.hideLibrary();
                    controller.closeCurrentContent();
                    return;
                case 27:
                    ((IOSdkClientConnection) this.f$0).client = null;
                    return;
                case 28:
                    BrowserLoadingDelegateExecutor$Task browserLoadingDelegateExecutor$Task = (BrowserLoadingDelegateExecutor$Task) this.f$0;
                    // doInBackground runs on the calling thread, and its result goes to the UI
                    // callback. With the feature param on, the callback jumps to the front of the
                    // UI queue; otherwise it is posted with PostTask using traits 7.
                    PopupWindow$2$$ExternalSyntheticLambda0 uiCallback = new PopupWindow$2$$ExternalSyntheticLambda0(5, browserLoadingDelegateExecutor$Task, browserLoadingDelegateExecutor$Task.doInBackground());
                    Config.isStartApp();
                    Feature feature = Features.YATS_NATIVE_LIBRARY;
                    if (feature.isEnabled() && feature.getBooleanParam("bootstrap_priority_of_ui_callbacks")) {
                        ThreadUtils$UIThreadHandlerHolder.sUiThreadHandler.postAtFrontOfQueue(uiCallback);
                        return;
                    } else {
                        PostTask.postTask(uiCallback, 7);
                        return;
                    }
                default:
                    ((LoadingCallback) this.f$0).onSuccess();
                    return;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is unchecked, so any throwable passes through unchanged. This method never
        // returns normally.
        throw (T) throwable;
    }
}
