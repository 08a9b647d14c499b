/*
 * Fetches an image for an ImageFetcher$Params request in one of two ways, chosen by classId. The
 * constructor that takes a config sets classId to 0, and the bridge-only constructor sets it to 1.
 * Variant 0 records the start time and posts the fetch as a task. The other variant calls native
 * code with the bridge's factory key handle and the request URL, hands the result to the caller's
 * callback, and reports the elapsed time.
 */
package org.chromium.components.image_fetcher;

import J.N;

import org.chromium.base.Callback;
import org.chromium.base.task.PostTask;

import ru.rustore.sdk.pushclient.app.b;
import ru.yandex.searchplugin.datasync.SettingsControllerRunnable;

public final class CachedImageFetcher extends ImageFetcher {
	// Selects which of the two fetcher variants this instance implements.
	public final int classId;

	public CachedImageFetcher(ImageFetcherBridge bridge, b config) {
		super(bridge);
		classId = 0;
	}

	public CachedImageFetcher(ImageFetcherBridge bridge) {
		super(bridge);
		classId = 1;
	}

	@Override
	public final void fetchImageWithRequestMetadata(ImageFetcher$Params params, Callback callback) {
		switch (classId) {
			case 0: {
				long startTimeMillis = System.currentTimeMillis();
				PostTask.postTask(
						new SettingsControllerRunnable(
								startTimeMillis, this, 2, params, callback),
						2);
				return;
			}
			default: {
				long startTimeMillis = System.currentTimeMillis();
				ImageFetcherBridge fetcherBridge = (ImageFetcherBridge) this.a;
				// Forwards the result and reports the total fetch time.
				Callback resultCallback = (Object o) -> {
					ImageFetchResult result = (ImageFetchResult) o;
					callback.onResult(result);
					// This runs after callback.onResult, so the reported time also covers the
					// caller's own handling of the result.
					N.MtnQwbxo("AutofillImageFetcher", startTimeMillis);
				};
				// The engine hands the fetch result (built by ImageFetcherBridge) to resultCallback.
				N.M3LHmG_m(fetcherBridge.mSimpleFactoryKeyHandle, 0, params.url, "AutofillImageFetcher", 0, 0, 0,
						resultCallback);
				return;
			}
		}
	}

	@Override
	public final int getConfig() {
		// Variant 0 reports config 1, and every other variant reports 0.
		switch (classId) {
			case 0:
				return 1;
			default:
				return 0;
		}
	}
}
