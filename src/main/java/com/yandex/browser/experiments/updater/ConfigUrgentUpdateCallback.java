/*
 * Retry step for urgent config updates. While attempt is at most 2, it posts a kind-0
 * ConfigUrgentUpdateRunnable through YPay.postOnUiThreadDelayed after delayMillis, and that
 * runnable calls maybeDoUrgentConfigUpdate with attempt+1 and twice the delay.
 */
package com.yandex.browser.experiments.updater;

import com.yandex.pay.base.api.YPay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.yandex.searchplugin.config.SearchAppConfigUrgentUpdateInvoker;

public final class ConfigUrgentUpdateCallback implements Function0 {

    private final SearchAppConfigUrgentUpdateInvoker invoker;
    private final int ageLimit;
    private final long delayMillis;
    private final int attempt;

    public ConfigUrgentUpdateCallback(int attempt, long delayMillis,
                                      SearchAppConfigUrgentUpdateInvoker invoker, int ageLimit) {
        this.invoker = invoker;
        this.ageLimit = ageLimit;
        this.delayMillis = delayMillis;
        this.attempt = attempt;
    }

    public final Object invoke() {
        // Attempts 0, 1 and 2 schedule a retry; attempt 3 or higher just returns Unit.
        if (this.attempt > 2) {
            return Unit.INSTANCE;
        }
        // Kind 0 selects the config-update branch: for example, attempt 1 with 2000 ms leads to
        // attempt 2 with 4000 ms.
        YPay.postOnUiThreadDelayed(new ConfigUrgentUpdateRunnable(
                this.invoker,
                this.ageLimit,
                this.attempt,
                this.delayMillis,
                0), this.delayMillis);
        return Unit.INSTANCE;
    }
}
