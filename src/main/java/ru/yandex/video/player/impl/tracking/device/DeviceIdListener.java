/*
 * Empty class whose instances the device info provider queues as pending id listeners.
 */
package ru.yandex.video.player.impl.tracking.device;

public final class DeviceIdListener {
}
