/*
 * Declares resume and pause callbacks that take no arguments and return nothing.
 */
package ru.yandex.searchplugin.morda.datacontroller;

public interface MordaDataController$Delegate {
    void onResume();
    void onPause();
}
