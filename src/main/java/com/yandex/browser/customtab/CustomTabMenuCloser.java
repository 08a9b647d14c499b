/*
 * Fills the menu closer role for custom tabs without closing anything itself: setMenuController
 * ignores its argument, and the constructor only subscribes a CustomTabMarker to video view state
 * changes by adding it straight to the observable's observer collection.
 */
package com.yandex.browser.customtab;

import com.yandex.browser.menu.MenuCloser;
import com.yandex.browser.menu.MenuController;
import com.yandex.browser.tabs.VideoViewStateObservable;
import com.yandex.browser.tabs.VideoViewStateObservable$VideoViewStateObserver;

public final class CustomTabMenuCloser implements MenuCloser {
    public final VideoViewStateObservable$VideoViewStateObserver mVideoViewStateObserver = new CustomTabMarker();

    @Override
    public final void setMenuController(MenuController menuController) {
    }

    public CustomTabMenuCloser(VideoViewStateObservable videoViewStateObservable) {
        videoViewStateObservable.mVideoViewStateObservers.add(this.mVideoViewStateObserver);
    }
}
