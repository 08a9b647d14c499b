/*
 * Handler interface whose only member here is a constant pointing at its companion.
 */
package flex.logger.handler;

public interface FlexLogHandler {
    public static final FlexLogHandler$Companion Companion_3 = FlexLogHandler$Companion.$$INSTANCE;
}
