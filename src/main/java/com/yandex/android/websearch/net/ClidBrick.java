/*
 * Parameter brick whose value comes from a clid provider. Both raw-data methods ask the provider's
 * active clid visitor for a string, one with a fast strategy and one with an update-if-needed
 * strategy, and wrap a non-null result in a Joiner.
 */
package com.yandex.android.websearch.net;

import coil.disk.DiskLruCache$launchCleanup$1;

import com.google.common.base.Joiner;
import com.yandex.android.websearch.DataFetchStrategy$1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import ru.rustore.sdk.pushclient.app.f;
import ru.yandex.searchplugin.ApplicationModule$1;
import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder;

public final class ClidBrick extends ParamLegoBrick {
    public final ApplicationModule$1 clidProvider;

    public ClidBrick(ApplicationModule$1 clidProvider) {
        this.clidProvider = clidProvider;
    }

    @Override // com.yandex.android.websearch.net.ParamLegoBrick
    public final ParamLegoBrick$RawData getRawData() {
        f activeClidVisitor = this.clidProvider.val$clidManagerWrapper.mActiveClidVisitor;
        String str = (String) DataFetchStrategy$1.UPDATE_IF_NEEDED.accept(activeClidVisitor);
        // A null string means there is no clid, and the brick then contributes nothing.
        return str == null ? null : new Joiner(str, false);
    }

    @Override // com.yandex.android.websearch.net.ParamLegoBrick
    public final ParamLegoBrick$RawData getRawDataFast() {
        f activeClidVisitor = this.clidProvider.val$clidManagerWrapper.mActiveClidVisitor;
        // executeBricksSlow tries this first, so the UPDATE_IF_NEEDED path in getRawData runs only
        // when the fast strategy yields null.
        String str = (String) DataFetchStrategy$1.RETURN_FAST.accept(activeClidVisitor);
        return str == null ? null : new Joiner(str, false);
    }

    @Override // com.yandex.android.websearch.net.ParamLegoBrick
    public final Object inject(RequestBuilder requestBuilder, Continuation continuation) {
        Object withContext = JobKt.withContext(Dispatchers.getDefault(), new DiskLruCache$launchCleanup$1(this, null, 5), continuation);
        // When withContext suspends, the suspension marker is passed up; otherwise the call
        // completes with Unit.
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }
}
