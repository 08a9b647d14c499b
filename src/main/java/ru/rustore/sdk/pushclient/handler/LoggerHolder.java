package ru.rustore.sdk.pushclient.handler;

import ru.rustore.sdk.pushclient.app.PushMessageHandler2;

/**
 * Stores the PushMessageHandler2 given at construction in the final loggerSource field.
 */
public final class LoggerHolder {
    public LoggerHolder(PushMessageHandler2 pushMessageHandler2) {
        loggerSource = pushMessageHandler2;
    }

    public final PushMessageHandler2 loggerSource;
}
