/*
 * Callback run when the initial permissions request is reported finished.
 */
package ru.yandex.searchplugin.morda;

public interface InitialPermissionsRequestObservable$Listener {
    void onRequestFinished();
}
