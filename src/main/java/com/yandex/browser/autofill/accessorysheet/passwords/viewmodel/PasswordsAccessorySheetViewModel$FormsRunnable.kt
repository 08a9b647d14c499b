package com.yandex.browser.autofill.accessorysheet.passwords.viewmodel

import com.yandex.browser.passman.PasswordForm
import com.yandex.browser.passman.PasswordStorageImpl
import org.chromium.base.Callback

/**
 * Hands the storage's current password forms to [second], the model's load callback;
 * PasswordsAccessorySheetViewModel queues it with runAfterFirstUpdate. Moved, body unchanged, out
 * of PopupWindow$2$$ExternalSyntheticLambda0 (kind 21).
 */
class `PasswordsAccessorySheetViewModel$FormsRunnable`(val first: Any?, val second: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val storage = first as PasswordStorageImpl
        (second as Callback<List<PasswordForm>>).onResult(storage.mPasswordForms)
    }
}
