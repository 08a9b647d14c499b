package com.yandex.messenger.websdk.internal.webview;

import com.yandex.iot.sdk.IotSdkDependencies;
import com.yandex.messenger.websdk.internal.MainWebMessengerFragment;

/**
 * One background state of the chat web view; its name is reported on every transition.
 */
public abstract class ChatBackgroundController$StateHandler {

	public final String name;

	public ChatBackgroundController$StateHandler(final String name) {
		this.name = name;
	}

	/** Returns the state after the fragment comes to the foreground; the caller passes it to setState. */
	public abstract ChatBackgroundController$OnlyForegroundStateHandler attachForeground(
		MainWebMessengerFragment fragment, IotSdkDependencies iotSdkDependencies);
}
