/*
 * Immutable pair that ties a push invalidation client's registration-ID receiver to a DivAction
 * owner; both are set once in the constructor.
 */
package com.yandex.browser.sync.fcm;

import com.yandex.browser.sync.PushInvalidationClient$1;
import com.yandex.div.DivAction;

public final class FcmPushServiceWrapper$1 {

    public final PushInvalidationClient$1 registrationIdReceiver;

    public final DivAction owner;

    public FcmPushServiceWrapper$1(DivAction divAction, PushInvalidationClient$1 registrationIdReceiver) {
        this.registrationIdReceiver = registrationIdReceiver;
        this.owner = divAction;
    }
}
