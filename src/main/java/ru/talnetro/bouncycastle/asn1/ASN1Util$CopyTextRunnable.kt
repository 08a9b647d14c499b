package ru.talnetro.bouncycastle.asn1

import flex.command.Command
import org.chromium.base.Log

/**
 * Copies the shared link text to the clipboard: the link-to-text custom share action.
 * Moved out of `PopupWindow$2$$ExternalSyntheticLambda0` (kind 1), body unchanged.
 */
class `ASN1Util$CopyTextRunnable`(val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        Command.copyStringToClipboard(Log.sApplicationContext, second as String?)
        return
    }
}
