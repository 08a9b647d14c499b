package com.yandex.alicekit.core.json;

import com.yandex.android.common.logger.Assert;
import com.yandex.android.common.logger.Log;

/**
 * Receives each parse failure through logError. LOG writes it to the log, ASSERT reports it as a
 * failed assertion.
 */
public interface ParsingErrorLogger {
    ParsingErrorLogger LOG = exc -> Log.e("ParsingErrorLogger", String.valueOf(exc));
    ParsingErrorLogger ASSERT = exc -> Assert.fail(() -> String.valueOf(exc));

    void logError(Exception exc);
}
