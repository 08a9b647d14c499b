/*
 * Lets a caller start observing updates tied to a lifecycle owner, with each update delivered to
 * the listener as a Boolean.
 */
package com.yandex.browser.sync.signin.portal.account;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AuthenticationDivUpdatesProvider {
    void startObserving(@NonNull LifecycleOwner lifecycleOwner, @NonNull Function1<Boolean, Unit> listener);
}
