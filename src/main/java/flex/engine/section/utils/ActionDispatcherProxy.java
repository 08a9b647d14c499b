/*
 * Lets an ActionDispatcher be handed out before the real dispatcher exists. Each call is forwarded
 * to whatever ModularActionDispatcher is in the public field at the moment of the call.
 */
package flex.engine.section.utils;

import com.android.google.mist.YandexMistLib$StubMist$$ExternalSyntheticLambda0;

import flex.actions.factory.handler.ModularActionDispatcher;
import flex.core.action.ActionDispatcher;
import flex.core.action.DocumentContext;
import flex.core.model.Action;

import java.util.Map;

public final class ActionDispatcherProxy implements ActionDispatcher {

    public ModularActionDispatcher dispatcher;

    @Override
    public final void dispatch(Action action, DocumentContext context, Map extra) {
        ModularActionDispatcher currentDispatcher = this.dispatcher;
        if (currentDispatcher != null) {
            currentDispatcher.dispatch(action, context, extra);
        } else {
            // With no dispatcher set, nothing is dispatched; the action and a message are passed
            // to a helper instead.
            YandexMistLib$StubMist$$ExternalSyntheticLambda0.m$1(action, "Attempt to dispatch ", " while dispatcher is not set");
        }
    }
}
