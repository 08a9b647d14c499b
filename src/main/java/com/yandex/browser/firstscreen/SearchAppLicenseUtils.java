/*
 * Observable whose addObserver and removeObserver both always throw ClassCastException, so no
 * observer can be registered or removed.
 */
package com.yandex.browser.firstscreen;

import com.yandex.browser.base.utils.Observable;

public final class SearchAppLicenseUtils implements Observable {

    @Override
    public final void addObserver(Object observer) {
        throw new ClassCastException();
    }

    @Override
    public final void removeObserver(Object observer) {
        throw new ClassCastException();
    }
}
