/*
 * Empty class with no members and no migration logic.
 */
package com.yandex.browser.session.session2.db;

public final class SessionDatabaseManualMigrationImpl {

}
