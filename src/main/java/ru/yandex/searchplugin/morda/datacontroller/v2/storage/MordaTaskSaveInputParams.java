/*
 * Only forwards its int and two object arguments to the superclass constructor.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.storage;

import ru.rustore.sdk.pushclient.ipc.b;

public final class MordaTaskSaveInputParams extends b {
    public MordaTaskSaveInputParams(int i, Object obj, Object obj2) {
        super(i, obj, obj2);
    }
}
