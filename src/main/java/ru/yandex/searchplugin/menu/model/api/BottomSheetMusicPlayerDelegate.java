/*
 * Empty final class with no members; BottomMenuMusicApiImpl's constructor takes one as an
 * argument.
 */
package ru.yandex.searchplugin.menu.model.api;

public final class BottomSheetMusicPlayerDelegate {}
