/*
 * Runs one of two cleanups for a tab UUID in the session database: classId 0 clears parent links
 * that point at it, and any other value drops its stored preview.
 */
package com.yandex.browser.session;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;


import com.yandex.browser.session.session2.db.SqliteDatabaseAdapter;

import java.util.UUID;

public final class SessionIdRemovalTask extends SessionDatabaseTask {

	public final UUID tab;
	public final int classId;

	public SessionIdRemovalTask(final BrowserSessionBackend context, final UUID tab, final int classId) {
		super(context);
		this.classId = classId;
		this.tab = tab;
	}

	@Override
	public final void runWrapped(final SessionDatabaseHelper wrappedDatabaseHelper) {
		switch (classId) {
			case 0:
				final UUID id = tab;
				final SQLiteDatabase writableDatabase = wrappedDatabaseHelper.getWritableDatabase();
				boolean incomplete = false;
				writableDatabase.beginTransaction();
				try {
					incomplete = true;
					ContentValues values = new ContentValues();
					values.putNull("parent_h");
					values.putNull("parent_l");
					String[] args = SessionDatabaseHelper.uuidToArgs(id);
					// Clears parent_h and parent_l on every tab whose parent is this UUID, so its
					// children no longer refer to it; matching no rows is not an error.
					writableDatabase
							.update("tab", values, "parent_h = ? AND parent_l = ?", args);
					// Reuses the same values and args to clear the parent columns on the tab's own
					// row as well.
					SessionDatabaseHelper.updateSingle(writableDatabase, values, args);
					writableDatabase.setTransactionSuccessful();
					incomplete = false;
				} finally {
					// Ends the transaction here only if an exception escaped, which rolls it back;
					// on success the commit happens at the end call below.
					if (incomplete) {
						writableDatabase.endTransaction();
					}

				}

				writableDatabase.endTransaction();
				return;
			default:
				wrappedDatabaseHelper.mPreviewDb.dropData(
						new SqliteDatabaseAdapter(
								wrappedDatabaseHelper.getWritableDatabase()), tab);
		}
	}
}
