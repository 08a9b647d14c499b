/*
 * Tracks which state handler the chat background is in, beginning with the "nothing" handler.
 * setState sends a "wm_chat_background" analytics event with the outgoing and incoming handler
 * names, then installs the new handler.
 */
package com.yandex.messenger.websdk.internal.webview;

import com.yandex.browser.passman.report.FieldsCopyReporter;
import com.yandex.messenger.websdk.internal.InternalErrorHandler;
import com.yandex.messenger.websdk.internal.di.WebMessengerComponent;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ChatBackgroundController {


	public final FieldsCopyReporter analytics;

	public final MessengerWebViewFactory webViewFactory;

	public ChatBackgroundController$StateHandler stateHandler;

	public ChatBackgroundController(final WebMessengerComponent component) {

		this.analytics = component.analytics;

		this.webViewFactory = (MessengerWebViewFactory) component.messengerWebViewFactory$delegate
			.getValue();

		final InternalErrorHandler internalErrorHandler = (InternalErrorHandler) component.internalErrorHandler$delegate
			.getValue();

		// Every controller starts in the "nothing" state, so the first foreground attach builds a
		// web view.
		this.stateHandler = new ChatBackgroundController$NothingStateHandler(this);
	}

	public final void setState(final ChatBackgroundController$StateHandler nextHandler) {
		// "from" is read before stateHandler is reassigned. Moving the assignment above this line
		// would make "from" and "to" identical.
		final Map<String, String> eventParams = MapsKt.mapOf(
			new Pair("from", this.stateHandler.name),
			new Pair("to", nextHandler.name));
		this.analytics.sendEvent("wm_chat_background", eventParams);
		this.stateHandler = nextHandler;
	}
}
