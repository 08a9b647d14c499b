package com.yandex.alicekit.core.json;

import com.yandex.android.log.SessionLoggerImplLambda;

/**
 * Receives each parse failure through logError. LOG and ASSERT are shared instances built with
 * different ids.
 */
public interface ParsingErrorLogger {
    static final SessionLoggerImplLambda LOG = new SessionLoggerImplLambda(11);
    static final SessionLoggerImplLambda ASSERT = new SessionLoggerImplLambda(12);

    void logError(Exception exc);
}
