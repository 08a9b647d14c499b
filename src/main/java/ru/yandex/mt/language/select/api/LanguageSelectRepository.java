/*
 * Empty interface that declares no methods or constants.
 */
package ru.yandex.mt.language.select.api;

public interface LanguageSelectRepository {
}
