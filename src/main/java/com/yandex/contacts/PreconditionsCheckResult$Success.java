package com.yandex.contacts;

import io.ktor.http.URLBuilderKt;

/**
 * Результат проверки выполнения требований.
 * Success — выполнение требований пройдено.
 */
public final class PreconditionsCheckResult$Success extends URLBuilderKt {

    /** Единственный экземпляр. */
    public static final PreconditionsCheckResult$Success INSTANCE = new PreconditionsCheckResult$Success();
}
