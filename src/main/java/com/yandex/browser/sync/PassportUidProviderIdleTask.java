package com.yandex.browser.sync;

import android.content.Context;
import android.text.TextUtils;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.android.installreferrer.api.InstallReferrerClient;
import com.yandex.browser.base.idlehandler.IdleTask;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.tabgroups.history.SuggestLocalHistoryDeleteControllerImpl;
import com.yandex.browser.tabs.books.BooksLibBridge$SpecifiedBooksDelegates$InflateCallback;
import com.yandex.browser.tabs.userlang.PreferredLanguageDetectorController;
import com.yandex.clid.PlayInstallReferrerRequester;
import com.yandex.div.DivAction;
import com.yandex.div.DivSizeTrait;
import com.yandex.images.ImagesLogger;
import com.yandex.lib.morda.common.forceupdate.MordaDataOnLocaleChangedInvalidator;
import com.yandex.pay.preferences.BroPayPreferences;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import kotlin.Lazy;

import org.chromium.base.FileUtils$$ExternalSyntheticLambda0;
import org.chromium.components.prefs.PrefService;
import org.chromium.components.signin.ChromeSigninController;

import ru.yandex.searchplugin.morda.MordaUpdateCause;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;
import ru.yandex.searchplugin.settings.SettingsCookiesChangeDispatcher;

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
            // Kind 1 moved to DataStatusEventHelper$MeasureIdleTask.
            // Kind 2 moved to MainExperimentsWrapperTask$PeriodicReportIdleTask.
            // Kind 3 moved to DeferredMetricaReporter$ReportIdleTask.
            // Kind 4 (a holder's executor running a deferred task) is cut: its only creator,
            // ChromiumTabActionRunnable kind 18, is created by no file, and its holder class
            // (rating.TabGridViewHolderFactory) is in no file.
            // Kind 5 moved to SpeechApiLanguageResolver$RequestLanguagesIdleTask.
            // Kind 6 moved to StandaloneCloudBridgeImpl$ComponentsIdleTask.
            // Kind 7 moved to StartupInfoProvider$RequestIdleTask.
            // Kind 8 moved to FastNeophonishPromoPopup$StatusIdleTask.
            case 9: {
                SuggestLocalHistoryDeleteControllerImpl controller = (SuggestLocalHistoryDeleteControllerImpl) this.target;
                BroPayPreferences suggestStateController = controller.suggestStateController;
                for (String query : (Set<String>) suggestStateController.getCurrentQueriesToDelete()) {
                    controller.tryDeleteSearchFromHistoryForDefaultSearchEngine(1,
                            new DivAction(controller, 14, suggestStateController, false), query);
                }
                return;
            }
            // Kind 10 moved to BarrierHolder$AppsFlyerSearchIdleTask.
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
