/*
 * Empty marker whose instances fill unbuilt cache fields and act as their locks.
 */
package ru.yandex.searchplugin.dialog.dagger

public class `Yatagan$AliceApplicationComponent$RemindersWebComponentImpl$UninitializedLock`
