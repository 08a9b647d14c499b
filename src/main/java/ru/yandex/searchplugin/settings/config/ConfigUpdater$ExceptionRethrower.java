/*
 * Hook that receives caught Throwables through rethrowMaybe. Its two shared instances come from
 * ExceptionRethrowerLambda and differ only in the codes 14 and 15.
 */
package ru.yandex.searchplugin.settings.config;

import ru.yandex.searchplugin.morda.ExceptionRethrowerLambda;

public interface ConfigUpdater$ExceptionRethrower
{
    public static final ExceptionRethrowerLambda NO_RETHROW = new ExceptionRethrowerLambda(14);
    public static final ExceptionRethrowerLambda INTERRUPTED_EXCEPTION_RETHROWER = new ExceptionRethrowerLambda(15);

    void rethrowMaybe(Throwable th);
}
