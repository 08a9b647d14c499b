package com.yandex.browser.session;

/**
 * A job of BrowserSessionBackend, run on its executor against the backend's database helper. The
 * helper is read when the job runs; a job that runs after the backend was closed does nothing.
 */
public abstract class SessionDatabaseTask implements Runnable {
	public final BrowserSessionBackend mBackend;

	public SessionDatabaseTask(final BrowserSessionBackend backend) {
		mBackend = backend;
	}

	@Override
	public final void run() {
		final SessionDatabaseHelper databaseHelper = mBackend.mDatabaseHelper;
		if (databaseHelper != null) {
			runWrapped(databaseHelper);
		}
	}

	public abstract void runWrapped(SessionDatabaseHelper wrappedDatabaseHelper);
}
