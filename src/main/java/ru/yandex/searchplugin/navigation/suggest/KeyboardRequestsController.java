/*
 * Keeps the observer list of keyboard result receivers, which remove themselves once answered.
 */
package ru.yandex.searchplugin.navigation.suggest;

import com.yandex.alicekit.core.base.ObserverList;

public final class KeyboardRequestsController {
    public final ObserverList mResultReceivers = new ObserverList();
}
