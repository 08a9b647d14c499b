/*
 * Resolves a ReferenceAction to a shared action by its id and dispatches it. The ActionsContext is
 * taken from the document context's shared data, falling back to ActionsContext.EMPTY when absent.
 * Any action found under getSharedActionId() goes to the ModularActionDispatcher with the same
 * document context and node map.
 */
package com.yandex.browser.flexntp;

import com.yandex.browser.flexntp.actions.ReferenceAction;
import com.yandex.browser.flexntp.data.ActionsContext;

import flex.actions.factory.handler.ModularActionDispatcher;
import flex.core.action.DocumentContext;
import flex.core.model.Action;
import flex.feature.action.handler.ActionHandler;

import flex.feature.action.handler.ActionContext;

import java.util.Map;

import kotlin.jvm.internal.Reflection;

public final class ReferenceActionHandler implements ActionHandler {
    @Override
    public final void handle(Action action, ActionContext markwonVisitorImpl) {
        ReferenceAction referenceAction = (ReferenceAction) action;
        DocumentContext documentContext = (DocumentContext) markwonVisitorImpl.renderProps;
        ActionsContext actionsContext = (ActionsContext) documentContext.getShared().take(Reflection.getOrCreateKotlinClass(ActionsContext.class));
        Action action2 = (Action) (actionsContext != null ? actionsContext : ActionsContext.EMPTY).actions.get(referenceAction.getSharedActionId());
        // An id missing from the map, or a missing ActionsContext, ends the call without
        // dispatching anything.
        if (action2 != null) {
            ((ModularActionDispatcher) markwonVisitorImpl.builder).dispatch(action2, documentContext, (Map) markwonVisitorImpl.nodes);
        }
    }
}
