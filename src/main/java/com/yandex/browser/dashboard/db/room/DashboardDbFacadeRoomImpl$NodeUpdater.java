package com.yandex.browser.dashboard.db.room;

/**
 * The node updater's two DAOs: startStopController holds the host DAO, client the node DAO, as
 * the node data update task reads them. Written for DashboardDbFacadeRoomImpl's nodeUpdater, which
 * was built as com.yandex.alice.io.sdk.IOSdkClientConnection (the IO SDK's client connection).
 */
public final class DashboardDbFacadeRoomImpl$NodeUpdater {
    public final Object startStopController;
    public final Object client;

    public DashboardDbFacadeRoomImpl$NodeUpdater(Object startStopController, Object client) {
        this.startStopController = startStopController;
        this.client = client;
    }
}
