/*
 * Sends each application-state change to one owner object, picked by the class id supplied with
 * it. Each branch casts f$0 to its own owner type, so an id paired with the wrong owner fails with
 * ClassCastException on the first callback. Branches 0 and 3 compare the owner's stored previous
 * state with the new one, act only when leaving state 1, and then store the new state. The other
 * branches read the new state or activity visibility and hand work to a handler, the launcher
 * thread or an executor.
 */
package com.yandex.browser.profiles;

import J.N;

import android.os.Handler;

import com.yandex.browser.books.data.db.BookDao_Impl$$ExternalSyntheticLambda4;
import com.yandex.browser.dfm.SplitInstallManagerWrapper;

import com.yandex.browser.dfm.session.ExternalInstallSession;
import com.yandex.browser.standalonecloud.StandaloneCloudScreenResolver;
import com.yandex.browser.update.controller.BaseInAppUpdateController;

import java.util.Random;

import org.chromium.base.ApplicationStatus;
import org.chromium.base.ApplicationStatus$ApplicationStateListener;
import org.chromium.base.ObserverList;
import org.chromium.base.TraceEvent;
import org.chromium.base.process_launcher.ChildConnectionAllocator$AllocatorWithHolderProcessAndFallback;
import org.chromium.base.process_launcher.ChildConnectionAllocator$AllocatorWithHolderProcessAndFallback$$ExternalSyntheticLambda0;
import org.chromium.content.browser.ChildProcessConnectionMetrics$$ExternalSyntheticLambda0;
import org.chromium.content.browser.LauncherThread;

import ru.yandex.mt.ui.MtUiInfoPopup$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.ExecutorsProviderImpl;
import ru.yandex.searchplugin.SearchLibControllerImpl;

import yads.b41;

/**
 * Application state listener shared by several owners; the class id selects which owner's logic runs.
 */
public final class ProfileSaver$$ExternalSyntheticLambda0 implements ApplicationStatus$ApplicationStateListener {
    /**
     * Values 0 to 5 each have their own branch. Any other value, including a negative one, runs
     * the default SearchLibControllerImpl branch.
     */
    public final int $r8$classId;
    /**
     * The owner object, whose type must match the branch chosen by the id.
     */
    public final Object f$0;

    public ProfileSaver$$ExternalSyntheticLambda0(Object target, int classId) {
        $r8$classId = classId;
        f$0 = target;
    }

    @Override
    public final void onApplicationStateChange(int newState) {
        int classId = $r8$classId;
        Object target = f$0;
        switch (classId) {
            case 0:
                {
                    ProfileSaver saver = (ProfileSaver) target;
                    // Leaving the running state: flush pending profile writes.
                    if (saver.mPrevState == 1 && newState != 1) {
                        // The finally block closes the trace event even if the native call throws,
                        // keeping begin and end paired.
                        try {
                            TraceEvent.begin("ProfileManagerUtils.commitPendingWritesForAllProfiles", null);
                            N.MPpDwRXN();
                        } finally {
                            TraceEvent.end("ProfileManagerUtils.commitPendingWritesForAllProfiles", null);
                        }
                    }
                    // The state is stored after the check, so the comparison always sees the state
                    // from before this callback.
                    saver.mPrevState = newState;
                    return;
                }
            case 1:
                {
                    SplitInstallManagerWrapper wrapper = (SplitInstallManagerWrapper) target;
                    SplitInstallManagerWrapper.InstallSessionHolder installSessionHolder = wrapper.installSessionHolder;
                    // A queued session starts only when no session is active and some activity is
                    // visible. Otherwise the queue waits for a later state change.
                    if (installSessionHolder.installSession == null && ApplicationStatus.hasVisibleActivities()) {
                        ExternalInstallSession session = (ExternalInstallSession) wrapper.pendingInstallSessions.poll();
                        if (session != null) {
                            // The holder is filled before the cancel call, so a callback arriving
                            // in the meantime sees a non-null session and starts no second one.
                            installSessionHolder.installSession = session;
                            installSessionHolder.cancelActiveExternalSessionBeforeStart(session,
                                    new BookDao_Impl$$ExternalSyntheticLambda4(23, installSessionHolder, session));
                        }
                    }
                    return;
                }
            case 2:
                {
                    StandaloneCloudScreenResolver resolver = (StandaloneCloudScreenResolver) target;
                    // With an activity visible, only isOutside is cleared and the other flags keep
                    // their values. With none visible, all four flags reset and only isOutside is
                    // left set.
                    if (ApplicationStatus.hasVisibleActivities()) {
                        resolver.isOutside = false;
                    } else {
                        resolver.isNtp = false;
                        resolver.isUrl = false;
                        resolver.isOutside = true;
                        resolver.isOtherActivity = false;
                    }
                    return;
                }
            case 3:
                {
                    BaseInAppUpdateController controller = (BaseInAppUpdateController) target;
                    // The controller's stored listener is removed before completeUpdate, and the
                    // static list is null-checked before removal.
                    if (controller.prevApplicationState == 1 && newState != 1) {
                        ProfileSaver$$ExternalSyntheticLambda0 applicationStateListener = controller.applicationStateListener;
                        ObserverList sApplicationStateListeners = ApplicationStatus.sApplicationStateListeners;
                        if (sApplicationStateListeners != null) {
                            sApplicationStateListeners.removeObserver(applicationStateListener);
                        }
                        controller.completeUpdate();
                    }
                    // The state is recorded even when no update completes, so the next callback
                    // compares against it.
                    controller.prevApplicationState = newState;
                    return;
                }
            case 4:
                {
                    ChildConnectionAllocator$AllocatorWithHolderProcessAndFallback fallback = (ChildConnectionAllocator$AllocatorWithHolderProcessAndFallback) target;
                    Handler mLauncherHandler = fallback.mLauncherHandler;
                    // State 0 is ignored. States 1 and 2 post the allocator task with id 2, and
                    // every other value, such as 3, posts it with id 3, always on the launcher
                    // handler.
                    if (newState != 0) {
                        if (newState != 1 && newState != 2) {
                            mLauncherHandler.post(new ChildConnectionAllocator$AllocatorWithHolderProcessAndFallback$$ExternalSyntheticLambda0(fallback,
                                    3));
                        } else {
                            mLauncherHandler.post(new ChildConnectionAllocator$AllocatorWithHolderProcessAndFallback$$ExternalSyntheticLambda0(fallback,
                                    2));
                        }
                    }
                    return;
                }
            case 5:
                {
                    b41 metrics = (b41) target;
                    // States split as in the previous branch. States 1 and 2 schedule only while f
                    // is false, and other nonzero states post the id-3 task only while f is true.
                    // Flipping f first stops repeated states from scheduling twice.
                    if (newState != 0) {
                        if (newState != 1 && newState != 2) {
                            if (metrics.f) {
                                metrics.f = false;
                                LauncherThread.post(new ChildProcessConnectionMetrics$$ExternalSyntheticLambda0(metrics, 3));
                            }
                        } else if (!metrics.f) {
                            metrics.f = true;
                            ChildProcessConnectionMetrics$$ExternalSyntheticLambda0 randomDelayTask = (ChildProcessConnectionMetrics$$ExternalSyntheticLambda0) metrics.d;
                            // Exponentially distributed delay with a mean of one minute.
                            long delayMs = Math.round(Math.log(((Random) metrics.c).nextDouble()) * -1.0 * 60000L);
                            Handler sHandler = LauncherThread.sHandler;
                            sHandler.postDelayed(randomDelayTask, delayMs);
                            // The runnable held in e fires after a fixed 300000 ms, five minutes
                            // from this call.
                            sHandler.postDelayed((ChildProcessConnectionMetrics$$ExternalSyntheticLambda0) metrics.e, 300000L);
                        }
                    }
                    return;
                }
            default:
                {
                    SearchLibControllerImpl impl = (SearchLibControllerImpl) target;
                    // Only state 1 triggers work, and that work runs on the search-library
                    // executor instead of the thread delivering the change.
                    if (newState == 1) {
                        ExecutorsProviderImpl.SEARCH_LIB_JOBS_EXECUTOR.execute(new MtUiInfoPopup$$ExternalSyntheticLambda0(impl,
                                26));
                    }
                    return;
                }
        }
    }
}
