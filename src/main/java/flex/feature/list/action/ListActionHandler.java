/*
 * Runs each nested action of a ListAction in list order through the context's dispatcher, passing
 * the same props and nodes every time. Failures are isolated per item.
 */
package flex.feature.list.action;

import flex.actions.factory.handler.ModularActionDispatcher;
import flex.core.action.DocumentContext;
import flex.core.model.Action;
import flex.feature.action.handler.ActionContext;
import flex.feature.action.handler.ActionHandler;

import java.util.List;
import java.util.Map;

public final class ListActionHandler implements ActionHandler {
    public static final ListActionHandler INSTANCE = new ListActionHandler();

    @Override
    public final void handle(Action action, ActionContext context) {
        // This cast sits outside the try, so a non-ListAction input throws to the caller.
        ListAction actionCast = (ListAction) action;
        List<Action> preIterator = (List<Action>) actionCast.actions;

        for (Action item : preIterator) {
            // The try covers the casts and the dispatch, and any Throwable is dropped so the
            // remaining actions still run.
            try {
                ModularActionDispatcher dispatcher = ((ModularActionDispatcher) context.builder);
                DocumentContext props = (DocumentContext) context.renderProps;
                Map map = (Map) context.nodes;

                dispatcher.dispatch(item, props, map);
            } catch (Throwable ignored) {
            }
        }
    }
}
