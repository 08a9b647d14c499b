package ru.yandex.searchplugin.settings;

import com.yandex.browser.base.idlehandler.IdleTask;

/**
 * Posts SettingsCookiesChangeDispatcher's cookie sync to its throttled executor once the scheduler
 * is idle. Moved out of PassportUidProviderIdleTask (kind 15).
 */
public final class SettingsCookiesChangeDispatcher$SyncIdleTask extends IdleTask {
    public final SettingsCookiesChangeDispatcher target;

    public SettingsCookiesChangeDispatcher$SyncIdleTask(SettingsCookiesChangeDispatcher target) {
        this.target = target;
    }

    @Override
    public final void run() {
        SettingsCookiesChangeDispatcher dispatcher = (SettingsCookiesChangeDispatcher) this.target;
        dispatcher.throttledExecutor.post(dispatcher.syncRunnable);
        return;
    }
}
