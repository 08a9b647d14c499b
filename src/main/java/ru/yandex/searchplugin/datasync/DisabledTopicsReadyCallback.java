/*
 * Holds a reference to a DisabledTopicsObservable and defines no behaviour of its own.
 */
package ru.yandex.searchplugin.datasync;

public final class DisabledTopicsReadyCallback {
    public final DisabledTopicsObservable observable;

    public DisabledTopicsReadyCallback(DisabledTopicsObservable observable) {
        this.observable = observable;
    }
}
