/*
 * Holds the install-info endpoint and a set of pending metadata requests, and cancels every one of
 * them when the activity it registered with is destroyed.
 */
package com.yandex.browser.turboapps.api;

import android.net.Uri;

import com.yandex.browser.base.utils.OneShotInvoker;
import com.yandex.browser.base.utils.async.Cancellable;
import com.yandex.browser.net.UrlLoaderFactoryImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.HashSet;
import java.util.Iterator;

public final class HyperStoreTurboAppMetadataProvider implements ActivityDestroy {
    public final UrlLoaderFactoryImpl mUrlLoaderFactory;
    public final Uri hyperStoreInstallInfoUrl;
    public final OneShotInvoker metadataRequestHolder;

    public HyperStoreTurboAppMetadataProvider(UrlLoaderFactoryImpl urlLoaderFactoryImpl, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mUrlLoaderFactory = urlLoaderFactoryImpl;
        this.hyperStoreInstallInfoUrl = Uri.parse("https://hs.example/api/v0/install-info");
        this.metadataRequestHolder = new OneShotInvoker((byte) 0, 23);
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityDestroy() {
        OneShotInvoker oneShotInvoker = this.metadataRequestHolder;
        // The flag is set first so that each request's cancel() skips removing itself from the
        // set, which keeps the iteration below from seeing the set change; the set is cleared once
        // afterwards instead.
        oneShotInvoker.mWasInvoked = true;
        final HashSet hashSet = (HashSet) oneShotInvoker.mTask;
        Iterator<Cancellable> it = hashSet.iterator();
        while (it.hasNext()) {
            it.next().cancel();
        }
        hashSet.clear();
    }
}
