package com.yandex.smartcamera.search2.data;

import kotlin.LazyKt__LazyJVMKt;

public final class AliceDeeplinkHelper {
    public final String baseUrl;
    public final Object json$delegate;

    public AliceDeeplinkHelper(String baseUrl) {
        this.baseUrl = baseUrl;
        // json is created on first access, not in the constructor.
        json$delegate = LazyKt__LazyJVMKt.lazy(3, new OcrBox$$ExternalSyntheticLambda0(14));
    }
}
