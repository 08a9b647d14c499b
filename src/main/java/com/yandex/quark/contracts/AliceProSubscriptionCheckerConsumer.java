/*
 * Implementers receive a ProfileStateListener through its single set method.
 */
package com.yandex.quark.contracts;

import com.yandex.quark.alice.internal.ProfileStateListener;

public interface AliceProSubscriptionCheckerConsumer {
    void set(ProfileStateListener checker);
}
