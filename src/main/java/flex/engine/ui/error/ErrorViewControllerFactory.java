/*
 * Builds an error view controller from the engine context passed in.
 */
package flex.engine.ui.error;

import flex.engine.EngineContext;

public interface ErrorViewControllerFactory {
    public abstract ErrorViewController get(EngineContext systems);
}
