/*
 * Implements FlexLogHandler without adding members; the companion keeps one shared instance of it.
 */
package flex.logger.handler;

public final class EmptyLogHandler implements FlexLogHandler {
}
