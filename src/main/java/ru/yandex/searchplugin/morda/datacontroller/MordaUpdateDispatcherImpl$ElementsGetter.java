/*
 * Callback that returns a collection each time get is called.
 */
package ru.yandex.searchplugin.morda.datacontroller;

import java.util.Collection;

public interface MordaUpdateDispatcherImpl$ElementsGetter {
    Collection get();
}
