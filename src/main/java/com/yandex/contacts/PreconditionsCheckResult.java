package com.yandex.contacts;

/**
 * Результат проверки выполнения требований: Success или Failure с причиной.
 */
public abstract class PreconditionsCheckResult {
}
