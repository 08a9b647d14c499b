/*
 * Gives Swipe events a fallback transition chosen by the swipe's id, and leaves matching and
 * applying to StateMachineOperationBase.
 */
package com.yandex.browser.inside.controller.behavior;

import android.util.SparseArray;

import com.yandex.browser.inside.controller.InsideAction;
import com.yandex.browser.inside.controller.InsideEvent$Swipe;
import com.yandex.browser.inside.model.InsideStateMachineModel$Transition;

import java.util.Collections;
import java.util.List;

public final class InsideBackendProvidedBehavior$UserActionStateMachineOperation
        extends StateMachineOperationBase {
    // Fallback transitions keyed by swipe id.
    public final SparseArray<InsideStateMachineModel$Transition> mFallback;

    public InsideBackendProvidedBehavior$UserActionStateMachineOperation() {
        // Five ids are registered here, 19, 20, 21, 22 and 25, and the constructor is the only
        // place this class fills the map.
        mFallback = new SparseArray<>();
        mFallback.put(20, new InsideStateMachineModel$Transition("L"));
        mFallback.put(19, new InsideStateMachineModel$Transition("T"));
        mFallback.put(21, new InsideStateMachineModel$Transition("O"));
        mFallback.put(22, new InsideStateMachineModel$Transition("M"));
        mFallback.put(25, new InsideStateMachineModel$Transition("N"));
    }

    @Override
    public final List getDesiredEvents() {
        return Collections.singletonList(InsideEvent$Swipe.class);
    }

    @Override
    public final InsideStateMachineModel$Transition getFallbackTransition(InsideAction action) {
        InsideEvent$Swipe swipe = (InsideEvent$Swipe) action;
        // SparseArray.get returns null for an id that was not registered, so a swipe with id 23
        // gets no fallback transition. An action that is not a Swipe fails the cast.
        return mFallback.get(swipe.mId);
    }
}
