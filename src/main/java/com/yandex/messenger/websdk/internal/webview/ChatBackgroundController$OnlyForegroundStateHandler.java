/*
 * Handles a state with one web view attached to one foreground fragment. If the same fragment
 * attaches again (by equals), the method returns this handler unchanged and logs nothing. If a
 * different fragment attaches, it logs "wm_foreground_only_replacing", moves the existing web view
 * from the old fragment to the new one, and returns a fresh handler. The web view is reused, not
 * rebuilt.
 */
package com.yandex.messenger.websdk.internal.webview;

import com.yandex.iot.sdk.IotSdkDependencies;
import com.yandex.messenger.websdk.internal.MainWebMessengerFragment;

public final class ChatBackgroundController$OnlyForegroundStateHandler
	extends ChatBackgroundController$StateHandler {

	@Override
	public final ChatBackgroundController$OnlyForegroundStateHandler attachForeground(
		final MainWebMessengerFragment fragment,
		final IotSdkDependencies iotSdkDependencies
	) {
		// The fragment argument must be non-null, because equals is called on it.
		if (fragment.equals(this.fgFragment)) {
			return this;
		}
		ChatBackgroundController outer = this.controller;
		outer.analytics.sendEvent("wm_foreground_only_replacing");
		final ChatWebViewController webView = this.webView;
		// The view is detached from the old fragment before it is attached to the new one.
		webView.detach();
		webView.attach(fragment, iotSdkDependencies);
		return new ChatBackgroundController$OnlyForegroundStateHandler(
			outer, webView, fragment
		);
	}

	public final ChatBackgroundController controller;

	public ChatBackgroundController$OnlyForegroundStateHandler(
		final ChatBackgroundController controller,
		final ChatWebViewController webView,
		final MainWebMessengerFragment fgFragment
	) {
		super("foreground_only");
		this.controller = controller;
		this.webView = webView;
		this.fgFragment = fgFragment;
	}

	public final ChatWebViewController webView;

	public final MainWebMessengerFragment fgFragment;
}
