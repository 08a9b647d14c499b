package ru.yandex.video.player.provider.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.yandex.video.player.impl.tracking.device.DeviceIdListener;

/**
 * The player's shared device id, and the listeners waiting for it while it is not known yet.
 */
public final class DeviceIdProviderImpl {

    public static volatile String deviceId;
    public static final List<DeviceIdListener> listeners = new CopyOnWriteArrayList<>();

    private DeviceIdProviderImpl() {
    }
}
