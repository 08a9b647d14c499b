package com.yandex.browser.offline;

import com.yandex.browser.BrowserProvider$1;
import com.yandex.browser.base.idlehandler.IdleTask;
import com.yandex.browser.base.idlehandler.IdleTaskScheduler;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.bootstrap.BrowserBootstrapController;
import com.yandex.browser.cpuusage.CpuUsageMonitor$1;
import com.yandex.browser.cpuusage.NativeBrowserThreads;
import com.yandex.browser.cpuusage.NativeThreadIds;
import com.yandex.browser.cpuusage.RecorderBundle$PopulationTask$1;
import com.yandex.browser.helpers.FrameMetricsHistogramsRecorder;
import com.yandex.browser.inside.view.InsideTtlContentDestroyer;
import com.yandex.browser.jetweb.VerticalsZeroPagePrerender;
import com.yandex.browser.jetweb.WebPagePreloadScheduler;
import com.yandex.browser.jetweb.ZeroWeatherPrerender;
import com.yandex.browser.menu.MenuBootstrapper;
import com.yandex.browser.passman.KeyguardSuggester;
import com.yandex.browser.passman.shortcut.PassmanShortcutRemoveCheckScheduler;
import com.yandex.browser.passman.unlock.DialogController;
import com.yandex.browser.popup.PopupWindow$2$$ExternalSyntheticLambda0;
import com.yandex.yatagan.Lazy;

import yads.AliceDeviceStateProvider;
import yads.AudioFocusListener;

/**
 * Idle task shared by several owners; classId picks the job and what this$0 is cast to. The jobs
 * of kinds 16, 23 and 28 (KeyboardComponentInitializer, NeuroeditorPrerender, the search popup
 * delay controller) are in no file: blocked, and as idle start-up tasks they may not throw, so they
 * have none.
 */
public final class OfflinePageSaver$4 extends IdleTask {
    public final int classId;
    public final Object this$0;

    public OfflinePageSaver$4(Object owner, int classId) {
        this.this$0 = owner;
        this.classId = classId;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 1:
            case 22:
                ((Runnable) this.this$0).run();
                return;
            case 2: {
                BrowserBootstrapController controller = (BrowserBootstrapController) this.this$0;
                // True means some dependencies were sent and more may remain: they go on the next
                // idle pass.
                if (controller.mState.idleTaskTriggered()) {
                    controller.mBootstrapTask = new OfflinePageSaver$4(controller, 2);
                    controller.mIdleTaskScheduler.addTask(controller.mBootstrapTask);
                }
                return;
            }
            case 5: {
                // Thread recorders are filled once the native thread ids are known; until then the
                // task waits in the shared list that NativeBrowserThreads drains.
                AliceDeviceStateProvider monitor = (AliceDeviceStateProvider) this.this$0;
                NativeThreadIds threadIds = NativeBrowserThreads.sCore.startStopController;
                if (threadIds != null) {
                    ((IdleTaskScheduler) monitor.delegate).addTask(new CpuUsageMonitor$1(monitor, 1, threadIds, false));
                } else {
                    NativeBrowserThreads.sCore.client.add(new RecorderBundle$PopulationTask$1(this));
                }
                return;
            }
            case 11:
                ((FrameMetricsHistogramsRecorder) this.this$0).stopRecordHistograms();
                return;
            case 12: {
                InsideTtlContentDestroyer destroyer = (InsideTtlContentDestroyer) this.this$0;
                destroyer.mIsDestroyScheduled = false;
                destroyer.mView.getMContentController().destroyContent();
                return;
            }
            case 13: {
                VerticalsZeroPagePrerender prerender = (VerticalsZeroPagePrerender) this.this$0;
                prerender.isColdRunDelayPassed = true;
                prerender.updatePreloaderState();
                return;
            }
            case 14: {
                WebPagePreloadScheduler scheduler = (WebPagePreloadScheduler) this.this$0;
                if (!scheduler.isBackendCreated()) {
                    scheduler.mWebPagePreloadSchedulerBackend = (AudioFocusListener) (Object) scheduler.mBackendFactory.get();
                }
                scheduler.processPendingRequestsIfStarted();
                return;
            }
            case 15: {
                ZeroWeatherPrerender prerender = (ZeroWeatherPrerender) this.this$0;
                prerender.mIsColdRunDelayPassed = true;
                prerender.updatePreloaderState();
                return;
            }
            case 19: {
                MenuBootstrapper bootstrapper = (MenuBootstrapper) this.this$0;
                if (!bootstrapper.mBooted) {
                    bootstrapper.mBootstrapDependencies.get();
                    bootstrapper.mBooted = true;
                }
                return;
            }
            case 21:
                new BrowserProvider$1(this.this$0, 28).run();
                return;
            case 26: {
                KeyguardSuggester suggester = (KeyguardSuggester) this.this$0;
                ((DialogController) ((Lazy) suggester.mUnlockDialogController).get()).addObserver(suggester.mUnlockObserver);
                return;
            }
            case 27: {
                // The shortcut check runs on the shortcut code's serial executor; it posts the next
                // check (four hours later) back to the UI thread.
                PassmanShortcutRemoveCheckScheduler scheduler = (PassmanShortcutRemoveCheckScheduler) this.this$0;
                scheduler.mExecutorsProvider.getClass();
                YaExecutor.SERIAL_EXECUTOR.execute(new PopupWindow$2$$ExternalSyntheticLambda0(26, scheduler,
                        scheduler.mPassmanShortcutController.get()));
                return;
            }
            default:
                return;
        }
    }
}
