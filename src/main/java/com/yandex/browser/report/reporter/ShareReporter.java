/*
 * Registers a share UI observer with YandexShareHelper's static observer list once native tab
 * dependencies exist, and removes it when the activity is destroyed. The constructor subscribes to
 * the activity callback dispatcher, which is how both callbacks reach this instance.
 */
package com.yandex.browser.report.reporter;

import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.report.utils.CurrentUrlProvider;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import org.chromium.chrome.browser.share.YandexShareHelper;

public final class ShareReporter implements TabDependenciesCreateWithNative, ActivityDestroy {
    public final CurrentUrlProvider mCurrentUrlProvider;
    public final ShareUiObserver mShareUiObserver;

    public ShareReporter(CurrentUrlProvider currentUrlProvider,
                        ActivityCallbackDispatcher callbackDispatcher) {
        mCurrentUrlProvider = currentUrlProvider;
        // One observer is created per reporter, so the instance removed on destroy is the same one
        // that was added.
        mShareUiObserver = new ShareUiObserver(this);
        callbackDispatcher.addListener(this);
    }

    @Override
    public final void onTabDependenciesCreateWithNative() {
        YandexShareHelper.mShareUiObservers.addObserver(mShareUiObserver);
    }

    @Override
    public final void onActivityDestroy() {
        YandexShareHelper.mShareUiObservers.removeObserver(mShareUiObserver);
    }
}
