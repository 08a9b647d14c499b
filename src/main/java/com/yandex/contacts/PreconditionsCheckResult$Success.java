package com.yandex.contacts;

/**
 * Результат проверки выполнения требований.
 * Success — выполнение требований пройдено.
 */
public final class PreconditionsCheckResult$Success extends PreconditionsCheckResult {

    /** Единственный экземпляр. */
    public static final PreconditionsCheckResult$Success INSTANCE = new PreconditionsCheckResult$Success();
}
