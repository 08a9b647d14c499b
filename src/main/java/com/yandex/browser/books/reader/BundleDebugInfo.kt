package com.yandex.browser.books.reader

import android.os.Bundle

// Moved, body unchanged, out of TypesJVMAppKt's companion (kotlin/reflect/TypesJVMKt.kt) with its
// extension form from TypesJVMForms.kt: the reader's start data in a log line.

fun Bundle?.debugInfo(): String {
    val bundle = this
    if (bundle != null) {
        val keys = bundle.keySet()
        if (keys != null) {
            // Keys are joined with " | ". A null bundle or a null key set both give
            // "none".
            return keys.joinToString(" | ", transform = BundleEntryText(bundle))
        }
    }
    return "none"
}

/**
 * One bundle entry as text (kind 20 of the merged DirectiveUtils$$ExternalSyntheticLambda2, moved
 * here): debugInfo joins the keys with it.
 */
class BundleEntryText(private val bundle: Bundle) : (String) -> CharSequence {
    override fun invoke(key: String): CharSequence {
        // Gives "key:value"; a missing key gives "key:null".
        return "$key:" + bundle.get(key)
    }
}
