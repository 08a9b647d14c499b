/*
 * Creates a scaffold controller for a given scaffold model and engine context.
 */
package flex.engine.ui.scaffold;

import flex.core.model.Scaffold;
import flex.engine.EngineContext;

public interface ScaffoldControllerFactory {
    public abstract ScaffoldController get(EngineContext systems, Scaffold scaffold);
}
