/*
 * Blocking wait that may throw InterruptedException; NO_OP is the shared instance that
 * MordaNetworkEngineImpl always returns.
 */
package ru.yandex.searchplugin.morda.net;

import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;

public interface MordaNetworkEngine$RequestExecutionAwaiter {
    public static final MordaConfigModule$$ExternalSyntheticLambda3 NO_OP = new MordaConfigModule$$ExternalSyntheticLambda3(2);

    void await() throws InterruptedException;
}
