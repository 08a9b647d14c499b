/*
 * Runs one of three tab-chain jobs picked by classId: 0 removes a tab and joins its two
 * neighbours, 1 saves the active state, and any other value relinks five tabs through connectTabs.
 * The multi-step branches keep their writes in one transaction so a failed step rolls back every
 * change.
 */
package com.yandex.browser.session;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;


import com.yandex.browser.session.api.SessionBackend$SaveActiveData;
import com.yandex.browser.ui.NavigationBarSystemState;

import java.util.UUID;

public final class BrowserSessionBackend$3 extends SessionDatabaseTask {

	public final int classId;
	/**
	 * Holds the job's input; each branch casts it to its own type.
	 */
	public final Object data;

	public BrowserSessionBackend$3(final BrowserSessionBackend context, Object data, int class_id) {
		super(context);
		this.classId = class_id;
		this.data = data;
	}

	@Override
	public final void runWrapped(final SessionDatabaseHelper wrappedDatabaseHelper) {
		switch (classId) {
			case 0:
				SessionServiceImpl$RemovedTabIds checker = (SessionServiceImpl$RemovedTabIds) data;
				UUID workerHandler = (UUID) checker.workerHandler;
				workerHandler.equals((UUID) checker.context);
				SQLiteDatabase db = wrappedDatabaseHelper.getWritableDatabase();
				db.beginTransaction();
				try {
					// Unlink the tab from its neighbours, then delete it
					if ((UUID) checker.uiHandler != null) {
						ContentValues values = new ContentValues();
						// uiHandler is the tab before the removed one and cameraInfoManager the
						// one after; with no next tab, the previous tab's next columns become
						// NULL.
						if ((UUID) checker.cameraInfoManager != null) {
							values.put("next_h", Long.valueOf(
									((UUID) checker.cameraInfoManager).getMostSignificantBits()));
							values.put("next_l", Long.valueOf(
									((UUID) checker.cameraInfoManager).getLeastSignificantBits()));
						} else {
							values.putNull("next_h");
							values.putNull("next_l");
						}
						wrappedDatabaseHelper.updateSingle(db, values,
								wrappedDatabaseHelper.uuidToArgs((UUID) checker.uiHandler));
					}
					// Mirror of the step above: removing B from A, B, C gives A.next = C and
					// C.prev = A.
					if ((UUID) checker.cameraInfoManager != null) {
						ContentValues values = new ContentValues();
						if ((UUID) checker.uiHandler != null) {
							values.put("prev_h", Long
									.valueOf(((UUID) checker.uiHandler).getMostSignificantBits()));
							values.put("prev_l", Long
									.valueOf(((UUID) checker.uiHandler).getLeastSignificantBits()));
						} else {
							values.putNull("prev_h");
							values.putNull("prev_l");
						}
						wrappedDatabaseHelper.updateSingle(db, values,
								wrappedDatabaseHelper
										.uuidToArgs((UUID) checker.cameraInfoManager));
					}
					// Exactly one row must be deleted; any other count throws, skipping
					// setTransactionSuccessful so the relinking rolls back too.
					if (db.delete("tab", "id_h = ? AND id_l = ?",
							wrappedDatabaseHelper
									.uuidToArgs(workerHandler)) != 1) {
						throw new SQLException();
					}
					wrappedDatabaseHelper.setMarkedTabs(db, (UUID) checker.context);
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
				break;
			case 1:
				// No transaction is opened here.
				wrappedDatabaseHelper.saveActiveState((SessionBackend$SaveActiveData) data);
				break;
			default:
				NavigationBarSystemState systemState = (NavigationBarSystemState) data;
				db = wrappedDatabaseHelper.getWritableDatabase();
				db.beginTransaction();
				try {
					// The two flags are true exactly where a neighbour UUID is passed: navBar and
					// contrastEnforcer are given to each other, and window is placed between
					// windowInsetsController and animator, each of which is given window back.
					wrappedDatabaseHelper
							.connectTabs(db, (UUID) systemState.navBar, null,
									(UUID) systemState.contrastEnforcer, false, true);
					wrappedDatabaseHelper
							.connectTabs(db, (UUID) systemState.contrastEnforcer,
									(UUID) systemState.navBar, null, true, false);
					wrappedDatabaseHelper
							.connectTabs(db, (UUID) systemState.window,
									(UUID) systemState.windowInsetsController,
									(UUID) systemState.animator, true, true);
					wrappedDatabaseHelper
							.connectTabs(db, (UUID) systemState.windowInsetsController, null,
									(UUID) systemState.window, false, true);
					wrappedDatabaseHelper
							.connectTabs(db, (UUID) systemState.animator,
									(UUID) systemState.window, null, true, false);
					// All five connectTabs updates commit together or none do.
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
		}
	}
}
