/*
 * Exposes one shared UnownedUserDataKey built from the MessageUiInfoBarDispatcher class, and
 * declares nothing else.
 */
package org.chromium.components.messages;

import com.yandex.browser.infobars.messageui.MessageUiInfoBarDispatcher;

import org.chromium.base.UnownedUserDataKey;

public abstract class MessageDispatcherProvider {
    public static final UnownedUserDataKey KEY = new UnownedUserDataKey(MessageUiInfoBarDispatcher.class);
}
