/*
 * Handles a debug action by logging its message at info level through Timber, with one shared
 * instance serving every caller.
 */
package com.yandex.feedsdk.actions.internal;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import flex.core.model.Action;
import flex.feature.action.handler.ActionHandler;
import flex.feature.debug.action.DebugAction;

import flex.feature.action.handler.ActionContext;

import timber.log.Timber;

public final class DebugActionHandler implements ActionHandler {
    public static final DebugActionHandler INSTANCE = new DebugActionHandler();

    @Override // flex.feature.action.handler.ActionHandler
    public final void handle(Action action, ActionContext actionContext) {
        // Casts to DebugAction without a check, so this handler must be registered only for that
        // action type. actionContext is not used.
        Timber.Forest.i(PendingValue$$ExternalSyntheticOutline0.m("Caught ", ((DebugAction) action).message));
    }
}
