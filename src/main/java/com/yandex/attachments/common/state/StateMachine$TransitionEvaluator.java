package com.yandex.attachments.common.state;

/**
 * Represents the transition running under some condition
 */
public interface StateMachine$TransitionEvaluator {
    /**
     * @param from current state
     * @param to   destination state
     */
    void transit(StateMachine$State from, StateMachine$State to);
}
