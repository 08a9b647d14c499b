/*
 * Holds only a public ObserverList that callers register with and iterate directly.
 */
package ru.yandex.searchplugin.morda.standalone.start;

import com.galraro.observerlist.ObserverList;

public final class StartShowObservable {
    public final ObserverList observers = new ObserverList(2);
}
