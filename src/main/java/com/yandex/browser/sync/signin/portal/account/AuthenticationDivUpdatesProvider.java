package com.yandex.browser.sync.signin.portal.account;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.browser.singletab.UtilsKt$$ExternalSyntheticLambda1;

/**
 * Begins observation for lifecycleOwner; both arguments must be non-null.
 */
public interface AuthenticationDivUpdatesProvider {
    void startObserving(@NonNull LifecycleOwner lifecycleOwner, @NonNull UtilsKt$$ExternalSyntheticLambda1 listener);
}
