/*
 * Callback that receives either a ScarabLogsProvider on success or the exception on failure.
 */
package ru.yandex.searchplugin.settings.config;

import ru.yandex.se.scarab.api.common.ScarabLogsProvider;

public interface ConfigUpdater$Callback
{
    void onFailure(Exception runtimeException);

    void onSuccess(ScarabLogsProvider configResponse);
}
