/*
 * Parameter brick holding the app version number, build number and version name. Like the other
 * bricks, it builds its fast raw data from itself and injects into a RequestBuilder on the default
 * dispatcher.
 */
package com.yandex.android.websearch.net;

import com.yandex.alice.io.IOSdk$start$1;
import com.yandex.android.geo.PrefsProvider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder;

public final class AppVersionBrick extends ParamLegoBrick {
    public final long appBuild;
    public final String appVersionName;
    public final long appVersion;

    /**
     * appVersion and appBuild are both long, so swapping the first two arguments still compiles
     * and silently sends the wrong values.
     */
    public AppVersionBrick(long appVersion, long appBuild, String appVersionName) {
        this.appVersionName = appVersionName;
        this.appVersion = appVersion;
        this.appBuild = appBuild;
    }

    @Override // com.yandex.android.websearch.net.ParamLegoBrick
    public final ParamLegoBrick$RawData getRawData() {
        // executeBricksSlow does not call this while getRawDataFast keeps returning a non-null
        // object.
        return null;
    }

    @Override // com.yandex.android.websearch.net.ParamLegoBrick
    public final ParamLegoBrick$RawData getRawDataFast() {
        return new PrefsProvider(this, 16);
    }

    @Override // com.yandex.android.websearch.net.ParamLegoBrick
    public final Object inject(RequestBuilder requestBuilder, Continuation continuation) {
        Object withContext = BuildersKt.withContext(Dispatchers.getDefault(), new IOSdk$start$1(requestBuilder, this, null, 19), continuation);
        // When withContext suspends, the suspension marker is passed up; otherwise the call
        // completes with Unit.
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }
}
