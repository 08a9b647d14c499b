/*
 * Receives a LocatorInternal through its one set method.
 */
package com.yandex.quark.contracts.internal.location;

import com.yandex.quark.location.LocatorInternal;

public interface LocationObservableConsumer {
    void set(LocatorInternal locator);
}
