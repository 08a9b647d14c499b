/*
 * A checked exception that only wraps another Throwable as its cause.
 */
package ru.yandex.searchplugin.utils;

public final class IntentUtils$VerificationFailedException extends Exception {
    public IntentUtils$VerificationFailedException(Throwable th) {
        super(th);
    }
}
