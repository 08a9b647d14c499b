/*
 * Gives lazy access to an AtomicFile whose creation is deferred to the first getFile call.
 * Kotlin's lazy with no mode is synchronized, so concurrent first calls still build one instance.
 */
package com.yandex.browser.tabs.search2bro;

import kotlin.LazyKt;
import android.app.Application;

import androidx.core.util.AtomicFile;

import com.yandex.feedsdk.di.FeedSdkActionsModule$$ExternalSyntheticLambda6;


public final class Search2BroFileStorage {
    public final kotlin.Lazy file$delegate;

    public Search2BroFileStorage(Application application) {
        this.file$delegate = LazyKt.lazy(new FeedSdkActionsModule$$ExternalSyntheticLambda6(application, 6));
    }

    /**
     * Every call after the first returns the same cached AtomicFile.
     */
    public final AtomicFile getFile() {
        return (AtomicFile) this.file$delegate.getValue();
    }
}
