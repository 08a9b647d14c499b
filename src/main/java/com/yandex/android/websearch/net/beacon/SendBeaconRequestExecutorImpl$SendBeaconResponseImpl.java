/*
 * Adapts a RawDownload$ParserImpl$1 result to SendBeaconResponse, reading the HTTP code and
 * validity flag from its fields on each call instead of copying them at construction.
 */
package com.yandex.android.websearch.net.beacon;

import com.yandex.android.beacon.SendBeaconResponse;
import com.yandex.android.websearch.net.RawDownload$ParserImpl$1;

/**
 * Just a wrapper.
 */
public final class SendBeaconRequestExecutorImpl$SendBeaconResponseImpl implements SendBeaconResponse {

		public final RawDownload$ParserImpl$1 mResult;

		public SendBeaconRequestExecutorImpl$SendBeaconResponseImpl(final RawDownload$ParserImpl$1 mResult) {
			this.mResult = mResult;
		}

		@Override
		public int getResponseCode() {
			return mResult.val$httpCode;
		}

		@Override
		public boolean isValid() {
			return mResult.val$valid;
		}
	}
