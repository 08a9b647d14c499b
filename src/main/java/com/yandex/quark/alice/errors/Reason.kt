package com.yandex.quark.alice.errors

import com.yandex.quark.errors.QuarkError

/** Why an internal client error happened; the general case is `Reason$Other`. */
sealed interface Reason : QuarkError.InternalClientError.AbstractReason {
    data object AliceNotReady : Reason
    data object AuthActionFailed : Reason
    data object CapabilityNotReady : Reason
    data object DropAuthFailed : Reason
    data object DuplicateListener : Reason
    data object FailedToStartListening : Reason
    data object ProvideAccountInfoFailed : Reason
    data object RecordNotStarted : Reason
}
