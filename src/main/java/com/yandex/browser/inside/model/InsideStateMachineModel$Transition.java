/*
 * Immutable state-machine edge that holds only the name of its target state.
 */
package com.yandex.browser.inside.model;

public final class InsideStateMachineModel$Transition {
    public final String mToState;

    public InsideStateMachineModel$Transition(String state) {
        this.mToState = state;
    }
}
