/*
 * Runs one of four session-database jobs on a SessionDatabaseHelper, picked by classId: 0 loads
 * saved tabs into a restore callback, 1 inserts a tab row and links it between its neighbours, 2
 * saves state for all tabs and reports the time taken, and any other value wipes the database and
 * the stored generator id. The meaning of wrapper and owner depends on classId, so each branch
 * casts them back to the types it needs and opens its own transactions.
 */
package com.yandex.browser.session;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;


import com.facebook.UserSettingsManager$$ExternalSyntheticLambda0;
import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.browser.session.api.SessionBackend$DataForAllTabs;
import com.yandex.browser.session.api.SessionBackend$SaveActiveData;
import com.yandex.div.DivAction;
import com.yandex.pay.base.api.YPay;

import java.util.UUID;

import org.chromium.base.TraceEvent;
import org.chromium.base.task.PostTask;

public final class BrowserSessionBackend$1 extends SessionDatabaseTask {

	public final int classId;
	public final Object wrapper;
	public final Object owner;

	/**
	 * Stores the passed object in wrapper and the backend in owner, which cases 0, 2 and the
	 * default branch cast back to BrowserSessionBackend.
	 */
	public BrowserSessionBackend$1(final BrowserSessionBackend context, Object owner, int classIdParam) {
		super(context);
		classId = classIdParam;
		wrapper = owner;
		this.owner = context;
	}

	/**
	 * Builds the insert job: wrapper holds the tab row, and owner holds the active-state data or
	 * null to skip saving it.
	 */
	public BrowserSessionBackend$1(final BrowserSessionBackend context,
			final TabInsertData wrapper1,
			final SessionBackend$SaveActiveData data) {
		super(context);
		classId = 1;
		wrapper = wrapper1;
		owner = data;
	}

	@Override
	public final void runWrapped(final SessionDatabaseHelper wrappedDatabaseHelper) {
		switch (classId) {
			case 0:
				TabsRestoreTaskCallback wrapper1 = (TabsRestoreTaskCallback) wrapper;
				try (TraceEvent event = TraceEvent.scoped("SessionDatabaseHelper.load", null)) {
					wrappedDatabaseHelper.load(wrapper1);
				} catch (SQLiteException exc) {
					// The database is unreadable: drop it and load from a fresh one
					wrappedDatabaseHelper.close();
					((BrowserSessionBackend) owner).mContext
							.deleteDatabase(wrappedDatabaseHelper.getDatabaseName());
					// A second failure here is not caught and leaves runWrapped with the
					// exception.
					wrappedDatabaseHelper.load(wrapper1);
				}
				return;
			case 1:
				TabInsertData blockRunner = (TabInsertData) wrapper;
				final UUID liveData = blockRunner.id;
				SessionBackend$SaveActiveData data = (SessionBackend$SaveActiveData) owner;
				final SQLiteDatabase writableDatabase = wrappedDatabaseHelper.getWritableDatabase();
				boolean incomplete = false;
				writableDatabase.beginTransaction();
				try {
					incomplete = true;
					ContentValues values = new ContentValues();
					// Each UUID becomes two signed 64-bit columns, high and low bits, which is why
					// lookups match on id_h and id_l together.
					values.put("id_h", Long.valueOf(liveData.getMostSignificantBits()));
					values.put("id_l", Long.valueOf(liveData.getLeastSignificantBits()));
					values.put("time_created", Long.valueOf(blockRunner.timeCreated));
					values.put("application_id", blockRunner.applicationId);
					UUID block = blockRunner.parent;
					// A missing link leaves its column pair out of the insert entirely.
					if (block != null) {
						values.put("parent_h", Long.valueOf(block.getMostSignificantBits()));
						values.put("parent_l",
								Long.valueOf((blockRunner.parent).getLeastSignificantBits()));
					}

					UUID scope = blockRunner.prev;
					if (scope != null) {
						values.put("prev_h", Long.valueOf(scope.getMostSignificantBits()));
						values.put("prev_l",
								Long.valueOf((blockRunner.prev).getLeastSignificantBits()));
					}

					UUID onDone = blockRunner.next;
					if (onDone != null) {
						values.put("next_h", Long.valueOf(onDone.getMostSignificantBits()));
						values.put("next_l",
								Long.valueOf((blockRunner.next).getLeastSignificantBits()));
					}

					// Post-increment: with a counter of 7 this tab gets 7 and the next insert gets
					// 8.
					values.put("access_order",
							Long.valueOf(wrappedDatabaseHelper.mNextAccessOrder++));

					try {
						values.put("data", wrappedDatabaseHelper.mTabStateConverter.fromTabState(
								blockRunner.state));
					} catch (Exception | OutOfMemoryError ignored) {
						;
					}

					writableDatabase.insertOrThrow("tab", (String) null, values);
					// Link the neighbours to the new tab
					if (blockRunner.prev != null) {
						values = new ContentValues();
						values.put("next_h", Long.valueOf(liveData.getMostSignificantBits()));
						values.put("next_l", Long.valueOf(liveData.getLeastSignificantBits()));
						SessionDatabaseHelper.updateSingle(writableDatabase, values,
								SessionDatabaseHelper.uuidToArgs(blockRunner.prev));
					}

					if (blockRunner.next != null) {
						values = new ContentValues();
						values.put("prev_h", Long.valueOf(liveData.getMostSignificantBits()));
						values.put("prev_l", Long.valueOf(liveData.getLeastSignificantBits()));
						SessionDatabaseHelper.updateSingle(writableDatabase, values,
								SessionDatabaseHelper.uuidToArgs(blockRunner.next));
					}

					// Saved in the same transaction, so the active state commits only together
					// with the new tab.
					if (data != null) {
						wrappedDatabaseHelper.saveActiveState(data);
					}

					writableDatabase.setTransactionSuccessful();
					incomplete = false;
				} finally {
					// Only an exception reaches here with incomplete still true; ending without
					// setTransactionSuccessful rolls back the insert and link updates.
					if (incomplete) {
						writableDatabase.endTransaction();
					}

				}

				// Normal path: ends the transaction marked successful, committing it, since the
				// finally block skipped its own end call.
				writableDatabase.endTransaction();
				return;
			case 2:
				BrowserSessionBackend backend = (BrowserSessionBackend) owner;
				BrowserSessionReporter reporter = backend.mReporter;
				// The start time lives on the shared reporter, and the elapsed time below covers
				// the whole transaction including commit.
				reporter.sessionSaveStartTime = SystemClock.uptimeMillis();
				SessionBackend$DataForAllTabs allTabs = (SessionBackend$DataForAllTabs) wrapper;
				SQLiteDatabase db = wrappedDatabaseHelper.getWritableDatabase();
				db.beginTransaction();

				try {
					// Each array element carries a tab UUID and its TabState; a null array saves
					// no states but still updates the marked tabs.
					wrappedDatabaseHelper.setMarkedTabs(db, (UUID) allTabs.parser);
					DivAction[] actions = allTabs.data;
					if (actions != null) {
						for (DivAction action : actions) {
							wrappedDatabaseHelper.saveState(db, (UUID) action.logId,
									(TabState) action.url);
						}
					}

					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}

				long elapsed = SystemClock.uptimeMillis() - reporter.sessionSaveStartTime;
				YPay.runOnUiThread(new UserSettingsManager$$ExternalSyntheticLambda0(reporter, elapsed), 6);
				break;
			default:
				Context ctx = wrappedDatabaseHelper.mContext;
				String dbName = wrappedDatabaseHelper.getDatabaseName();

				// An IllegalStateException from close is ignored, and the finally block deletes
				// the file whatever close does.
				try {
					wrappedDatabaseHelper.close();
				} catch (IllegalStateException e) {
				} finally {
					ctx.deleteDatabase(dbName);
				}

				((BrowserSessionBackend) this.owner)
						.mChromiumIdGenerator.mPreferences.edit()
						.remove("CHROMIUM_ID_GENERATOR").commit();
				PostTask.postTask(new BrowserSessionBackend$1$CompleteRunnable(this), 7);
		}
	}
}
