/*
 * Parameter brick holding an app id and an apiKey string. It supplies its data through
 * getRawDataFast and adds itself to a RequestBuilder in inject, which does its work on the default
 * dispatcher.
 */
package com.yandex.android.websearch.net;

import com.google.mlkit.vision.barcode.internal.zza;
import com.yandex.alice.io.IOSdk$start$1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder;

public final class ApiKeyBrick extends ParamLegoBrick {
    public final String apiKey = "YOUR_API_KEY";
    public final String appId;

    public ApiKeyBrick(String appId) {
        this.appId = appId;
    }

    @Override // com.yandex.android.websearch.net.ParamLegoBrick
    public final ParamLegoBrick$RawData getRawData() {
        // executeBricksSlow calls getRawData only when getRawDataFast returns null. Here
        // getRawDataFast always returns a new object, so this null is never reached from there.
        return null;
    }

    @Override // com.yandex.android.websearch.net.ParamLegoBrick
    public final ParamLegoBrick$RawData getRawDataFast() {
        return new zza(this, 12);
    }

    @Override // com.yandex.android.websearch.net.ParamLegoBrick
    public final Object inject(RequestBuilder requestBuilder, Continuation continuation) {
        Object withContext = BuildersKt.withContext(Dispatchers.getDefault(), new IOSdk$start$1(requestBuilder, this, null, 18), continuation);
        // When withContext suspends, the suspension marker is passed up; otherwise the call
        // completes with Unit.
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }
}
