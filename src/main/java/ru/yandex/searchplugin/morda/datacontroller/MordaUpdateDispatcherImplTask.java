/*
 * Runs one of three update-related actions on the dispatcher for a stored cause, chosen by a
 * numeric selector. Selector 0 logs the cause as a forced-update reason, and any value above 1
 * logs it as an outdated-update reason. Selector 1 decides whether the data is outdated and, if
 * so, starts an update.
 */
package ru.yandex.searchplugin.morda.datacontroller;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import ru.yandex.searchplugin.menu.view.BottomMenuOutdatedInfoCallback;
import ru.yandex.searchplugin.morda.MordaUpdateCause;
import ru.yandex.searchplugin.morda.datacontroller.v2.time.MordaOutdatedInfo;

public final class MordaUpdateDispatcherImplTask implements Runnable {
    public final int classId;
    public final MordaUpdateCause cause;
    public final MordaUpdateDispatcherImpl dispatcher;

    public MordaUpdateDispatcherImplTask(MordaUpdateDispatcherImpl mordaUpdateDispatcherImpl, MordaUpdateCause mordaUpdateCause, int i) {
        this.classId = i;
        this.dispatcher = mordaUpdateDispatcherImpl;
        this.cause = mordaUpdateCause;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MordaUpdateCause mordaUpdateCause;
        // In case 1, the outdated info read here is captured before any decision and is the one
        // handed to the update callback.
        switch (this.classId) {
            case 0:
                MordaUpdateDispatcherImpl mordaUpdateDispatcherImpl = this.dispatcher;
                mordaUpdateDispatcherImpl.mMordaLogger.logForceUpdateReason(this.cause);
                return;
            case 1:
                MordaUpdateDispatcherImpl mordaUpdateDispatcherImpl2 = this.dispatcher;
                MordaUpdateCause mordaUpdateCause2 = this.cause;
                MordaOutdatedInfo mordaOutdatedInfo = mordaUpdateDispatcherImpl2.getOutdatedInfo();
                // A cause that already carries outdated info is used as is. Otherwise the
                // update-required controller is asked for a reason, using the current state and
                // freshly read outdated info.
                if (mordaUpdateCause2.outdatedInfo == null) {
                    MordaOutdatedInfo outdatedInfo = mordaUpdateDispatcherImpl2.getOutdatedInfo();
                    String reasonToUpdate = mordaUpdateDispatcherImpl2.mMordaUpdateRequiredController.getReasonToUpdate(mordaUpdateDispatcherImpl2.mState, outdatedInfo);
                    if (reasonToUpdate != null) {
                        // The new cause is labelled "outdated". Its text is built from the
                        // original cause, a "/" separator and the reason. It carries the fresh
                        // outdated info and keeps the original external-request setting.
                        mordaUpdateCause = new MordaUpdateCause("outdated", ZoomStateImpl$$ExternalSyntheticOutline0.m(new StringBuilder(), mordaUpdateCause2.cause, "/", reasonToUpdate), outdatedInfo, mordaUpdateCause2.externalRequest);
                    } else {
                        // A null reason means the data is not outdated, so no update is started.
                        mordaUpdateCause = null;
                    }
                } else {
                    mordaUpdateCause = mordaUpdateCause2;
                }
                if (mordaUpdateCause != null) {
                    // Starts the update with a callback that wraps the outdated info captured at
                    // the start of this case.
                    mordaUpdateDispatcherImpl2.update(mordaUpdateCause, new BottomMenuOutdatedInfoCallback(mordaOutdatedInfo, 17));
                    return;
                }
                return;
            default:
                MordaUpdateDispatcherImpl mordaUpdateDispatcherImpl3 = this.dispatcher;
                mordaUpdateDispatcherImpl3.mMordaLogger.logUpdateOutdatedReason(this.cause);
                return;
        }
    }
}
