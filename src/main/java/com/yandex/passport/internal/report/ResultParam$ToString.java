package com.yandex.passport.internal.report;

import kotlin.jvm.functions.Function1;

/**
 * ResultParam's default converter (kind 18 of the merged ParamKt$$ExternalSyntheticLambda0, moved
 * here with its body unchanged).
 */
public final class ResultParam$ToString implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        Object item = p0;
        return String.valueOf(item);
    }
}
