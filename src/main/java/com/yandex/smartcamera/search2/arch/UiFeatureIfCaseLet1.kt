package com.yandex.smartcamera.search2.arch

import com.yandex.smartcamera.multiplatform.arch.Prism

// Wraps a child feature's action into the parent action through the prism.
fun <Action, AnotherAction> ifCaseLetInject(
    toAction: Prism<Action, AnotherAction>
): (AnotherAction) -> Action {

    // The prism only injects here; nothing is extracted in this direction.
    return { action ->
        toAction.inject(action)
    }
}
