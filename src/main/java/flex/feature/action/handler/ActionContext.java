package flex.feature.action.handler;

import flex.actions.factory.handler.ModularActionDispatcher;
import flex.core.action.DocumentContext;
import flex.core.model.Action;

import java.util.Map;

/**
 * What an action handler gets beside the action: the dispatcher that chose it (builder), the
 * context of the document (renderProps), the extras dispatched with the action (nodes) and the
 * channel that commands are published to (blockHandler).
 */
public final class ActionContext {
    public final ModularActionDispatcher builder;
    public final DocumentContext renderProps;
    public final Map nodes;
    public final Object blockHandler;

    public ActionContext(ModularActionDispatcher builder, DocumentContext renderProps, Map nodes, Object blockHandler) {
        this.builder = builder;
        this.renderProps = renderProps;
        this.nodes = nodes;
        this.blockHandler = blockHandler;
    }

    /** Dispatches another action in the same context. */
    public void visitAction(Action action) {
        builder.dispatch(action, renderProps, nodes);
    }
}
