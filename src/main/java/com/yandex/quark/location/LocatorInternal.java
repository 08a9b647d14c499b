/*
 * Joins Observable, Locator and LocationObservable into one interface without adding members.
 */
package com.yandex.quark.location;

import com.yandex.quark.contracts.internal.observable.Observable;

public interface LocatorInternal extends Observable, Locator, LocationObservable {
}
