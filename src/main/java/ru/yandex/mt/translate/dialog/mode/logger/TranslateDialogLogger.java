/*
 * Declares an empty interface with no methods, so implementing it adds no obligations.
 */
package ru.yandex.mt.translate.dialog.mode.logger;

public interface TranslateDialogLogger {
}
