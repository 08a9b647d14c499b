package com.yandex.passport.internal.di.module;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/**
 * The configuration of the Json that ServiceModule_ProvideClockFactory's classId 1 provides (kind 8
 * of the merged com.yandex.passport.internal.report.ParamKt$$ExternalSyntheticLambda0, moved here
 * with its body unchanged).
 */
public final class ServiceModule_ProvideClockFactory$JsonConfig implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        JsonBuilder jsonBuilder4 = (JsonBuilder) p0;
        jsonBuilder4.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
