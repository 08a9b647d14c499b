package com.yandex.browser.sync;

import com.yandex.browser.base.idlehandler.IdleTask;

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
            // Kind 14 moved to com.yandex.lib.morda.common.forceupdate.MordaDataOnLocaleChangedInvalidator$LocaleIdleTask.
            // The last branch (kind 15) moved to SettingsCookiesChangeDispatcher$SyncIdleTask.
            default:
                throw new IllegalStateException("Unknown kind " + this.classId);
        }
    }
}
