package ru.yandex.searchplugin.morda.standalone;

/**
 * Element type of NtpViewControllerImpl.stateObservers; no file adds one or calls a member of it.
 */
public interface NtpStateObserver {
}
