/*
 * Wraps the completion of a NetworkRequest as a Kotlin Function0, so it can be passed as a
 * no-argument callback; invoke always returns Unit.
 */
package ru.yandex.searchplugin.settings.config;

import com.yandex.browser.morda.NetworkRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfigUpdateFinishAction implements Function0 {
    public final int kind;
    public final NetworkRequest request;

    public ConfigUpdateFinishAction(NetworkRequest request, int i) {
        this.kind = i;
        this.request = request;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NetworkRequest networkRequest = this.request;
        // Only kind 0 reports false; every other value, negatives included, reports true.
        switch (this.kind) {
            case 0:
                networkRequest.taskFinished(false);
                return Unit.INSTANCE;
            default:
                networkRequest.taskFinished(true);
                return Unit.INSTANCE;
        }
    }
}
