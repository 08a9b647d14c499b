/*
 * Empty module class; it declares no members and provides nothing.
 */
package ru.yandex.searchplugin.translate.dagger;

public final class TranslateCoroutineModule {
}
