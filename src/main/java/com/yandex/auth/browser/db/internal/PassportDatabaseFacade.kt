package com.yandex.auth.browser.db.internal

import com.yandex.auth.browser.db.api.PassportAccountsDatabaseApi

/** The browser's store of passport accounts. */
internal interface PassportDatabaseFacade {
    val accountsApi: PassportAccountsDatabaseApi
}
