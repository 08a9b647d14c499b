/*
 * Resolves an incoming action against a state machine keyed by action id and the model's current
 * virtual state, and records the result. Both event overloads cast the event to InsideAction and
 * delegate. matchInitialState only tests whether some transition applies. apply also stores an
 * InsideModelChange in the invoker and moves mVirtualState to the transition's target state.
 * Subclasses can choose a different data source, supply a fallback transition, or hook in before
 * matching.
 */
package com.yandex.browser.inside.controller.behavior;

import android.util.SparseArray;

import com.yandex.browser.inside.controller.InsideModelChange;
import com.yandex.browser.base.utils.OneShotInvoker;
import com.yandex.browser.inside.controller.InsideAction;
import com.yandex.browser.inside.controller.InsideEvent;
import com.yandex.browser.inside.controller.InsideOperation;
import com.yandex.browser.inside.model.InsideData;
import com.yandex.browser.inside.model.InsideModel;
import com.yandex.browser.inside.model.InsideStateMachineModel$Transition;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;

import java.util.Map;

public abstract class StateMachineOperationBase implements InsideOperation {
    @Override
    public void apply(InsideModel insideModel, InsideEvent event, OneShotInvoker invoker) {
        // The cast throws ClassCastException if the event is not an InsideAction.
        apply(insideModel, (InsideAction) event, invoker);
    }

    @Override
    public boolean matchInitialState(InsideModel insideModel, InsideEvent event) {
        return matchInitialState(insideModel, (InsideAction) event);
    }

    public boolean matchInitialState(InsideModel insideModel, InsideAction action) {
        // With no data there is nothing to match against, so the operation reports that it does
        // not apply.
        InsideData insideData = obtainInsideData(insideModel, action);
        if (insideData != null) {
            InsideStateMachineModel$Transition transition = matchInStateMachine(insideData.stateMachine, insideModel.mVirtualState, action);
            if (transition != null) {
                return true;
            }
        }
        return false;
    }

    public void apply(InsideModel insideModel, InsideAction action, OneShotInvoker invoker) {
        InsideData insideData = obtainInsideData(insideModel, action);
        if (insideData != null) {
            // An overridable hook that runs before matching; the default does nothing and its
            // result is not used here.
            getOverrideTransition(action);
            InsideStateMachineModel$Transition transition = matchInStateMachine(insideData.stateMachine,
                    insideModel.mVirtualState, action);
            if (transition != null) {
                // The change is built from the state before the next line overwrites it, so it
                // holds both the old and the new state; swapping the two lines would record the
                // target state twice.
                invoker.mTask = new InsideModelChange(action.getActionId(), insideModel.mVirtualState, transition, insideData);
                insideModel.mVirtualState = transition.mToState;
            }
        }
    }

    public void getOverrideTransition(InsideAction action) {
        // Default implementation does nothing
    }

    public final InsideStateMachineModel$Transition matchInStateMachine(
            TabSyncerReporter stateMachine,
            String virtualState,
            InsideAction action
    ) {
        // An action id of -1 skips the table entirely, so only the fallback can match.
        if (action.getActionId() == -1) {
            return getFallbackTransition(action);
        }
        // The table maps an action id to a map from state name to transition.
        Map map = (Map) ((SparseArray) stateMachine.executorsProvider).get(action.getActionId());
        if (map == null) {
            return getFallbackTransition(action);
        }
        InsideStateMachineModel$Transition transition = (InsideStateMachineModel$Transition) map.get(virtualState);
        // Lookup order is exact state, then the "ANY" wildcard, then the fallback. For example,
        // state "N" with only an "ANY" entry gets that entry, but state "N-force" with the same
        // map goes straight to the fallback.
        if (transition == null && !"N-force".equals(virtualState)) {
            transition = (InsideStateMachineModel$Transition) map.get("ANY");
        }
        return transition != null ? transition : getFallbackTransition(action);
    }

    /**
     * By default there is no fallback, so an unmatched action yields no transition and apply
     * changes nothing.
     */
    public InsideStateMachineModel$Transition getFallbackTransition(InsideAction action) {
        return null;
    }

    /**
     * Subclasses can override this to supply data other than the model's own mInsideData.
     */
    public InsideData obtainInsideData(InsideModel insideModel, InsideAction action) {
        return insideModel.mInsideData;
    }
}
