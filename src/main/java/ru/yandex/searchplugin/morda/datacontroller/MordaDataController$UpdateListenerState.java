/*
 * Holds two states that record whether update listeners are absent or present.
 */
package ru.yandex.searchplugin.morda.datacontroller;

public enum MordaDataController$UpdateListenerState {
    NO_LISTENERS,
    HAS_LISTENERS
}
