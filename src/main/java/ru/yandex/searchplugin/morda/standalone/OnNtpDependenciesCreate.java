/*
 * Callback invoked once per listener by the ActivityDelegate constructor after its fields are set.
 */
package ru.yandex.searchplugin.morda.standalone;

public interface OnNtpDependenciesCreate {
    void onNtpDependenciesCreated();
}
