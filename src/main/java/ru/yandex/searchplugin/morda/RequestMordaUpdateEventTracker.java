package ru.yandex.searchplugin.morda;

import ru.yandex.searchplugin.event.EventObservable;

/**
 * Tells its observers that a home page data update was requested.
 */
public final class RequestMordaUpdateEventTracker extends EventObservable {
}
