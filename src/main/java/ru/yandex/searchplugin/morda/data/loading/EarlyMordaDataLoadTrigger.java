/*
 * Supplies a stateless MordaUpdateListener whose start, finish and fail callbacks have empty
 * bodies, so registering it causes no reaction to any request.
 */
package ru.yandex.searchplugin.morda.data.loading;

import ru.yandex.searchplugin.morda.datacontroller.MordaDataResult;
import ru.yandex.searchplugin.morda.datacontroller.MordaError;
import ru.yandex.searchplugin.morda.datacontroller.MordaUpdateListener;

/**
 * Listener that ignores every update event.
 */
public final class EarlyMordaDataLoadTrigger implements MordaUpdateListener {

    /**
     * It holds no state, so one shared instance serves every caller.
     */
    public static final EarlyMordaDataLoadTrigger INSTANCE = new EarlyMordaDataLoadTrigger();

    @Override
    public final void onRequestStart(int requestId) {
    }

    @Override
    public final void onRequestFinish(int requestId, MordaDataResult result) {
    }

    @Override
    public final void onRequestFail(int requestId, MordaError mordaError) {
    }
}
