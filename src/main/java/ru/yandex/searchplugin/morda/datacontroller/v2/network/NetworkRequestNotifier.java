/*
 * Holds an observer list and the shared MordaHandlers. MordaTaskHeavyRequest posts its
 * request-start task through mordaHandlers.workerHandler.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.network;

import com.yandex.alicekit.core.base.ObserverList;

import ru.yandex.searchplugin.utils.MordaHandlers;

public final class NetworkRequestNotifier {

    public final ObserverList observers;
    public final MordaHandlers mordaHandlers;

    public NetworkRequestNotifier(MordaHandlers mordaHandlers) {
        this.mordaHandlers = mordaHandlers;
        // Each notifier gets its own observer list, which starts empty.
        observers = new ObserverList();
    }

}
