/*
 * Idle-time task that runs one of several jobs, picked by classId, with two untyped arguments that
 * run() casts back to their real types. Kind 0 starts CPU usage monitoring and kind 1 creates the
 * per-thread CPU recorders. Kind 2 asks native code to update portal sign-in for a profile, and
 * kind 3 requests the download of language splits that are not installed yet. Kind 4 waits until
 * tab sync events have drained before it runs a two-way sync, and it re-adds itself to the
 * scheduler until they have. Any other classId hands a Context runnable to an executor.
 */
package com.yandex.browser.cpuusage;

import J.N;

import android.content.Context;

import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.yandex.android.common.logger.Log;
import com.yandex.android.websearch.net.CookiesUtils$Builder$$ExternalSyntheticLambda0;
import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel$$ExternalSyntheticLambda2;
import com.yandex.browser.base.idlehandler.IdleTask;
import com.yandex.browser.base.idlehandler.IdleTaskScheduler;
import com.yandex.browser.dfm.DownloadLanguageBundleScheduler;
import com.yandex.browser.dfm.SplitInstallManagerWrapper;
import com.yandex.browser.dfm.session.PendingSplitInstallTask;
import com.yandex.browser.lib.tab.sync.SyncEventChannelFactory$SyncEventsChannel;
import com.yandex.browser.lib.tab.sync.TabSyncActivityService;
import com.yandex.browser.sync.signin.portal.PortalAutoSigninUpdater;
import com.yandex.passport.sloth.ui.SlothSlab$$ExternalSyntheticLambda11;
import com.yandex.xplat.common.YSDate;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.channels.BufferedChannel;

import org.chromium.base.ApplicationStatus;
import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.chrome.browser.profiles.ProfileManager;

import ru.yandex.searchplugin.ContextRunnable;

import yads.AliceDeviceStateProvider;

public final class CpuUsageMonitor$1 extends IdleTask {
    public final int classId;
    public final Object secondary;
    public final Object primary;

    /**
     * Arguments arrive in a different order here: the first becomes secondary and the third
     * primary, and the boolean is not stored.
     */
    public CpuUsageMonitor$1(Object handedFromAnotherSdk, int disconnectListener, Object state, boolean delegate) {
        this.classId = disconnectListener;
        this.secondary = handedFromAnotherSdk;
        this.primary = state;
    }

    public CpuUsageMonitor$1(int classId, Object primary, Object secondary) {
        this.classId = classId;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                AliceDeviceStateProvider monitor =  new AliceDeviceStateProvider((IdleTaskScheduler) this.primary, (AssertionDialog) this.secondary, 9);
                // Mode follows the application state: 2, reported as Foreground, when the state is
                // 1, else 3, Background. This is the same mapping the state listener applies to
                // later changes.
                monitor.mode = ApplicationStatus.getStateForApplication() == 1 ? 2 : 3;
                ApplicationStatus.registerApplicationStateListener((CpuUsageMonitor$ApplicationStateListener) monitor.listener);
                ((IdleTaskScheduler) ((AliceDeviceStateProvider) monitor.delegate).delegate).addTask(new ThreadRecordersPopulationTask((AliceDeviceStateProvider) monitor.delegate));
                monitor.scheduleMeasurementTask(2000);
                return;
            case 1:
                AliceDeviceStateProvider innerMonitor = (AliceDeviceStateProvider) this.secondary;
                NativeThreadIds threadCpuUsage = (NativeThreadIds) this.primary;
                // Recorders are keyed by their histogram name, and put replaces any recorder
                // already stored under that name, so running this twice still leaves one recorder
                // per thread.
                HashMap hashMap = (HashMap) innerMonitor.state;
                hashMap.put("ABRO.CPU.DBThread", AliceDeviceStateProvider._$$Nest$mcreateThreadRecorder(innerMonitor, "ABRO.CPU.DBThread", threadCpuUsage.dbThreadId));
                hashMap.put("ABRO.CPU.FileThread", AliceDeviceStateProvider._$$Nest$mcreateThreadRecorder(innerMonitor, "ABRO.CPU.FileThread", threadCpuUsage.fileThreadId));
                hashMap.put("ABRO.CPU.FileUserBlockingThread", AliceDeviceStateProvider._$$Nest$mcreateThreadRecorder(innerMonitor, "ABRO.CPU.FileUserBlockingThread", threadCpuUsage.fileUserBlockingThreadId));
                hashMap.put("ABRO.CPU.CacheThread", AliceDeviceStateProvider._$$Nest$mcreateThreadRecorder(innerMonitor, "ABRO.CPU.CacheThread", threadCpuUsage.cacheThreadId));
                hashMap.put("ABRO.CPU.IOThread", AliceDeviceStateProvider._$$Nest$mcreateThreadRecorder(innerMonitor, "ABRO.CPU.IOThread", threadCpuUsage.ioThreadId));
                return;
            case 2:
                PortalAutoSigninUpdater updater = (PortalAutoSigninUpdater) this.secondary;
                String profile = (String) this.primary;
                YSDate portalSignInService = (YSDate) updater.mPortalSignInService;
                if (portalSignInService != null) {
                    // The stored update reason is passed only before the updater has started; once
                    // mIsStarted is set, the reason sent is 0.
                    int updateReason = 0;
                    if (!updater.mIsStarted) {
                        updateReason = updater.mUpdateReason;
                    }

                    Profile profile2 = ProfileManager.getLastUsedRegularProfile();
                    CardsAccessorySheetViewModel$$ExternalSyntheticLambda2 callback = new CardsAccessorySheetViewModel$$ExternalSyntheticLambda2(10, updater, profile);

                    // The native call returns whether an update was started; when it returns
                    // false, the profile is taken out of the mSigninObserver set.
                    boolean started = N.Mntfb4_I(portalSignInService.value, profile2, profile, updateReason, callback);
                    if (!started) {
                        ((HashSet) updater.mSigninObserver).remove(profile);
                    }
                }
                return;
            case 3:
                DownloadLanguageBundleScheduler owner = (DownloadLanguageBundleScheduler) this.primary;
                Set installableLanguages = (Set) this.secondary;
                // toMutableSet makes a copy, so removing the installed languages leaves the
                // caller's set untouched. For example, wanting {en, ru} with {ru} installed leaves
                // {en} to request.
                LinkedHashSet items = (LinkedHashSet) CollectionsKt.toMutableSet(installableLanguages);
                SplitInstallManagerWrapper splitInstallManagerWrapper = owner.splitInstallManagerWrapper;
                items.removeAll((Collection) splitInstallManagerWrapper.getInstalledLanguages());
                // With nothing missing, no install request is started.
                if (items.isEmpty()) {
                    if (Log.isEnabled()) {
                        String.valueOf(installableLanguages);
                    }
                    return;
                } else {
                    SplitInstallRequest.Builder list = SplitInstallRequest.newBuilder();
                    for (Object language : items) {
                        // Each entry is read as a BCP 47 language tag and turned into a Locale for
                        // the request.
                        list.addLanguage(Locale.forLanguageTag((String) language));
                    }
                    SplitInstallRequest languages = list.build();
                    PendingSplitInstallTask task = splitInstallManagerWrapper.startInstall(languages);
                    if (Log.isEnabled()) {
                        items.toString();
                    }
                    // Both listeners get the set of requested languages; the failure listener also
                    // gets the scheduler.
                    task.addOnFailureListener(new SlothSlab$$ExternalSyntheticLambda11(4, items, owner));
                    CookiesUtils$Builder$$ExternalSyntheticLambda0 callback2 = new CookiesUtils$Builder$$ExternalSyntheticLambda0(items, 1);
                    task.addOnSuccessListener(callback2::invoke);
                    return;
                }
            case 4:
                TabSyncActivityService service = (TabSyncActivityService) this.secondary;
                SyncEventChannelFactory$SyncEventsChannel event = (SyncEventChannelFactory$SyncEventsChannel) this.primary;
                if (event.getHasEvents() || !((BufferedChannel) service.tabGroupEventsProxy.clock).isEmpty()) {
                    // Events are still pending: try again on the next idle pass.
                    service.idleTaskScheduler.addTask(new CpuUsageMonitor$1(4, event, service));
                    return;
                } else {
                    // The two-way sync runs only when there are no sync events and the tab-group
                    // event channel is empty.
                    service.twoWaySyncer.twoWaySync();
                    return;
                }
            default:
                // Any classId other than 0 to 4 lands here, so primary must be an ExecutorService
                // and secondary a Context.
                Executor executorService = (ExecutorService) this.primary;
                Context context = (Context) this.secondary;
                executorService.execute(new ContextRunnable(context, 10));
                return;
        }
    }
}
