package com.yandex.browser.sync;

import android.content.Context;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.browser.base.idlehandler.IdleTask;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.images.ImagesLogger;
import com.yandex.lib.morda.common.forceupdate.MordaDataOnLocaleChangedInvalidator;

import ru.yandex.searchplugin.morda.MordaUpdateCause;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;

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
            // Kind 0 moved to PassportUidProvider$InitIdleTask.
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
            // Kind 9 moved to SuggestLocalHistoryDeleteControllerImpl$DeleteQueriesIdleTask.
            // Kind 10 moved to BarrierHolder$AppsFlyerSearchIdleTask.
            // Kind 11 (the preferred-language confirmation) is cut: no file creates it and its
            // target class (tabs.userlang.PreferredLanguageDetectorController) is in no file.
            // Kind 12 moved to FabAliceReaderDelegate$InflateIdleTask.
            // Kind 13 moved to com.yandex.clid.PlayInstallReferrerRequester$ConnectIdleTask.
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
            // The last branch (kind 15) moved to SettingsCookiesChangeDispatcher$SyncIdleTask.
        }
    }
}
