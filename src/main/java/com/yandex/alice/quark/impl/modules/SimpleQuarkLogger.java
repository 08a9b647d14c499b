/*
 * A Quark logger that discards everything. Every level, including error with a Throwable, has an
 * empty body, so tag and message are never read. The class holds no state.
 */
package com.yandex.alice.quark.impl.modules;

import com.yandex.quark.logger.Logger;

public final class SimpleQuarkLogger implements Logger {
    /**
     * One shared instance, created when the class loads; it is stateless, so every caller can use
     * it.
     */
    public static final SimpleQuarkLogger INSTANCE = new SimpleQuarkLogger();

    @Override // com.yandex.quark.logger.Logger
    public final void debug(String tag, String message) {
    }

    @Override // com.yandex.quark.logger.Logger
    public final void error(String tag, String message) {
    }

    @Override // com.yandex.quark.logger.Logger
    public final void error(String tag, String message, Throwable throwable) {
    }

    @Override // com.yandex.quark.logger.Logger
    public final void info(String tag, String message) {
    }

    @Override // com.yandex.quark.logger.Logger
    public final void verbose(String tag, String message) {
    }

    @Override // com.yandex.quark.logger.Logger
    public final void warn(String tag, String message) {
    }
}
