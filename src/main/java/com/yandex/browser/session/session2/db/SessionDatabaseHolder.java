/*
 * Pairs the session database with the executor that runs its queries; both references are fixed at
 * construction.
 */
package com.yandex.browser.session.session2.db;

public final class SessionDatabaseHolder {
    public final SessionDatabase db;
    public final DefaultDatabaseTaskExecutor executor;

    public SessionDatabaseHolder(SessionDatabase db, DefaultDatabaseTaskExecutor queryExecutor) {
        this.db = db;
        this.executor = queryExecutor;
    }
}
