package com.yandex.pay.presentation.features.paymentflow.bankselection

/** What the bank selection screen shows: loading, the banks, or an error. */
internal enum class MainState { LOADING, BANKS, ERROR }
