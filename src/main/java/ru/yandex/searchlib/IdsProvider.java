package ru.yandex.searchlib;

/** Gives the app's uuid and device id, either of which may still be empty. */
public interface IdsProvider {
    String getUuid();

    String getDeviceId();
}
