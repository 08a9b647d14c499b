package com.yandex.alice

/**
 * Opens skill and dedicated dialogs in the Alice activity (startSwitchToDialog and
 * startSwitchToDedicated: which fragments they add is in no file).
 */
class FragmentSwitchHelper(
    @JvmField val experiments: Any?,
    @JvmField val transactions: TransactionsController,
) {
    /** Set before an intent that opens a dialog is handled. */
    @JvmField var hasBorder = false
}
