/*
 * An ActionExecutor that ignores every action it is given.
 */
package com.yandex.quark.alice.actions.executor;

import com.yandex.quark.alice.actions.Action;

import com.yandex.quark.utils.ResultKt;

import com.yandex.quark.utils.Result;

public final class NullActionExecutor implements ActionExecutor {
    @Override // com.yandex.quark.alice.actions.executor.ActionExecutor
    public final Result executeAction(Action.BinaryAction binaryAction) {
        // The action is not read, so even null gets the ok() result.
        return ResultKt.ok();
    }
}
