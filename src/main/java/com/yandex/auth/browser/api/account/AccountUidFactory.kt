package com.yandex.auth.browser.api.account

import android.os.Bundle

/** Carries an account uid through a Bundle, as intents and saved states need. */
interface AccountUidFactory {
    fun putToExtras(uid: AccountUid, bundle: Bundle)

    fun getFromExtras(bundle: Bundle): AccountUid?
}
