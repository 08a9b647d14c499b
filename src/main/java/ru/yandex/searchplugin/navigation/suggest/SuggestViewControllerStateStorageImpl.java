/*
 * Empty class; one instance is passed to every controller the factory builds.
 */
package ru.yandex.searchplugin.navigation.suggest;

public final class SuggestViewControllerStateStorageImpl {
}
