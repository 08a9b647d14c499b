/*
 * Exposes one operation, adding an AliceProListener, whose Result carries Unit or an
 * AliceProCapabilityError.
 */
package com.yandex.quark.alice.internal;

import com.yandex.quark.alice.AliceProListener;
import com.yandex.quark.alice.errors.internal.AliceProCapabilityError;
import com.yandex.quark.utils.Result;

public interface AliceProCapability {
    Result<kotlin.Unit, AliceProCapabilityError> addListener(AliceProListener l);
}
