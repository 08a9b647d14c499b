package ru.yandex.searchplugin.morda.standalone;

/**
 * Observer type of NtpViewControllerImpl, whose addObserver and removeObserver accept none; no
 * file calls a member of it.
 */
public interface NtpViewControllerObserver {
}
