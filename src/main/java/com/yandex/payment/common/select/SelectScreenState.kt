package com.yandex.payment.common.select

/**
 * State of the payment method select screen. Error, Hide, Sbp, SelectMethods and SuccessPay stand
 * in their own files.
 */
abstract class SelectScreenState {

    /** The new card entry is shown; withPlugin tells whether it is the plugin's own entry. */
    class Bind(@JvmField val withPlugin: Boolean) : SelectScreenState()

    /** A payment step runs, in the plugin or the SBP plugin or on the plain screen. */
    class Loading(@JvmField val isPlugin: Boolean, @JvmField val isSbpPlugin: Boolean) : SelectScreenState()
}
