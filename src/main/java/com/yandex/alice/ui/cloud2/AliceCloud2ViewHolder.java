package com.yandex.alice.ui.cloud2;

/**
 * Holds the parts of one cloud: its views (containers, sheet, scroller, suggests, div containers,
 * player) as the view component looks them up, or the controllers the component builds for them.
 * Each slot is read with the type its filler stored.
 */
public final class AliceCloud2ViewHolder {
    public Object idProvider;
    public Object dialogsStorage;
    public Object backgroundDispatcher;
    public Object dialogsStorageV2;
    public Object dialogInfo;
    public Object dialogInfoStub;
    public Object dialogInfoJob;
    public Object infoLoadedCallbacks;
    public Object infoUpdatedCallbacks;
    public Object dialogUpdateObserver;
}
