/*
 * Bridges the suggest Log switch to the network Logger interface, printing messages at INFO level
 * under a fixed tag only while logging is enabled.
 */
package com.yandex.suggest.network;

import com.yandex.searchlib.network2.Logger;
import com.yandex.suggest.utils.Log;

public class LoggerImpl implements Logger {

    @Override
    public final boolean isLoggable() {
        return Log.isEnabled();
    }

    @Override
    public final void println(final String message) {
        if (Log.isEnabled()) {
            android.util.Log.println(android.util.Log.INFO, "[SL:LoggingInterceptor]", message);
        }
    }

}
