package com.yandex.auth.browser.api.result

import com.yandex.auth.browser.api.account.AccountUid

/** The account that passport is asked to make current. */
data class SetCurrentAccountProperties(val uid: AccountUid)
