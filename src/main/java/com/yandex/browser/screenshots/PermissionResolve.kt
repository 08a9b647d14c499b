package com.yandex.browser.screenshots

import com.yandex.browser.helpers.`PermissionResolver$Callback`
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes [cont] with whether the storage permission was granted; showing the dialog resumes nothing. */
internal class PermissionResolve(private val cont: CancellableContinuation<Boolean>) : `PermissionResolver$Callback` {
    override fun onPermissionGranted() {
        cont.resume(true)
    }

    override fun onPermissionDenied() {
        cont.resume(false)
    }

    override fun onPermissionDialogShown() {}
}
