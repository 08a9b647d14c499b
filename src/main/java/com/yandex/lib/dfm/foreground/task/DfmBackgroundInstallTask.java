/*
 * Tracks one background install of app bundle languages and modules through split-install state
 * updates. The constructor reduces the requested sets to items missing at that moment and keeps
 * them in languages and modules. sessionId is never set in this class, and while it is null every
 * update is ignored. onStateUpdate keeps only updates for that session and turns their status into
 * a success, failure or cancellation callback on the result wrapper, logging failures and
 * cancellations.
 */
package com.yandex.lib.dfm.foreground.task;

import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.zza;
import com.yandex.browser.dfm.DownloadLanguageBundleScheduler$StacktraceSetter;
import com.yandex.browser.dfm.SplitInstallManagerWrapper;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.div.DivContainerBlock$Frame;
import com.yandex.div.legacy.viewpool.AdvanceViewPool;

import java.util.ArrayList;
import java.util.Set;

public final class DfmBackgroundInstallTask implements SplitInstallStateUpdatedListener {
    public boolean isCancelled;
    public final ArrayList languages;
    public final ArrayList modules;
    public final AdvanceViewPool resultListenerWrapper;
    public Integer sessionId;
    public final SplitInstallManagerWrapper splitInstallManager;

    public DfmBackgroundInstallTask(SplitInstallManagerWrapper splitInstallManagerWrapper, Set requestedLanguages, Set requestedModules, DivContainerBlock$Frame frame) {
        this.splitInstallManager = splitInstallManagerWrapper;
        // The wrapper is built with this task, so each callback below passes the same task object.
        this.resultListenerWrapper = new AdvanceViewPool(7, this, frame);
        // Installed sets are read once here, so anything installed later is not removed from the
        // lists.
        Set installedLanguages = splitInstallManagerWrapper.getInstalledLanguages();
        Set installedModules = splitInstallManagerWrapper.getInstance().getInstalledModules();
        // Only languages and modules that are not installed yet are requested
        Iterable languageIterable = (Iterable) requestedLanguages;
        ArrayList missingLanguages = new ArrayList();
        for (Object language : languageIterable) {
            if (!installedLanguages.contains((String) language)) {
                missingLanguages.add(language);
            }
        }
        // May be empty when every requested language is already installed; the order follows the
        // set's iteration.
        this.languages = missingLanguages;
        Iterable moduleIterable = (Iterable) requestedModules;
        ArrayList missingModules = new ArrayList();
        for (Object module : moduleIterable) {
            if (!installedModules.contains((String) module)) {
                missingModules.add(module);
            }
        }
        this.modules = missingModules;
    }

    public final void onStateUpdate(Object obj) {
        zza state = (zza) obj;
        Integer sessionId = this.sessionId;
        // Updates for any other session id are dropped. For example, with sessionId 42, a status-6
        // update for session 42 is logged and reported as failed.
        if (sessionId != null && state.zza == sessionId.intValue()) {
            int status = state.zzb;
            AdvanceViewPool advanceViewPool = this.resultListenerWrapper;
            // Statuses 2 and 3 produce no callback and no log.
            if (status != 2 && status != 3) {
                if (status == 5) {
                    advanceViewPool.successful(this);
                } else if (status == 6) {
                    ArrayList failedLanguages = state.languages();
                    ArrayList failedModules = state.moduleNames();
                    int errorCode = state.zzc;
                    RedirLogReporter.logServiceError("appbundle", "appbundle_load_error", "Failed to install languages " + failedLanguages + ", modules " + failedModules + ", error=" + errorCode, null, new DownloadLanguageBundleScheduler$StacktraceSetter(null, 11));
                    advanceViewPool.failed(this);
                } else if (status == 7) {
                    // The flag is set before the cancelled callback runs, so the listener already
                    // sees it.
                    this.isCancelled = true;
                    ArrayList cancelledLanguages = state.languages();
                    ArrayList cancelledModules = state.moduleNames();
                    RedirLogReporter.logServiceError("appbundle", "appbundle_load_error", "Installation for languages " + cancelledLanguages + ", modules " + cancelledModules + " canceled", null, new DownloadLanguageBundleScheduler$StacktraceSetter(null, 11));
                    advanceViewPool.cancelled(this);
                } else if (status == 9) {
                    // Status 9 only sets the flag, with no callback and no log.
                    this.isCancelled = true;
                } else if (state.hasTerminalStatus()) {
                    RedirLogReporter.logServiceError("appbundle", "appbundle_load_unexpected_res", "Unexpected termination status " + state);
                }
            }
        }
    }
}
