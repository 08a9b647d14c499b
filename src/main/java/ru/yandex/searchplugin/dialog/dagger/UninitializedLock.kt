/*
 * Declares an empty class with no members or constructor parameters.
 */
package ru.yandex.searchplugin.dialog.dagger

class `Yatagan$AliceApplicationComponent$PermissionsWebComponentImpl$UninitializedLock`
