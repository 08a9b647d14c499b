package com.yandex.browser.inside.controller;

import com.yandex.browser.inside.model.InsideData;
import com.yandex.browser.inside.model.InsideStateMachineModel$Transition;

/**
 * One state machine transition of the Inside model, the role of the merged name PrfHmacJce that
 * the Inside state observers read. Field names are the ones its readers use: maxOutputLength the
 * action id, algorithm the state the model left, localMac the transition taken, key the Inside
 * data it was taken on.
 */
public final class InsideModelChange {
    public final int maxOutputLength;
    public final String algorithm;
    public final InsideStateMachineModel$Transition localMac;
    public final InsideData key;

    public InsideModelChange(int actionId, String fromState,
            InsideStateMachineModel$Transition transition, InsideData insideData) {
        this.maxOutputLength = actionId;
        this.algorithm = fromState;
        this.localMac = transition;
        this.key = insideData;
    }
}
