/*
 * Subclass of StubServicesIconUpdater whose startObserving also does nothing.
 */
package ru.yandex.searchplugin.services.recents.tracking;

public final class ServicesRepositoryUpdaterOnlyDebug extends StubServicesIconUpdater {
    @Override
    public void startObserving() {
    }
}
