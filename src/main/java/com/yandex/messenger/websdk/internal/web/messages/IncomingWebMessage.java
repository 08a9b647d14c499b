package com.yandex.messenger.websdk.internal.web.messages;

/**
 * A message that the web page sends to the app; listeners and callbacks only pass it on.
 */
public class IncomingWebMessage {
}
