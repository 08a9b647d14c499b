/*
 * Gives account observers a thread mode built as a new ThreadMode$Traits from the constant 7 on
 * each call.
 */
package com.yandex.browser.portal.auth.api;

import com.yandex.browser.base.observer.Observer;
import com.yandex.browser.base.observer.ThreadMode;
import com.yandex.browser.base.observer.ThreadMode$Traits;

public interface PortalAccountObserver extends Observer {
    @Override // com.yandex.browser.base.observer.Observer
    default ThreadMode threadMode() {
        return new ThreadMode$Traits(7);
    }
}
