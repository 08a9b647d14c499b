/*
 * Runs one of several unrelated deferred actions against the single object held in f$0, with the
 * case chosen by the kind number in $r8$classId. Each kind casts f$0 to its own type, so the
 * creator must pair a kind with a matching object or run() fails with ClassCastException. Kind 0
 * re-decides whether mZeroSerpUrl should be preloaded or released. The other kinds lay out a snack
 * bar's accept button, relaunch from the guard splash, time out link creation, hand a background
 * loader result to the UI thread, and run similar small callbacks. Any kind without its own case
 * goes to the default branch, and every throwable a case raises leaves run() unchanged.
 */
package com.yandex.browser.jetweb;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.alice.io.sdk.IOSdkClientConnection;
import com.yandex.android.common.logger.Log;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.utils.ThreadUtils$UIThreadHandlerHolder;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.firstscreen.SearchEngineSetupBridgeClient;
import com.yandex.browser.firstscreen.SearchEnginesInfo;
import com.yandex.browser.guard.MultipleYbmaGuardSplashActivity;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.id.DeviceIdProvider$RequestDeviceIdTask;
import com.yandex.browser.id.UuidProvider$RequestUUIDTask;
import com.yandex.browser.infobars.InfoBarViewHolder;
import com.yandex.browser.infobars.shortcuts.BaseShortcutInfoBarController;
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState;
import com.yandex.browser.lib.contextsearch.crutch.CrutchBottomSheetAccessor$AsyncReset$$ExternalSyntheticLambda0;
import com.yandex.browser.lib.sharing.linktotext.LinkToTextCreator;
import com.yandex.browser.lib.slidepanel.protect.reviews.SiteReviewsController;
import com.yandex.browser.lib.slidepanel.theme.DivThemeVariablesUpdater;
import com.yandex.browser.loader.LoadingCallback;
import com.yandex.browser.loader.BrowserLoadingDelegateExecutor$Task;
import com.yandex.browser.loader.BrowserLoadingDelegateExecutor$PostExecuteRunnable;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.speech.alice.cloud.AliceCloudViewVisibilityController;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.browser.utils.Toast;
import com.yandex.oem.callerid.service.OemCallerIdService$binder$1;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlinx.coroutines.channels.ProducerCoroutine;
import kotlinx.coroutines.channels.ProducerScope;

import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.base.process_launcher.ChildProcessLauncher;
import org.chromium.base.task.PostTask;
import org.chromium.components.infobars.InfoBar;

public final /* synthetic */ class ZeroSerpPreloader$$ExternalSyntheticLambda0 implements Runnable {
    /**
     * Selects which case of run() executes; it is set once by the constructor and never changes.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * Target of the action, typed only as Object; its runtime type must match what the kind's case
     * casts it to.
     */
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ZeroSerpPreloader$$ExternalSyntheticLambda0(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    /**
     * Always builds kind 2 and keeps only the binder; kind 2 reaches the bridge client through the
     * binder's this$0 field.
     */
    public ZeroSerpPreloader$$ExternalSyntheticLambda0(OemCallerIdService$binder$1 binder, SearchEnginesInfo info) {
        this.$r8$classId = 2;
        this.f$0 = binder;
    }

    @Override
    public final void run() {
        // The whole switch sits in one try so that any throwable, checked or not, goes through the
        // same rethrow below.
        try {
            ActivationInfo activationInfo;
            // Kinds 3, 4, 10, 11, 14, 16, 17, 18, 20, 21, 25 and 26 moved, bodies unchanged, to their
            // owners' own runnables (VizorRTAnalyticsTransport$SendEventsRunnable and the like, beside
            // each owner); no file creates them here.
            switch (this.$r8$classId) {
                // Re-evaluates the zero SERP preload: it schedules a preload when a rule matches
                // and otherwise releases an ongoing one.
                case 0:
                    ZeroSerpPreloader zeroSerpPreloader = (ZeroSerpPreloader) this.f$0;
                    Activator activator = zeroSerpPreloader.mActivator;
                    // Cleared before any early return, so every path through this case leaves no
                    // pass marked as scheduled.
                    zeroSerpPreloader.mUpdatePreloaderStateScheduled = false;
                    Optional<AliceCloudViewVisibilityController> optional = zeroSerpPreloader.mAliceCloudViewController;
                    // Both checks gate every preload rule; if either fails, control drops to the
                    // release step, so a disallowed state or a null URL also stops an ongoing
                    // preload.
                    if (zeroSerpPreloader.mIsPreloadingAllowed && zeroSerpPreloader.mZeroSerpUrl != null) {
                        // Schedules mode 0 in either of two cases. In the first, the voice
                        // assistant setting is 1, or an activation is running for another tab, or
                        // mayStartForCurrentTab() holds, and in addition voice search was
                        // initially open or the cloud view is shown. In the second, an active
                        // activation that is not being torn down targets another tab or
                        // mayStartForCurrentTab() holds, and the input box has focus.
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
                        // Fallback rule: a context search sheet that is present and not hidden
                        // schedules mode 2, but only while the CONTEXT_SEARCH_SERP param
                        // enable_zero_serp is on.
                        Optional<ContextSearchBottomSheetState> contextSearchState = zeroSerpPreloader.mContextSearchBottomSheetState;
                        if (contextSearchState.isPresent()) {
                            FabTabFeature fabTabFeature = Features.CONTEXT_SEARCH_SERP;
                            fabTabFeature.getClass();
                            if (ConfigCore.getParam_gJ3kvFI(fabTabFeature, "enable_zero_serp", false)) {
                                Integer num = (Integer) ((ContextSearchBottomSheetState) contextSearchState.get()).state.getValue();
                                // A null sheet state or state 5, which the state observer treats
                                // as hidden, does not count; e.g. state 3 schedules mode 2, while
                                // state 5 falls through to the release step.
                                if (num != null && num.intValue() != 5) {
                                    zeroSerpPreloader.schedulePreloading(2, zeroSerpPreloader.mZeroSerpUrl);
                                    return;
                                }
                            }
                        }
                    }
                    // Reached when no rule matched. The URL is released only if the scheduler is
                    // currently preloading it, so repeated passes without a match do nothing.
                    WebPagePreloadScheduler webPagePreloadScheduler = zeroSerpPreloader.mWebPagePreloadScheduler;
                    Uri uri = zeroSerpPreloader.mZeroSerpUrl;
                    if (uri == null || !webPagePreloadScheduler.isPreloading(uri)) {
                        return;
                    }
                    Objects.toString(zeroSerpPreloader.mZeroSerpUrl);
                    webPagePreloadScheduler.release(zeroSerpPreloader.mZeroSerpUrl);
                    return;
                // Emits one Unit signal into the producer's channel; trySend does not suspend, so
                // it returns at once even when the signal cannot be delivered.
                case 1:
                    ((ProducerCoroutine) ((ProducerScope) this.f$0)).trySend_JP2dKIU(Unit.INSTANCE);
                    return;
                case 2:
                    // Kind 2 reaches the bridge client through the binder's this$0 field.
                    SearchEngineSetupBridgeClient searchEngineSetupBridgeClient = (SearchEngineSetupBridgeClient) ((OemCallerIdService$binder$1) this.f$0).this$0;
                    ObserverList$ObserverListIterator observerIterator = (ObserverList$ObserverListIterator) searchEngineSetupBridgeClient.mObservers.iterator();
                    if (observerIterator.hasNext()) {
                        throw PlayerSpeed$EnumUnboxingLocalUtility.iteratorCastError(observerIterator);
                    }
                    return;
                // The debug event is logged only when getVersionTag() returns 0 or the build is
                // beta. The histogram sample is recorded on every run, always with the fixed 100
                // ms value.
                case 5:
                    ChildProcessLauncher childProcessLauncher = (ChildProcessLauncher) this.f$0;
                    ConfigCore configCore = Config.sConfigCore;
                    if (configCore.getVersionTag() == 0 || Config.isBeta()) {
                        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
                        ReportManager.getReporter("main").logEvent("2YBMA_Debug_3: " + "Process still alive, histograms use "
                                .concat(((RecordHistogramProxyImpl) childProcessLauncher.mCommandLine).mSink.getClass().getSimpleName()));
                    }
                    ((RecordHistogramProxyImpl) childProcessLauncher.mCommandLine).recordTimesHistogram("ABRO.YbmaGuard.FixedLaunchWaitTime", 100L, TimeUnit.MILLISECONDS);
                    return;
                // Relaunches the launch that the guard splash intercepted, then ends the process.
                case 6:
                    MultipleYbmaGuardSplashActivity multipleYbmaGuardSplashActivity = (MultipleYbmaGuardSplashActivity) this.f$0;
                    Intent intent = multipleYbmaGuardSplashActivity.getIntent();
                    Intent originalIntent = null;
                    if (intent != null) {
                        // Copies the splash's intent and points the copy at the component stored
                        // in the 2ybma.guard.OriginalComponent extra. Without that extra the
                        // component is null, and the original launch is treated as absent.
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
                    // Without an original intent the main activity is started. If starting the
                    // original throws SecurityException, the main activity is started instead and
                    // carries the exception in the 2ybma.guard.OriginalIntent.Exception extra.
                    if (originalIntent == null) {
                        multipleYbmaGuardSplashActivity.startActivity(mainIntent);
                    } else {
                        try {
                            multipleYbmaGuardSplashActivity.startActivity(originalIntent);
                        } catch (SecurityException e) {
                            mainIntent.putExtra("2ybma.guard.OriginalIntent.Exception", e);
                            multipleYbmaGuardSplashActivity.startActivity(mainIntent);
                        }
                    }
                    // The 200 ms pause sits between finish() and System.exit(0), and an interrupt
                    // only shortens it. System.exit(0) terminates the whole process, so this case
                    // never really returns.
                    multipleYbmaGuardSplashActivity.finish();
                    try {
                        Thread.sleep(200L);
                    } catch (InterruptedException unused) {
                    }
                    System.runFinalization();
                    System.exit(0);
                    return;
                case 7:
                    ((DeviceIdProvider$RequestDeviceIdTask) this.f$0).onFailure();
                    return;
                case 8:
                    ((UuidProvider$RequestUUIDTask) this.f$0).onFailure();
                    return;
                // Places the accept button of a one-line snack bar: beside the message when
                // everything fits, otherwise below mInfoText. Nothing happens unless the bar is
                // one-line and the root, message and accept button all exist.
                case 9:
                    InfoBarViewHolder infoBarViewHolder = (InfoBarViewHolder) this.f$0;
                    if (infoBarViewHolder.mIsOneLineSnackBar && infoBarViewHolder.mRoot != null && infoBarViewHolder.mMessageText != null) {
                        if (infoBarViewHolder.mAcceptButton != null) {
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) infoBarViewHolder.mMessageText.getLayoutParams();
                            // Each width includes the view's left and right margins; the icon adds
                            // to the total only while it is VISIBLE (visibility 0), and otherwise
                            // counts as 0.
                            int messageWidth = infoBarViewHolder.mMessageText.getWidth() + layoutParams.rightMargin + layoutParams.leftMargin;
                            int acceptWidth = infoBarViewHolder.mAcceptButton.getWidth() + ((ConstraintLayout.LayoutParams) infoBarViewHolder.mAcceptButton.getLayoutParams()).leftMargin + ((ConstraintLayout.LayoutParams) infoBarViewHolder.mAcceptButton.getLayoutParams()).rightMargin;
                            int iconWidth = 0;
                            if (infoBarViewHolder.mIcon != null && infoBarViewHolder.mIcon.getVisibility() == 0) {
                                iconWidth = infoBarViewHolder.mIcon.getWidth() + ((ConstraintLayout.LayoutParams) infoBarViewHolder.mIcon.getLayoutParams()).rightMargin + ((ConstraintLayout.LayoutParams) infoBarViewHolder.mIcon.getLayoutParams()).leftMargin;
                            }
                            int paddingEnd = infoBarViewHolder.mRoot.getPaddingEnd();
                            // requiredWidth comes from m$1 applied to the message, accept and icon
                            // widths and to the root's start plus end padding; it is then compared
                            // with the root's actual width.
                            int requiredWidth = TLocalIoTSource$$ExternalSyntheticOutline0.m$1(messageWidth, acceptWidth, iconWidth, infoBarViewHolder.mRoot.getPaddingStart() + paddingEnd);
                            int rootWidth = infoBarViewHolder.mRoot.getWidth();
                            View linkView = infoBarViewHolder.mLink;
                            // A view that is null or GONE (visibility 8) counts as hidden.
                            boolean linkHidden = linkView == null || linkView.getVisibility() == 8;
                            View infoTextView = infoBarViewHolder.mInfoText;
                            boolean infoTextHidden = infoTextView == null || infoTextView.getVisibility() == 8;
                            View cancelButton = infoBarViewHolder.mCancelButton;
                            boolean cancelHidden = cancelButton == null || cancelButton.getVisibility() == 8;
                            // Any visible link, info text or cancel button, or a root narrower
                            // than requiredWidth, forces the stacked layout; e.g. rootWidth 300
                            // against requiredWidth 340 stacks the button even when all three
                            // views are hidden.
                            if (!linkHidden || !infoTextHidden || !cancelHidden || rootWidth < requiredWidth) {
                                View acceptButton = infoBarViewHolder.mAcceptButton;
                                if (acceptButton != null && infoBarViewHolder.mInfoText != null) {
                                    ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) acceptButton.getLayoutParams();
                                    // Params are rewritten only when the button is not already
                                    // anchored below mInfoText, because setLayoutParams requests a
                                    // new layout. The value -1 clears the old top and bottom
                                    // constraints.
                                    if (layoutParams2.topToBottom != infoBarViewHolder.mInfoText.getId()) {
                                        layoutParams2.topToBottom = infoBarViewHolder.mInfoText.getId();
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
                            // Single-row case: centers the button vertically on the icon when it
                            // is VISIBLE, otherwise on the message text, and drops the top margin
                            // used by the stacked layout.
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
                case 12:
                    Toast.makeText(((BaseShortcutInfoBarController) this.f$0).mContext, R.string.bro_menu_shortcut_already_added_toast, 0).show();
                    return;
                case 13:
                    ((InfoBar) this.f$0).dismissJavaOnlyInfoBar();
                    return;
                case 15:
                    ((NetworkOffliningPolicy) this.f$0).updateValue(true);
                    return;
                case 19:
                    ((CrutchBottomSheetAccessor$AsyncReset$$ExternalSyntheticLambda0) this.f$0).invoke();
                    return;
                // Timeout for link creation: it reports failure code 11 only if
                // linkGenerationState is still 2 when it fires, and it clears timeoutTask in every
                // case.
                case 22:
                    LinkToTextCreator linkToTextCreator = (LinkToTextCreator) this.f$0;
                    if (linkToTextCreator.linkGenerationState == 2) {
                        linkToTextCreator.onFailure(11, null);
                    }
                    linkToTextCreator.timeoutTask = null;
                    return;
                case 23:
                    // Variables are refreshed before the reviews preload for the controller's
                    // current webContents.
                    SiteReviewsController siteReviewsController = (SiteReviewsController) this.f$0;
                    siteReviewsController.updateVariables();
                    siteReviewsController.preloadProtectReviews(siteReviewsController.webContents);
                    return;
                // compareAndSet lets only the first run apply the current palette; every later or
                // concurrent run does nothing.
                case 24:
                    DivThemeVariablesUpdater divThemeVariablesUpdater = (DivThemeVariablesUpdater) this.f$0;
                    if (divThemeVariablesUpdater.initTriggered.compareAndSet(false, true)) {
                        divThemeVariablesUpdater.updateTheme(divThemeVariablesUpdater.themeDataProvider.getCurrentPalette());
                        return;
                    }
                    return;
                case 27:
                    ((IOSdkClientConnection) this.f$0).client = null;
                    return;
                // doInBackground() runs on whatever thread executes this runnable. Its result is
                // wrapped in a PostExecuteRunnable, which is posted to the UI thread.
                case 28:
                    BrowserLoadingDelegateExecutor$Task browserLoadingDelegateExecutor$Task = (BrowserLoadingDelegateExecutor$Task) this.f$0;
                    BrowserLoadingDelegateExecutor$PostExecuteRunnable uiCallback = new BrowserLoadingDelegateExecutor$PostExecuteRunnable(browserLoadingDelegateExecutor$Task, browserLoadingDelegateExecutor$Task.doInBackground());
                    Config.isStartApp();
                    Feature feature = Features.YATS_NATIVE_LIBRARY;
                    // When YATS_NATIVE_LIBRARY is enabled and its
                    // bootstrap_priority_of_ui_callbacks param is true, the callback is put ahead
                    // of every queued UI message; otherwise it goes through PostTask.postTask with
                    // argument 7.
                    if (feature.isEnabled() && feature.getBooleanParam("bootstrap_priority_of_ui_callbacks")) {
                        ThreadUtils$UIThreadHandlerHolder.sUiThreadHandler.postAtFrontOfQueue(uiCallback);
                        return;
                    } else {
                        PostTask.postTask(uiCallback, 7);
                        return;
                    }
                // Any kind with no case above lands here, and f$0 must then be a LoadingCallback.
                default:
                    ((LoadingCallback) this.f$0).onSuccess();
                    return;
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws the original throwable itself and never returns. The throw
            // keyword here only marks the end of this path, so checked exceptions leave run()
            // without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
