/*
 * Declares an empty final class with no fields or methods.
 */
package ru.yandex.searchplugin.navigation.toolbar;

public final class BottomNavigationToolbarConfigImpl {
}
