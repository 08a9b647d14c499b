/*
 * Has no members; the browsing source only checks that an instance is present and fetches it.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.askpage;

public final class YazekaAskPageSuggestFactory {
}
