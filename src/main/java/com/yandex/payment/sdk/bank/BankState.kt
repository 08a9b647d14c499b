package com.yandex.payment.sdk.bank

/**
 * State of the optional bank module for the payment-method list. Only the form its one
 * caller (the payment methods flow) builds: the bank is unavailable.
 */
sealed class BankState {
    class Unavailable : BankState()
}
