/*
 * Base icon updater whose startObserving does nothing; subclasses can override it.
 */
package ru.yandex.searchplugin.services.recents.tracking;

public class StubServicesIconUpdater {
    public void startObserving() {
    }
}
