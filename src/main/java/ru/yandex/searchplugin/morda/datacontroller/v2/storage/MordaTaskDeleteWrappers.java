/*
 * Holds the storage passed to its constructor; nothing else is defined.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.storage;

public final class MordaTaskDeleteWrappers {
    public final ExternalCardWrapperStorage mWrapperStorage;

    public MordaTaskDeleteWrappers(ExternalCardWrapperStorage obj) {
        this.mWrapperStorage = obj;
    }
}
