package com.yandex.auth.browser.impl

import com.yandex.auth.browser.api.PassportActionsHandler

class PassportActionsHandlerImpl : PassportActionsHandler {
    /** The action that passport announces an account's removal with. */
    override fun isAccountRemoved(action: String?): Boolean = action == ACTION_ACCOUNT_REMOVED

    private companion object {
        const val ACTION_ACCOUNT_REMOVED = "com.yandex.passport.client.ACCOUNT_REMOVED"
    }
}
