/*
 * Runs as a no-argument callback that forwards one follow-up of a network request action to the
 * dispatcher held by the action context. The classId picks the success action when it is 0 and the
 * failure action for any other value. When the chosen follow-up is null, nothing is dispatched.
 */
package com.yandex.browser.flexntp.actions;

import flex.actions.factory.handler.ModularActionDispatcher;
import flex.core.action.DocumentContext;
import flex.core.model.Action;

import flex.feature.action.handler.ActionContext;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NetworkRequestCallback implements Function0 {
    public final NetworkRequestAction action;
    // 0: dispatches the success action; otherwise the failure action.
    public final int classId;
    /**
     * Supplies the dispatcher (builder), the document context (renderProps) and the map (nodes)
     * passed along on dispatch.
     */
    public final ActionContext visitor;

    public NetworkRequestCallback(NetworkRequestAction networkRequestAction, ActionContext markwonVisitorImpl, int i) {
        this.classId = i;
        this.action = networkRequestAction;
        this.visitor = markwonVisitorImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                Action action = this.action.getOnSuccessAction();
                // A request without a success follow-up is a no-op here.
                if (action != null) {
                    ActionContext markwonVisitorImpl = this.visitor;
                    ((ModularActionDispatcher) markwonVisitorImpl.builder).dispatch(action, (DocumentContext) markwonVisitorImpl.renderProps, (Map) markwonVisitorImpl.nodes);
                    break;
                }
                break;
            default:
                Action action2 = this.action.getOnFailureAction();
                // Same null rule for the failure follow-up.
                if (action2 != null) {
                    ActionContext markwonVisitorImpl2 = this.visitor;
                    ((ModularActionDispatcher) markwonVisitorImpl2.builder).dispatch(action2, (DocumentContext) markwonVisitorImpl2.renderProps, (Map) markwonVisitorImpl2.nodes);
                    break;
                }
                break;
        }
        // Unit is returned on every path to satisfy Function0.
        return Unit.INSTANCE;
    }
}
