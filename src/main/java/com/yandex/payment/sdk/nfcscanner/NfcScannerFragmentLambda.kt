package com.yandex.payment.sdk.nfcscanner

/**
 * Hands back the NFC scanner fragment it holds (moved, body unchanged, from kind 7 of the merged
 * ru.rustore.sdk.appupdate.SwitchLambda).
 */
internal class NfcScannerFragmentLambda(@JvmField val target: Any?) : () -> Any? {
    override fun invoke(): Any? = target as NfcScannerFragment
}
