/*
 * The two kinds of keyboard job: showing it or hiding it.
 */
package ru.yandex.searchplugin.navigation.suggest;

public enum SuggestKeyboardManagerShortFlowBase$KeyboardJob {
    Show,
    Hide
}
