package com.yandex.auth.browser.api.account

import android.os.Bundle

/** Carries an account uid through a Bundle, as intents and saved states need. */
interface AccountUidFactory {
    /** The uid of that value in the browser's passport environment. */
    fun create(uid: Long): AccountUid

    /** The uid written in decimal, or null when the text is none. */
    fun createOrNull(uid: String?): AccountUid?

    fun putToExtras(uid: AccountUid, bundle: Bundle)

    fun getFromExtras(bundle: Bundle): AccountUid?
}
