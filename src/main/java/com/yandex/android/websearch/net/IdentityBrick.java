/*
 * Supplies identity data as a parameter brick, read from the startup manager's identity fetch
 * strategy visitor. The slow path calls visitUpdateIfNeeded and the fast path calls
 * visitReturnFast. Each path wraps a non-null QrUrlData in a Logger built the same way, and yields
 * null otherwise. inject runs its work on the default dispatcher through withContext.
 */
package com.yandex.android.websearch.net;

import coil.RealImageLoaderApp$execute$2;

import com.yandex.alice.icon.Logger;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.report.realtime.RedirLogReporterWrapper;
import com.yandex.qrscanner.zxing.QrUrlData;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder;
import ru.yandex.searchplugin.startup.StartupManagerImpl;

public final class IdentityBrick extends ParamLegoBrick {
    public final StartupManagerImpl identityProvider;
    public final Lazy uuidProvider;
    public final RedirLogReporterWrapper redirLogReporter;

    public IdentityBrick(StartupManagerImpl identityProvider, Lazy uuidProvider, RedirLogReporterWrapper redirLogReporter) {
        this.identityProvider = identityProvider;
        this.uuidProvider = uuidProvider;
        this.redirLogReporter = redirLogReporter;
    }

    @Override
    public final ParamLegoBrick$RawData getRawData() {
        QrUrlData qrUrlData = (QrUrlData) identityProvider.mIdentityFetchStrategyVisitor.visitUpdateIfNeeded();
        // A null result means no identity is available, so the brick contributes nothing on this
        // path.
        if (qrUrlData == null) {
            return null;
        }
        return new Logger(qrUrlData, 20);
    }

    @Override
    public final ParamLegoBrick$RawData getRawDataFast() {
        QrUrlData qrUrlData = (QrUrlData) identityProvider.mIdentityFetchStrategyVisitor.visitReturnFast();
        // The fast path has the same null rule as the slow path; only the visitor call differs.
        if (qrUrlData == null) {
            return null;
        }
        return new Logger(qrUrlData, 20);
    }

    @Override
    public final Object inject(RequestBuilder requestBuilder, Continuation continuation) {
        // Unlike the location brick, this returns withContext's result directly, suspension marker
        // included, instead of mapping completion to Unit.
        return BuildersKt.withContext(Dispatchers.getDefault(), new RealImageLoaderApp$execute$2(this, requestBuilder, null, 28), continuation);
    }
}
