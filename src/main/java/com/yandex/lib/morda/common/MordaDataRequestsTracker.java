/*
 * Tracks which data requests are in flight by request id, through an update listener that adds an
 * id when a request starts and removes it when the request fails or finishes.
 */
package com.yandex.lib.morda.common;

import java.util.HashSet;

import ru.yandex.searchplugin.morda.datacontroller.MordaDataResult;
import ru.yandex.searchplugin.morda.datacontroller.MordaError;
import ru.yandex.searchplugin.morda.datacontroller.MordaUpdateListener;

public final class MordaDataRequestsTracker {
    /**
     * Holds boxed int ids. A duplicate start for the same id leaves one entry, so the first fail
     * or finish clears it.
     */
    public final HashSet activeRequests = new HashSet();
    /** A request is active from its start until it fails or finishes. */
    public final MordaUpdateListener mordaUpdateListener = new MordaUpdateListener() {
        @Override
        public void onRequestStart(int i) {
            activeRequests.add(i);
        }

        @Override
        public void onRequestFail(int i, MordaError mordaError) {
            activeRequests.remove(i);
        }

        @Override
        public void onRequestFinish(int i, MordaDataResult mordaDataResult) {
            activeRequests.remove(i);
        }
    };
}
