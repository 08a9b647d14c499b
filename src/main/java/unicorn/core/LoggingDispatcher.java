/*
 * Holds an event dispatch function and exposes, through LogContextReceiver, a FlexLogger built
 * from an EmptyLogHandler and an empty list.
 */
package unicorn.core;

import flex.logger.FlexLogger;
import flex.logger.handler.EmptyLogHandler;
import flex.logger.internal.LogContextReceiver;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class LoggingDispatcher implements LogContextReceiver {
    public final Function1<Event, Unit> dispatchEvent;
    public final FlexLogger logger;

    public LoggingDispatcher(Function1<Event, Unit> dispatchEvent) {
        this.dispatchEvent = dispatchEvent;
        // The logger is created once per instance, and every getLogger call returns that same one.
        logger = new FlexLogger(new EmptyLogHandler(), CollectionsKt.emptyList());
    }

    @Override
    public final FlexLogger getLogger() {
        return logger;
    }
}
