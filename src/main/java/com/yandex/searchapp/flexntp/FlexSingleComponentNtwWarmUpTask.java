/*
 * Warm-up task that, when run, resolves the lazily provided single-component load controller and
 * asks it to try to start its initial load.
 */
package com.yandex.searchapp.flexntp;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.flexntp.SingleComponentFlexNtpLoadController;

import ru.yandex.searchplugin.app.WarmUpTask;

public final class FlexSingleComponentNtwWarmUpTask implements WarmUpTask {
    /**
     * Held as a Lazy so the load controller is only resolved when warmUpAndPublish runs.
     */
    public final Lazy singleComponentFlexNtpLoadController;

    public FlexSingleComponentNtwWarmUpTask(Lazy singleComponentFlexNtpLoadController) {
        this.singleComponentFlexNtpLoadController = singleComponentFlexNtpLoadController;
    }

    @Override // ru.yandex.searchplugin.app.WarmUpTask
    public int warmUpTarget() {
        return 1;
    }

    @Override // ru.yandex.searchplugin.app.WarmUpTask
    public void warmUpAndPublish() {
        ((SingleComponentFlexNtpLoadController) this.singleComponentFlexNtpLoadController.get()).tryToStartInitialLoad();
    }
}
