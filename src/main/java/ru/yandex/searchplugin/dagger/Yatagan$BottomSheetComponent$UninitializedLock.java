/*
 * Empty marker type used as the not-yet-built sentinel and lock object.
 */
package ru.yandex.searchplugin.dagger;

public final class Yatagan$BottomSheetComponent$UninitializedLock {}
