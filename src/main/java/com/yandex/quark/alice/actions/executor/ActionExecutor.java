/*
 * Contract for running a binary action and reporting the outcome as a Result.
 */
package com.yandex.quark.alice.actions.executor;

import com.yandex.quark.alice.actions.Action;

import com.yandex.quark.utils.Result;

public interface ActionExecutor {
    Result executeAction(Action.BinaryAction binaryAction);
}
