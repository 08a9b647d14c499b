/*
 * Holds a UnifiedLogger passed in at construction and exposes it through the public final logger
 * field.
 */
package ru.yandex.searchplugin.translate.loggers;

import ru.yandex.mt.logger.UnifiedLogger;

public final class TranslateComponentInitializerLogger {
    public final UnifiedLogger logger;

    public TranslateComponentInitializerLogger(final UnifiedLogger logger) {
        this.logger = logger;
    }
}
