package com.yandex.browser.inside.controller;

import com.yandex.browser.base.utils.OneShotInvoker;
import com.yandex.browser.inside.model.InsideModel;

import java.util.List;

/**
 * An operation listing several event classes is registered once under each of them.
 */
public interface InsideOperation {

    /**
     * Creates list of {@link Class}'es of events this operation is responsible for.
     */
    List getDesiredEvents();

    /**
     * Returns {@code true} if operation should be applied.
     */
    boolean matchInitialState(InsideModel initialState, InsideEvent event);

    /**
     * Run the operation.
     *
     * @param initialState must match operations conditions
     */
    void apply(InsideModel initialState, InsideEvent event, OneShotInvoker invoker);
}
