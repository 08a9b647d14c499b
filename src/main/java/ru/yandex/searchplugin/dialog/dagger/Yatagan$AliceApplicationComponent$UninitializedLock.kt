/*
 * Declares an empty class with no members, so its instances carry only their identity.
 */
package ru.yandex.searchplugin.dialog.dagger

class `Yatagan$AliceApplicationComponent$UninitializedLock`
