package com.yandex.smartcamera.search2.arch

import com.yandex.smartcamera.multiplatform.arch.Prism

// Wraps a child feature's action into the parent action through the prism.
fun <Action, AnotherAction> ifCaseLetInjectNested(
    toAction: Prism<Action, AnotherAction>
): (AnotherAction) -> Action {

    // Same body as ifCaseLetInject; only the name differs.
    return { action ->
        toAction.inject(action)
    }
}
