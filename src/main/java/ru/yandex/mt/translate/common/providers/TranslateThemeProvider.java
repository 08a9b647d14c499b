/*
 * Declares an interface with no methods.
 */
package ru.yandex.mt.translate.common.providers;

public interface TranslateThemeProvider {
}
