/*
 * Catches InsideDataLoaded events that carry data but that the parent operation would reject,
 * because a sad tab is shown or the base state check fails. It parks such an event in
 * model.mPendingDataEvent without touching the model's data or running the base step. Every
 * overload casts to InsideDataLoaded whatever mKind is, so an instance must be built with a kind
 * other than 0, since only those kinds list that single event in getDesiredEvents.
 */
package com.yandex.browser.inside.controller.behavior;

import com.yandex.browser.base.utils.OneShotInvoker;
import com.yandex.browser.inside.controller.InsideAction;
import com.yandex.browser.inside.controller.InsideEvent;
import com.yandex.browser.inside.controller.InsideEvent$InsideDataLoaded;
import com.yandex.browser.inside.model.InsideModel;

public final class InsideBackendProvidedBehavior$NewDataLoadedButNotMatchedStateMachineOperation
        extends InsideBackendProvidedBehavior$MainStateMachineOperation {
    @Override
    public final void apply(InsideModel model, InsideEvent$InsideDataLoaded action,
            OneShotInvoker virtualStateReset) {
        model.mPendingDataEvent = action;
    }

    @Override
    public final void apply(InsideModel model, InsideEvent event, OneShotInvoker virtualStateReset) {
        model.mPendingDataEvent = (InsideEvent$InsideDataLoaded) event;
    }

    @Override
    public final boolean matchInitialState(InsideModel model, InsideEvent event) {
        return matchInitialState(model, (InsideEvent$InsideDataLoaded) event);
    }

    @Override
    public final boolean matchInitialState(InsideModel model, InsideAction action) {
        return matchInitialState(model, (InsideEvent$InsideDataLoaded) action);
    }

    @Override
    public final void apply(InsideModel model, InsideAction action, OneShotInvoker virtualStateReset) {
        model.mPendingDataEvent = (InsideEvent$InsideDataLoaded) action;
    }

    @Override
    public final boolean matchInitialState(InsideModel model, InsideEvent$InsideDataLoaded action) {
        // super resolves to the parent's InsideDataLoaded check, so the result is: data present
        // and (sad tab shown or base check failed). A later NavigationStart handled by
        // ResetQueryOnCancel kind 4 drops the parked event.
        return action.insideData != null && !super.matchInitialState(model, action);
    }

    public InsideBackendProvidedBehavior$NewDataLoadedButNotMatchedStateMachineOperation(int kind) {
        super(kind);
    }
}
