/*
 * Bundles a MordaTaskSaveInputParams and a MordaTaskDeleteWrappers into public final fields that
 * are set once. It has no methods, so code holding this object calls the two tasks through the
 * fields.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.dispatcher;

import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskDeleteWrappers;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskSaveInputParams;

public final class MordaDispatcherTaskCheckAndUpdateInputParams {

    public final MordaTaskSaveInputParams taskSaveInputParams;
    public final MordaTaskDeleteWrappers taskDeleteWrappers;

    /**
     * Both arguments are stored as given, and nothing here rejects null.
     */
    public MordaDispatcherTaskCheckAndUpdateInputParams(
            MordaTaskSaveInputParams taskSaveInputParams,
            MordaTaskDeleteWrappers taskDeleteWrappers
    ) {
        this.taskSaveInputParams = taskSaveInputParams;
        this.taskDeleteWrappers = taskDeleteWrappers;
    }
}
