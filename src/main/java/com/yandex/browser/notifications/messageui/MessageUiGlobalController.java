/*
 * Ties a message info bar dispatcher to the activity's window lifecycle. The constructor registers
 * this object with the activity callback dispatcher. Once native code is ready, it makes a native
 * call and attaches the dispatcher to the window's unowned user data host under
 * MessageDispatcherProvider.KEY. On destroy it dismisses every remaining info bar and then
 * detaches the dispatcher.
 */
package com.yandex.browser.notifications.messageui;

import J.N;

import android.os.Bundle;

import com.yandex.browser.YandexWindow;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.infobars.messageui.MessageUiInfoBar;
import com.yandex.browser.infobars.messageui.MessageUiInfoBarDispatcher;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.chromium.components.messages.MessageDispatcherProvider;
import org.chromium.components.messages.MessagesFactory;
import org.chromium.ui.base.WindowAndroid;

public final class MessageUiGlobalController implements ActivityCreateWithNative, ActivityDestroy {

    public final MessageUiInfoBarDispatcher messageUiDispatcher;

    public final WindowAndroid windowAndroid;

    public MessageUiGlobalController(MessageUiInfoBarDispatcher messageUiDispatcher, YandexWindow yandexWindow, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.messageUiDispatcher = messageUiDispatcher;
        this.windowAndroid = yandexWindow;

        activityCallbackDispatcher.addListener(this);

    }

    @Override
    public void onActivityCreateWithNative(Bundle savedInstance) {
        N.Mt41a1ha();

        // Attaching under this key on the window's host lets code that looks up
        // MessageDispatcherProvider.KEY for this window find the info bar dispatcher.
        MessageDispatcherProvider.KEY.attachToHost(windowAndroid.mUnownedUserDataHost, messageUiDispatcher);
    }

    @Override
    public void onActivityDestroy() {
        // Iterate over a copy, since dismissing removes items from the dispatcher.
        for (MessageUiInfoBar bar : (List<MessageUiInfoBar>) CollectionsKt.toList((Iterable) messageUiDispatcher.messageItems.values())) {
            bar.listenerWrapper.priority = 7;
            bar.dismissJavaOnlyInfoBar();
        }
        // Detaching comes after the loop, so the dispatcher is removed only once its bars have
        // been dismissed.
        MessagesFactory.detachMessageDispatcher(this.messageUiDispatcher);
    }

}
