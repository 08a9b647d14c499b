/*
 * Reacts to account-token and received-city events by queueing an AppStarter$1 task on the
 * executor of the TopicsSettingsControllerImpl held in the shared DatasyncUpdateWrapper. The
 * classId only decides which event type the event is cast to. Both branches then do the same work.
 */
package ru.yandex.searchplugin.datasync;

import com.yandex.browser.base.observer.Event;
import com.yandex.browser.base.observer.Observer;
import com.yandex.browser.portal.auth.api.PortalAccountTokenEvent;

import ru.yandex.searchplugin.AppStarter$1;
import ru.yandex.searchplugin.event.morda.MordaChangedReceivedCityEvent;

public final class DatasyncEventListener implements Observer {
    /**
     * 0 means token events, and any other value takes the city branch.
     */
    public final int classId;
    public final DatasyncUpdateWrapper channel;

    public DatasyncEventListener(DatasyncUpdateWrapper channel, int i) {
        classId = i;
        this.channel = channel;
    }

    @Override
    public final void onEvent(Event event) {
        switch (classId) {
            case 0: {
                // The cast throws ClassCastException if a mode-0 listener receives any other event
                // type.
                PortalAccountTokenEvent portalAccountTokenEvent = (PortalAccountTokenEvent) event;
                // channel.ac must hold a TopicsSettingsControllerImpl, which DatasyncAppBridge
                // sets before registering listeners.
                TopicsSettingsControllerImpl controller = (TopicsSettingsControllerImpl) channel.ac;
                controller.mExecutorService.execute(
                        new AppStarter$1(controller));
                break;
            }
            default: {
                MordaChangedReceivedCityEvent cityEvent = (MordaChangedReceivedCityEvent) event;
                TopicsSettingsControllerImpl controller = (TopicsSettingsControllerImpl) channel.ac;
                controller.mExecutorService.execute(
                        new AppStarter$1(controller));
                break;
            }
        }
    }
}
