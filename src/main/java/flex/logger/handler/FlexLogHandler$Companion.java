/*
 * Holds singleton state: its own instance and one shared EmptyLogHandler that callers can reuse.
 */
package flex.logger.handler;

public final class FlexLogHandler$Companion {
    public static final FlexLogHandler$Companion $$INSTANCE = new FlexLogHandler$Companion();
    public static final EmptyLogHandler instance = new EmptyLogHandler();
}
