/*
 * Wraps the observer list that ProtectStatusInterceptor walks to push a changed protect title
 * state to title view controllers.
 */
package com.yandex.browser.omnibar.bars.address.view.protectedtitle;

import com.yandex.browser.base.utils.SingleIteratorObserverList;

public final class ProtectTitleStateObservable {

    public final SingleIteratorObserverList mObservers = new SingleIteratorObserverList();
}
