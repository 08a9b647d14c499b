package com.yandex.quark.location;

import com.yandex.quark.contracts.internal.observable.Observable;

/** Lets listeners follow the location that the core's locator reports. */
public interface LocationObservable extends Observable {
}
