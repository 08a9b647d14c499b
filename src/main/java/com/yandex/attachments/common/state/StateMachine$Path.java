/*
 * Plain holder pairing a source and destination state with a transition evaluator and an integer
 * condition.
 */
package com.yandex.attachments.common.state;

public final class StateMachine$Path {

    public StateMachine$State mFrom;

    public StateMachine$State mTo;

    public StateMachine$TransitionEvaluator mTransitionEvaluator;

    public int mTransitionCondition;
}
