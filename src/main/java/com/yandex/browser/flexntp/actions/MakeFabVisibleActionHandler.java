/*
 * Accepts fab-visibility actions, with classId selecting the expected type: 0 for
 * MakeFabVisibleAction, any other value for MakeFabInvisibleAction.
 */
package com.yandex.browser.flexntp.actions;

import com.yandex.browser.di.LibBroAppModule$Companion$$ExternalSyntheticLambda0;

import flex.core.model.Action;
import flex.feature.action.handler.ActionHandler;

import flex.feature.action.handler.ActionContext;

public final class MakeFabVisibleActionHandler implements ActionHandler {
    // 0: handles MakeFabVisibleAction; otherwise MakeFabInvisibleAction.
    public final int classId;

    public MakeFabVisibleActionHandler(LibBroAppModule$Companion$$ExternalSyntheticLambda0 lambda, int i) {
        this.classId = i;
    }

    @Override
    public final void handle(Action action, ActionContext markwonVisitorImpl) {
        switch (this.classId) {
            case 0:
                // The cast throws ClassCastException if the dispatched action does not match the
                // type chosen by classId.
                MakeFabVisibleAction makeFabVisibleAction = (MakeFabVisibleAction) action;
                return;
            default:
                MakeFabInvisibleAction makeFabInvisibleAction = (MakeFabInvisibleAction) action;
                return;
        }
    }
}
