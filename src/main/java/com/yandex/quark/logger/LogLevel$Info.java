package com.yandex.quark.logger;

import androidx.tracing.TraceApp;

/**
 * Six shared constants, each built from a different int passed straight to the TraceApp constructor.
 */
public final class LogLevel$Info extends TraceApp {
    public static final LogLevel$Info INSTANCE = new LogLevel$Info(3);
    public static final LogLevel$Info INSTANCE$1 = new LogLevel$Info(2);
    public static final LogLevel$Info INSTANCE$2 = new LogLevel$Info(5);
    public static final LogLevel$Info INSTANCE$3 = new LogLevel$Info(6);
    public static final LogLevel$Info INSTANCE$4 = new LogLevel$Info(1);
    public static final LogLevel$Info INSTANCE$5 = new LogLevel$Info(4);

    public LogLevel$Info(int i) {
        super(i);
    }
}
