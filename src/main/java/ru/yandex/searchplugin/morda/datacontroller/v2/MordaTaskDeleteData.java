/*
 * Holds the MordaTaskDeleteWrappers instance given to its constructor in a final field set once.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2;

import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskDeleteWrappers;

public final class MordaTaskDeleteData {
    public final MordaTaskDeleteWrappers mMordaTaskDeleteWrappers;

    public MordaTaskDeleteData(MordaTaskDeleteWrappers wrappers) {
        mMordaTaskDeleteWrappers = wrappers;
    }
}
