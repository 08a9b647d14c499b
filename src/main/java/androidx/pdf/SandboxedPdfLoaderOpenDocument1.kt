/*
 * Resumes SandboxedPdfLoader.openDocument after a suspension. invokeSuspend stores the outcome in
 * result, sets the sign bit of label and calls openDocument again, passing this object as the
 * continuation and null for the other two arguments. The name, uri and connection fields hold
 * values across the suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.pdf

import android.net.Uri

import androidx.pdf.service.connect.PdfServiceConnectionImpl

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Holds the suspended state of [SandboxedPdfLoader.openDocument] between resumptions. */
class SandboxedPdfLoaderOpenDocument1
constructor(loader: SandboxedPdfLoader, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var name: String? = null

    var uri: Uri? = null

    var connection: PdfServiceConnectionImpl? = null

    var `label`: Int = 0

    var result: Any? = null

    val loader: SandboxedPdfLoader

    init {
        this.loader = loader
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks this continuation as being resumed
        `label` = `label` or Int.MIN_VALUE
        return loader.openDocument(null, null, this)
    }
}
