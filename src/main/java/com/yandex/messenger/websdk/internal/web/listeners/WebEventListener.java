/*
 * Base class for handlers of web messages. Each instance carries the event type it answers to and
 * a handleOnce flag, both fixed at construction. Subclasses implement onResponse to act on the
 * incoming message.
 */
package com.yandex.messenger.websdk.internal.web.listeners;

import com.yandex.messenger.websdk.internal.web.messages.IncomingWebMessage;

public abstract class WebEventListener {

	public final String eventType;

	/**
	 * Set by the subclass constructor; GetLogListener passes false.
	 */
	public final boolean handleOnce;

	public WebEventListener(final String eventType, final boolean handleOnce) {
		this.eventType = eventType;
		this.handleOnce = handleOnce;
	}

	/**
	 * Обработать событие.
	 *
	 * @param message входящее сообщение
	 */
	public abstract void onResponse(final IncomingWebMessage message);
}
