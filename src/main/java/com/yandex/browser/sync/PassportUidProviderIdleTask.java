package com.yandex.browser.sync;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.android.installreferrer.api.InstallReferrerClient;
import com.yandex.browser.appsflyer.AppsFlyerEventReportHelperImpl;
import com.yandex.browser.appsflyer.AppsFlyerEventReporter;
import com.yandex.browser.base.idlehandler.IdleTask;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.browser.popup.DeferredShowPopup$StatusCallback;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.browser.report.DataStatusEventHelper;
import com.yandex.browser.report.experiments.MainExperimentsWrapperTask;
import com.yandex.browser.report.metrica.DeferredMetricaReporter;
import com.yandex.browser.report.metrica.DeferredMetricaReporter$$ExternalSyntheticLambda0;
import com.yandex.browser.speech.api.internal.SpeechApiLanguageResolver;
import com.yandex.browser.speech.api.internal.wrapper.SpeechKitSettings;
import com.yandex.browser.speech.api.internal.wrapper.SpeechKitSettings$PlatformLocaleListener;
import com.yandex.browser.standalonecloud.StandaloneCloudBridgeImpl;
import com.yandex.browser.standalonecloud.StandaloneCloudBridgeImpl$ComponentsRunnable;
import com.yandex.browser.startup.BarrierHolder;
import com.yandex.browser.startup.StartupInfoProvider;
import com.yandex.browser.sync.signin.promotion.neophonish.FastNeophonishAuthFacade;
import com.yandex.browser.sync.signin.promotion.neophonish.FastNeophonishPromoPopup;
import com.yandex.browser.sync.signin.promotion.neophonish.FastNeophonishPromoPopupController;
import com.yandex.browser.tabgroups.history.SuggestLocalHistoryDeleteControllerImpl;
import com.yandex.browser.tabs.books.BooksLibBridge$SpecifiedBooksDelegates$InflateCallback;
import com.yandex.browser.tabs.userlang.PreferredLanguageDetectorController;
import com.yandex.browser.utils.TabMovingDelegate;
import com.yandex.clid.PlayInstallReferrerRequester;
import com.yandex.div.DivAction;
import com.yandex.div.DivSizeTrait;
import com.yandex.images.ImagesLogger;
import com.yandex.lib.morda.common.forceupdate.MordaDataOnLocaleChangedInvalidator;
import com.yandex.pay.preferences.BroPayPreferences;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import just.adapter.JustAdapterDelegate;

import kotlin.Lazy;

import org.chromium.base.FileUtils$$ExternalSyntheticLambda0;
import org.chromium.base.task.PostTask;
import org.chromium.components.background_task_scheduler.TaskInfo;
import org.chromium.components.background_task_scheduler.TaskInfo$Builder;
import org.chromium.components.background_task_scheduler.TaskInfo$PeriodicInfo;
import org.chromium.components.background_task_scheduler.TaskInfo$PeriodicInfo$Builder;
import org.chromium.components.background_task_scheduler.internal.BackgroundTaskSchedulerImpl;
import org.chromium.components.prefs.PrefService;
import org.chromium.components.signin.ChromeSigninController;

import ru.yandex.mt.java8.Optional;
import ru.yandex.searchplugin.morda.MordaUpdateCause;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;
import ru.yandex.searchplugin.settings.SettingsCookiesChangeDispatcher;
import ru.yandex.speechkit.OnlineRecognizer;


/**
 * Deferred startup work run when the scheduler is idle. classId picks the job and decides what
 * target must be cast to.
 */
public final /* synthetic */ class PassportUidProviderIdleTask extends IdleTask {
    public final /* synthetic */ int classId;
    public final /* synthetic */ Object target;

    public /* synthetic */ PassportUidProviderIdleTask(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0: {
                PassportUidProvider provider = (PassportUidProvider) this.target;
                PassportUidProvider$SignInListener listener = new PassportUidProvider$SignInListener(provider);
                // Both listeners are added before the current state is read, so any change after
                // this point still reaches the setters.
                ChromeSigninController.get().addListener(listener);
                PortalAccountFacadeImpl portalAccountProvider = provider.mPortalAccountProvider;
                portalAccountProvider.addAccountObserver(listener);
                if (!TextUtils.isEmpty(provider.mSyncPuid)) {
                    provider.setSyncPuid(provider.mSyncPuid);
                }
                String signedInAccountName = ChromeSigninController.getSignedInAccountName();
                // No signed-in account clears the sync uid.
                if (signedInAccountName == null) {
                    provider.setSyncPuid(null);
                } else {
                    CompletableFuture future;
                    // An empty account name completes at once with null, and the callback then
                    // stores that as no uid.
                    if (TextUtils.isEmpty(signedInAccountName)) {
                        future = CompletableFuture.completedFuture(null);
                    } else {
                        future = provider.mPassportAccountsProvider.getAccountByName(provider.mLifecycle, signedInAccountName)
                                .thenApply(new FileUtils$$ExternalSyntheticLambda0(19));
                    }
                    future.whenComplete(new PassportUidProviderCallback(provider, 0));
                }
                // A live portal account overrides the cached portal uid.
                PortalAccountInfo accountInfo = portalAccountProvider.getAccountInfo();
                if (accountInfo != null) {
                    provider.setPortalPuid(String.valueOf(accountInfo.getUid()));
                } else if (!TextUtils.isEmpty(provider.mPortalPuid)) {
                    provider.setPortalPuid(provider.mPortalPuid);
                }
                return;
            }
            case 1: {
                // The measurement gets its own copy of the data-type set.
                HashSet dataTypes = new HashSet<>(DataStatusEventHelper.DISK_USAGE_DATA_TYPES);
                DataStatusEventHelper helper = (DataStatusEventHelper) this.target;
                helper.mMeasureReference = helper.mDiskUsageUtils.measureDiskUsage(dataTypes,
                        new TabMovingDelegate(helper, this, false));
                return;
            }
            case 2: {
                Application application = (Application) ((JustAdapterDelegate) ((MainExperimentsWrapperTask) this.target).delegate).itemAdapterManager;
                Feature feature = Features.PERIODIC_EXPERIMENTS_REPORT;
                // The cancel uses the same task id as the schedule below, so disabling the feature
                // removes a periodic report that was set up earlier.
                if (!feature.isEnabled()) {
                    ((BackgroundTaskSchedulerImpl) Optional.getScheduler()).cancel(application, 200036);
                } else {
                    TaskInfo$PeriodicInfo$Builder periodicBuilder = new TaskInfo$PeriodicInfo$Builder();
                    // The interval comes from config in minutes. For example, 60 becomes 3600000
                    // ms.
                    long intervalMinutes = ConfigCore.getParam_kN8jCws(feature, "report_interval_minutes", 0);
                    periodicBuilder.mIntervalMs = TimeUnit.MINUTES.toMillis(intervalMinutes);
                    TaskInfo$PeriodicInfo periodicInfo = new TaskInfo$PeriodicInfo(periodicBuilder);
                    TaskInfo$Builder taskBuilder = new TaskInfo$Builder(200036, periodicInfo);
                    taskBuilder.mUpdateCurrent = false;
                    taskBuilder.mIsPersisted = true;
                    taskBuilder.mRequiredNetworkType = 1;
                    TaskInfo taskInfo = new TaskInfo(taskBuilder);
                    ((BackgroundTaskSchedulerImpl) Optional.getScheduler()).schedule(application, taskInfo);
                }
                return;
            }
            case 3: {
                DeferredMetricaReporter reporter = (DeferredMetricaReporter) this.target;
                Handler handler = reporter.mHandler;
                if (reporter.mShouldLogInterruption) {
                    reporter.mShouldLogInterruption = false;
                }
                reporter.mIdleTask = null;
                // Any report already waiting is dropped first, so only one delayed report is
                // pending at a time.
                Runnable runnable = reporter.mRunnable;
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                reporter.mRunnable = new DeferredMetricaReporter$$ExternalSyntheticLambda0(reporter, 1);
                handler.postDelayed(reporter.mRunnable, reporter.mReportingDelay);
                return;
            }
            // Kind 4 (a holder's executor running a deferred task) is cut: its only creator,
            // ChromiumTabActionRunnable kind 18, is created by no file, and its holder class
            // (rating.TabGridViewHolderFactory) is in no file.
            case 5: {
                SpeechApiLanguageResolver resolver = (SpeechApiLanguageResolver) this.target;
                // No request starts if one already finished or one is still in flight. The
                // listener is stored before the request, so a second run in the meantime is
                // skipped.
                if (!resolver.mRequestLanguagesTaskCompleted && resolver.mLanguageSettingsListener == null) {
                    PushTokenHistograms listener = new PushTokenHistograms(resolver, 19);
                    resolver.mLanguageSettingsListener = listener;
                    SpeechKitSettings speechKitSettings = resolver.mSpeechKitSettings;
                    try {
                        OnlineRecognizer.requestPlatformRecognitionLanguages(speechKitSettings.mActivity,
                                new SpeechKitSettings$PlatformLocaleListener(listener));
                    } catch (LinkageError e) {
                        // Without SpeechKit, fall back to the predefined locales.
                        SpeechApiLanguageResolver listenerResolver = (SpeechApiLanguageResolver) listener.histograms;
                        // Marking the request complete and clearing the listener stops any later
                        // run from retrying.
                        listenerResolver.mRequestLanguagesTaskCompleted = true;
                        listenerResolver.mLanguageSettingsListener = null;
                        listenerResolver.mSpeechkitLocales = SpeechApiLanguageResolver.PREDEFINED_SPEECHKIT_LOCALES;
                        listenerResolver.mPlatformLocales = Collections.EMPTY_LIST;
                        listenerResolver.mSystemLocale = null;
                        listenerResolver.mSelectedLocale = listenerResolver.guessLocale();
                    }
                }
                return;
            }
            case 6: {
                StandaloneCloudBridgeImpl bridge = (StandaloneCloudBridgeImpl) this.target;
                PostTask.postTask(new StandaloneCloudBridgeImpl$ComponentsRunnable(bridge), 2);
                return;
            }
            case 7: {
                StartupInfoProvider provider = (StartupInfoProvider) this.target;
                provider.mDelayInMillis = 15000L;
                // Wait out what is left of 8 hours since the last request.
                long delay = Math.max(28800000L - (System.currentTimeMillis() - provider.mLastRequestDate), 0L);
                // The pending request is removed before posting, so only one stays queued. For
                // example, a request 3 hours ago gives a 5-hour delay, and one 9 hours ago gives
                // 0.
                provider.removePendingRequest();
                provider.mHandler.postDelayed(provider.mRequestTask, delay);
                return;
            }
            case 8: {
                FastNeophonishPromoPopup popup = (FastNeophonishPromoPopup) this.target;
                FastNeophonishPromoPopupController popupController = popup.popupController;
                FastNeophonishAuthFacade authFacade = popupController.authFacade;
                int shownCount = CommonPreferences.getInt("fast_neophonish_popup_shown_count", 0);
                // The popup may show only if it has been shown fewer than max_close_count times,
                // at least delay_after_bubble_close days have passed since the last shown day, and
                // cold starts exceed skip_app_starts_count. For example, last day 100, today 103
                // and a delay of 3 pass.
                Feature feature = popupController.feature;
                // 86400000 ms is one day.
                if (shownCount < feature.getIntParam("max_close_count") && System.currentTimeMillis() / 86400000L
                        - CommonPreferences.getLong("fast_neophonish_popup_last_shown_day", 0L)
                        >= feature.getIntParam("delay_after_bubble_close")
                        && CommonPreferences.getInt("bro_cold_starts_count", 0)
                        > feature.getIntParam("skip_app_starts_count")) {
                    boolean userLoggedIn = authFacade.isUserLoggedIn();
                    boolean signInProcess = authFacade.isSignInProcess();
                    // A user who is signed in or is signing in gets a rejection instead.
                    if (!userLoggedIn && !signInProcess) {
                        popup.mStatus = 1;
                        DeferredShowPopup$StatusCallback callback = popup.mCallback;
                        if (callback != null) {
                            callback.onDeferredStatusObtained(1);
                        }
                        return;
                    }
                }
                popup.notifyRejected();
                return;
            }
            case 9: {
                SuggestLocalHistoryDeleteControllerImpl controller = (SuggestLocalHistoryDeleteControllerImpl) this.target;
                BroPayPreferences suggestStateController = controller.suggestStateController;
                for (String query : (Set<String>) suggestStateController.getCurrentQueriesToDelete()) {
                    controller.tryDeleteSearchFromHistoryForDefaultSearchEngine(1,
                            new DivAction(controller, 14, suggestStateController, false), query);
                }
                return;
            }
            case 10: {
                Object reportHelper = ((com.yandex.yatagan.Optional) ((BarrierHolder) this.target).callback).value;
                if (reportHelper != null) {
                    AppsFlyerEventReporter appsFlyerEventReporter = ((AppsFlyerEventReportHelperImpl) reportHelper).appsFlyerEventReporter;
                    // The first-search event is sent only once, guarded by a preference flag.
                    if (!CommonPreferences.getBoolean("first_search_reported_to_appsflyer", false)) {
                        appsFlyerEventReporter.logEvent("first_search", null);
                        CommonPreferences.setBoolean("first_search_reported_to_appsflyer", true);
                    }
                    if (!CommonPreferences.getBoolean("second_search_day_reported_to_appsflyer", false)) {
                        long lastSearchDay = CommonPreferences.getLong("last_search_date_for_apps_flyer", 0L);
                        long today = System.currentTimeMillis() / 86400000L;
                        // Gaps are counted in whole days. If the last day is 100, today 105 sends
                        // the event once, but today 109 (gap 9) only moves the stored day to 109.
                        // The same day sends nothing.
                        if (today - lastSearchDay > 7L) {
                            CommonPreferences.setLong(today, "last_search_date_for_apps_flyer");
                        } else if (today != lastSearchDay) {
                            appsFlyerEventReporter.logEvent("second_search_day_in_week", null);
                            SharedPreferences.Editor editor = CommonPreferences.edit();
                            editor.putBoolean("second_search_day_reported_to_appsflyer", true);
                            editor.remove("last_search_date_for_apps_flyer");
                            editor.apply();
                        }
                    }
                    // The plain search event is sent on every run.
                    appsFlyerEventReporter.logEvent("search", null);
                }
                return;
            }
            case 11: {
                PreferredLanguageDetectorController controller = (PreferredLanguageDetectorController) this.target;
                // The language is confirmed once three detections fall within the interval.
                boolean confirmed = false;
                // Timestamps are in milliseconds and are compared in whole seconds. The oldest
                // entry is dropped while it lies at least mIntervalInSeconds before the newest.
                // With an interval of 60, 10999 ms and 70000 ms (10 s and 70 s) are too far apart.
                while (((ArrayDeque) controller.getUserLangDetectionTimeStamps()).size() >= 3) {
                    long first = (Long) ((ArrayDeque) controller.getUserLangDetectionTimeStamps()).pollFirst();
                    if (!((ArrayDeque) controller.getUserLangDetectionTimeStamps()).isEmpty()) {
                        long last = (Long) ((ArrayDeque) controller.getUserLangDetectionTimeStamps()).peekLast();
                        long firstSeconds = first / 1000L;
                        if (last / 1000L - firstSeconds >= controller.mIntervalInSeconds) {
                            continue;
                        }
                    }
                    confirmed = true;
                }
                // On confirmation, all detections are dropped and the stored timestamp list is
                // emptied.
                if (confirmed) {
                    controller.mConfirmedLanguage = controller.mDetectedLanguage;
                    ((ArrayDeque) controller.getUserLangDetectionTimeStamps()).clear();
                    ((PrefService) controller.mPrefService.get())
                            .setString("detected_preferred_language", controller.mConfirmedLanguage);
                    CommonPreferences.setString("preferred language confirmed", controller.mConfirmedLanguage);
                    CommonPreferences.setString("preferred language detections timestamp", "");
                }
                // Unconfirmed detections are saved as space-separated millisecond values, for
                // example "1000 2000 ".
                if (!((ArrayDeque) controller.getUserLangDetectionTimeStamps()).isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    for (Long timestamp : (ArrayDeque<Long>) controller.getUserLangDetectionTimeStamps()) {
                        builder.append(timestamp.longValue());
                        builder.append(' ');
                    }
                    CommonPreferences.setString("preferred language detections timestamp", builder.toString());
                }
                return;
            }
            case 12: {
                WebView view = (WebView) this.target;
                HashSet pendingIds = (HashSet) view.controller;
                // Each pending layout id is queued for inflation on the inflater thread. The ids
                // go into both tracking sets only after queuing succeeds.
                for (Number number : (HashSet<Number>) pendingIds) {
                    int layoutId = number.intValue();
                    AsyncLayoutInflater inflater = (AsyncLayoutInflater) ((Lazy) view.delayedClose).getValue();
                    BooksLibBridge$SpecifiedBooksDelegates$InflateCallback callback = (BooksLibBridge$SpecifiedBooksDelegates$InflateCallback) view.activityCallbackDispatcher;
                    // Queued on the inflater thread through the library's public call; a null
                    // callback throws there.
                    inflater.inflate(layoutId, null, callback);
                    ((HashSet) view.loadingTask).add(layoutId);
                    ((HashSet) view.container).add(layoutId);
                }
                // This is reached only when every id was queued.
                pendingIds.clear();
                view.callbacks = null;
                return;
            }
            case 13: {
                PlayInstallReferrerRequester requester = (PlayInstallReferrerRequester) this.target;
                InstallReferrerClient client = InstallReferrerClient.newBuilder(requester.mContext).build();
                try {
                    client.startConnection(new DivSizeTrait(requester, 3, client, false));
                } catch (SecurityException e) {
                    // A refused connection to the referrer service is ignored.
                }
                return;
            }
            case 14: {
                MordaDataOnLocaleChangedInvalidator invalidator = (MordaDataOnLocaleChangedInvalidator) this.target;
                Context context = invalidator.context;
                MordaDataController mordaDataController = invalidator.mordaDataController;
                if (mordaDataController != null && !CommonPreferences.getString("morda_locale", "")
                        .equals(ImagesLogger.getCurrentDeviceLocale(context).toLanguageTag())) {
                    // A locale is only forced into an update when one was stored before. The first
                    // run just records the current locale.
                    if (CommonPreferences.getString("morda_locale", "").length() > 0) {
                        String reason = ZoomStateImpl$$ExternalSyntheticOutline0.m("locale changed from ",
                                CommonPreferences.getString("morda_locale", ""), " to ",
                                ImagesLogger.getCurrentDeviceLocale(context).toLanguageTag());
                        mordaDataController.forceUpdate(new MordaUpdateCause("input", reason, null, null));
                    }
                    // The stored locale is updated whenever it differs, so the next run sees no
                    // change.
                    CommonPreferences.setString("morda_locale",
                            ImagesLogger.getCurrentDeviceLocale(context).toLanguageTag());
                }
                return;
            }
            default: {
                SettingsCookiesChangeDispatcher dispatcher = (SettingsCookiesChangeDispatcher) this.target;
                dispatcher.throttledExecutor.post(dispatcher.syncRunnable);
                return;
            }
        }
    }
}
