/*
 * Joins the Destroyable and ListenerHost contracts into one type without adding methods.
 */
package ru.yandex.mt.translate.common.providers;

import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.core.ListenerHost;
import ru.yandex.mt.translate.common.listeners.TranslateOfflineListener;

public interface TranslateOfflineProvider extends Destroyable, ListenerHost<TranslateOfflineListener> {
}
