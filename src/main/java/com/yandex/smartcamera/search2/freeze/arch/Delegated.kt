package com.yandex.smartcamera.search2.freeze.arch

/**
 * Wraps a delegated action; equality and hash both forward to the wrapped action.
 */
internal class Delegated(
    val action: FreezeFeature.DelegatedAction
) : FreezeFeature.Action {
    override fun equals(other: Any?): Boolean =
        this === other || (other is Delegated && action == other.action)

    override fun hashCode(): Int =
        action.hashCode()

    override fun toString(): String {
        return "Delegated(action=$action)"
    }
}
