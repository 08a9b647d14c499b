package ru.yandex.searchplugin.utils;

import ru.yandex.searchplugin.push.filter.PushFilter;

/**
 * Hands out the app's push filter; MetricaFilterAdapter asks for it on every filter call.
 */
public interface PushFilterSupplier {
    PushFilter get();
}
