/*
 * Holds the context and two collaborators built in the constructor: a MultipartPayloadResult given
 * this manager, and a MusicDeeplinkIntentHandler given the lazy cookies.
 */
package com.yandex.android.websearch.net.beacon;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.android.websearch.net.MultipartPayloadResult;
import com.yandex.yatagan.Lazy;

import ru.yandex.searchplugin.service.job.SendBeaconJobService;
import ru.yandex.searchplugin.web.MusicDeeplinkIntentHandler;
import ru.yandex.video.player.utils.TimberPlayerLogger;

public final class SendBeaconNetworkRetryServiceManager {

	public final Context mContext;

	public final MultipartPayloadResult mMode;

	public final MusicDeeplinkIntentHandler mWorker;

	public SendBeaconNetworkRetryServiceManager(@NonNull final Context context,
                                                @NonNull final Lazy cookies) {
		final TimberPlayerLogger params = SendBeaconJobService.STATIC_INFO;
		this.mContext = context;
		// This manager is handed over before mWorker is assigned, so the mode object must not read
		// mWorker during its own construction.
		this.mMode = new MultipartPayloadResult(this);
		this.mWorker = new MusicDeeplinkIntentHandler(cookies);
	}
}
