package com.yandex.passport.data.network.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/**
 * The shared JSON format's configuration (kind 4 of the merged
 * com.yandex.passport.internal.report.ParamKt$$ExternalSyntheticLambda0, moved here with its body
 * unchanged).
 */
public final class JsonFormatKt$JsonConfig implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        JsonBuilder jsonBuilder3 = (JsonBuilder) p0;
        jsonBuilder3.setIgnoreUnknownKeys(true);
        // Allows maps whose keys are not primitives to be encoded.
        jsonBuilder3.setAllowStructuredMapKeys(true);
        return Unit.INSTANCE;
    }
}
