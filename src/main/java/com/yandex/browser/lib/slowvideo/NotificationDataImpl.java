/*
 * Holds what a notification needs: a no-argument handler for its action, a cancel handler that
 * receives the clicked view, and resource ids for the message text and the button text.
 */
package com.yandex.browser.lib.slowvideo;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NotificationDataImpl {
    public final Function0<Unit> actionHandler;
    public final Function1<View, Unit> cancelHandler;
    public final int messageTextId;
    public final int btnTextId;

    public NotificationDataImpl(Function0<Unit> actionHandler, Function1<View, Unit> cancelHandler, int messageTextId, int btnTextId) {
        this.actionHandler = actionHandler;
        this.cancelHandler = cancelHandler;
        this.messageTextId = messageTextId;
        this.btnTextId = btnTextId;
    }
}
