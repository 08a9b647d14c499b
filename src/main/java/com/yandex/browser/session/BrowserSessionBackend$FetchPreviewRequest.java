/*
 * Reads or writes a tab preview image in the helper's preview store, keyed by tab UUID: classId 0
 * loads and decodes the stored bytes and posts the result, any other value packs a Bitmap and
 * stores it. Cancellation sets a volatile flag that runWrapped checks once before doing any work.
 */
package com.yandex.browser.session;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;


import com.yandex.browser.base.utils.async.Cancellable;
import com.yandex.browser.session.session2.db.SqliteDatabaseAdapter;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.UUID;

import kotlin.reflect.TypesJVMHelpersKt;

import org.chromium.base.task.PostTask;

public final class BrowserSessionBackend$FetchPreviewRequest extends SessionDatabaseTask
		implements Cancellable {

	public final int classId;
	public final UUID mID;
	/**
	 * Volatile so a cancel from another thread is seen by runWrapped.
	 */
	public volatile boolean mCancelled;
	/**
	 * In the store branch this is the Bitmap to save.
	 */
	public final Object mCallback;

	public BrowserSessionBackend$FetchPreviewRequest(final BrowserSessionBackend context, final UUID id,
			final Object callback, int class_id) {
		super(context);
		this.classId = class_id;
		this.mID = id;
		this.mCallback = callback;
	}

	@Override
	public final void cancel() {
		switch (classId) {
			case 0:
				mCancelled = true;
				return;
			default:
				mCancelled = true;
		}
	}

	@Override
	public final void runWrapped(final SessionDatabaseHelper wrappedDatabaseHelper) {
		switch (classId) {
			case 0:
				if (!mCancelled) {
					UUID id = mID;
					byte[] data = wrappedDatabaseHelper.mPreviewDb.getData(
							new SqliteDatabaseAdapter(
									wrappedDatabaseHelper.getWritableDatabase()), id);
					Bitmap bitmap;
					if (data == null) {
						bitmap = null;
					} else {
						// The first four bytes hold the bitmap density
						int density = ByteBuffer.wrap(data, 0, 4).getInt();
						// For a 1004-byte blob, bytes 0 to 3 give the density, read big-endian by
						// ByteBuffer, and the remaining 1000 bytes are decoded.
						bitmap = BitmapFactory.decodeByteArray(data, 4, data.length - 4);
						if (bitmap != null) {
							bitmap.setDensity(density);
						}
					}

					// Posted even when there was no data or decoding failed, delivering a null
					// bitmap.
					PostTask.postTask(new BrowserSessionBackend$FetchPreviewRequest$DeliverRunnable(this, bitmap), 7);
				}
				return;
			default:
				if (!mCancelled) {
					try {
						// Lets the compiler accept the IOException catch below
						if (false) {
							throw (IOException) null;
						}
						UUID IID = mID;
						Bitmap bitmap = (Bitmap) mCallback;
						byte[] packed = TypesJVMHelpersKt.pack(bitmap);
						// If pack returns null nothing is written and any stored preview is kept.
						if (packed != null) {
							wrappedDatabaseHelper.mPreviewDb
									.setData(new SqliteDatabaseAdapter(
											wrappedDatabaseHelper.getWritableDatabase()),
											IID, packed);
						}
					} catch (IOException e) {
					}
				}
				break;
		}

	}
}
