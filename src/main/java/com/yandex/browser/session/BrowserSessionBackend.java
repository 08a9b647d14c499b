/*
 * Owns the session database helper and serves preview storage by queuing request objects on one
 * serial executor, so preview reads, writes and drops run one at a time in the order submitted.
 * fetchPreview and storePreview return the queued request itself as the Cancellable handle. close
 * releases the helper and sets it to null.
 */
package com.yandex.browser.session;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.yandex.browser.base.utils.async.Cancellable;
import com.yandex.browser.config.Config;
import com.yandex.browser.session.api.TabPreviewStorage;
import com.yandex.browser.session.tabstates.api.providers.TabStateConverter;
import com.yandex.browser.tabs.PreferencesBasedChromiumIdGenerator;
import androidx.core.util.Consumer;

import java.io.Closeable;
import java.util.UUID;
import java.util.concurrent.Executor;

public final class BrowserSessionBackend implements TabPreviewStorage, Closeable {

	public final PreferencesBasedChromiumIdGenerator mChromiumIdGenerator;
	public final Executor mExecutor;
	public final Application mContext;
	public final BrowserSessionReporter mReporter;
	/**
	 * Set to null by close, after which a second close does nothing.
	 */
	public SessionDatabaseHelper mDatabaseHelper;

	public BrowserSessionBackend(final Application context,
			final BrowserSessionReporter reporter,
			final PreferencesBasedChromiumIdGenerator chromiumIdGenerator,
			final TabStateConverter tabStateConverter) {
		super();
		Config.isBrowser();

		mContext = context;
		mChromiumIdGenerator = chromiumIdGenerator;
		mDatabaseHelper = new SessionDatabaseHelper(context, tabStateConverter);
		mReporter = reporter;
		// AsyncTask.SERIAL_EXECUTOR is shared across the process, so these tasks queue behind any
		// other work submitted to it.
		mExecutor = AsyncTask.SERIAL_EXECUTOR;
	}

	@Override
	public final void close() {
		final SessionDatabaseHelper databaseHelper = mDatabaseHelper;
		if (databaseHelper != null) {
			databaseHelper.close();
			mDatabaseHelper = null;
		}
	}

	@Override
	public final void dropPreview(UUID uuid) {
		// Kind 1 of SessionIdRemovalTask removes the stored preview for uuid; kind 0 is the
		// parent-link cleanup.
		SessionIdRemovalTask task = new SessionIdRemovalTask(this, uuid, 1);
		mExecutor.execute(task);
	}

	@Override
	public final Cancellable fetchPreview(UUID uuid,
			Consumer<Bitmap> callback) {

		BrowserSessionBackend$FetchPreviewRequest request = new BrowserSessionBackend$FetchPreviewRequest(
				this, uuid, callback, 0);
		mExecutor.execute(request);
		// Cancelling the returned handle only stops the request if it has not yet started its
		// read.
		return request;

	}

	@Override
	public final Cancellable storePreview(UUID uuid, Bitmap bitmap) {
		BrowserSessionBackend$FetchPreviewRequest request = new BrowserSessionBackend$FetchPreviewRequest(
				this, uuid, bitmap, 1);
		mExecutor.execute(request);
		return request;
	}

}
