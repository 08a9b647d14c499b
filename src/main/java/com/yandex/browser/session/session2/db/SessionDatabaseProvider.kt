package com.yandex.browser.session.session2.db

import com.yandex.browser.session.LimitedSizeDatabaseWrapper

/**
 * Hands the session database, with the executor its queries run on, to the facade. The database is
 * opened on the first get() and the preview database wrapper is made on its first use; both are
 * kept for later calls.
 */
class SessionDatabaseProvider(
    openDatabase: () -> SessionDatabaseHolder,
    createLimitedSizeDatabaseWrapper: () -> LimitedSizeDatabaseWrapper,
) {
    private val holder by lazy(openDatabase)

    val limitedSizeDatabaseWrapper: LimitedSizeDatabaseWrapper by lazy(createLimitedSizeDatabaseWrapper)

    fun get(): SessionDatabaseHolder = holder
}
