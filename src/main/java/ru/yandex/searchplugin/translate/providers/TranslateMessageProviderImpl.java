/*
 * Declares a final class with no fields or methods.
 */
package ru.yandex.searchplugin.translate.providers;

public final class TranslateMessageProviderImpl {
}
