/*
 * Abstract base with no members, so it carries no state or behaviour here.
 */
package flex.logger.view;

public abstract class VisualLoggerFeature {
}
