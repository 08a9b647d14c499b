/*
 * Holds one controller in a reference that cannot be reassigned.
 */
package ru.yandex.searchplugin.navigation.suggest

class SuggestSdkControllerRef(val controller: SuggestViewSuggestSdkController)
