package com.yandex.passport.common.coroutine;

import kotlin.Result;

/** Reads a boxed kotlin Result from Java, where its own inline members can't be called. */
public final class Results {
    private Results() {
    }

    /** The failure's throwable, or null for a success. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
