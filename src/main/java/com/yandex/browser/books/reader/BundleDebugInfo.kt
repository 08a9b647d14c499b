package com.yandex.browser.books.reader

import android.os.Bundle
import com.yandex.alice.utils.`DirectiveUtils$$ExternalSyntheticLambda2`

// Moved, body unchanged, out of TypesJVMAppKt's companion (kotlin/reflect/TypesJVMKt.kt) with its
// extension form from TypesJVMForms.kt: the reader's start data in a log line.

fun Bundle?.debugInfo(): String {
    val bundle = this
    if (bundle != null) {
        val keys = bundle.keySet()
        if (keys != null) {
            // Keys are joined with " | ". A null bundle or a null key set both give
            // "none".
            return keys.joinToString(" | ", transform = `DirectiveUtils$$ExternalSyntheticLambda2`(bundle, 20) as (String) -> CharSequence)
        }
    }
    return "none"
}
