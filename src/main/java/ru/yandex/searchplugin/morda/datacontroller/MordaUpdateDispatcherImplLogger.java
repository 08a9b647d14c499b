package ru.yandex.searchplugin.morda.datacontroller;

import androidx.core.util.Consumer;

import ru.yandex.searchplugin.morda.MordaLoggerImpl;
import ru.yandex.searchplugin.morda.MordaUpdateCause;

/**
 * Consumer of MordaUpdateCause values. classId 0 logs them as forced update reasons, and any other
 * value logs them as outdated reasons. An argument of another type fails the cast.
 */
public final class MordaUpdateDispatcherImplLogger implements Consumer {
    public final int classId;
    public final MordaLoggerImpl logger;

    public MordaUpdateDispatcherImplLogger(MordaLoggerImpl mordaLoggerImpl, int i) {
        this.classId = i;
        this.logger = mordaLoggerImpl;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                this.logger.logForceUpdateReason((MordaUpdateCause) obj);
                return;
            default:
                this.logger.logUpdateOutdatedReason((MordaUpdateCause) obj);
                return;
        }
    }
}
