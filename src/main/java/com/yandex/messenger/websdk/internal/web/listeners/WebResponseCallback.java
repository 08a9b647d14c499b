/*
 * A callback contract that takes one incoming web message, with the same signature as
 * WebEventListener.onResponse.
 */
package com.yandex.messenger.websdk.internal.web.listeners;

import com.yandex.messenger.websdk.internal.web.messages.IncomingWebMessage;

public interface WebResponseCallback {
	void onResponse(IncomingWebMessage message);
}
