/*
 * Request parameter brick for install and update dates. It has no slow data. The fast path returns
 * a new Splitter bound to this brick on every call. inject runs a StartBlock on
 * Dispatchers.Default and reports a finished result as Unit.
 */
package com.yandex.android.websearch.net;

import com.google.common.base.Splitter;
import com.yandex.alice.io.StartBlock;
import com.yandex.browser.experiments.AppDataProvider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder;

public final class InstallUpdateDateBrick extends ParamLegoBrick {
    /**
     * Read once from the static instance when the brick is created; if sInstance is still null at
     * that moment, this field stays null.
     */
    public final AppDataProvider appDataProvider = AppDataProvider.sInstance;

    @Override
    public final ParamLegoBrick$RawData getRawData() {
        return null;
    }

    @Override
    public final ParamLegoBrick$RawData getRawDataFast() {
        return new Splitter(this, 20);
    }

    @Override
    public final Object inject(RequestBuilder requestBuilder, Continuation continuation) {
        Object obj = BuildersKt.withContext(Dispatchers.getDefault(), new StartBlock(requestBuilder, this, null, 20), continuation);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
