package com.yandex.browser.lib.slowvideo;

import androidx.lifecycle.Transformations$$ExternalSyntheticLambda2;

import com.yandex.browser.dfm.SplitInstallManagerWrapper$$ExternalSyntheticLambda1;

/**
 * Data for one notification: action and cancel callbacks, plus the ids of the message and button
 * texts.
 */
public final class NotificationDataImpl {
    public final SplitInstallManagerWrapper$$ExternalSyntheticLambda1 actionHandler;
    public final Transformations$$ExternalSyntheticLambda2 cancelHandler;
    /**
     * Both ids are stored as given, with no check here.
     */
    public final int messageTextId;
    public final int btnTextId;

    public NotificationDataImpl(SplitInstallManagerWrapper$$ExternalSyntheticLambda1 actionHandler, Transformations$$ExternalSyntheticLambda2 cancelHandler, int messageTextId, int btnTextId) {
        this.actionHandler = actionHandler;
        this.cancelHandler = cancelHandler;
        this.messageTextId = messageTextId;
        this.btnTextId = btnTextId;
    }
}
