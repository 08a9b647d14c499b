/*
 * Receives the lifecycle of a data request identified by an int: its start, its finish with a
 * MordaDataResult, or its failure with a MordaError.
 */
package ru.yandex.searchplugin.morda.datacontroller;

public interface MordaUpdateListener {
    void onRequestFail(int i, MordaError mordaError);

    void onRequestFinish(int i, MordaDataResult mordaDataResult);

    void onRequestStart(int i);
}
