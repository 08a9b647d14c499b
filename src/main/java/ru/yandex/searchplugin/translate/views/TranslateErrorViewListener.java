/*
 * Declares no members, so any class can implement it without adding code.
 */
package ru.yandex.searchplugin.translate.views;

public interface TranslateErrorViewListener {
}
