/*
 * Contract for handling one action within a given context, which may fail with a JSON error.
 */
package flex.feature.action.handler;

import flex.core.model.Action;

import org.json.JSONException;

public interface ActionHandler {
    public void handle(Action action, ActionContext visitor) throws JSONException;
}
