/*
 * Runs an action by dispatching each action in a deep-link action's screen chain, in list order,
 * through the dispatcher held by the context. The constructor used sets classId, which chooses the
 * behaviour that handle runs.
 */
package flex.feature.deeplinks.actions;

import com.yandex.xplat.xflags.EqOperation;

import flex.actions.factory.handler.ModularActionDispatcher;
import flex.core.action.DocumentContext;
import flex.core.model.Action;
import flex.feature.action.handler.ActionContext;
import flex.feature.action.handler.ActionHandler;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class BlockExecutorActionHandler implements ActionHandler {
    public static final BlockExecutorActionHandler INSTANCE = new BlockExecutorActionHandler();
    // Selects which of the merged handler behaviours this instance runs
    public final int classId;

    /**
     * The operation argument is not stored; this constructor only selects the chain-dispatching
     * behaviour.
     */
    public BlockExecutorActionHandler(EqOperation operation) {
        classId = 1;
    }

    /**
     * Backs INSTANCE; calling handle on this variant always throws ClassCastException.
     */
    public BlockExecutorActionHandler() {
        classId = 0;
    }

    @Override // flex.feature.action.handler.ActionHandler
    public final void handle(Action action, ActionContext visitor) {
        ModularActionDispatcher dispatcher;
        switch (classId) {
            case 0:
                throw new ClassCastException();
            default:
                // The action must be a RemoteDeeplinkAction, or the cast throws; an empty chain
                // dispatches nothing and returns.
                Iterator<Action> it = ((List<Action>) ((RemoteDeeplinkAction) action).screenActionChain).iterator();
                while (it.hasNext()) {
                    dispatcher = (ModularActionDispatcher) visitor.builder;
                    // Each chained action gets the same render props, cast to DocumentContext, and
                    // the same nodes map, so all share one document context.
                    dispatcher.dispatch(it.next(), (DocumentContext) visitor.renderProps, (Map) visitor.nodes);
                }
                return;
        }
    }
}
