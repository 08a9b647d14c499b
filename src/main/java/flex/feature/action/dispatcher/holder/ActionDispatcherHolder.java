/*
 * Contract for an object that accepts a single action and passes it on for dispatch.
 */
package flex.feature.action.dispatcher.holder;

import flex.core.model.Action;

public interface ActionDispatcherHolder {
    void dispatchAction(Action action);
}
