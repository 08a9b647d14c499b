/*
 * Declares an empty class; it has no members, so its instances hold no state.
 */
package ru.yandex.searchplugin.dialog.dagger

class `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`
