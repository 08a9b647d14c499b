/*
 * Gives the variables parser a logger tagged "VariablesParser", exposed through getLogger so
 * shared logging helpers can find it.
 */
package com.yandex.feed.global.div.action;

import flex.logger.FlexLogger;
import flex.logger.internal.LogContextReceiver;
import flex.logger.internal.LogUtilsKt;

public final class VariablesParser implements LogContextReceiver {

    public final FlexLogger logger = new FlexLogger(LogUtilsKt.logTags("VariablesParser"));

    @Override
    public final FlexLogger getLogger() {
        return logger;
    }

}
