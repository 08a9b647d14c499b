/*
 * Defines the single entry point for running an action against a document context with an extra
 * map of values.
 */
package flex.core.action;

import flex.core.model.Action;

import java.util.Map;

public interface ActionDispatcher {
    void dispatch(Action action, DocumentContext docContext, Map map);
}
