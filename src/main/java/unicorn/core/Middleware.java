/*
 * Declares one operation taking a store, a LoggingDispatcher and an event, and returning nothing.
 */
package unicorn.core;

public interface Middleware {
    void apply(Store store, LoggingDispatcher loggingDispatcher, Event event);
}
