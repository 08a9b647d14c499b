/*
 * An empty marker class whose instances stand in for, and lock, unset lazy fields.
 */
package ru.yandex.searchplugin.dialog.dagger

class `Yatagan$AliceApplicationComponent$AlarmWebComponentImpl$UninitializedLock`
